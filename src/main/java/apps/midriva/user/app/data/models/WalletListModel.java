/*
 * A wallet transaction read by Gson. status stays as the server's text and amount as a double;
 * nothing is parsed or formatted here. A missing date gives 0.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletListModel implements BaseItem {
    // "Debited" or "Credited"
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("description")
    @Expose
    private String description;
    // seconds
    @SerializedName("date")
    @Expose
    private long date;

    public String getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public long getDate() {
        return date;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
