/*
 * Stand-in for the Twilio Voice SDK's MessageListener (see Voice.handleMessage).
 */
package com.twilio.voice;

public interface MessageListener {

    void onCallInvite(CallInvite callInvite);

    void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException);
}
