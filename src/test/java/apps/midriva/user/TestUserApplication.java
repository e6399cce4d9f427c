package apps.midriva.user;

import java.lang.reflect.Field;

import apps.midriva.user.app.data.preferences.LangPreferenceManager;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.testutil.TestSocket;

/**
 * Robolectric's application for tests (found by its name): each test starts with its own preferences,
 * with no socket of an earlier test still joined, and with no snackbar left queued by an earlier test (Material's SnackbarManager is a singleton whose
 * timeouts die with that test's looper).
 */
public class TestUserApplication extends UserApplication {

    @Override
    public void onCreate() {
        TestSocket.closeAll();
        try {
            for (Class<?> manager : new Class<?>[] {SharedPreferenceManager.class, LangPreferenceManager.class}) {
                Field instance = manager.getDeclaredField("sharedPreferenceManager");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
