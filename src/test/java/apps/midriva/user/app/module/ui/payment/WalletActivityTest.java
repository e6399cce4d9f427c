/*
 * Walks the wallet screen against the test backend. It starts with an empty balance and history. A
 * top-up amount is validated in the dialog and turned into an invoice link started as a view
 * intent, and that invoice is then paid through the backend. Finally a completed ride is charged
 * to the wallet. The after hook clears the static payments switch so later tests start unpaid.
 */
package apps.midriva.user.app.module.ui.payment;

import static apps.midriva.user.testutil.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apps.midriva.user.R;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRide;
import apps.midriva.user.testutil.TestRider;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private Backend backend;

    @Before
    public void signUp() throws Exception {
        backend = TestBackend.start();
        backend.reset();
        // Payments start off, so the first call to the invoice endpoint is declined.
        Backend.setPaymentsPaid(false);
        TestRider.signUp("5551001", "Wanda");
    }

    /** The billing switches are static and outlive the test: no later test may find them set. */
    @After
    public void unpaid() {
        Backend.setPaymentsPaid(false);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Under Robolectric, measuring and laying out the list creates its row views; without this
        // step the view holder is null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAnEmptyWalletThenTopUpsPaidAndRidesPaidFromIt() throws Exception {
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TextView balance = activity.findViewById(R.id.tv_wallet);
        // The balance and the history arrive separately; an empty history still has one row, the
        // "No history found" row.
        waitFor(() -> balance.getText().length() > 0 && list.getAdapter().getItemCount() == 1);
        assertEquals("BZ$0.00", balance.getText().toString());
        assertEquals("No history found", rowText(list, 0, R.id.tv_empty));

        activity.findViewById(R.id.btn_add_Amount).performClick();
        EditText amount = ShadowDialog.getLatestDialog().findViewById(R.id.et_wallet_amount);
        // A lone dot is not a number, so confirming sets the field's error instead of going on.
        amount.setText(".");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_wallet).performClick();
        assertEquals(activity.getString(R.string.str_err_amount), amount.getError().toString());
        amount.setText("25");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_wallet).performClick();
        // The invoice comes from the server, so the started intent is waited for before it is
        // taken.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent invoice = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, invoice.getAction());
        // The invoice link's path, without its leading slash, is the endpoint that pays it, called
        // here as the signed-in rider.
        String pay = invoice.getData().getPath().substring(1);
        assertEquals(0, TestRider.call(pay, "").getInt("success"));  // unpaid: declined
        Backend.setPaymentsPaid(true);
        assertEquals(1, TestRider.call(pay, "").getInt("success"));

        // A ride on "Wallet" is charged from the balance; resuming refetches both the history and
        // the balance.
        TestRide.complete(backend, "Wallet");
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 2 && !balance.getText().toString().equals("BZ$0.00"));
        // The history is newest first: row 0 is the ride's debit and row 1 is the 25.00 top-up
        // credit.
        assertTrue(rowText(list, 0, R.id.amountWallet).startsWith("-BZ$ "));
        assertEquals("+BZ$ 25.00", rowText(list, 1, R.id.amountWallet));
        assertEquals("Credited", rowText(list, 1, R.id.statusName));
    }
}
