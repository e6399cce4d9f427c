package apps.midriva.user.common.utils;

import android.util.Log;

/**
 * Logs the errors the app catches and goes on from.
 */
public class Logger {

    private static final String TAG = "Midriva";

    public static void caughtException(Throwable throwable) {
        Log.e(TAG, "Caught exception", throwable);
    }

    /**
     * @param withStackTrace whether the stack trace is logged too, not only the message
     */
    public static void error(boolean withStackTrace, Throwable throwable) {
        if (withStackTrace) {
            Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        } else {
            Log.e(TAG, String.valueOf(throwable));
        }
    }
}
