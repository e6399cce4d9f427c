/*
 * Latitude and longitude as Gson reads them. There are no setters, and a missing coordinate stays
 * 0.0.
 */
package apps.midriva.user.app.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobLocation {

    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
