package apps.midriva.user.common.utils;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import apps.midriva.user.R;
import apps.midriva.user.app.module.support.SocketService;

/**
 * Shows the app's notifications about a ride. A tap opens the given intent or, without one, the
 * ride through MainActivity, with the extras MainActivity reads from a push.
 */
public class NotificationManager {

    private static final String CHANNEL_ID = "rides";
    /** MainActivity, by name, so that these utilities don't depend on the screens. */
    static final String MAIN_ACTIVITY = "apps.midriva.user.app.module.ui.main.MainActivity";

    /**
     * @param intent what a tap opens; null opens MainActivity, and the ride jobId when there is one
     */
    public static void createNotification(Context context, Intent intent, String title, String message, String jobId) {
        if (intent == null) {
            intent = new Intent().setClassName(context, MAIN_ACTIVITY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (!TextUtils.isEmpty(jobId)) {
                // The events don't tell which one came; any ride event opens the ride, whose
                // screen reads its state from the server.
                intent.putExtra("support_comp", "gcm");
                intent.putExtra(SocketService.BROADCAST_INTENT_TYPE, SocketService.KEY_JOB_ACCEPTED);
                intent.putExtra(SocketService.BROADCAST_JOB_ID, jobId);
            }
        }
        int id = jobId == null ? 0 : jobId.hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        android.app.NotificationManager manager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
