/*
 * Lists the user's rides as rows built from JobModel items, plus an empty placeholder and a
 * loading row, chosen from each item's own item type. onBindViewHolder fills the date, amount and
 * addresses. RideHolder.setDataOnStatus then sets the job-type label, the time text, the colours
 * and which amount and payment views appear, based on the ride's status string. Model times are in
 * seconds and are multiplied by 1000 before DateUtils formats them. Tapping a ride row reports a
 * whole-row click to the item click listener.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.JobModel;
import apps.midriva.user.app.module.ui.main.MyRidesActivity;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.DateUtils;

import java.util.List;

public class RideAdapter extends BaseRecyclerViewAdapter {
    Context context;

    public RideAdapter(Context context, List<BaseItem> items, OnRecyclerViewItemClickListener itemClickListener) {
        super(items, itemClickListener);
        this.context = context;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;

        View view;
        // view type 5 is a ride row, 1 the empty placeholder, anything else the loading row
        if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_ride, parent, false);
            holder = new RideHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_empty, parent, false);
            holder = new EmptyViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            holder = new ProgressViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {

        // Only ride rows need binding; the empty and progress rows are fully set up in their
        // constructors.
        if (holder instanceof RideHolder) {
            RideHolder mHolder = (RideHolder) holder;
            JobModel data = (JobModel) getItemAt(position);
            // Job type 2 is dated by its scheduled time and any other type by its ride start time.
            // Both are in seconds, and multiplying by 1000L gives milliseconds as a long; for
            // example, 90 seconds becomes 90000 ms.
            if (data.getJobType()==2) {
                mHolder.tvRideDate.setText(DateUtils.convertDateToUTC(data.getScheduledTime()* 1000L, "MMM dd, yyyy"));
            }else {
                mHolder.tvRideDate.setText(DateUtils.convertDateToUTC(data.getRideStartTime()* 1000L, "MMM dd, yyyy"));
            }
            mHolder.tvRideAmount.setText(AppUtils.getAmount(data.getCurrency(), (data.getAmount())));
            mHolder.tvPickup.setText(data.getPickupTitle());
            mHolder.tvDestination.setText(data.getDropOffTitle());
            mHolder.setDataOnStatus(data);
        }


    }


    @Override
    public int getItemViewType(int position) {
        // Each item decides its own row kind, so items must report 5 for a ride, 1 for the empty
        // placeholder, or another value for the loading row.
        return getItemAt(position).getItemType();
    }

    private class RideHolder extends BaseRecyclerViewHolder {
        TextView tv_job_type;
        TextView tv_ride_status;
        TextView tvRideDate;
        TextView tvRideTime;
        TextView tvRideAmount;
        ImageView ivAmountTypeImage;
        TextView tvAmountType;
        TextView tvPickup;
        TextView tvDestination;

        public RideHolder(View itemView) {
            super(itemView, true);
            tv_job_type = itemView.findViewById(R.id.tv_job_type);
            tv_ride_status = itemView.findViewById(R.id.tv_status_ride);
            tvRideDate = itemView.findViewById(R.id.tv_ride_date);
            tvRideTime = itemView.findViewById(R.id.tv_ride_time);
            tvRideAmount = itemView.findViewById(R.id.tv_ride_amount);
            ivAmountTypeImage = itemView.findViewById(R.id.iv_amount_type_image);
            tvAmountType = itemView.findViewById(R.id.tv_amount_type);
            tvPickup = itemView.findViewById(R.id.tv_pickup);
            tvDestination = itemView.findViewById(R.id.tv_destination);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            if (getItemClickListener() != null)
                getItemClickListener().onRecyclerViewItemClick(this);
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }

        /**
         * Matches the payment method without regard to case. "Cash" gives the cash icon and
         * anything else first gets the Visa icon; "Master" then replaces that with the Mastercard
         * icon, so "master" ends on the Mastercard icon.
         */
        public void setPaymentMethod(JobModel data) {
            if (data.getPaymentMethod().equalsIgnoreCase("Cash"))
                ivAmountTypeImage.setImageResource(R.drawable.ic_cash);
            else
                ivAmountTypeImage.setImageResource(R.drawable.ic_cc_visa);

            if (data.getPaymentMethod().equalsIgnoreCase("Master"))
                ivAmountTypeImage.setImageResource(R.drawable.ic_cc_mc);
        }
        /**
         * Resets shared view state first, then lets the status branch re-show only what that
         * status needs. This matters because a reused holder keeps whatever the previous ride set.
         */
        public void setDataOnStatus(JobModel data){

            tvAmountType.setTextColor(ContextCompat.getColor(context, R.color.text_primary));


            // Job type 2 shows its scheduled time and any other job type shows its ride start
            // time, both formatted as hour and minute.
            if (MyRidesActivity.jobType==1&&data.getJobType() ==2){
                tvRideTime.setText(DateUtils.convertDateToUTC(data.getScheduledTime()* 1000L, "h:mm a"));
            }else if ( data.getJobType() ==2){
                tvRideTime.setText(DateUtils.convertDateToUTC(data.getScheduledTime()* 1000L, "h:mm a"));
            }else {
                tvRideTime.setText(DateUtils.convertDateToUTC(data.getRideStartTime()* 1000L, "h:mm a"));
            }

            // Job type 1 is labelled on demand and hides the status line. Any other type is
            // labelled scheduled and shows the "schedule at" line.
            tv_job_type.setVisibility(View.VISIBLE);
            if (data.getJobType() == 1) {
                tv_job_type.setText(R.string.on_demand);
                tv_ride_status.setVisibility(View.GONE);
            } else {
                tv_ride_status.setVisibility(View.VISIBLE);
                tv_job_type.setText(R.string.schedule);
                tv_ride_status.setText(context.getString(R.string.schedule_at));
            }
            // The amount and payment icon start hidden and only the status branches below turn
            // them back on. A status matching none of the branches leaves both hidden.
            ivAmountTypeImage.setVisibility(View.GONE);
            tvRideAmount.setVisibility(View.GONE);

            // Status is compared case-sensitively against fixed strings. Accepted, Arriving and
            // Arrived differ only in their label; each hides the job-type label and shows the
            // amount.
            if (data.getStatus().equals("Accepted")) {

                tvAmountType.setText(context.getString(R.string.accepted));
                tv_job_type.setVisibility(View.GONE);
                tvRideAmount.setVisibility(View.VISIBLE);
            } else if (data.getStatus().equals("Arriving")) {
                tvAmountType.setText(context.getString(R.string.arriving));
                tv_job_type.setVisibility(View.GONE);
                tvRideAmount.setVisibility(View.VISIBLE);
            } else if (data.getStatus().equals("Arrived")) {
                tvAmountType.setText(context.getString(R.string.arrived));
                tv_job_type.setVisibility(View.GONE);
                tvRideAmount.setVisibility(View.VISIBLE);
            } else if (data.getStatus().equals("InProgress")) {

                tvAmountType.setText(context.getString(R.string.in_progress));
                tv_job_type.setVisibility(View.GONE);
                tvRideTime.setVisibility(View.VISIBLE);
                tvRideAmount.setVisibility(View.VISIBLE);
                tvAmountType.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else if (data.getStatus().equals("Cancelled")) {
                tvAmountType.setText(context.getString(R.string.cancelled));
                tvRideTime.setVisibility(View.VISIBLE);
                tvAmountType.setTextColor(ContextCompat.getColor(context, R.color.red));
                tvRideAmount.setVisibility(View.VISIBLE);
            } else if (data.getStatus().equals("Completed")) {

                tvAmountType.setText(context.getString(R.string.completed));
                tvRideTime.setVisibility(View.VISIBLE);
                tvAmountType.setTextColor(ContextCompat.getColor(context, R.color.text_primary_light));
                // A completed ride shows its start-to-end range, overwriting the single time set
                // earlier. It is the only status that shows the payment icon.
                tvRideTime.setText(DateUtils.convertDateToUTC(data.getRideStartTime() * 1000L, "h:mm a") + " - " +
                        DateUtils.convertDateToUTC(data.getRideEndTime() * 1000L, "h:mm a"));
                ivAmountTypeImage.setVisibility(View.VISIBLE);
                tvRideAmount.setVisibility(View.VISIBLE);
                setPaymentMethod(data);
            }

        }
    }

    /**
     * Shows fixed "no ride found" text read through the outer adapter's context, which is why this
     * holder is an inner class.
     */
    public class EmptyViewHolder extends BaseRecyclerViewHolder {
        private TextView textViewEmpty;

        private EmptyViewHolder(View view) {
            super(view);
            textViewEmpty = view.findViewById(R.id.tv_empty);
            textViewEmpty.setText(context.getString(R.string.no_ride_found));
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

    /**
     * Wraps the inflated loading row; it holds no data and has nothing to bind.
     */
    public class ProgressViewHolder extends BaseRecyclerViewHolder {

        private ProgressViewHolder(View view) {
            super(view);
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }
}
