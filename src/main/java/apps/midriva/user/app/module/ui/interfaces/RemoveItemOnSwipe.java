/*
 * Single-method callback reporting, by position, an item removed after a swipe.
 */
package apps.midriva.user.app.module.ui.interfaces;

public interface RemoveItemOnSwipe {

    void deletedItem(int position);
}
