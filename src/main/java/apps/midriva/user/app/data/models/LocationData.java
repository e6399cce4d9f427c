/*
 * A point with an address, passed between components as a Parcelable. The parcel holds latitude,
 * longitude, then address, and the Parcel constructor reads them back in that order. Reordering
 * either side shifts every value.
 */
package apps.midriva.user.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationData implements Parcelable {

    private double latitude;
    private double longitude;
    private String address;

    /**
     * Starts at 0,0 with an empty address, so getAddress returns null only after setAddress(null).
     */
    public LocationData() {
        latitude = 0;
        longitude = 0;
        address = "";
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    protected LocationData(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses CREATOR to rebuild instances and arrays when it unparcels them.
     */
    public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel in) {
            return new LocationData(in);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };
}
