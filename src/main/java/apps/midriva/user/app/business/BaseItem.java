/*
 * Common type for list rows; each implementation reports an int kind through getItemType.
 */
package apps.midriva.user.app.business;

public interface BaseItem {

    int getItemType();
}
