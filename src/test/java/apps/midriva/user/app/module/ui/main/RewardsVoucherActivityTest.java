/*
 * Checks redeeming rewards for vouchers with a newly signed-up rider whose three reward cards are
 * compared against the points the class comment gives. setUp waits until the list has been loaded
 * and then reloaded, so clicks land on final rows. redeem taps a card and confirms in the dialog,
 * and the test then waits for the answer. One test redeems the cheapest reward and reads points
 * and vouchers back from the rider API. The other checks that an unaffordable reward is disabled,
 * and that spending the points elsewhere makes the backend refuse an otherwise enabled card.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import apps.midriva.user.R;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRider;

/** The stand-in backend gives a new rider 100 points; its rewards cost 100, 250 and 500. */
@RunWith(RobolectricTestRunner.class)
public class RewardsVoucherActivityTest {

    private RewardsVoucherActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // A random suffix from 1000 to 9998 gives each test a new rider with fresh points.
        TestRider.signUp("+501640" + (1000 + (int) (Math.random() * 8999)), "Ana");
        activity = Robolectric.buildActivity(RewardsVoucherActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getAdapter() != null);
        long end = System.currentTimeMillis() + 500; // the screen asks for the list twice, on create and on resume
        // Both conditions must hold, so three rows seen before the half-second has passed do not
        // end the wait early.
        TestBackend.waitFor(() -> System.currentTimeMillis() > end && list.getChildCount() == 3);
    }

    private View card(int position) {
        // mainCard is the view inside a row that takes the click.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mainCard);
    }

    private AlertDialog redeem(int position) {
        card(position).performClick();
        // Takes the dialog the card click just opened, then presses its confirm button.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.apply_promo_code).performClick();
        return dialog;
    }

    @Test
    public void aRewardIsRedeemedForAVoucherAndItsPointsAreTakenOff() throws Exception {
        // Reward 0 costs 100, exactly the rider's 100 points.
        AlertDialog dialog = redeem(0);
        View congratulation = dialog.findViewById(R.id.congratulationCard);
        TestBackend.waitFor(() -> congratulation.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.apply_promo_code).getVisibility());
        // 100 points minus the 100 spent leaves 0.
        assertEquals(0, TestRider.call("rewards", "").getJSONObject("data").getInt("points"));
        assertEquals(1, TestRider.call("vouchers", "").getJSONObject("data").getJSONArray("vouchers").length());
    }

    @Test
    public void aRewardThatThePointsDoNotCoverCannotBeRedeemed() throws Exception {
        // Reward 1 costs 250, more than 100 points, so its card is disabled and covered.
        assertFalse(card(1).isEnabled());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.isDisabledCard).getVisibility());
        // The list keeps showing 100 points, so card 0 stays enabled even though the backend now
        // has 0.
        TestRider.call("buy-voucher", "id=rw1"); // the points are spent elsewhere while the list shows them
        AlertDialog dialog = redeem(0);
        TestBackend.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // With 0 points left against a cost of 100, the refusal names 100 missing points.
        assertEquals("You need 100 more points for this reward",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The refusal must leave the dialog without its congratulation card.
        assertEquals(View.GONE, dialog.findViewById(R.id.congratulationCard).getVisibility());
    }
}
