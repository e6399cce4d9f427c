/*
 * Follows a booked cash ride on its live screen while the test backend plays the driver. The tests
 * check each status the driver sends, the chat count, the call, and the end of the ride. Each test
 * books through the rider API, has the driver accept, and opens the screen on that job id via
 * follow(). job() then reads the backend's copy of the ride to compare against. The socket service
 * signed up in setUp lives for one test and is destroyed in tearDown. Started intents and shown
 * dialogs are read through BookRideActivityTest's started and shown helpers.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apps.midriva.user.R;
import apps.midriva.user.app.module.support.SocketService;
import apps.midriva.user.app.module.ui.chat.ChatActivity;
import apps.midriva.user.app.module.ui.dialogs.DialogCancellationReason;
import apps.midriva.user.app.module.ui.dialogs.DialogCompleteRide;
import apps.midriva.user.app.module.ui.dialogs.DialogRideCanceled;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRide;
import apps.midriva.user.testutil.TestRider;
import apps.midriva.user.testutil.TestSocket;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CurrentRideActivityTest {

    private Backend backend;
    private SocketService socket;
    /**
     * Kept as a controller, not just the activity, so the ride test can pause, stop and restart
     * the screen around the chat.
     */
    private ActivityController<CurrentRideActivity> ride;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        socket = TestSocket.signUp();
    }

    @After
    public void tearDown() {
        socket.onDestroy();
    }

    /** A cash ride that a driver accepted, followed on its screen. */
    private CurrentRideActivity follow() throws Exception {
        // The job id comes from the data object of the confirm reply.
        String jobId = TestRider.call("user/job/confirm", "srcLat=17.251&srcLong=-88.759&destLat=17.298&destLong=-88.804"
                + "&pickupTitle=Belmopan&dropOffTitle=Roaring%20Creek&vehicleId=economy&paymentMethod=Cash").getJSONObject("data").getString("jobId");
        backend.driver().accept(jobId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentRideActivity.class).putExtra("job_id_extra_key", jobId);
        ride = Robolectric.buildActivity(CurrentRideActivity.class, intent).setup();
        CurrentRideActivity activity = ride.get();
        // Returns only once the status label reads Accepted, so callers start from an accepted
        // ride on screen.
        waitForText(activity, R.id.tv_driver_status, activity.getString(R.string.accepted));
        return activity;
    }

    private static JSONObject job(String jobId) throws Exception {
        // Returns the data object of the job detail call. Each call reads the backend again, so
        // statuses and fares are current.
        return TestRider.call("user/job/" + jobId + "/detail", "").getJSONObject("data");
    }

    private static void waitForText(Activity activity, int id, String text) {
        // Used for every status change, since each one follows a backend call and is polled for
        // rather than read once.
        TestBackend.waitFor(() -> text.equals(((TextView) activity.findViewById(id)).getText().toString()));
    }

    @Test
    public void theRideFollowsTheDriverToItsFareBreakdown() throws Exception {
        CurrentRideActivity activity = follow();
        String jobId = activity.getIntent().getStringExtra("job_id_extra_key");
        // The driver name is checked against what the backend holds for this job, not against a
        // fixed string.
        assertEquals(job(jobId).getString("driverName"), ((TextView) activity.findViewById(R.id.tv_driver_name)).getText().toString());
        assertEquals("Belmopan", ((TextView) activity.findViewById(R.id.tv_pickup)).getText().toString());

        backend.driver().arriving(jobId);
        waitForText(activity, R.id.tv_driver_status, activity.getString(R.string.arriving));
        backend.driver().arrived(jobId);
        waitForText(activity, R.id.tv_driver_status, activity.getString(R.string.arrived));
        // The content intent of the first posted notification carries this job id under job_id.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(jobId, shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("job_id"));
        backend.driver().move(jobId, 17.26, -88.77);
        // The driver's move shows as the map's first marker reaching exactly those coordinates.
        TestBackend.waitFor(() -> new LatLng(17.26, -88.77).equals(((MapView) activity.findViewById(R.id.map)).getMap().getMarkers().get(0).getPosition()));
        backend.driver().chat(jobId, "I am outside");
        backend.driver().chat(jobId, "By the bank");
        // Two unread messages give a badge of 2, and opening the chat hides it.
        waitForText(activity, R.id.tv_messages_badge, "2");
        activity.findViewById(R.id.tv_message_icon).performClick();
        Intent chatIntent = BookRideActivityTest.started(activity);
        assertEquals(jobId, chatIntent.getStringExtra("job_id_extra_key"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_messages_badge).getVisibility());
        // a message that the open chat shows and reads is not counted on the ride screen behind it
        ride.pause().stop();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup();
        TestBackend.waitFor(() -> chat.get().getRecyclerView().getAdapter() != null);
        backend.driver().chat(jobId, "Here now");
        TestBackend.waitFor(() -> chat.get().getRecyclerView().getAdapter().getItemCount() == 3);
        TestBackend.waitFor(() -> TestRide.unread(jobId) == 0);
        chat.pause().stop().destroy();
        ride.restart().resume();
        TestBackend.waitFor(() -> activity.findViewById(R.id.tv_messages_badge).getVisibility() == View.GONE);
        activity.findViewById(R.id.tv_call_icon).performClick();
        // The call intent's identity extra is the driver's id as the backend holds it.
        assertEquals(job(jobId).getString("driverId"), BookRideActivityTest.started(activity).getStringExtra("identity"));
        backend.driver().start(jobId);
        waitForText(activity, R.id.tv_driver_status, activity.getString(R.string.in_progress));
        // Once the ride is in progress, the fare box shows the job's amount in its currency and
        // the cancel button is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rideFareRL).getVisibility());
        assertEquals(AppUtils.getAmount(job(jobId).getString("currency"), job(jobId).getDouble("amount")),
                ((TextView) activity.findViewById(R.id.fareValue)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cancel_ride).getVisibility());

        // Completing at 100.0 brings up the completion dialog. Its amount is the fare breakdown's
        // total, formatted by AppUtils.getAmount.
        backend.driver().complete(jobId, 100.0);
        DialogCompleteRide complete = BookRideActivityTest.shown(DialogCompleteRide.class);
        JSONObject fare = job(jobId).getJSONObject("fareBreakDown");
        assertEquals(AppUtils.getAmount(fare.getString("currency"), fare.getDouble("totalAmount")),
                ((TextView) complete.findViewById(R.id.tv_fare_amount)).getText().toString());
        complete.findViewById(R.id.btn_fare_breakdown).performClick();
        Intent breakdown = BookRideActivityTest.started(activity);
        // The breakdown intent is written to a Parcel and read back before use, so the screen is
        // built from extras that went through parceling.
        Parcel parcel = Parcel.obtain();
        breakdown.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Activity fareBreakdown = Robolectric.buildActivity(FareBreakdownActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals(AppUtils.getAmount(fare.getString("userCurrency"), fare.getDouble("creditedToWallet")),
                ((TextView) fareBreakdown.findViewById(R.id.amountCreditToWallet)).getText().toString());

        // Closing the completion dialog starts the home screen.
        complete.findViewById(R.id.btn_fare_complete).performClick();
        assertEquals(MainActivity.class.getName(), BookRideActivityTest.started(activity).getComponent().getClassName());
    }

    @Test
    public void cancelledWithAReasonOrByTheDriverButNotByAClosedDialog() throws Exception {
        CurrentRideActivity activity = follow();
        String jobId = activity.getIntent().getStringExtra("job_id_extra_key");
        activity.findViewById(R.id.btn_cancel_ride).performClick();
        BookRideActivityTest.shown(DialogCancellationReason.class).findViewById(R.id.iv_cross).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("Accepted", job(jobId).getString("status"));

        activity.findViewById(R.id.btn_cancel_ride).performClick();
        ListView reasons = BookRideActivityTest.shown(DialogCancellationReason.class).findViewById(R.id.lv_reasons);
        // Position 2 is the third reason in the list, and the backend must record it as the cancel
        // reason.
        reasons.performItemClick(null, 2, 2);
        assertEquals(MainActivity.class.getName(), BookRideActivityTest.started(activity).getComponent().getClassName());
        assertEquals("I changed my plans", job(jobId).getString("cancelReason"));

        // A second ride on a new screen, this time cancelled from the driver's side.
        CurrentRideActivity cancelled = follow();
        backend.driver().cancel(cancelled.getIntent().getStringExtra("job_id_extra_key"));
        BookRideActivityTest.shown(DialogRideCanceled.class).findViewById(R.id.btn_close).performClick();
        assertEquals(MainActivity.class.getName(), BookRideActivityTest.started(cancelled).getComponent().getClassName());
    }
}
