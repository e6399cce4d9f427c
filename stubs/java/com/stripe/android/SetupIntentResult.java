/*
 * Stand-in for the Stripe SDK's SetupIntentResult (see Stripe): the setup intent after
 * confirmation, and why it failed if it did.
 */
package com.stripe.android;

import com.stripe.android.model.SetupIntent;

public final class SetupIntentResult {

    private final SetupIntent intent;
    private final String failureMessage;

    SetupIntentResult(SetupIntent intent, String failureMessage) {
        this.intent = intent;
        this.failureMessage = failureMessage;
    }

    public SetupIntent getIntent() {
        return intent;
    }

    public String getFailureMessage() {
        return failureMessage;
    }
}
