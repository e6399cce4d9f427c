/*
 * Exercises the place chooser under Robolectric against the test backend. One earlier ride
 * supplies recent addresses, and a fixed device position supplies the address the field first
 * shows. launch opens the pickup or drop-off mode and waits for both the recents and that address.
 * confirm taps Confirm and reads back the LocationData in the result, or null when no result was
 * set. One test moves the pick by search, by a map drag and by the my-location button; the other
 * clears the drop-off field and picks a recent address.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.LocationData;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestLocation;
import apps.midriva.user.testutil.TestRider;

import com.google.android.gms.maps.MapView;

@RunWith(RobolectricTestRunner.class)
public class ChooseLocationActivityTest {

    private ChooseLocationActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // The suffix is 1000 plus a value from 0 to 8998, so each setUp signs up under a number
        // ending in 1000 to 9998.
        TestRider.signUp("+501600" + (1000 + (int) (Math.random() * 8999)), "Ana");
        // one earlier ride gives the recent addresses
        TestRider.call("user/job/confirm", "srcLat=17.5046&srcLong=-88.1962&destLat=17.251&destLong=-88.759"
                + "&pickupTitle=Belize City&dropOffTitle=Belmopan&vehicleId=economy&paymentMethod=Cash");
        // The screen centres on this device position at launch and after my-location, and the
        // tests read back its address and coordinates.
        TestLocation.set(17.1588, -89.0696);
    }

    private void launch(boolean isPickUp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLocationActivity.class);
        intent.putExtra("is_pick_up", isPickUp);
        ActivityController<ChooseLocationActivity> controller = Robolectric.buildActivity(ChooseLocationActivity.class, intent);
        activity = controller.setup().get();
        RecyclerView recents = activity.findViewById(R.id.list_recent);
        // launch polls until the recents list has rows and the field shows the address for the
        // device position, so each test starts from a settled screen.
        TestBackend.waitFor(() -> recents.getAdapter().getItemCount() > 0);
        waitForAddress("San Ignacio, Belize");
    }

    private EditText field() {
        // In drop-off mode this reference is the destination field, as the drop-off test checks.
        return activity.etPickup;
    }

    private LocationData confirm() {
        activity.findViewById(R.id.btn_confirm).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        // No result intent means Confirm was refused, and that case is returned as null rather
        // than a place.
        return result == null ? null : result.getParcelableExtra("destination_location_key");
    }

    /** Types as a user does, after the field's last change has settled. */
    private void typeAndWait(String text) {
        // The idle before typing lets earlier delayed work finish first. The idle after gives
        // delayed handling of the new text time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        field().setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void waitForAddress(String address) {
        TestBackend.waitFor(() -> field().getText().toString().equals(address));
    }

    @Test
    public void searchByTypingThenDragTheMapThenCentreOnMe() {
        launch(true);

        typeAndWait("Belmo");
        RecyclerView suggestions = activity.findViewById(R.id.lv_suggesion);
        TestBackend.waitFor(() -> suggestions.getAdapter().getItemCount() == 1);
        // Laid out by hand because the list gets no layout pass here and has no child views until
        // it does.
        suggestions.measure(0, 0);
        suggestions.layout(0, 0, 500, 500);
        suggestions.getChildAt(0).performClick();
        waitForAddress("Belmopan, Belize");
        LocationData place = confirm();
        assertEquals(17.2514, place.getLatitude(), 1e-6);
        assertEquals(-88.7590, place.getLongitude(), 1e-6);
        double placeLatitude = place.getLatitude();

        MapView map = activity.findViewById(R.id.map);
        long t = SystemClock.uptimeMillis();
        // A drag of 300 px across and 200 px down, from down to up over 100 ms, moves the camera
        // and so the picked point.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400, 300, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 400, 300, 0));
        // After a drag the field shows a distance text instead of a place name. Waiting for that
        // text means the new point has been taken.
        TestBackend.waitFor(() -> field().getText().toString().contains("km from"));
        LocationData dragged = confirm();
        // The dragged point must differ from the searched place by more than 1e-4 degrees of
        // latitude.
        assertNotEquals(placeLatitude, dragged.getLatitude(), 1e-4);

        // centre on me: the camera goes to my location, and so does the place confirmed
        activity.findViewById(R.id.iv_my_location).performClick();
        waitForAddress("San Ignacio, Belize");
        LocationData mine = confirm();
        assertEquals(17.1588, mine.getLatitude(), 1e-6);
        assertEquals(-89.0696, mine.getLongitude(), 1e-6);
    }

    @Test
    public void dropOffRecentAddressThenClear() {
        launch(false);
        assertEquals(View.GONE, activity.findViewById(R.id.pickup_wrapper).getVisibility());
        assertEquals(activity.findViewById(R.id.et_destination), field());

        activity.findViewById(R.id.ic_destination_cross).performClick();
        assertEquals("", field().getText().toString());
        // With the field cleared, Confirm sets no result and shows a toast instead.
        assertNull(confirm());
        assertTrue(ShadowToast.showedToast("Select location first"));

        RecyclerView recents = activity.findViewById(R.id.list_recent);
        // Laid out by hand like the suggestions list, so row 0 exists to read and tap.
        recents.measure(0, 0);
        recents.layout(0, 0, 500, 500);
        assertEquals("Belmopan", ((TextView) recents.getChildAt(0).findViewById(R.id.location_line_1)).getText().toString());
        recents.getChildAt(0).performClick();
        // Idles so the tap's posted work fills the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Belmopan", field().getText().toString());
        LocationData drop = confirm();
        assertEquals("Belmopan", drop.getAddress());
        assertEquals(17.251, drop.getLatitude(), 1e-6);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
