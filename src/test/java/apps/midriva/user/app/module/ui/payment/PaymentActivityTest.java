/*
 * Checks the single-list payment screen against the test backend. Paying with no card shows a
 * snackbar asking for one. Adding a card while Stripe confirmation is off shows the decline, and a
 * card added through the server then appears after the screen resumes.
 */
package apps.midriva.user.app.module.ui.payment;

import static apps.midriva.user.testutil.TestBackend.waitFor;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.Stripe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.dialogs.DialogAddCard;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRider;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Before
    public void signUp() throws Exception {
        TestBackend.start().reset();
        // Stripe confirmation is off, so the card entered in the dialog is declined.
        Stripe.testPaid = false;
        TestRider.signUp("5551003", "Pia");
    }

    private static String snackbar(PaymentActivity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // The snackbar's text view exists only once a snackbar has been shown, so until then an
        // empty string is returned for the wait to compare.
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void payWithoutACardAsksForOneAndAfterATriedAddTheListRefreshes() throws Exception {
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class).setup();
        PaymentActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_stories);
        waitFor(() -> list.getAdapter() != null);
        // The rider has just signed up and holds no card, so the pay click must end in the
        // please-add-card message.
        activity.findViewById(R.id.pay_card).performClick();
        waitFor(() -> snackbar(activity).equals(activity.getString(R.string.please_add_card_first_to_pay_pending_amount)));

        activity.findViewById(R.id.btn_add_card).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogAddCard && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_card_number)).setText("4242424242424242");
        ((EditText) dialog.findViewById(R.id.et_expiry)).setText("12/2030");
        ((EditText) dialog.findViewById(R.id.et_cvv)).setText("123");
        dialog.findViewById(R.id.btn_card_confirm).performClick();
        waitFor(() -> snackbar(activity).equals("Your card was declined."));
        TestRider.call("stripe/card/add", "paymentMethodID=pm_visa_1881_11_2031");  // from another device
        // Pausing and resuming refetches the cards, so the one the server now holds becomes the
        // list's single row.
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
