/*
 * Tests the rating dialog that home offers after a finished ride. setUp starts the stub backend,
 * signs a new rider up and gives that rider a card. rate books a ride, plays the driver through to
 * completion, opens home, hands the dialog to a lambda and returns the backend's record of that
 * ride. The test calls rate three times, each with a new ride, to check a preset tip, a typed tip
 * and declining.
 */
package apps.midriva.user.app.module.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.main.MainActivity;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRider;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class DialogRateDriverTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // The nanoTime suffix varies the phone number so each run signs up a fresh rider.
        TestRider.signUp("+501" + (System.nanoTime() % 10000000), "Ana Ruiz");
        TestRider.call("oneLink/card/add", "name=Home&cardNumber=4242424242424242&expMonth=12&expYear=2030&ccv=123");
    }

    /** Completes a card ride, opens home, which offers to rate it, rates it so and gives the ride as the backend keeps it. */
    private JSONObject rate(Consumer<DialogRateDriver> rating) throws Exception {
        String jobId = TestRider.call("user/job/confirm", "srcLat=17.251&srcLong=-88.759&destLat=17.298&destLong=-88.804"
                + "&pickupTitle=Belmopan&dropOffTitle=Roaring%20Creek&vehicleId=economy&paymentMethod=Local").getJSONObject("data").getString("jobId");
        // The driver steps run in the order a ride goes through: accept, arrive, start, complete.
        backend.driver().accept(jobId);
        backend.driver().arrived(jobId);
        backend.driver().start(jobId);
        backend.driver().complete(jobId);
        // A fresh home screen is built for each ride and is expected to open the rating dialog by
        // itself.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogRateDriver && ShadowDialog.getLatestDialog().isShowing());
        DialogRateDriver dialog = (DialogRateDriver) ShadowDialog.getLatestDialog();
        // The tip section must show for this ride.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tipVisibility).getVisibility());
        rating.accept(dialog);
        // The dialog closing is the sign that the rating went out, so the ride detail is read only
        // after it closes.
        TestBackend.waitFor(() -> !dialog.isShowing());
        return TestRider.call("user/job/" + jobId + "/detail", "").getJSONObject("data");
    }

    @Test
    public void theLastRideIsRatedWithAPresetTipAnotherTipOrNoThanks() throws Exception {
        JSONObject job = rate(dialog -> {
            // untouched, the bar shows the 5 stars that are sent
            assertEquals(5, ((MaterialRatingBar) dialog.findViewById(R.id.rb_driver_rating)).getRating(), 0);
            // Picks the second preset tip, which the backend must record as 2.
            dialog.findViewById(R.id.tv_gratuity2).performClick();
            dialog.findViewById(R.id.btn_submit).performClick();
        });
        assertEquals(5, job.getInt("driverRating"));
        assertEquals(2, job.getDouble("tipAmount"), 0);

        job = rate(dialog -> {
            ((MaterialRatingBar) dialog.findViewById(R.id.rb_driver_rating)).setRating(3);
            // A 3-star rating must read Okay.
            assertEquals("Okay", ((TextView) dialog.findViewById(R.id.tv_rating_description)).getText().toString());
            // The other-tip option takes the typed 7.5 as the tip.
            dialog.findViewById(R.id.tv_gratuityOther).performClick();
            ((EditText) dialog.findViewById(R.id.otherTip)).setText("7.5");
            dialog.findViewById(R.id.btn_submit).performClick();
        });
        assertEquals(3, job.getInt("driverRating"));
        assertEquals(7.5, job.getDouble("tipAmount"), 0);

        // No thanks still marks the ride rated, with 0 stars and no tip.
        job = rate(dialog -> dialog.findViewById(R.id.btn_no_thanks).performClick());
        assertTrue(job.getBoolean("isJobRatedByUser"));
        assertEquals(0, job.getInt("driverRating"));
        assertEquals(0, job.getDouble("tipAmount"), 0);
    }
}
