/*
 * A saved card, filled by Gson through the serialized names. Fields absent from the JSON keep Java
 * defaults: null text, zero month and year, and false flags. setDefault changes only this object
 * and sends nothing.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardLocalModel implements BaseItem {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    // the masked card number that the row shows
    @SerializedName("cardId")
    @Expose
    private String cardId;
    /**
     * Month and year are plain ints with no range check here.
     */
    @SerializedName("expMonth")
    @Expose
    private int expMonth;
    @SerializedName("expYear")
    @Expose
    private int expYear;
    @SerializedName("isDefault")
    @Expose
    private boolean isDefault;
    @SerializedName("isExpired")
    @Expose
    private boolean isExpired;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCardId() {
        return cardId;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public int getExpYear() {
        return expYear;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isExpired() {
        return isExpired;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
