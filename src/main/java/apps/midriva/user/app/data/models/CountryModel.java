package apps.midriva.user.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import apps.midriva.user.app.business.BaseItem;

/**
 * A country the app serves, from the list it ships (assets/countries.json): its name, its phone
 * code such as "+501", and its flag as a url Picasso loads.
 */
public class CountryModel implements BaseItem, Parcelable {

    private String name;
    private String code;
    private String flag;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFlag() {
        return flag;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    protected CountryModel(Parcel in) {
        name = in.readString();
        code = in.readString();
        flag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(flag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryModel> CREATOR = new Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel in) {
            return new CountryModel(in);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };
}
