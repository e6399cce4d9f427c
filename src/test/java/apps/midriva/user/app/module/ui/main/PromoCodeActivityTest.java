/*
 * Walks the promo code screen from start to end with a newly signed-up rider. Applying with an
 * empty field only sets an error on the field. Applying a lowercase code shows it as applied in
 * upper case, and a second, freshly built screen shows the same code again and refills the field
 * with it. The rider's referral code from UserManager is then checked on screen, copied to the
 * clipboard and put into a share chooser.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.midriva.user.R;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRider;

@RunWith(RobolectricTestRunner.class)
public class PromoCodeActivityTest {

    @Test
    public void aCodeIsAppliedAndShownAgainOnReturnAnEmptyOneIsRefusedAndMyReferralCodeIsCopiedAndShared() throws Exception {
        TestBackend.start();
        // A random four-digit suffix from 1000 to 9998 gives each run its own rider.
        TestRider.signUp("+501630" + (1000 + (int) (Math.random() * 8999)), "Ana");
        PromoCodeActivity activity = Robolectric.buildActivity(PromoCodeActivity.class).setup().get();
        View applied = activity.findViewById(R.id.entered_promo_code_wrapper);
        EditText field = activity.findViewById(R.id.et_promo_code);

        activity.findViewById(R.id.apply_promo_code).performClick();
        // getError returns a CharSequence, and String.valueOf turns a missing error into "null",
        // so the assertion fails instead of throwing.
        assertEquals(activity.getString(R.string.please_enter_promo_code), String.valueOf(field.getError()));
        field.setText("welcome10");
        activity.findViewById(R.id.apply_promo_code).performClick();
        // Applying is answered asynchronously, so the test waits for the applied wrapper to
        // appear.
        TestBackend.waitFor(() -> applied.getVisibility() == View.VISIBLE);
        // The code was typed as "welcome10" but is shown in upper case.
        assertEquals("Promo code WELCOME10 is applied", text(activity, R.id.entered_promo_code_text));

        // A second screen instance must show the applied state from what was stored, not from the
        // first screen's views.
        PromoCodeActivity again = Robolectric.buildActivity(PromoCodeActivity.class).setup().get();
        TestBackend.waitFor(() -> again.findViewById(R.id.entered_promo_code_wrapper).getVisibility() == View.VISIBLE);
        assertEquals("WELCOME10", ((EditText) again.findViewById(R.id.et_promo_code)).getText().toString());

        String referral = UserManager.getReferralCode();
        // Guards against an empty code, which would let the following equality checks pass
        // trivially.
        assertFalse(referral.isEmpty());
        assertEquals(referral, text(again, R.id.tv_referral_code));
        again.findViewById(R.id.tap_to_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(referral, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        again.findViewById(R.id.ic_share).performClick();
        // The share click starts a chooser, and the text to share sits in the Intent it wraps
        // under EXTRA_INTENT.
        Intent share = shadowOf(again).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the start is compared, since more text follows the newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Please use referral code " + referral + "\n"));
    }

    private static String text(PromoCodeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
