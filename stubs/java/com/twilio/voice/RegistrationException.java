/*
 * Stand-in for the Twilio Voice SDK's RegistrationException (see Voice.register): why a
 * registration failed, with an error code.
 */
package com.twilio.voice;

public class RegistrationException extends Exception {

    private final int errorCode;

    RegistrationException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
