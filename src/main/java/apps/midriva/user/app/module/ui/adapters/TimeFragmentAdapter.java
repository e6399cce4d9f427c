package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.TimeSlot;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;

import java.util.List;

public class TimeFragmentAdapter extends BaseRecyclerViewAdapter {
    List<TimeSlot> items;
    private Context context;

    public TimeFragmentAdapter(Context context, List<BaseItem> items, OnRecyclerViewItemClickListener itemClickListener) {
        super(items, itemClickListener);
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.row_time, parent, false);
        return new PaymentViewHolder(rootView, true);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        if (holder instanceof PaymentViewHolder) {
            final TimeSlot timeSlot = (TimeSlot) getItemAt(position);
            final PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;

            paymentViewHolder.slotTime.setText(timeSlot.getDateText());
            if (timeSlot.isSelected()) {
                setBackgroundDrawableToView(paymentViewHolder.slotTime, R.drawable.date_time_button_black);
                paymentViewHolder.slotTime.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                setBackgroundDrawableToView(paymentViewHolder.slotTime, R.drawable.date_time_button_light_grey);
                paymentViewHolder.slotTime.setTextColor(ContextCompat.getColor(context, R.color.black));
            }

        }
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    private void setBackgroundDrawableToView(TextView slotTime, int drawable) {
        slotTime.setBackground(ContextCompat.getDrawable(context, drawable));
    }

    /**
     * Make all items unselected
     */
    private void resetSlotSelection() {
        for (int i = 0; i < getItemCount(); i++) {
            ((TimeSlot) getItemAt(i)).setSelected(false);
        }
    }

    public class PaymentViewHolder extends BaseRecyclerViewHolder {

        TextView slotTime;

        PaymentViewHolder(View itemView, boolean setClickListener) {
            super(itemView, setClickListener);
            slotTime = (TextView) itemView.findViewById(R.id.tv_slot_time);
            slotTime.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            if (view.getId() == R.id.tv_slot_time) {
                final TimeSlot timeSlot = (TimeSlot) getItemAt(getAdapterPosition());
                resetSlotSelection();
                timeSlot.setSelected(true);
                notifyDataSetChanged();
                if (getItemClickListener() != null)
                    getItemClickListener().onRecyclerViewItemClick(this);
            }
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }
}
