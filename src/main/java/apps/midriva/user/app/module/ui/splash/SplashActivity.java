package apps.midriva.user.app.module.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import apps.midriva.user.R;
import apps.midriva.user.app.data.preferences.LangPreferenceManager;
import apps.midriva.user.app.data.preferences.PreferenceUtils;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.module.ui.authentication.SignInActivity;
import apps.midriva.user.app.module.ui.main.MainActivity;
import apps.midriva.user.common.utils.LocaleUtils;

/**
 * The launcher: shows the splash, then the home screen to a signed-in user, else sign-in.
 */
public class SplashActivity extends AppCompatActivity {

    private static final long SPLASH_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleUtils.changeLocale(LangPreferenceManager.getInstance().read(PreferenceUtils.LANG, "en"), this);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(this::openNextScreen, SPLASH_TIME);
    }

    private void openNextScreen() {
        boolean isLoggedIn = SharedPreferenceManager.getInstance().read(PreferenceUtils.IS_LOGGED_IN, false);
        startActivity(new Intent(this, isLoggedIn ? MainActivity.class : SignInActivity.class));
        finish();
    }
}
