/*
 * Checks the home screen's booking form inside MainActivity for ride now and ride later. Places
 * are supplied by answering the location chooser's intent directly instead of running the chooser.
 * setUp signs up, fixes the device position, waits for the country lookup and call registration,
 * then clears started intents so each test sees only its own. Continue is refused with a toast
 * until pickup, drop-off and, for ride later, a time are set. Once they are, it starts
 * BookRideActivity with the places and the schedule flag.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.LocationData;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestLocation;
import apps.midriva.user.testutil.TestRider;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.twilio.voice.Voice;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // The suffix is 1000000 plus a value from 0 to 8999998, giving a number ending in 1000000
        // to 8999998.
        TestRider.signUp("+92300" + (1000000 + (int) (Math.random() * 8999999)), "Ana");
        TestLocation.set(31.5497, 74.3436);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // my country, detected from where I am, is what later calls send
        TestBackend.waitFor(() -> SharedPreferenceManager.getInstance().read("locale", "").equals("Pakistan"));
        // once registered for calls, the app asks for its permissions
        TestBackend.waitFor(() -> Voice.control.registeredFcmToken() != null);
        // Idling and then clearing removes intents started during launch, so the first started
        // activity a test reads is one it caused.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tapContinue() {
        activity.findViewById(R.id.rl_btn_section).performClick();
    }

    /** Taps the field, answers the chooser it opened with the place, and returns the chooser's intent. */
    private Intent choose(int fieldId, double latitude, double longitude, String address) {
        activity.findViewById(fieldId).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        LocationData place = new LocationData();
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setAddress(address);
        // The place goes back under destination_location_key for both fields. Which field it fills
        // follows from the chooser that was opened.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("destination_location_key", place));
        return chooser;
    }

    @Test
    public void rideNowOpensBookingOnlyWithPickupAndDropOff() {
        // The map starts centred on the device position set in setUp.
        LatLng centre = ((MapView) activity.findViewById(R.id.map)).getMap().getCameraPosition().target;
        assertEquals(31.5497, centre.latitude, 1e-6);
        assertEquals(74.3436, centre.longitude, 1e-6);

        tapContinue();
        assertTrue(ShadowToast.showedToast("Please confirm your pickup"));
        Intent pickupChooser = choose(R.id.tv_booking_pickup_location, 31.5879, 74.3154, "Lahore Fort");
        assertTrue(pickupChooser.getBooleanExtra("is_pick_up", true));
        assertEquals("Lahore Fort", text(R.id.tv_booking_pickup_location));

        tapContinue();
        assertTrue(ShadowToast.showedToast("Please confirm your drop-off"));
        // A refused Continue starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        Intent dropOffChooser = choose(R.id.tv_booking_drop_off_location, 31.5216, 74.4036, "Allama Iqbal International Airport");
        assertEquals(ChooseLocationActivity.class.getName(), dropOffChooser.getComponent().getClassName());
        // Pickup and drop-off open the same chooser, told apart by the is_pick_up extra.
        assertFalse(dropOffChooser.getBooleanExtra("is_pick_up", true));
        assertEquals("Allama Iqbal International Airport", text(R.id.tv_booking_drop_off_location));

        tapContinue();
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookRideActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(31.5879, ((LocationData) booking.getParcelableExtra("pick_up_location_key")).getLatitude(), 1e-6);
        assertEquals("Allama Iqbal International Airport",
                ((LocationData) booking.getParcelableExtra("destination_location_key")).getAddress());
        // A ride-now booking has isSchedule false, and home finishes once it has handed off.
        assertFalse(booking.getBooleanExtra("isSchedule", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rideLaterNeedsItsTime() {
        activity.findViewById(R.id.rl_schedule).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_select_schedule_date_container).getVisibility());
        choose(R.id.tv_booking_pickup_location, 31.5879, 74.3154, "Lahore Fort");
        choose(R.id.tv_booking_drop_off_location, 31.5216, 74.4036, "Allama Iqbal International Airport");
        tapContinue();
        assertTrue(ShadowToast.showedToast("A schedule time is required"));

        activity.findViewById(R.id.rl_select_schedule_date_container).performClick();
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalenderBookingActivity.class.getName(), calendar.getComponent().getClassName());
        // One day ahead in seconds: now in milliseconds divided by 1000, plus 86400.
        long time = System.currentTimeMillis() / 1000 + 86400;
        // Written straight into the shared static schedule and returned with an empty intent, so
        // home takes the time from that field and not from the result's extras.
        HomeFragment.scheduleModel.setTimeLong(time);
        shadowOf(activity).receiveResult(calendar, Activity.RESULT_OK, new Intent());
        assertFalse(text(R.id.tv_booking_pick_by_location).equals("Select schedule time"));

        tapContinue();
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertTrue(booking.getBooleanExtra("isSchedule", false));
        // The booking carries the same value in seconds as time_key.
        assertEquals(time, booking.getLongExtra("time_key", 0));
    }
}
