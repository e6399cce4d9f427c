/*
 * Drives the two-tab payment screen against the test backend: one tab holds international cards,
 * confirmed through Stripe, and the other holds local cards with titles. Both tests run the shared
 * flow addDefaultDeleteAndPay, which adds three cards through the add-card dialog, picks a
 * default, removes cards with the tab's swipe callback and pays a completed ride's balance,
 * declined first and then paid. The before and after hooks clear the static billing switches so
 * each test starts unpaid. Helpers open a fresh screen and wait for its list, lay rows out so they
 * exist, and search the view tree for text.
 */
package apps.midriva.user.app.module.ui.payment;

import static apps.midriva.user.testutil.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.Stripe;

import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.adapters.PaymentAdapter;
import apps.midriva.user.app.module.ui.adapters.PaymentLocalAdapter;
import apps.midriva.user.app.module.ui.dialogs.DialogAddCard;
import apps.midriva.user.app.module.ui.main.MainActivity;
import apps.midriva.user.common.SwipeToDeleteCallback;
import apps.midriva.user.common.SwipeToDeleteLocalCallback;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRide;
import apps.midriva.user.testutil.TestRider;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class Payment2ActivityTest {

    private Backend backend;
    private ActivityController<Payment2Activity> controller;
    private Payment2Activity activity;

    @Before
    public void signUp() throws Exception {
        backend = TestBackend.start();
        backend.reset();
        // Backend payments and Stripe confirmation both start off; a test turns one on only where
        // a step needs a success.
        Backend.setPaymentsPaid(false);
        Stripe.testPaid = false;
        TestRider.signUp("5551002", "Paula");
    }

    /** The billing switches are static and outlive the test: no later test may find them set. */
    @After
    public void unpaid() {
        Backend.setPaymentsPaid(false);
        Stripe.testPaid = false;
    }

    /** The tab's card list, once loaded, in a newly opened screen. */
    private RecyclerView open(int tab) {
        // setup() runs the activity through create, start and resume; the fields hold the latest
        // screen so that content() and addCard act on it.
        controller = Robolectric.buildActivity(Payment2Activity.class).setup();
        activity = controller.get();
        activity.getBinding().viewPager.setCurrentItem(tab, false);
        // The page fragment is found by the tag "f" followed by its position; waitFor polls until
        // it is attached after the page change.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        View view = activity.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
        RecyclerView list = view.findViewById(R.id.rv_stories);
        // A list without an adapter has nothing to count yet, so callers can rely on count() not
        // meeting a null adapter.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Robolectric lays nothing out by itself, so the list is measured and laid out in a 1000
        // by 2000 box to create its view holders; without this, findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private boolean shows(View view, String text) {
        // Matching by prefix lets "Card ending 4444" match a longer label, and lets a message be
        // checked with or without its final period.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return true;
        }
        // The search is depth first, and the loop condition ends it at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void addCard(int button, String number, String title) {
        activity.findViewById(button).performClick();
        // The dialog may open only after other work, so the wait checks both its type and that it
        // is showing before the fields are filled.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogAddCard && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_title)).setText(title);
        ((EditText) dialog.findViewById(R.id.et_card_number)).setText(number);
        ((EditText) dialog.findViewById(R.id.et_expiry)).setText("12/2030");
        ((EditText) dialog.findViewById(R.id.et_cvv)).setText("123");
        // Confirming sends the card; callers wait for the result in the list or on screen.
        dialog.findViewById(R.id.btn_card_confirm).performClick();
    }

    private View content() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Three cards added; the third made the default; the second swiped away, kept on "No" and deleted
     * on "Yes"; then, in a new screen, the first deleted and the balance of a ride on the default card
     * paid with that card: declined while unpaid, then paid.
     */
    private RecyclerView addDefaultDeleteAndPay(int tab, int addButton, String title, Function<RecyclerView.Adapter<?>,
            ItemTouchHelper.Callback> swipe, String rideOn, int payButton) throws Exception {
        RecyclerView list = open(tab);
        // The numbers are added in order, so positions 0, 1 and 2 hold them, and the third, ending
        // in 4444, is the one the default and payment checks look for.
        String[] numbers = {"4242424242424242", "4000056655665556", "5555555555554444"};
        for (int i = 0; i < numbers.length; i++) {
            addCard(addButton, numbers[i], title);
            // The loop index is copied into an effectively final local so the lambda can capture
            // it; after each card the list must hold one more row: 1, then 2, then 3.
            int added = i + 1;
            waitFor(() -> count(list) == added);
        }
        // Clicking the third row makes that card the default, which the screen then shows as "Card
        // ending 4444".
        row(list, 2).itemView.findViewById(R.id.rl_payment).performClick();
        waitFor(() -> shows(content(), "Card ending 4444"));
        // The same row is swiped twice. The first dialog is answered No, which must keep all three
        // cards, hence the count check at the start of the second pass; the second is answered
        // Yes, which deletes the card.
        for (int id : new int[]{R.id.tvNo, R.id.tvYes}) {
            assertEquals(3, count(list));
            // onSwiped is called on the callback directly, as a left swipe would, and the callback
            // opens the confirmation dialog whose button is clicked next.
            swipe.apply(list.getAdapter()).onSwiped(row(list, 1), ItemTouchHelper.LEFT);
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
        }
        // With the second card gone, two remain: the first card and the default.
        waitFor(() -> count(list) == 2);

        // The ride is completed on the backend with the given payment label, "Card" or "Local",
        // leaving the balance this screen pays.
        TestRide.complete(backend, rideOn);
        // A fresh screen is opened so that its list and pay button reflect the completed ride.
        RecyclerView again = open(tab);
        // the card listed before the default one is deleted: the default one still pays
        waitFor(() -> count(again) == 2);
        swipe.apply(again.getAdapter()).onSwiped(row(again, 0), ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        waitFor(() -> count(again) == 1);
        View pay = activity.findViewById(payButton);
        // The wait makes sure the pay button is shown before it is clicked.
        waitFor(() -> pay.getVisibility() == View.VISIBLE);
        pay.performClick();
        waitFor(() -> shows(content(), "Your card was declined"));
        // Turning payments on makes the same click succeed; unpaid() turns the switch off again.
        Backend.setPaymentsPaid(true);
        pay.performClick();
        // the message comes with the answer, before the list's refetch hides the button
        waitFor(() -> shows(content(), "Payment successful"));
        waitFor(() -> pay.getVisibility() == View.GONE);
        // The newest wallet transaction names the card that paid; the ending 4444 shows that the
        // default card, not a deleted one, was charged.
        assertTrue(TestRider.call("wallet/history", "").getJSONObject("data").getJSONArray("transactions")
                .getJSONObject(0).getString("description").endsWith("4444"));
        // The second screen's list is returned so that each test can keep checking it after adding
        // more cards.
        return again;
    }

    @Test
    public void internationalCardsAreAddedOnlyWhenStripeConfirmsMadeDefaultDeletedAndPay() throws Exception {
        // Stripe confirmation is on so the three cards can be added, and it is turned off again
        // before the next add.
        Stripe.testPaid = true;
        // The lambda builds the international tab's swipe callback around the list's current
        // adapter, which changes with each new screen.
        RecyclerView list = addDefaultDeleteAndPay(0, R.id.btn_add_card, "", adapter -> new SwipeToDeleteCallback(
                (PaymentAdapter) adapter, activity, true), "Card", R.id.payInternationalCard);
        Stripe.testPaid = false;
        // With Stripe confirmation off, this add is declined and the list stays at one card.
        addCard(R.id.btn_add_card, "4242424242424242", "");
        waitFor(() -> shows(content(), "Your card was declined."));
        // A card saved on the server directly, outside this screen, must appear once the screen
        // resumes.
        TestRider.call("stripe/card/add", "paymentMethodID=pm_visa_1881_11_2031");  // from another device
        // Pausing and resuming refetches the list, so the count goes from one to two.
        controller.pause().resume();
        waitFor(() -> count(list) == 2);

        // The toolbar's home item must start the main screen and finish this one.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void localCardsAreAddedWithATitleMadeDefaultDeletedAndPay() throws Exception {
        RecyclerView list = addDefaultDeleteAndPay(1, R.id.btn_local_card, "Home card", adapter -> new SwipeToDeleteLocalCallback(
                (PaymentLocalAdapter) adapter, activity, true), "Local", R.id.payLocalCard);
        // A number the server refuses shows an error and closes the dialog, leaving the list as it
        // was.
        addCard(R.id.btn_local_card, "4242424242424241", "Work card");  // a typo: the server refuses it
        waitFor(() -> shows(content(), "Invalid card number"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // As in the other test, a card saved through the server appears once the screen resumes.
        TestRider.call("oneLink/card/add", "name=Other&cardNumber=4000056655665556&expMonth=11&expYear=2031&ccv=123");  // from another device
        controller.pause().resume();
        waitFor(() -> count(list) == 2);
    }
}
