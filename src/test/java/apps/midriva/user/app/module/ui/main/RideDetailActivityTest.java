/*
 * Opens the detail screen for a ride that has been carried through to completion on a backend
 * started for this test. The expected amounts, driver name and support address are read back from
 * the ride's detail call, then compared with the views once the detail wrapper appears. The map's
 * markers and route line and the width of a time bubble icon are checked. Finally, the test checks
 * that reporting an issue starts an email chooser to the support address.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRide;
import apps.midriva.user.testutil.TestRider;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RideDetailActivityTest {

    @Test
    public void aFinishedRideShowsItsRouteDriverAndFareAndAnIssueIsReportedByEmail() throws Exception {
        Backend backend = TestBackend.start();
        TestRider.signUp("+501620" + (1000 + (int) (Math.random() * 8999)), "Ana");
        String jobId = TestRide.complete(backend, "Cash");
        JSONObject job = TestRider.call("user/job/" + jobId + "/detail", "").getJSONObject("data");
        // The expected total goes through the same AppUtils formatter as the screen, so no amount
        // is hard-coded.
        String total = AppUtils.getAmount(job.getString("currency"), job.getJSONObject("fareBreakDown").getDouble("totalAmount"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RideDetailActivity.class)
                .putExtra("job_id_extra_key", jobId);
        RideDetailActivity activity = Robolectric.buildActivity(RideDetailActivity.class, intent).setup().get();
        // The wrapper turns visible once the detail is loaded, so the views below are filled.
        TestBackend.waitFor(() -> activity.findViewById(R.id.ride_detail_wrapper).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.completed), text(activity, R.id.tv_amount_type));
        assertEquals(total, text(activity, R.id.tv_ride_amount));
        assertEquals(total, text(activity, R.id.tv_fb_total));
        assertEquals(job.getString("driverName"), text(activity, R.id.tv_driver_name));
        GoogleMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        assertEquals(4, map.getMarkers().size()); // start and end times, pickup, drop-off
        assertEquals(1, map.getPolylines().size());
        assertTrue(activity.getIcon("10:30 AM").getWidth() > activity.getIcon("").getWidth()); // the bubble fits its time

        activity.findViewById(R.id.report_issue).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the email Intent in EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The mailto address must be the supportEmail from the ride's detail.
        assertEquals("mailto:" + job.getString("supportEmail"), email.getDataString());
    }

    private static String text(RideDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
