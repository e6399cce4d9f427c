/*
 * Card details mapped by Gson; the JSON field "last4" lands in lastFour. Missing fields keep Java
 * defaults, so lastFour is null and expMonth is 0 when the server omits them. isExpired comes from
 * the server and is not computed from the expiry fields. setDefault flips only the local flag.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardModel implements BaseItem {
    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("last4")
    @Expose
    private String lastFour;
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

    public String getCardId() {
        return cardId;
    }

    public String getBrand() {
        return brand;
    }

    public String getLastFour() {
        return lastFour;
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
