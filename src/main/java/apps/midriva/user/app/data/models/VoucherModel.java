/*
 * Holds a voucher or promo record built by Gson from JSON and reported as item type 39. Each field
 * names the JSON key it is read from, so the wire format is fixed by those strings, not by field
 * or getter names. The accessors only read and replace fields, without validation. Nothing here
 * ties flags such as isExpired or isLimitExceed to startDate, expiryDate or ridesLimit; all are
 * taken as received.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherModel implements BaseItem {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Start and expiry are longs, while updatedAt and createdAt below are strings. The JSON is
     * therefore expected to carry the first two as numbers and the last two as text.
     */
    @SerializedName("startDate")
    @Expose
    private long startDate;
    @SerializedName("expiryDate")
    @Expose
    private long expiryDate;
    /**
     * Percentage, maxDiscount and ridesLimit are ints, so Gson rejects a fractional JSON value for
     * them with a parse error. voucherDiscount is a double and accepts one.
     */
    @SerializedName("percentage")
    @Expose
    private int percentage;
    @SerializedName("maxDiscount")
    @Expose
    private int maxDiscount;
    @SerializedName("ridesLimit")
    @Expose
    private int ridesLimit;

    /**
     * The boolean fields keep the JSON key names, including the "is" prefix, while the accessors
     * drop it, as in isExpired and setExpired. This does not affect parsing because Gson reads
     * fields directly.
     */
    @SerializedName("isExpired")
    @Expose
    private boolean isExpired;
    @SerializedName("isPromoInSend")
    @Expose
    private boolean isPromoInSend;
    /**
     * A missing key leaves this and the other primitives at 0 or false, indistinguishable from a
     * sent zero or false. Missing strings stay null.
     */
    @SerializedName("offset")
    @Expose
    private int offset;

    @SerializedName("isVoucherPromo")
    @Expose
    private boolean isVoucherPromo;

    @SerializedName("voucherId")
    @Expose
    private String voucherId;


    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("isVoucherApplied")
    @Expose
    private boolean isVoucherApplied;

    @SerializedName("allSend")
    @Expose
    private boolean allSend;

    @SerializedName("isLimitExceed")
    @Expose
    private boolean isLimitExceed;

    @SerializedName("voucherDiscount")
    @Expose
    private double voucherDiscount;

    @SerializedName("promoText")
    @Expose
    private String promoText;

    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Maps the "__v" key, and the accessors keep the name as it stands in get__v and set__v.
     */
    @SerializedName("__v")
    @Expose
    private int __v;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public int getRidesLimit() {
        return ridesLimit;
    }

    public void setRidesLimit(int ridesLimit) {
        this.ridesLimit = ridesLimit;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(int maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public boolean isPromoInSend() {
        return isPromoInSend;
    }

    public void setPromoInSend(boolean promoInSend) {
        isPromoInSend = promoInSend;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isAllSend() {
        return allSend;
    }

    public void setAllSend(boolean allSend) {
        this.allSend = allSend;
    }

    public boolean isLimitExceed() {
        return isLimitExceed;
    }

    public void setLimitExceed(boolean limitExceed) {
        isLimitExceed = limitExceed;
    }

    public boolean isVoucherPromo() {
        return isVoucherPromo;
    }

    public void setVoucherPromo(boolean voucherPromo) {
        isVoucherPromo = voucherPromo;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isVoucherApplied() {
        return isVoucherApplied;
    }

    public void setVoucherApplied(boolean voucherApplied) {
        isVoucherApplied = voucherApplied;
    }

    public double getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }


    @Override
    public int getItemType() {
        return 39;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int get__v() {
        return __v;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }
}
