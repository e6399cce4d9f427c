/*
 * A message record that Gson fills from the chat JSON. timePassed stays as text and no time
 * arithmetic happens here. senderType is a bare int that callers compare against. Missing fields
 * leave null text and senderType 0.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of a ride's chat; senderType 1 is the driver.
 */
public class Chat implements BaseItem {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("timePassed")
    @Expose
    private String timePassed;
    @SerializedName("senderType")
    @Expose
    private int senderType;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getTimePassed() {
        return timePassed;
    }

    public int getSenderType() {
        return senderType;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
