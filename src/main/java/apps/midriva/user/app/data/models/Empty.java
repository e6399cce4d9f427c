/*
 * Marker item with no data whose getItemType always returns 1.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

public class Empty implements BaseItem {
    @Override
    public int getItemType() {
        return 1;
    }
}
