/*
 * Callback for card entry: dismissal, or cardAdded with or without a name.
 */
package apps.midriva.user.app.module.ui.interfaces;

public interface AddCard {

    void dismissCard();
    void cardAdded(String cardNumber,String expiry,String cvc);
    void cardAdded(String cardNumber,String expiry,String cvc,String holderName);
}
