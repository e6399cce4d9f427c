/*
 * Stand-in for the Stripe SDK's StripeIntent (see com.stripe.android.Stripe): the states of an
 * intent that the app checks.
 */
package com.stripe.android.model;

public interface StripeIntent {

    Status getStatus();

    enum Status {
        RequiresPaymentMethod, Succeeded
    }
}
