/*
 * Holds a fare breakdown that arrives two ways: Gson fills the annotated fields from the JSON keys
 * named in SerializedName, and the Parcelable code flattens and restores the same twenty-four
 * fields through an Android Parcel. writeToParcel and the Parcel constructor must stay in
 * lockstep, since a Parcel stores values without names and each read takes the next value of the
 * expected type. The accessors only read or replace single fields; nothing here computes one
 * amount from another, so totals and discounts are whatever the JSON or a setter supplied.
 */
package apps.midriva.user.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareBreakDown implements Parcelable {

    /**
     * duration, promoDiscountPercentage and referrelDiscountPercentage are the only int fields;
     * Gson rejects a JSON number with a fractional part for them with a syntax error, while the
     * float fields accept it.
     */
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("totalDistance")
    @Expose
    private float totalDistance;
    @SerializedName("baseFare")
    @Expose
    private float baseFare;
    @SerializedName("perMile")
    @Expose
    private float perMile;
    @SerializedName("perMinute")
    @Expose
    private float perMinute;
    @SerializedName("subTotal")
    @Expose
    private float subTotal;

    @SerializedName("promoDiscount")
    @Expose
    private float promoDiscount;



    /**
     * Stored as long and carried with writeLong and readLong; the code does no conversion, so the
     * unit is whatever the JSON supplies.
     */
    @SerializedName("startTime")
    @Expose
    private long startTime;

    @SerializedName("endTime")
    @Expose
    private long endTime;

    @SerializedName("referralDiscount")
    @Expose
    private float referralDiscount;
    @SerializedName("referralAndPromo")
    @Expose
    private float referralAndPromo;
    @SerializedName("voucherDiscount")
    @Expose
    private float voucherDiscount;
    @SerializedName("totalAmount")
    @Expose
    private float totalAmount;





    @SerializedName("promoCode")
    @Expose
    private String promoCode;
    @SerializedName("promoDiscountPercentage")
    @Expose
    private int promoDiscountPercentage;
    @SerializedName("referrelDiscountPercentage")
    @Expose
    private int referrelDiscountPercentage;
    @SerializedName("userCurrency")
    @Expose
    private String userCurrency = "Q";
    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("arrears")
    @Expose
    private float arrears;

    @SerializedName("promoReferrel")
    @Expose
    private String promoReferrel;
    @SerializedName("creditedToWallet")
    @Expose
    private float creditedToWallet;


    @SerializedName("peakFactorAmount")
    @Expose
    private float peakFactorAmount;
    @SerializedName("additionalPerMileCharges")
    @Expose
    private float additionalPerMileCharges;
    @SerializedName("extraSeatingCapacityCharges")
    @Expose
    private float extraSeatingCapacityCharges;

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading values in exactly the
     * order they were written: 3 ints, 15 floats, 2 longs and 4 strings, 24 in total. The order
     * differs from the field declarations, for example creditedToWallet comes after
     * extraSeatingCapacityCharges and userCurrency is last, so edit this list and writeToParcel
     * together.
     */
    protected FareBreakDown(Parcel in) {
        duration = in.readInt();
        totalDistance = in.readFloat();
        baseFare = in.readFloat();
        perMile = in.readFloat();
        perMinute = in.readFloat();
        subTotal = in.readFloat();
        promoDiscount = in.readFloat();
        // startTime and endTime sit between promoDiscount and referralDiscount on both sides;
        // moving a long past a float on one side only would misalign every later read.
        startTime = in.readLong();
        endTime = in.readLong();
        referralDiscount = in.readFloat();
        referralAndPromo = in.readFloat();
        voucherDiscount = in.readFloat();
        totalAmount = in.readFloat();
        // readString returns null when the writer stored null, so promoCode, currency,
        // promoReferrel and userCurrency can come back null.
        promoCode = in.readString();
        promoDiscountPercentage = in.readInt();
        referrelDiscountPercentage = in.readInt();
        currency = in.readString();
        arrears = in.readFloat();
        promoReferrel = in.readString();
        peakFactorAmount = in.readFloat();
        additionalPerMileCharges = in.readFloat();
        extraSeatingCapacityCharges = in.readFloat();
        // Worked example of the coupling: here and in writeToParcel creditedToWallet follows
        // extraSeatingCapacityCharges; if only one side swapped them, no error would occur because
        // both are floats, and the two amounts would silently trade places.
        creditedToWallet = in.readFloat();
        userCurrency = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name; createFromParcel delegates to the protected constructor and newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<FareBreakDown> CREATOR = new Creator<FareBreakDown>() {
        @Override
        public FareBreakDown createFromParcel(Parcel in) {
            return new FareBreakDown(in);
        }

        @Override
        public FareBreakDown[] newArray(int size) {
            return new FareBreakDown[size];
        }
    };

    /**
     * The accessors below read or replace one field each with no validation, so negative or
     * mutually inconsistent amounts pass through unchanged.
     */
    public float getAdditionalPerMileCharges() {
        return additionalPerMileCharges;
    }

    public void setAdditionalPerMileCharges(float additionalPerMileCharges) {
        this.additionalPerMileCharges = additionalPerMileCharges;
    }

    public float getExtraSeatingCapacityCharges() {
        return extraSeatingCapacityCharges;
    }

    public void setExtraSeatingCapacityCharges(float extraSeatingCapacityCharges) {
        this.extraSeatingCapacityCharges = extraSeatingCapacityCharges;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public float getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(float baseFare) {
        this.baseFare = baseFare;
    }

    public float getPerMile() {
        return perMile;
    }

    public void setPerMile(float perMile) {
        this.perMile = perMile;
    }

    public float getPerMinute() {
        return perMinute;
    }

    public void setPerMinute(float perMinute) {
        this.perMinute = perMinute;
    }

    public float getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(float subTotal) {
        this.subTotal = subTotal;
    }

    public float getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(float promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getReferralDiscount() {
        return referralDiscount;
    }

    public void setReferralDiscount(float referralDiscount) {
        this.referralDiscount = referralDiscount;
    }

    public float getReferralAndPromo() {
        return referralAndPromo;
    }

    public void setReferralAndPromo(float referralAndPromo) {
        this.referralAndPromo = referralAndPromo;
    }

    public float getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(float voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public int getPromoDiscountPercentage() {
        return promoDiscountPercentage;
    }

    public void setPromoDiscountPercentage(int promoDiscountPercentage) {
        this.promoDiscountPercentage = promoDiscountPercentage;
    }

    public int getReferrelDiscountPercentage() {
        return referrelDiscountPercentage;
    }

    public void setReferrelDiscountPercentage(int referrelDiscountPercentage) {
        this.referrelDiscountPercentage = referrelDiscountPercentage;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public float getArrears() {
        return arrears;
    }

    public void setArrears(float arrears) {
        this.arrears = arrears;
    }

    public float getPeakFactorAmount() {
        return peakFactorAmount;
    }

    public void setPeakFactorAmount(float peakFactorAmount) {
        this.peakFactorAmount = peakFactorAmount;
    }

    public String getPromoReferrel() {
        return promoReferrel;
    }

    public void setPromoReferrel(String promoReferrel) {
        this.promoReferrel = promoReferrel;
    }

    public float getCreditedToWallet() {
        return creditedToWallet;
    }

    public void setCreditedToWallet(float creditedToWallet) {
        this.creditedToWallet = creditedToWallet;
    }

    public String getUserCurrency() {
        return userCurrency;
    }

    public void setUserCurrency(String userCurrency) {
        this.userCurrency = userCurrency;
    }

    /**
     * Writes the same 24 values in the order the Parcel constructor reads them; null strings are
     * written as null markers that readString turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(duration);
        dest.writeFloat(totalDistance);
        dest.writeFloat(baseFare);
        dest.writeFloat(perMile);
        dest.writeFloat(perMinute);
        dest.writeFloat(subTotal);
        dest.writeFloat(promoDiscount);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeFloat(referralDiscount);
        dest.writeFloat(referralAndPromo);
        dest.writeFloat(voucherDiscount);
        dest.writeFloat(totalAmount);
        dest.writeString(promoCode);
        dest.writeInt(promoDiscountPercentage);
        dest.writeInt(referrelDiscountPercentage);
        dest.writeString(currency);
        dest.writeFloat(arrears);
        dest.writeString(promoReferrel);
        dest.writeFloat(peakFactorAmount);
        dest.writeFloat(additionalPerMileCharges);
        dest.writeFloat(extraSeatingCapacityCharges);
        dest.writeFloat(creditedToWallet);
        // userCurrency is written last, after creditedToWallet, matching the final read in the
        // Parcel constructor; a new field must be added on both sides at the same position.
        dest.writeString(userCurrency);
    }

    /**
     * Returns 0 because no written value is a file descriptor, the only special content these flag
     * bits report.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
