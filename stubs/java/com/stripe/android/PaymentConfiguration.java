/*
 * Stand-in for the Stripe SDK's PaymentConfiguration (see Stripe): holds the publishable key.
 */
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {

    private static PaymentConfiguration instance;
    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    public static PaymentConfiguration getInstance(Context context) {
        // Gives null when init was never called; the Stripe SDK throws there.
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
