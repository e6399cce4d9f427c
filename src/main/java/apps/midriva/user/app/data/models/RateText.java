/*
 * A single rating text that Gson fills from "text"; it is null if the field is absent.
 */
package apps.midriva.user.app.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateText {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
