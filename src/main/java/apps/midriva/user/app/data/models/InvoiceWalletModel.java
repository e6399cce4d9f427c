/*
 * Gson-filled holder of four string fields and one boolean keyed by the names in its
 * SerializedName annotations, exposed through plain accessors and reporting item-type code 39.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceWalletModel implements BaseItem {
    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("paymentLink")
    @Expose
    private String paymentLink;
    @SerializedName("receiptUrl")
    @Expose
    private String receiptUrl;
    @SerializedName("qrData")
    @Expose
    private String qrData;
    /**
     * Declared boolean, so the qrUrl key is read as a true or false flag; a JSON null or missing
     * key leaves the primitive at false, because Gson does not assign null to primitive fields.
     */
    @SerializedName("qrUrl")
    @Expose
    private boolean qrUrl;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public String getQrData() {
        return qrData;
    }

    public void setQrData(String qrData) {
        this.qrData = qrData;
    }

    public boolean isQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(boolean qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    @Override
    public int getItemType() {
        return 39;
    }
}
