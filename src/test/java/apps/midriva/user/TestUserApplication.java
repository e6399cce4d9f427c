package apps.midriva.user;

import java.lang.reflect.Field;

import apps.midriva.user.app.data.preferences.LangPreferenceManager;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;

/** Robolectric's application for tests (found by its name): each test starts with its own preferences. */
public class TestUserApplication extends UserApplication {

    @Override
    public void onCreate() {
        try {
            for (Class<?> manager : new Class<?>[] {SharedPreferenceManager.class, LangPreferenceManager.class}) {
                Field instance = manager.getDeclaredField("sharedPreferenceManager");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
