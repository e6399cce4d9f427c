/*
 * Models a job record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Each field names the JSON key it is read from. The Parcel constructor and
 * writeToParcel flatten and rebuild the same eleven fields in one fixed order. CREATOR is the hook
 * the framework calls to run that constructor. The getters and setters only read and replace
 * fields, with no checks or conversions.
 */
package apps.midriva.user.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import apps.midriva.user.app.business.BaseItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobModel implements BaseItem, Parcelable {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * A key absent from the JSON leaves a primitive like this at 0, so callers cannot tell a
     * missing time from a zero one.
     */
    @SerializedName("scheduledTime")
    @Expose
    private long scheduledTime;

    @SerializedName("jobType")
    @Expose
    private int jobType;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    @SerializedName("dropOffTitle")
    @Expose
    private String dropOffTitle;

    @SerializedName("pickupTitle")
    @Expose
    private String pickupTitle;

    @SerializedName("rideEndTime")
    @Expose
    private long rideEndTime;

    @SerializedName("rideStartTime")
    @Expose
    private long rideStartTime;

    @SerializedName("amount")
    @Expose
    private float amount;

    @SerializedName("currency")
    @Expose
    private String currency;


    /**
     * Reads values in the exact order writeToParcel wrote them, which is not the declaration
     * order: scheduledTime comes second, before status. A new field must go at the same position
     * in both methods, or every later read gets the wrong data.
     */
    protected JobModel(Parcel in) {
        id = in.readString();
        scheduledTime = in.readLong();
        status = in.readString();
        jobType = in.readInt();
        paymentMethod = in.readString();
        dropOffTitle = in.readString();
        pickupTitle = in.readString();
        rideEndTime = in.readLong();
        rideStartTime = in.readLong();
        amount = in.readFloat();
        currency = in.readString();
    }

    @Override
    public int getItemType() {
        // Returns a fixed item-type code for BaseItem. Each model here returns its own value: 5
        // here, and 3, 144 and 39 in the others.
        return 5;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getDropOffTitle() {
        return dropOffTitle;
    }

    public void setDropOffTitle(String dropOffTitle) {
        this.dropOffTitle = dropOffTitle;
    }

    public String getPickupTitle() {
        return pickupTitle;
    }

    public void setPickupTitle(String pickupTitle) {
        this.pickupTitle = pickupTitle;
    }

    public long getRideEndTime() {
        return rideEndTime;
    }

    public void setRideEndTime(long rideEndTime) {
        this.rideEndTime = rideEndTime;
    }


    public long getRideStartTime() {
        return rideStartTime;
    }

    public void setRideStartTime(long rideStartTime) {
        this.rideStartTime = rideStartTime;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


    /**
     * Parcelable needs a public static field named CREATOR. The framework calls createFromParcel
     * to rebuild a JobModel and newArray to size arrays of them.
     */
    public static final Creator<JobModel> CREATOR = new Creator<JobModel>() {
        @Override
        public JobModel createFromParcel(Parcel in) {
            return new JobModel(in);
        }

        @Override
        public JobModel[] newArray(int size) {
            return new JobModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the Parcel constructor
        parcel.writeString(id);
        parcel.writeLong(scheduledTime);
        parcel.writeString(status);
        parcel.writeInt(jobType);
        parcel.writeString(paymentMethod);
        parcel.writeString(dropOffTitle);
        parcel.writeString(pickupTitle);
        parcel.writeLong(rideEndTime);
        parcel.writeLong(rideStartTime);
        parcel.writeFloat(amount);
        parcel.writeString(currency);
    }

    public long getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }
}
