/*
 * Stand-in for the Facebook SDK's FacebookException (see com.facebook.login.widget.LoginButton).
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
