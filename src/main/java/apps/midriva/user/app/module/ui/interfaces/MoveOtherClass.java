/*
 * Single-method callback; returnHome takes no arguments and returns nothing.
 */
package apps.midriva.user.app.module.ui.interfaces;

public interface MoveOtherClass {

    void returnHome();
}
