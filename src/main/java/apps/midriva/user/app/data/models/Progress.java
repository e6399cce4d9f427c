/*
 * Carries no data and only reports the fixed item type 3.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

public class Progress implements BaseItem {

    @Override
    public int getItemType() {
        return 3;
    }
}
