/*
 * A tip option whose text comes from JSON. isSelected has no Gson annotation and starts false;
 * within this class it changes only through setSelected.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GratuityModel implements BaseItem {
    @SerializedName("text")
    @Expose
    private String text;
    private boolean isSelected;

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
