/*
 * Tests the profile screen for a freshly signed-up user: editing the name and e-mail, picking and
 * removing a photo, and deleting the account. setUp starts the backend, clears preferences and
 * signs up a new phone through SignInTest's helpers, so each test begins signed in as Ann Rider.
 * openProfile opens the screen and waits until the name field shows the given name, which later
 * steps rely on. Waits go through TestBackend.waitFor, since server answers arrive asynchronously.
 */
package apps.midriva.user.app.module.ui.authentication;

import static apps.midriva.user.app.module.ui.authentication.SignInTest.snackbar;
import static apps.midriva.user.app.module.ui.authentication.SignInTest.text;
import static apps.midriva.user.app.module.ui.authentication.SignInTest.type;
import static apps.midriva.user.app.module.ui.authentication.SignInTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import apps.midriva.user.R;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProfileInfoActivityTest {

    /**
     * Gives each test a phone number not used before by this class in the run: the first is
     * +50162000 followed by 10, then 11, and so on.
     */
    private static int users;

    @Before
    public void setUp() {
        TestBackend.start();
        SharedPreferenceManager.getInstance().clearPreferences();
        // Goes through the app's own code and sign-up screens, so the user exists on the server
        // and in preferences before each test.
        SignInTest.signUp("+50162000" + (10 + users++), "Ann Rider");
    }

    /** The profile screen from the drawer, once it shows what user/currentUser answered. */
    private ProfileInfoActivity openProfile(String name) {
        // Blanks the stored name so that the wait below cannot be met by a name kept from before.
        SharedPreferenceManager.getInstance().save("u_name", "");
        // The profile_info_key extra opens the screen in its profile mode rather than as the
        // sign-up form.
        ProfileInfoActivity profile = Robolectric.buildActivity(ProfileInfoActivity.class,
                new Intent().putExtra("profile_info_key", true)).setup().get();
        TestBackend.waitFor(() -> text(profile, R.id.et_profile_name).equals(name));
        return profile;
    }

    @Test
    public void viewAndEditProfile() {
        ProfileInfoActivity profile = openProfile("Ann Rider");
        assertEquals(UserManager.getPhone(), text(profile, R.id.et_phone_no));
        type(profile, R.id.et_email, "ann.example.com");
        shadowOf(profile).clickMenuItem(R.id.done);
        // An address with no @ is refused with an error on the e-mail field.
        assertNotNull(((EditText) profile.findViewById(R.id.et_email)).getError());

        type(profile, R.id.et_profile_name, "Ann Editor");
        type(profile, R.id.et_email, "ann@example.org");
        shadowOf(profile).clickMenuItem(R.id.done);
        // The save is confirmed by the snackbar text. After it, the stored full name must already
        // be the new one, and reopening must show it.
        TestBackend.waitFor(() -> "Profile updated successfully".equals(snackbar(profile)));
        assertEquals("Ann Editor", UserManager.getFullName());
        openProfile("Ann Editor");
    }

    @Test
    public void changeAndRemovePhoto() throws Exception {
        ProfileInfoActivity profile = openProfile("Ann Rider");
        profile.findViewById(R.id.profile_avatar_wrapper).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        // A user with no photo is not offered a remove option.
        assertEquals(View.GONE, choose.findViewById(R.id.ll_remove_photo).getVisibility());
        choose.findViewById(R.id.ll_photo_library).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        // Choosing the library starts a pick intent, which the test answers itself below.
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // Any PNG from the sources serves as the picked image. It is copied into the cache dir and
        // returned as the data of the pick result.
        Files.copy(new File("src/main/res/drawable/flag_of_belize.png").toPath(), photo.toPath());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until a dialog other than the chooser has appeared and been dismissed before Done
        // is pressed.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != choose && !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(profile).clickMenuItem(R.id.done);
        String uploads = AppConstants.getServerUrl("uploads/");
        // The upload has finished once the stored image URL lies under the server's uploads path.
        TestBackend.waitFor(() -> UserManager.getImage().startsWith(uploads));

        profile.findViewById(R.id.profile_avatar_wrapper).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // With a photo set, remove is offered, and using it must empty the stored image URL.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_remove_photo).getVisibility());
        again.findViewById(R.id.ll_remove_photo).performClick();
        TestBackend.waitFor(() -> UserManager.getImage().isEmpty());
    }

    @Test
    public void deleteAccountGoesBackToSignIn() {
        ProfileInfoActivity profile = openProfile("Ann Rider");
        String phone = UserManager.getPhone();
        profile.findViewById(R.id.deleteAccount).performClick();
        // Confirms the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitForStart(profile, SignInActivity.class);
        assertTrue(profile.isFinishing());
        // The account is gone locally too: the logged-in flag is off.
        assertFalse(SharedPreferenceManager.getInstance().read("is_log_in", false));
        // the server forgot the account: the phone signs in as a new user
        waitForStart(SignInTest.verify(phone), ProfileInfoActivity.class);
    }
}
