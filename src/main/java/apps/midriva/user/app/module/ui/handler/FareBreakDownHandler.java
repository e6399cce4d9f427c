/*
 * Fills a fare breakdown screen in a given BaseActivity from one FareBreakDown object. newInstance
 * builds a handler from the activity, the breakdown and a ride status, and initViews then writes
 * every text field in one pass. The handler keeps no other state, so calling initViews again
 * rewrites the same views. The status affects only the time line, and money fields go through
 * AppUtils.getAmount.
 */
package apps.midriva.user.app.module.ui.handler;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.FareBreakDown;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.DateUtils;

public class FareBreakDownHandler {

    BaseActivity activity;

    FareBreakDown fareBreakDown;

    String status;

    private FareBreakDownHandler(BaseActivity activity, FareBreakDown fareBreakDown, String status) {
        this.activity = activity;
        this.fareBreakDown = fareBreakDown;
        this.status = status;
    }

    public static FareBreakDownHandler newInstance(BaseActivity activity, FareBreakDown fareBreakDown, String status) {
        return new FareBreakDownHandler(activity, fareBreakDown, status);
    }

    public void initViews() {

        // status must not be null, since equalsIgnoreCase is called on it; a match in any letter
        // case, such as "CANCELLED", shows only the start time, with no end time or duration.
        if (status.equalsIgnoreCase("Cancelled")) {

            // Multiplying by 1000L makes the product a long before formatting with "h:mm a"; for
            // example, a value of 90 becomes 90000.
            activity.findTextViewById(R.id.tv_fb_time).setText(DateUtils.convertDateToUTC(fareBreakDown.getStartTime() * 1000L, "h:mm a"));

        } else {
            // Other statuses get a range such as "9:05 AM - 9:20 AM (15 min)", with the duration
            // printed as returned.
            activity.findTextViewById(R.id.tv_fb_time).setText(DateUtils.convertDateToUTC(fareBreakDown.getStartTime() * 1000L, "h:mm a") + " - " +
                    DateUtils.convertDateToUTC(fareBreakDown.getEndTime() * 1000L, "h:mm a") + " (" + fareBreakDown.getDuration() + " min)");
        }


        // The wallet credit is formatted with getUserCurrency, while every other amount below uses
        // getCurrency.
        activity.findTextViewById(R.id.amountCreditToWallet).setText(AppUtils.getAmount(fareBreakDown.getUserCurrency(), (fareBreakDown.getCreditedToWallet())));

        // Distance is printed raw with a "km(s)" suffix and no currency formatting; for example,
        // 12.5 becomes "12.5 km(s)".
        activity.findTextViewById(R.id.tv_fb_mileage).setText(String.valueOf(fareBreakDown.getTotalDistance()) + " km(s)");
        activity.findTextViewById(R.id.tv_fb_base).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getBaseFare()));
        activity.findTextViewById(R.id.tv_fb_per_mile).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getPerMile()));
        activity.findTextViewById(R.id.tv_fb_per_minute).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getPerMinute()));
        activity.findTextViewById(R.id.tv_fb_subtotal).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getSubTotal()));
        activity.findTextViewById(R.id.tv_fb_promotion).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getPromoDiscount()));
        activity.findTextViewById(R.id.tv_fb_referral).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getReferralDiscount()));
        activity.findTextViewById(R.id.tv_fb_voucher).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getVoucherDiscount()));
        activity.findTextViewById(R.id.tv_fb_arrears).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getArrears()));
        activity.findTextViewById(R.id.tv_fb_peak_amount).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getPeakFactorAmount()));
        activity.findTextViewById(R.id.tv_fb_total).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getTotalAmount()));
        activity.findTextViewById(R.id.tv_additional_charges_amount).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getAdditionalPerMileCharges()));
        activity.findTextViewById(R.id.tv_extra_seating_amount).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getExtraSeatingCapacityCharges()));


    }


}
