/*
 * Represents a selectable time slot for a list, reporting item type 144. It keeps a label, a time
 * in milliseconds and a selection flag. Nothing here keeps the label and the millisecond value in
 * step, so callers set each one.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

public class TimeSlot implements BaseItem {

    private String dateText = "";

    private long dateInMillis = 0;

    boolean isSelected = false;


    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getDateInMillis() {
        return dateInMillis;
    }

    public void setDateInMillis(long dateInMillis) {
        this.dateInMillis = dateInMillis;
    }

    @Override
    public int getItemType() {
        return 144;
    }
}
