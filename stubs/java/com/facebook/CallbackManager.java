/*
 * Stand-in for the Facebook SDK's CallbackManager (see com.facebook.login.widget.LoginButton): the
 * stand-in opens no login screen, so no activity result is ever Facebook's.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
