/*
 * Shows the summary of a finished ride from JobDetails: end time, total fare, any promo code and
 * the payment method. newInstance supplies the job and the CompleteRideCallBack; the public
 * constructor leaves both null. onStart makes the window full size and fills the views, with the
 * sheet expanded and snapping back if dragged. The breakdown button opens FareBreakdownActivity
 * with the fare data, and the complete button calls completeRide.
 */
package apps.midriva.user.app.module.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.JobDetails;
import apps.midriva.user.app.module.ui.interfaces.CompleteRideCallBack;
import apps.midriva.user.app.module.ui.main.FareBreakdownActivity;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.DateUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogCompleteRide extends BottomSheetDialog implements View.OnClickListener {

    BottomSheetBehavior mBehavior;
    /**
     * Read in populateViews and onClick; both need getFareBreakDown and getPaymentMethod to be
     * non-null.
     */
    JobDetails jobDetails;
    CompleteRideCallBack completeRideCallBack;
    Context context;


    public static DialogCompleteRide newInstance(Context context, JobDetails jobDetails, CompleteRideCallBack completeRideCallBack) {
        return new DialogCompleteRide(context, jobDetails, completeRideCallBack);
    }

    public DialogCompleteRide(Context context) {
        super(context);
        this.context = context;
    }

    private DialogCompleteRide(Context context, JobDetails jobDetails, CompleteRideCallBack completeRideCallBack) {
        super(context);
        this.context = context;
        this.jobDetails = jobDetails;
        this.completeRideCallBack = completeRideCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v_ = View.inflate(getContext(), R.layout.fare_breakdown_bottom_sheet, null);

        setContentView(v_);

        mBehavior = BottomSheetBehavior.from((View) v_.getParent());

        ((View) v_.getParent()).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));

    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The sheet closes only through the callback's own handling or back, not through taps
        // outside it.
        setCanceledOnTouchOutside(false);
        populateViews();
    }


    private void populateViews() {

        // Keep the sheet expanded whenever the user starts dragging it
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag is undone by posting a return to expanded, so the summary cannot be
                // swiped away.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheet.post(new Runnable() {
                        @Override
                        public void run() {
                            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // The ride time below treats getEndTime as seconds and multiplies by 1000L to get
        // milliseconds. The long literal makes the product long; for example, 1,700,000,000 × 1000
        // would overflow an int, whose maximum is about 2.1 billion.
        findViewById(R.id.btn_fare_breakdown).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_ride_time)).setText(DateUtils.convertDateToUTC(jobDetails.getFareBreakDown().getEndTime() * 1000L, "MMM dd, yyyy hh:mm a"));
        ((TextView) findViewById(R.id.tv_fare_amount)).setText(AppUtils.getAmount(jobDetails.getFareBreakDown().getCurrency(), jobDetails.getFareBreakDown().getTotalAmount()));
        // TextUtils.isEmpty is true for both null and "", so either case hides the whole promo row
        // instead of showing an empty code.
        if (TextUtils.isEmpty(jobDetails.getFareBreakDown().getPromoReferrel())) {
            findViewById(R.id.promo_code_wrapper).setVisibility(View.GONE);
        } else {

            ((TextView) findViewById(R.id.tv_promo_code)).setText(jobDetails.getFareBreakDown().getPromoReferrel());
        }

        findViewById(R.id.btn_fare_complete).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_fare_amount)).setText(AppUtils.getAmount(jobDetails.getFareBreakDown().getCurrency(), jobDetails.getFareBreakDown().getTotalAmount()));

        // Each comparison ignores case, so "cash" and "CASH" both match. Since the values differ,
        // at most one branch runs; any other method keeps the layout's defaults.
        if (jobDetails.getPaymentMethod().equalsIgnoreCase("Cash")) {
            ((ImageView) findViewById(R.id.iv_amount_type_image)).setImageResource(R.drawable.ic_cash);
            ((TextView) findViewById(R.id.tv_amount_type)).setText(context.getString(R.string.str_cash));
        }

        if (jobDetails.getPaymentMethod().equalsIgnoreCase("Card")) {
            ((ImageView) findViewById(R.id.iv_amount_type_image)).setImageResource(R.drawable.ic_cc_visa);
            ((TextView) findViewById(R.id.tv_amount_type)).setText("Visa････1234");
        }

        // This branch changes only the icon; tv_amount_type keeps its layout text.
        if (jobDetails.getPaymentMethod().equalsIgnoreCase("Master")){
            ((ImageView) findViewById(R.id.iv_amount_type_image)).setImageResource(R.drawable.ic_cc_mc);
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // The three extras carry the fare breakdown, payment method and job status under
            // string keys that FareBreakdownActivity must read with the same names.
            case R.id.btn_fare_breakdown:
                Intent intent = new Intent(context, FareBreakdownActivity.class);
                intent.putExtra("fare_break_down_extra_key", jobDetails.getFareBreakDown());
                intent.putExtra("payment_method_extra_key", jobDetails.getPaymentMethod());
                intent.putExtra("job_status_extra_key", jobDetails.getStatus());
                context.startActivity(intent);
                break;
            case R.id.btn_fare_complete:
                // The sheet is not dismissed here; closing is left to the callback.
                completeRideCallBack.completeRide();
                break;
        }

    }
}
