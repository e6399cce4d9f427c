/*
 * Item carrying a single title fixed at construction, with no setter, that reports item-type code
 * 2 from getItemType.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

public class Header implements BaseItem {

    private String headerTitle;

    public Header( String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
