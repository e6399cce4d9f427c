/*
 * Single-method callback; driverLocated takes no arguments and returns nothing.
 */
package apps.midriva.user.app.module.ui.interfaces;

public interface LocatingDriverCallback {
    void driverLocated();
}
