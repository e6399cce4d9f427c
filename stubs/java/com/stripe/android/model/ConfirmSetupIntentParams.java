/*
 * Stand-in for the Stripe SDK's ConfirmSetupIntentParams (see com.stripe.android.Stripe): the card
 * to save and the client secret of the setup intent.
 */
package com.stripe.android.model;

public final class ConfirmSetupIntentParams {

    private final PaymentMethodCreateParams paymentMethodCreateParams;
    private final String clientSecret;

    private ConfirmSetupIntentParams(PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        this.paymentMethodCreateParams = paymentMethodCreateParams;
        this.clientSecret = clientSecret;
    }

    public static ConfirmSetupIntentParams create(PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        return new ConfirmSetupIntentParams(paymentMethodCreateParams, clientSecret);
    }

    /** The id of the payment method that confirming these params makes: pm_brand_last4_month_year. */
    public String newPaymentMethodId() {
        return paymentMethodCreateParams.newPaymentMethodId();
    }
}
