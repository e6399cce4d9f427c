/*
 * Callback pair: dismissCard, or cardAdded reporting a Float amount.
 */
package apps.midriva.user.app.module.ui.interfaces;

public interface AddWallet {

    void dismissCard();
    void cardAdded(Float amount);
}
