/*
 * Holds a scheduled time both as a number and as display text, and can be passed between Android
 * components as a Parcelable. The no-argument constructor starts it at zero and empty text. The
 * Parcel constructor restores exactly what writeToParcel wrote.
 */
package apps.midriva.user.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleModel implements Parcelable {

    private String stringTime;
    private long timeLong;

    public ScheduleModel() {
        timeLong = 0;
        stringTime = "";
    }

    public String getStringTime() {
        return stringTime;
    }

    public void setStringTime(String stringTime) {
        this.stringTime = stringTime;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }


    /**
     * Reads timeLong before stringTime, mirroring writeToParcel. Swapping the order on either side
     * would misread the parcel.
     */
    protected ScheduleModel(Parcel in) {
        timeLong = in.readLong();
        stringTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeLong(timeLong);
        dest.writeString(stringTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScheduleModel> CREATOR = new Creator<ScheduleModel>() {
        @Override
        public ScheduleModel createFromParcel(Parcel in) {
            return new ScheduleModel(in);
        }

        @Override
        public ScheduleModel[] newArray(int size) {
            return new ScheduleModel[size];
        }
    };
}
