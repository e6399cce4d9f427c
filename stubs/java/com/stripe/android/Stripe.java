/*
 * Stand-in for the Stripe Android SDK, a billing service. It answers unpaid: confirming a setup
 * intent saves no card, and the result that onSetupResult hands back has the status
 * RequiresPaymentMethod with a decline message, which the screen reports. Only a test may set the
 * static switch testPaid to make confirmations succeed (status Succeeded with a new payment method
 * id pm_brand_last4_month_year made from the card); no app code path sets it. As with the SDK, the outcome of confirmSetupIntent comes
 * back through the caller's onActivityResult (request code SETUP_REQUEST_CODE), on the main thread.
 */
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.reflect.Method;

public class Stripe {

    /** Set by tests alone: confirmations then succeed. */
    public static volatile boolean testPaid;

    public static final int SETUP_REQUEST_CODE = 50001;
    private static final String EXTRA_STATUS = "stripe_status", EXTRA_PAYMENT_METHOD = "stripe_payment_method";
    private static final String DECLINED = "Your card was declined.";

    public Stripe(Context context, String publishableKey) {
    }

    public void confirmSetupIntent(final Activity activity, ConfirmSetupIntentParams params) {
        final Intent data = outcome(params);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, SETUP_REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @SuppressWarnings("deprecation")
    public void confirmSetupIntent(final Fragment fragment, ConfirmSetupIntentParams params) {
        final Intent data = outcome(params);
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(SETUP_REQUEST_CODE, Activity.RESULT_OK, data));
    }

    private static Intent outcome(ConfirmSetupIntentParams params) {
        Intent data = new Intent();
        if (testPaid) {
            data.putExtra(EXTRA_STATUS, StripeIntent.Status.Succeeded.name());
            data.putExtra(EXTRA_PAYMENT_METHOD, params.newPaymentMethodId());
        } else {
            data.putExtra(EXTRA_STATUS, StripeIntent.Status.RequiresPaymentMethod.name());
        }
        return data;
    }

    /** Hands a setup result to the callback; false when the result is not a setup intent's. */
    public boolean onSetupResult(int requestCode, Intent data, ApiResultCallback<SetupIntentResult> callback) {
        if (requestCode != SETUP_REQUEST_CODE || data == null || !data.hasExtra(EXTRA_STATUS)) {
            return false;
        }
        StripeIntent.Status status = StripeIntent.Status.valueOf(data.getStringExtra(EXTRA_STATUS));
        callback.onSuccess(new SetupIntentResult(new SetupIntent(status, data.getStringExtra(EXTRA_PAYMENT_METHOD)),
                status == StripeIntent.Status.Succeeded ? null : DECLINED));
        return true;
    }
}
