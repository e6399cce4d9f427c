/*
 * A reward entry read by Gson: point count, discount and a disabled flag, with no setters. Absent
 * fields give 0 and false, so an entry without isDisable reads as enabled.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardsModel implements BaseItem {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("rewardPoints")
    @Expose
    private int rewardPoints;

    @SerializedName("discount")
    @Expose
    private int discount;

    @SerializedName("isDisable")
    @Expose
    private boolean isDisable;

    public String getId() {
        return id;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }

    public int getDiscount() {
        return discount;
    }

    public boolean isDisable() {
        return isDisable;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
