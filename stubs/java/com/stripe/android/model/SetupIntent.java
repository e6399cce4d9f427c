/*
 * Stand-in for the Stripe SDK's SetupIntent (see com.stripe.android.Stripe): a request to save a
 * card for later payments, with its status and, once it succeeded, the saved payment method's id.
 */
package com.stripe.android.model;

public final class SetupIntent implements StripeIntent {

    private final Status status;
    private final String paymentMethodId;

    public SetupIntent(Status status, String paymentMethodId) {
        this.status = status;
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }
}
