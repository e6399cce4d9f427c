/*
 * Callback for card entry: dismissal, or cardAdded with or without a name.
 */
package apps.midriva.user.app.module.ui.interfaces;

public interface AddCard {

    void dismissCard();
    void cardAdded(String id,String last4,String expiryDate);
    void cardAdded(String id,String last4,String expiryDate,String name);
}
