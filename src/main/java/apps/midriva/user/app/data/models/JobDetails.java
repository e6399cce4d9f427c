/*
 * Gson-populated snapshot of a job: ids, type and status, pickup, drop-off and driver locations,
 * driver and vehicle details, rating values, timing values, fare data through a nested
 * FareBreakDown, rate text entries and a tracked route. Every field is filled from the JSON key
 * named in its SerializedName and read or replaced through accessors that do no validation or
 * copying. Because the class has only the implicit no-argument constructor, Gson runs the field
 * initializers first, so keys absent from the response keep those defaults.
 */
package apps.midriva.user.app.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JobDetails {

    @SerializedName("pickupLocation")
    @Expose
    private JobLocation pickupLocation;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    /**
     * Nested object parsed with FareBreakDown's own annotated fields; null when the key is missing
     * or null, so callers reach its amounts only after a null check.
     */
    @SerializedName("fareBreakDown")
    @Expose
    private FareBreakDown fareBreakDown;
    /**
     * The JSON key is _id, which differs from the Java name, so renaming the field keeps parsing
     * intact but changing the annotation value breaks it.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Integer code taken as sent; no constant or check here limits its values.
     */
    @SerializedName("jobType")
    @Expose
    private int jobType;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("dropOffTitle")
    @Expose
    private String dropOffTitle;
    @SerializedName("pickupTitle")
    @Expose
    private String pickupTitle;


    /**
     * The three long time fields and scheduledTime are stored exactly as parsed; nothing here
     * converts units or compares them, and a missing key leaves 0.
     */
    @SerializedName("rideEndTime")
    @Expose
    private long rideEndTime;

    @SerializedName("rideStartTime")
    @Expose
    private long rideStartTime;
    @SerializedName("arrivedTime")
    @Expose
    private long arrivedTime;
    @SerializedName("driverName")
    @Expose
    private String driverName;

    @SerializedName("driverAvgRating")
    @Expose
    private float driverAvgRating;

    @SerializedName("driverLocation")
    @Expose
    private JobLocation driverLocation;

    @SerializedName("driverProfileImage")
    @Expose
    private String driverProfileImage;
    @SerializedName("driverPhoneNumber")
    @Expose
    private String driverPhoneNumber;
    @SerializedName("vehicalColor")
    @Expose
    private String vehicalColor;
    @SerializedName("vehiclePlateNumber")
    @Expose
    private String vehiclePlateNumber;

    @SerializedName("dropLocation")
    @Expose
    private JobLocation dropLocation;

    /**
     * Two accessor pairs share this field: getIsDriverAssigned and setIsDriverAssigned box and
     * unbox through Boolean, while isDriverAssigned and setDriverAssigned use the primitive.
     */
    @SerializedName("isDriverAssigned")
    @Expose
    private boolean isDriverAssigned;

    @SerializedName("isJobRatedByUser")
    @Expose
    private boolean isJobRatedByUser;


    @SerializedName("driverRating")
    @Expose
    private int driverRating;

    @SerializedName("minimumFare")
    @Expose
    private float minimumFare;


    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * Starts as an empty list, so a response without rateText gives callers an empty list instead
     * of null; an explicit JSON null, or a null passed to setRateText, replaces it with null.
     */
    @SerializedName("rateText")
    @Expose
    private List<RateText> rateText = new ArrayList<>();


    /**
     * Same default as rateText; the getter returns this list itself, so adding points to the
     * result changes this object's route.
     */
    @SerializedName("rideRouteTracking")
    @Expose
    private List<JobLocation> rideRouteTracking = new ArrayList<>();


    /**
     * Defaults to an empty string and has a getter but no setter, so in the shown code only Gson
     * parsing changes it; an explicit JSON null replaces it with null.
     */
    @SerializedName("supportEmail")
    @Expose
    private String supportEmail="";

    @SerializedName("messageUnReadCount")
    @Expose
    private int messageUnReadCount;


    /**
     * SerializedName(value = ...) is the same as giving the name directly; the key is
     * scheduledTime.
     */
    @SerializedName(value = "scheduledTime")
    @Expose
    private long scheduledTime;

    @SerializedName(value = "driverId")
    @Expose
    private String driverId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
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

    public String getVehiclePlateNumber() {
        return vehiclePlateNumber;
    }

    public void setVehiclePlateNumber(String vehiclePlateNumber) {
        this.vehiclePlateNumber = vehiclePlateNumber;
    }

    public FareBreakDown getFareBreakDown() {
        return fareBreakDown;
    }

    public void setFareBreakDown(FareBreakDown fareBreakDown) {
        this.fareBreakDown = fareBreakDown;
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

    public List<JobLocation> getRideRouteTracking() {
        return rideRouteTracking;
    }

    public void setRideRouteTracking(List<JobLocation> rideRouteTracking) {
        this.rideRouteTracking = rideRouteTracking;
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
    public long getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public JobLocation getDropLocation() {
        return dropLocation;
    }

    public void setDropLocation(JobLocation dropLocation) {
        this.dropLocation = dropLocation;
    }

    public JobLocation getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(JobLocation pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public float getDriverAvgRating() {
        return driverAvgRating;
    }

    public void setDriverAvgRating(float driverAvgRating) {
        this.driverAvgRating = driverAvgRating;
    }

    public String getDriverProfileImage() {
        return driverProfileImage;
    }

    public void setDriverProfileImage(String driverProfileImage) {
        this.driverProfileImage = driverProfileImage;
    }

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }

    public String getVehicalColor() {
        return vehicalColor;
    }

    public void setVehicalColor(String vehicalColor) {
        this.vehicalColor = vehicalColor;
    }
    /**
     * Autoboxes the primitive field, so it never returns null.
     */
    public Boolean getIsDriverAssigned() {
        return isDriverAssigned;
    }
    /**
     * Unboxes its argument into the primitive field, so passing null throws NullPointerException;
     * setDriverAssigned writes the same field without boxing.
     */
    public void setIsDriverAssigned(Boolean isDriverAssigned) {
        this.isDriverAssigned = isDriverAssigned;
    }

    public JobLocation getDriverLocation() {
        return driverLocation;
    }

    public void setDriverLocation(JobLocation driverLocation) {
        this.driverLocation = driverLocation;
    }

    public boolean isDriverAssigned() {
        return isDriverAssigned;
    }

    public void setDriverAssigned(boolean driverAssigned) {
        isDriverAssigned = driverAssigned;
    }

    public boolean isJobRatedByUser() {
        return isJobRatedByUser;
    }

    public void setJobRatedByUser(boolean jobRatedByUser) {
        isJobRatedByUser = jobRatedByUser;
    }

    public int getDriverRating() {
        return driverRating;
    }

    public void setDriverRating(int driverRating) {
        this.driverRating = driverRating;
    }

    public float getMinimumFare() {
        return minimumFare;
    }

    public void setMinimumFare(float minimumFare) {
        this.minimumFare = minimumFare;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the stored list without copying, so changes made by the caller show up in this
     * object.
     */
    public List<RateText> getRateText() {
        return rateText;
    }

    public void setRateText(List<RateText> rateText) {
        this.rateText = rateText;
    }

    public String getSupportEmail() {
        return supportEmail;
    }



    /**
     * Primitive int, so a missing or null messageUnReadCount key reads as 0.
     */
    public int getMessageUnReadCount() {
        return messageUnReadCount;
    }

    public void setMessageUnReadCount(int messageUnReadCount) {
        this.messageUnReadCount = messageUnReadCount;
    }

    public long getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }
}
