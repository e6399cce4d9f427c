/*
 * Robolectric tests of booking a ride from a fixed pickup to a fixed destination against the stub
 * backend, with fine location granted and a socket signed up. Each test builds the booking screen
 * from booking() and waits for the confirm dialog with shown. It then picks a category and payment
 * through pick and request. Finally it follows the ride on the server with searching, or the next
 * screen with started, while the driver control plays accepts, timeouts or cancels. searching
 * reads the activity's private jobId by reflection, so it depends on that field name.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.LocationData;
import apps.midriva.user.app.module.support.SocketService;
import apps.midriva.user.app.module.ui.dialogs.DialogConfirmRequest;
import apps.midriva.user.app.module.ui.dialogs.DialogLocatingDriver;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRider;
import apps.midriva.user.testutil.TestSocket;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BookRideActivityTest {

    /**
     * Adapter positions, in the estimate list, of the categories the tests use.
     */
    private static final int ECONOMY = 0, XL = 2, MOTO = 3;
    private Backend backend;
    private SocketService socket;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Granted before any activity is built, so the screen can use location from its first
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        socket = TestSocket.signUp();
    }

    @After
    public void tearDown() {
        socket.onDestroy();
    }

    static LocationData place(double latitude, double longitude, String address) {
        LocationData place = new LocationData();
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setAddress(address);
        return place;
    }

    /** The extras HomeFragment's continue hands on. */
    static Intent booking() {
        // Pickup and destination are the keys the screen reads; the coordinates match those used
        // by the direct API booking below.
        return new Intent(RuntimeEnvironment.getApplication(), BookRideActivity.class)
                .putExtra("pick_up_location_key", place(17.2510, -88.7590, "Belmopan"))
                .putExtra("destination_location_key", place(17.2980, -88.8040, "Roaring Creek"));
    }

    static <T extends Dialog> T shown(Class<T> type) {
        // Waits until the newest dialog is of the given type and showing, then returns it. An
        // older dialog of the same type can satisfy this, which is why one test first waits for a
        // different instance.
        TestBackend.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void pick(Dialog dialog, int listId, int position) {
        RecyclerView list = dialog.findViewById(listId);
        // Scrolling makes the list bind the row, and the wait covers the time until its holder
        // exists.
        list.scrollToPosition(position);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void request(DialogConfirmRequest confirm, int category, boolean cash) {
        pick(confirm, R.id.estimate_recycle_view, category);
        ((CheckBox) confirm.findViewById(R.id.check_cash)).setChecked(cash);
        confirm.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Waits for the app to hold a ride other than previous, as the answer to its own request gives it,
     * before the driver is played; gives the server's last-job answer, which must be that ride, searching.
     */
    static JSONObject searching(Activity activity, String previous) throws Exception {
        TestBackend.waitFor(() -> {
            // jobId is private in the activity, so it is read by reflection. previous is empty for
            // the first request and holds the last ride id after a retry.
            String held = ReflectionHelpers.getField(activity, "jobId");
            return held != null && !held.equals(previous);
        });
        JSONObject job = TestRider.call("user/last/job/info", "").getJSONObject("data");
        // The server's current job must be the one the screen holds.
        assertEquals(ReflectionHelpers.getField(activity, "jobId"), job.getString("jobId"));
        assertTrue(job.getBoolean("isLocatingDriver"));
        return job;
    }

    static Intent started(Activity activity) {
        // Peeking waits without consuming the intent; get then takes it off the queue so a later
        // call sees the next one.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void requestWithSeatsFindsADriverAfterTwoTimeouts() throws Exception {
        BookRideActivity activity = Robolectric.buildActivity(BookRideActivity.class, booking()).setup().get();
        DialogConfirmRequest confirm = shown(DialogConfirmRequest.class);
        // Two markers and one route line are expected on the map.
        assertEquals(2, ((MapView) activity.findViewById(R.id.map)).getMap().getMarkers().size());
        assertEquals(1, ((MapView) activity.findViewById(R.id.map)).getMap().getPolylines().size());
        pick(confirm, R.id.estimate_recycle_view, ECONOMY);
        // Seat option 1 in economy is sent as economy-2.
        pick(confirm, R.id.capacity_recycle_view, 1);
        ((CheckBox) confirm.findViewById(R.id.check_cash)).setChecked(true);
        confirm.findViewById(R.id.btn_confirm).performClick();
        DialogLocatingDriver locating = shown(DialogLocatingDriver.class);
        JSONObject job = searching(activity, "");
        assertEquals("economy-2", job.getString("seatingCapacityId"));

        Button button = locating.findViewById(R.id.btn_cancel);
        // Two rounds: each timeout turns Cancel into Try again, and each click must create a ride
        // with a new id.
        for (int i = 0; i < 2; i++) {
            backend.driver().timeout(null);
            TestBackend.waitFor(() -> button.getText().toString().equals(activity.getString(R.string.try_again)));
            button.performClick();
            job = searching(activity, job.getString("jobId"));
        }
        backend.driver().accept(null);
        // The accepted ride, from the third request, opens the current ride screen with its id,
        // and the booking screen finishes.
        Intent ride = started(activity);
        assertEquals(CurrentRideActivity.class.getName(), ride.getComponent().getClassName());
        assertEquals(job.getString("jobId"), ride.getStringExtra("job_id_extra_key"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutACardTheRequestIsRefusedAndACategoryWithoutSeatsSendsNoSeat() throws Exception {
        BookRideActivity activity = Robolectric.buildActivity(BookRideActivity.class, booking()).setup().get();
        DialogConfirmRequest confirm = shown(DialogConfirmRequest.class);
        pick(confirm, R.id.estimate_recycle_view, XL);
        // XL offers seat choices, so the capacity row shows.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.capacity_wrapper).getVisibility());
        // Requests moto without cash while this rider has no card, so the request is refused.
        request(confirm, MOTO, false);
        DialogConfirmRequest again = shown(DialogConfirmRequest.class);
        // The refusal reopens the confirm dialog as a new instance and shows a snackbar, and no
        // ride is created.
        assertNotSame(confirm, again);
        assertEquals("Please add a card first", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(TestRider.call("user/last/job/info", "").getJSONObject("data").getBoolean("isCurrentJobExist"));

        // Moving from XL, which has seats, to moto, which has none, must leave the seat id empty.
        pick(again, R.id.estimate_recycle_view, XL);
        request(again, MOTO, true);
        JSONObject job = searching(activity, "");
        assertEquals("moto", job.getString("vehicleId"));
        assertEquals("", job.getString("seatingCapacityId"));
    }

    @Test
    public void cancellingTheSearchCancelsTheRideAndGoesHome() throws Exception {
        BookRideActivity activity = Robolectric.buildActivity(BookRideActivity.class, booking()).setup().get();
        request(shown(DialogConfirmRequest.class), ECONOMY, true);
        DialogLocatingDriver locating = shown(DialogLocatingDriver.class);
        searching(activity, "");
        // Cancel during the search returns to home.
        locating.findViewById(R.id.btn_cancel).performClick();
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        // The server-side cancel is polled. The checked exception from call is rethrown as
        // AssertionError because the lambda cannot throw it.
        TestBackend.waitFor(() -> {
            try {
                return !TestRider.call("user/last/job/info", "").getJSONObject("data").getBoolean("isCurrentJobExist");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void anAppliedVoucherDiscountsTheEstimatesUntilRemoved() throws Exception {
        // The voucher with id rw1 is bought and applied before the screen opens, so the first
        // estimates carry the discount.
        String voucher = TestRider.call("buy-voucher", "id=rw1").getJSONObject("data").getJSONObject("voucher").getString("_id");
        TestRider.call("voucher/apply", "voucherId=" + voucher);
        Robolectric.buildActivity(BookRideActivity.class, booking()).setup();
        DialogConfirmRequest confirm = shown(DialogConfirmRequest.class);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.discountVisible).getVisibility());
        TextView price = ((RecyclerView) confirm.findViewById(R.id.estimate_recycle_view)).findViewHolderForAdapterPosition(ECONOMY)
                .itemView.findViewById(R.id.category_estimate_promo);
        assertEquals(View.VISIBLE, price.getVisibility());

        // Removing the voucher must bring up a different confirm dialog, and waiting for a new
        // instance keeps shown from returning the old one.
        confirm.findViewById(R.id.deleteVoucher).performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() instanceof DialogConfirmRequest);
        assertEquals(View.GONE, shown(DialogConfirmRequest.class).findViewById(R.id.discountVisible).getVisibility());
        // The rider's first voucher must no longer be applied.
        assertFalse(TestRider.call("vouchers", "").getJSONObject("data").getJSONArray("vouchers").getJSONObject(0).getBoolean("isVoucherApplied"));
    }

    @Test
    public void aRideStillLocatingADriverResumesAndAScheduledRideKeepsItsTime() throws Exception {
        // A cash ride booked straight through the API, still searching, for the screen to resume.
        String jobId = TestRider.call("user/job/confirm", "srcLat=17.251&srcLong=-88.759&destLat=17.298&destLong=-88.804"
                + "&pickupTitle=Belmopan&dropOffTitle=Roaring%20Creek&vehicleId=economy&paymentMethod=Cash").getJSONObject("data").getString("jobId");
        // With a ride id, a vehicle and an empty seat among the extras, the screen joins the
        // search instead of asking to confirm.
        Intent resume = booking().putExtra("job_id_extra_key", jobId).putExtra("vehicle_id_extra_key", "economy").putExtra("seating_id_extra_key", "");
        Activity resumed = Robolectric.buildActivity(BookRideActivity.class, resume).setup().get();
        assertEquals("Belmopan", ((TextView) shown(DialogLocatingDriver.class).findViewById(R.id.tv_pickup)).getText().toString());
        backend.driver().accept(jobId);
        assertEquals(jobId, started(resumed).getStringExtra("job_id_extra_key"));
        // The accepted ride is cancelled before the scheduled booking.
        backend.driver().cancel(jobId);

        // Seconds since the epoch, one hour from now: 3600 s after the current time.
        long time = System.currentTimeMillis() / 1000 + 3600;
        Activity scheduled = Robolectric.buildActivity(BookRideActivity.class, booking().putExtra("isSchedule", true).putExtra("time_key", time)).setup().get();
        request(shown(DialogConfirmRequest.class), ECONOMY, true);
        // A scheduled request returns to home rather than searching.
        assertEquals(MainActivity.class.getName(), started(scheduled).getComponent().getClassName());
        // Reads list type 1, whose first job must be the scheduled one with the exact time that
        // was sent.
        JSONObject job = TestRider.call("user/job/list/fetch", "jobListType=1").getJSONObject("data").getJSONArray("jobsFound").getJSONObject(0);
        assertEquals("Scheduled", job.getString("status"));
        assertEquals(time, job.getLong("scheduledTime"));
    }
}
