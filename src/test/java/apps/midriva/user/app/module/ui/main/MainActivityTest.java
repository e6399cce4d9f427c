/*
 * Tests the main screen as a signed-in rider sees it. The areas covered are the drawer's profile,
 * points and screens, call registration and language sync, logout, the forced update dialog, an
 * owed fare with a rating prompt, and resuming a ride still looking for a driver. Tests that need
 * a past or open ride book it through the rider API and move it on with the backend's driver
 * before launch. Backend.setMinAppVersion and setDriverTimeout are static switches that tests
 * change, and tearDown puts them back to 1 and 30000.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import apps.midriva.user.R;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.models.LocationData;
import apps.midriva.user.app.data.preferences.LangPreferenceManager;
import apps.midriva.user.app.data.preferences.PreferenceUtils;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.module.ui.dialogs.DialogRateDriver;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestPermissions;
import apps.midriva.user.testutil.TestRider;
import stubs.backend.Backend;

import com.twilio.voice.Voice;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;
    private JSONObject user;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // The signup reply is kept so the voice token can be matched against the user's _id. The
        // suffix runs from 1000 to 9998.
        user = TestRider.signUp("+501602" + (1000 + (int) (Math.random() * 8999)), "Ana");
    }

    @After
    public void tearDown() {
        Backend.setMinAppVersion(1);
        Backend.setDriverTimeout(30000);
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the points label ends with the points string in the current language, so
        // tests start from a filled drawer.
        TestBackend.waitFor(() -> text(R.id.showPoints).endsWith(activity.getString(R.string.points)));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the screen of that class is started, passing over other intents, and returns its intent. */
    private Intent waitForScreen(String className) {
        // A one-slot array, because the lambda can only capture effectively final locals. It holds
        // the match across polls.
        Intent[] found = new Intent[1];
        TestBackend.waitFor(() -> {
            // Each poll drains started intents until it finds a match or none are left. Intents
            // for other screens are dropped.
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(className)) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A ride booked now by the rider through the backend's API; returns its id. */
    private String book(String paymentMethod) throws Exception {
        return TestRider.call("user/job/confirm", "srcLat=17.5046&srcLong=-88.1962&destLat=17.251&destLong=-88.759"
                + "&pickupTitle=Belize City&dropOffTitle=Belmopan&vehicleId=economy&paymentMethod=" + paymentMethod)
                .getJSONObject("data").getString("jobId");
    }

    @Test
    public void drawerShowsMeAndOpensEachScreenAndTheAppRegistersForCalls() throws Exception {
        // Spanish is saved before launch, which gives the points label in puntos and the language
        // es sent to the backend.
        LangPreferenceManager.getInstance().save("lang", "es");
        launch();
        assertEquals("Ana", text(R.id.tv_profile_name));
        assertEquals("rider@example.com", text(R.id.tv_email));
        assertEquals(TestRider.call("points", "").getJSONObject("data").getInt("points") + " puntos", text(R.id.showPoints));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_negative_balance).getVisibility());

        // voice: the access token from the backend, then Voice.register with the Firebase token
        TestBackend.waitFor(() -> Voice.control.registeredFcmToken() != null);
        // The access token begins with vt., then the user's _id, then a dot.
        assertTrue(UserManager.getAccessToken().startsWith("vt." + user.getString("_id") + "."));
        // the language chosen is sent
        TestBackend.waitFor(() -> {
            try {
                return TestRider.call("user/currentUser", "").getJSONObject("data").getJSONObject("user")
                        .getString("language").equals("es");
            } catch (Exception e) {
                // The waitFor lambda cannot throw the checked exception, so a failed call becomes
                // an assertion failure.
                throw new AssertionError(e);
            }
        });

        shadowOf(Looper.getMainLooper()).idle();
        // home's start asks in one request for the location, the microphone and notifications
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(TestPermissions.answer(activity, true)));
        // After the grant, no screen is started for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(activity).clearNextStartedActivities();
        int[] items = {R.id.reward_rides, R.id.nav_rides, R.id.nav_edit_profile, R.id.nav_promo, R.id.nav_vouchers,
                R.id.nav_languages, R.id.nav_payments, R.id.nav_wallet};
        String[] screens = {"main.RewardsVoucherActivity", "main.MyRidesActivity", "authentication.ProfileInfoActivity",
                "main.PromoCodeActivity", "main.VoucherActivity", "language.LanguageActivity", "payment.Payment2Activity",
                "payment.WalletActivity"};
        // items and screens are paired by index, eight each. Each tap must start the screen at the
        // same index.
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            assertEquals("apps.midriva.user.app.module.ui." + screens[i],
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logOutGoesBackToSignInKeepingTheLanguage() {
        LangPreferenceManager.getInstance().save("lang", "es");
        launch();
        activity.findViewById(R.id.nav_logout).performClick();
        waitForScreen("apps.midriva.user.app.module.ui.authentication.SignInActivity");
        assertTrue(activity.isFinishing());
        // Logout clears the logged-in flag and the cookie but keeps the language preference.
        assertFalse(SharedPreferenceManager.getInstance().read(PreferenceUtils.IS_LOGGED_IN, false));
        assertEquals("", SharedPreferenceManager.getInstance().read(PreferenceUtils.COOKIE, ""));
        assertEquals("es", LangPreferenceManager.getInstance().read("lang", "en"));
    }

    @Test
    public void updateDialogOnlyWhenTheVersionIsForcedOut() throws Exception {
        launch();
        // The sleep gives background work from launch time to finish before the looper is drained,
        // so no dialog here means none was posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the minimum raised to 51, a second launch must show the update dialog, and that
        // dialog cannot be cancelled.
        Backend.setMinAppVersion(51);
        launch();
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A new version of the app is available. Please update to continue.",
                shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void owedFareShowsTheWarningAndTheUnratedRideAsksForARating() throws Exception {
        // Payments left unpaid and a ride run from accept to complete before launch give the owed
        // amount and the unrated ride that the screen must find.
        Backend.setPaymentsPaid(false);
        TestRider.call("oneLink/card/add", "name=Mine&cardNumber=4242424242424242&expMonth=12&expYear=2099&ccv=123");
        String jobId = book("Local");
        backend.driver().accept(jobId);
        backend.driver().arrived(jobId);
        backend.driver().start(jobId);
        backend.driver().complete(jobId);
        launch();
        TestBackend.waitFor(() -> activity.findViewById(R.id.tv_negative_balance).getVisibility() == View.VISIBLE);
        // The owed balance is shown as a negative amount.
        assertTrue(text(R.id.tv_negative_balance).contains("-"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRateDriver);
    }

    @Test
    public void aRideStillLocatingADriverIsResumed() throws Exception {
        // A long driver timeout keeps the booked ride searching while the screen starts.
        Backend.setDriverTimeout(600000);
        String jobId = book("Cash");
        launch();
        // Home reopens the searching ride in BookRideActivity with its job id, its vehicle and its
        // destination.
        Intent next = waitForScreen(BookRideActivity.class.getName());
        assertEquals(jobId, next.getStringExtra("job_id_extra_key"));
        assertEquals("economy", next.getStringExtra("vehicle_id_extra_key"));
        assertEquals("Belmopan", ((LocationData) next.getParcelableExtra("destination_location_key")).getAddress());
    }
}
