/*
 * A cancellation reason with its server id. Gson fills both fields, both stay null when absent,
 * and there are no setters.
 */
package apps.midriva.user.app.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReasonModel {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("reason")
    @Expose
    private String reason;

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
