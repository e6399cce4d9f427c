/*
 * Follows one rider's voucher through the voucher screen. With no voucher, the empty state shows.
 * After one is bought through the API, its row button toggles between apply and remove, and each
 * state is confirmed against the vouchers call. Finally, the voucher is applied and a ride is
 * completed, after which a new screen shows the empty state again.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.midriva.user.R;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRide;
import apps.midriva.user.testutil.TestRider;

@RunWith(RobolectricTestRunner.class)
public class VoucherActivityTest {

    @Test
    public void noVoucherShowsTheEmptyStateAndABoughtOneIsAppliedThenRemoved() throws Exception {
        TestBackend.start();
        TestRider.signUp("+501650" + (1000 + (int) (Math.random() * 8999)), "Ana");
        VoucherActivity empty = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        // A new rider has no vouchers, so the noVoucher view must appear.
        TestBackend.waitFor(() -> empty.findViewById(R.id.noVoucher).getVisibility() == View.VISIBLE);

        // Buys reward rw1 directly, so the next screen has one voucher to list.
        TestRider.call("buy-voucher", "id=rw1");
        VoucherActivity activity = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Each screen is built anew, because one built earlier would not reload.
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.noVoucher).getVisibility());
        button(list).performClick();
        // The row can be rebound while the list refreshes, so button may return null before the
        // label changes.
        TestBackend.waitFor(() -> button(list) != null && button(list).getText().toString().equals(activity.getString(R.string.remove_voucher)));
        // The backend must agree with the button label.
        assertTrue(TestRider.call("vouchers", "").getJSONObject("data").getJSONArray("vouchers").getJSONObject(0).getBoolean("isVoucherApplied"));

        button(list).performClick();
        TestBackend.waitFor(() -> button(list) != null && button(list).getText().toString().equals(activity.getString(R.string.apply_voucher)));
        assertFalse(TestRider.call("vouchers", "").getJSONObject("data").getJSONArray("vouchers").getJSONObject(0).getBoolean("isVoucherApplied"));

        // Applies the voucher through the API with its _id so that the next completed ride uses
        // it.
        TestRider.call("voucher/apply", "voucherId=" + TestRider.call("vouchers", "").getJSONObject("data").getJSONArray("vouchers").getJSONObject(0).getString("_id"));
        TestRide.complete(TestBackend.start(), "Cash");
        VoucherActivity spent = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        // Once its ride is done, the voucher is no longer listed.
        TestBackend.waitFor(() -> spent.findViewById(R.id.noVoucher).getVisibility() == View.VISIBLE);
    }

    private static Button button(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Returns null while row 0 is not laid out, which lets the waits above keep polling.
        return row == null ? null : row.itemView.findViewById(R.id.apply_voucher_btn);
    }
}
