/*
 * Starts the app from its launcher intent and follows the first activity the splash starts. It
 * sets that screen up and collects its visible texts, so one test checks where a signed-out start
 * lands and the other where a signed-up rider's start lands.
 */
package apps.midriva.user.app.module.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.authentication.SignInActivity;
import apps.midriva.user.app.module.ui.main.MainActivity;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRider;

/**
 * The start: the launcher opens sign-in or, for a signed-in rider, the home screen. Run alone, as
 * the README says, it also prints the screen each start reached and the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Only the backend is started; signedInStartReachesHome signs up its own rider.
        TestBackend.start();
    }

    /** Launches the app as its launcher icon does and returns the screen it reaches. */
    private Activity startApp() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idling the main looper for two seconds of Robolectric's clock runs what the splash
        // posted for that span, including the start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class named in the intent is loaded by name and built with that same intent, so the
        // test follows whichever screen the splash chose.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Another second lets that screen's own posted work finish before its texts are collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Reached " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
        return screen;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown, non-empty texts are kept, in tree order, with each parent before its
        // children.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void signedOutStartReachesSignIn() throws Exception {
        assertEquals(SignInActivity.class, startApp().getClass());
    }

    @Test
    public void signedInStartReachesHome() throws Exception {
        // The number ends in a random value from 1000 to 9998, so repeated runs rarely reuse a
        // phone.
        TestRider.signUp("+501601" + (1000 + (int) (Math.random() * 8999)), "Ana");
        Activity home = startApp();
        assertEquals(MainActivity.class, home.getClass());
        // The home screen shows the name given at sign-up.
        assertEquals("Ana", ((TextView) home.findViewById(R.id.tv_profile_name)).getText().toString());
    }
}
