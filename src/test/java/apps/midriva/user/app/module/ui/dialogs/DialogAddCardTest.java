/*
 * One test of the add-card dialog. Four bad inputs must each put an error on the expected field
 * and must never reach the callback. Completing the last case must then pass the card exactly once
 * and close the dialog.
 */
package apps.midriva.user.app.module.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.interfaces.AddCard;

@RunWith(RobolectricTestRunner.class)
public class DialogAddCardTest {

    @Test
    public void refusesAMissingOrShortNumberAMissingExpiryOrCvcAndPassesAGoodCard() {
        List<String> added = new ArrayList<>();
        // Only the three-argument cardAdded records what it gets; the other callbacks do nothing.
        DialogAddCard dialog = new DialogAddCard(Robolectric.setupActivity(AppCompatActivity.class), new AddCard() {
            public void dismissCard() {
            }

            public void cardAdded(String number, String expiry, String cvc) {
                added.add(number + " " + expiry + " " + cvc);
            }

            public void cardAdded(String number, String expiry, String cvc, String name) {
            }
        });
        dialog.show();
        int[] ids = {R.id.et_card_number, R.id.et_expiry, R.id.et_cvv};
        // Each row is number, expiry and CVC: no number, a 12-digit number, no expiry, and no CVC.
        String[][] cases = {{"", "12/2030", "123"}, {"424242424242", "12/2030", "123"},
                {"4242424242424242", "", "123"}, {"4242424242424242", "12/2030", ""}};
        // Index into ids of the field each case must flag; for example, case 2 flags ids[1], the
        // expiry.
        int[] refusedBy = {0, 0, 1, 2};
        for (int i = 0; i < cases.length; i++) {
            for (int f = 0; f < 3; f++) {
                EditText field = dialog.findViewById(ids[f]);
                field.setText(cases[i][f]);
                // Errors are cleared so that a flag left by the previous case cannot satisfy this
                // case's check.
                field.setError(null);
            }
            dialog.findViewById(R.id.btn_card_confirm).performClick();
            assertNotNull(((EditText) dialog.findViewById(ids[refusedBy[i]])).getError());
            assertTrue(added.isEmpty());
        }
        ((EditText) dialog.findViewById(R.id.et_cvv)).setText("123");
        dialog.findViewById(R.id.btn_card_confirm).performClick();
        assertEquals(List.of("4242424242424242 12/2030 123"), added);
        assertFalse(dialog.isShowing());
    }
}
