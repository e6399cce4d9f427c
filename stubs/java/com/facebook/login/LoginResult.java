/*
 * Stand-in for the Facebook SDK's LoginResult (see com.facebook.login.widget.LoginButton, whose
 * logins never succeed, so none is ever made).
 */
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {

    private final AccessToken accessToken;

    private LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
