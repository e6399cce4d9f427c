package apps.midriva.user.app.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatingCapacity {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("seats")
    @Expose
    private int seats;

    private boolean isSelected = false;

    public String getId() {
        return id;
    }

    public int getSeats() {
        return seats;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
