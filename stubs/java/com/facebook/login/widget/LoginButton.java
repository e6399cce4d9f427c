/*
 * Stand-in for the Facebook SDK's LoginButton, a sign-in service (Facebook's servers and app are
 * out of reach here). A click signs in locally, with no network: it makes a new access token, which
 * becomes the current one, and the callback registered with registerCallback hears onSuccess with
 * it, on the main thread. The permissions asked for are accepted and not used.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.List;
import java.util.UUID;

public class LoginButton extends Button {

    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (TextUtils.isEmpty(getText())) {
            setText("Log in with Facebook");
        }
    }

    public void setPermissions(List<String> permissions) {
    }

    public void setPermissions(String... permissions) {
    }

    public void setReadPermissions(List<String> permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (callback != null) {
            final FacebookCallback<LoginResult> listener = callback;
            AccessToken.setCurrentAccessToken(new AccessToken(UUID.randomUUID().toString(), UUID.randomUUID().toString()));
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken())));
        }
        return true;
    }
}
