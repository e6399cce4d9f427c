/*
 * Stand-in for the Twilio Voice SDK's CallException (see Voice): why a call failed, with an error
 * code.
 */
package com.twilio.voice;

public class CallException extends Exception {

    private final int errorCode;

    CallException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
