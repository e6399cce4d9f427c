/*
 * Data holder that Gson fills from JSON: each field tagged with SerializedName reads the key of
 * that exact spelling, and the getters and setters expose every field unchanged. Besides the
 * parsed values it keeps a local selection flag and reports the fixed item-type code 5 through
 * getItemType.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EstimateModel implements BaseItem {

    @SerializedName("newEstimatedCostRange")
    @Expose
    private String newEstimatedCostRange;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod = "Card";

    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("seatingCapacity")
    @Expose
    private List<SeatingCapacity> seatingCapacity = null;

    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("estimatedCostRange")
    @Expose
    private String estimatedCostRange;

    /**
     * Carries no Expose or SerializedName, so a Gson instance built to require Expose skips it,
     * while a default one maps it to the key isSelected; either way it starts false for each new
     * object.
     */
    private boolean isSelected = false;
    @SerializedName("peakFactor")
    @Expose
    private double peakFactor;

    public String getNewEstimatedCostRange() {
        return newEstimatedCostRange;
    }

    public void setNewEstimatedCostRange(String newEstimatedCostRange) {
        this.newEstimatedCostRange = newEstimatedCostRange;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }



    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<SeatingCapacity> getSeatingCapacity() {
        return seatingCapacity;
    }

    public void setSeatingCapacity(List<SeatingCapacity> seatingCapacity) {
        this.seatingCapacity = seatingCapacity;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getEstimatedCostRange() {
        return estimatedCostRange;
    }

    public void setEstimatedCostRange(String estimatedCostRange) {
        this.estimatedCostRange = estimatedCostRange;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public double getPeakFactor() {
        return peakFactor;
    }

    public void setPeakFactor(double peakFactor) {
        this.peakFactor = peakFactor;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
