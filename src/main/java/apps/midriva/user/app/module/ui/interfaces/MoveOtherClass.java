/*
 * Single-method callback; checkActivityExist takes no arguments and returns nothing.
 */
package apps.midriva.user.app.module.ui.interfaces;

public interface MoveOtherClass {

    void checkActivityExist();
}
