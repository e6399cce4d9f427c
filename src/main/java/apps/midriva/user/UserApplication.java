/*
 * Creates the two preference singletons once per process, before any screen needs them. The null
 * checks skip setSingletonInstance when an instance already exists, because
 * SharedPreferenceManager throws on a second call.
 */
package apps.midriva.user;

import android.app.Application;

import apps.midriva.user.app.data.preferences.LangPreferenceManager;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;

public class UserApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        if (SharedPreferenceManager.getInstance() == null) {
            SharedPreferenceManager.setSingletonInstance(this);
        }
        if (LangPreferenceManager.getInstance() == null) {
            LangPreferenceManager.setSingletonInstance(this);
        }
    }
}
