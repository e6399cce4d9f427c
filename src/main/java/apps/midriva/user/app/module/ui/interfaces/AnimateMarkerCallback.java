/*
 * Single-method callback; implementers react in animationEnd, which takes no arguments.
 */
package apps.midriva.user.app.module.ui.interfaces;

public interface AnimateMarkerCallback {

    void animationEnd();
}
