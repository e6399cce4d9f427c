/*
 * Stand-in for the Stripe SDK's ApiResultCallback (see Stripe).
 */
package com.stripe.android;

public interface ApiResultCallback<ResultType> {

    void onSuccess(ResultType result);

    void onError(Exception e);
}
