/*
 * Single-method callback; completeRide takes no arguments and returns nothing.
 */
package apps.midriva.user.app.module.ui.interfaces;

public interface CompleteRideCallBack {

    void completeRide();
}
