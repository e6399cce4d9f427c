/*
 * Tests sign-in by phone, sign-up and the Facebook path against the test backend. It also holds
 * helpers that ProfileInfoActivityTest uses: reading and typing into views, waiting until an
 * activity is started, opening the code screen and typing the code the backend last sent, and a
 * full sign-up. Each test starts the backend and clears preferences. A test moves from screen to
 * screen by building each activity from the intent the previous one started, so the extras the app
 * passes are carried along.
 */
package apps.midriva.user.app.module.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apps.midriva.user.R;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.module.ui.main.MainActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.testutil.TestBackend;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SharedPreferenceManager.getInstance().clearPreferences();
    }

    static String snackbar(Activity activity) {
        // The view exists only while a snackbar is shown, so this returns null otherwise. Callers
        // call equals on the expected string so that a null result does not throw.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static Intent waitForStart(Activity activity, Class<?> screen) {
        // The one-element array lets the lambda keep the intent it found. The wait ends at the
        // first started activity, and the assert fails if that activity is a different screen. The
        // returned intent is used up and is not seen by later calls.
        Intent[] started = new Intent[1];
        TestBackend.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Opens the code screen for phone and waits for the code to be sent. */
    static VerificationCodeActivity codeScreen(String phone) {
        // The phone reaches the screen in the mobile_no_key extra.
        VerificationCodeActivity activity = Robolectric.buildActivity(VerificationCodeActivity.class,
                new Intent().putExtra("mobile_no_key", phone)).setup().get();
        // The timer text appears once the code has been sent, so the wait uses it as that signal.
        TestBackend.waitFor(() -> !text(activity, R.id.timerCode).isEmpty());
        return activity;
    }

    /** Types the code sent to phone on its code screen. */
    static VerificationCodeActivity verify(String phone) {
        VerificationCodeActivity activity = codeScreen(phone);
        type(activity, R.id.edt_v_code_1, "1");
        ((EditText) activity.findViewById(R.id.edt_v_code_4)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.enter_the_4_digit_code), snackbar(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // that snackbar is gone before the next screen shows its own
        // Backend.lastCode gives the code the backend last generated for this phone. Filling the
        // boxes sends it without Done.
        typeCode(activity, Backend.lastCode(phone));
        return activity;
    }

    static void typeCode(Activity activity, String code) {
        // The code needs at least four characters. One goes to each box in order, and filling the
        // last box is what sends it.
        int[] ids = {R.id.edt_v_code_1, R.id.edt_v_code_2, R.id.edt_v_code_3, R.id.edt_v_code_4};
        for (int i = 0; i < ids.length; i++) {
            type(activity, ids[i], code.substring(i, i + 1));
        }
    }

    /** Through the app: a new user's code, then the sign-up form; the user ends signed in. */
    static void signUp(String phone, String name) {
        ProfileInfoActivity form = Robolectric.buildActivity(ProfileInfoActivity.class,
                waitForStart(verify(phone), ProfileInfoActivity.class)).setup().get();
        type(form, R.id.et_profile_name, name);
        type(form, R.id.et_email, "rider@example.com");
        // Terms must be ticked, or Done only shows a snackbar.
        form.findViewById(R.id.check_terms).performClick();
        shadowOf(form).clickMenuItem(R.id.done);
        // Sign-up is complete once the form starts MainActivity.
        waitForStart(form, MainActivity.class);
    }

    @Test
    public void signInByPhone_newUserReachesSignUpForm_wrongCodeRefused_resendWorks() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.img_continue_login).performClick();
        // Continue with an empty phone sets an error on the field and starts nothing.
        assertNotNull(((EditText) signIn.findViewById(R.id.edt_phone_enter)).getError());
        assertNull(shadowOf(signIn).getNextStartedActivity());

        signIn.findViewById(R.id.fl_country).performClick();
        Intent pick = shadowOf(signIn).getNextStartedActivity();
        // The country picker is built from the intent SignInActivity started, and its result is
        // fed back to SignInActivity by hand.
        SelectCountryActivity countries = Robolectric.buildActivity(SelectCountryActivity.class, pick).setup().get();
        RecyclerView list = countries.findViewById(R.id.recycler_view);
        // Measuring and laying out the list makes it create holders, so position 1 has a view to
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(countries.isFinishing());
        shadowOf(signIn).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        // The country at position 1 sets the code to +92.
        assertEquals("+92", text(signIn, R.id.txt_country_code));

        type(signIn, R.id.edt_phone_enter, "300 1234567");
        signIn.findViewById(R.id.img_continue_login).performClick();
        String phone = waitForStart(signIn, VerificationCodeActivity.class).getStringExtra("mobile_no_key");
        // The phone passed on is the country code joined to the typed text, with its space kept.
        assertEquals("+92300 1234567", phone);

        VerificationCodeActivity activity = codeScreen(phone);
        type(activity, R.id.edt_v_code_1, "1");
        ((EditText) activity.findViewById(R.id.edt_v_code_4)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.enter_the_4_digit_code), snackbar(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // that snackbar's time runs out
        // The wrong code is the right one plus one, wrapped to four digits: 0420 gives 0421, and
        // 9999 gives 0000.
        String wrong = String.format("%04d", (Integer.parseInt(Backend.lastCode(phone)) + 1) % 10000);
        typeCode(activity, wrong);
        TestBackend.waitFor(() -> "Invalid verification code".equals(snackbar(activity)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused code clears the boxes and starts nothing.
        assertEquals("", text(activity, R.id.edt_v_code_4));

        // Resend stays disabled while the countdown runs.
        assertFalse(activity.findViewById(R.id.btn_resend_code).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // After 11 more seconds the timer text is empty. Resend then sends a new code, and the
        // timer shows again.
        assertEquals("", text(activity, R.id.timerCode));
        activity.findViewById(R.id.btn_resend_code).performClick();
        TestBackend.waitFor(() -> !text(activity, R.id.timerCode).isEmpty());
        typeCode(activity, Backend.lastCode(phone));
        waitForStart(activity, ProfileInfoActivity.class);
        // A verified phone leaves the phone and the code it used in preferences.
        assertEquals(phone, SharedPreferenceManager.getInstance().read("phone", ""));
        assertEquals(Backend.lastCode(phone), SharedPreferenceManager.getInstance().read("verification_code", ""));
    }

    @Test
    public void signUpChecksTheFormAndOpensHome_thenTheKnownUserSignsInToHome() {
        String phone = "+5016101001";
        // Verifying a phone with no account leads to the sign-up form.
        ProfileInfoActivity form = Robolectric.buildActivity(ProfileInfoActivity.class,
                waitForStart(verify(phone), ProfileInfoActivity.class)).setup().get();
        shadowOf(form).clickMenuItem(R.id.done);
        // Done checks the form in order: first an empty name, then a bad e-mail, then unticked
        // terms.
        assertNotNull(((EditText) form.findViewById(R.id.et_profile_name)).getError());
        type(form, R.id.et_profile_name, "Ann Rider");
        type(form, R.id.et_email, "ann@");
        shadowOf(form).clickMenuItem(R.id.done);
        assertNotNull(((EditText) form.findViewById(R.id.et_email)).getError());
        type(form, R.id.et_email, "ann@example.com");
        shadowOf(form).clickMenuItem(R.id.done);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getString(R.string.please_accept_out_terms), snackbar(form));

        TextView terms = form.findViewById(R.id.tv_term_policy);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        assertEquals(AppConstants.getServerUrl("terms"), shadowOf(page).getLastLoadedUrl());

        form.findViewById(R.id.check_terms).performClick();
        shadowOf(form).clickMenuItem(R.id.done);
        waitForStart(form, MainActivity.class);
        assertTrue(form.isFinishing());
        assertEquals("Ann Rider", UserManager.getFullName());
        assertTrue(SharedPreferenceManager.getInstance().read("is_log_in", false));

        // With preferences cleared, the same phone now belongs to a known user. Verifying it leads
        // straight to MainActivity, with the name back from the server.
        SharedPreferenceManager.getInstance().clearPreferences();
        waitForStart(verify(phone), MainActivity.class);
        assertEquals("Ann Rider", UserManager.getFullName());
        assertTrue(SharedPreferenceManager.getInstance().read("is_log_in", false));
    }

    @Test
    public void facebookSignInIsFinishedWithAVerifiedPhone() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.tv_login_facebook).performClick();
        // The Facebook button leads straight to the profile form, with is_from_facebook set to
        // true.
        Intent completion = waitForStart(signIn, ProfileInfoActivity.class);
        assertTrue(completion.getBooleanExtra("is_from_facebook", false));

        // what a Facebook login leaves: its name and e-mail
        UserManager.saveUserData(new JSONObject().put("name", "Fay Book").put("email", "fay@example.com"));
        ProfileInfoActivity form = Robolectric.buildActivity(ProfileInfoActivity.class, completion).setup().get();
        // The form is filled in from the stored name.
        assertEquals("Fay Book", text(form, R.id.et_profile_name));
        form.findViewById(R.id.check_terms).performClick();
        shadowOf(form).clickMenuItem(R.id.done);
        // In this mode the form also asks for a phone and refuses Done without one.
        assertNotNull(((EditText) form.findViewById(R.id.et_phone_enter)).getError());
        type(form, R.id.et_phone_enter, "6102002");
        shadowOf(form).clickMenuItem(R.id.done);
        Intent code = waitForStart(form, VerificationCodeActivity.class);
        // The typed number gets the form's country code, +501 here, in front of it.
        assertEquals("+5016102002", code.getStringExtra("mobile_no_key"));

        // Verifying that number finishes the sign-in at MainActivity, and the Facebook name is
        // kept.
        waitForStart(verify("+5016102002"), MainActivity.class);
        assertTrue(SharedPreferenceManager.getInstance().read("is_log_in", false));
        assertEquals("Fay Book", UserManager.getFullName());
    }
}
