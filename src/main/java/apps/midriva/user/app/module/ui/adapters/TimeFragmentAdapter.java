/*
 * Shows a list of time slots as tappable text chips and keeps the selection in the TimeSlot
 * objects themselves. Tapping a chip clears the selected flag on every slot, sets it on the tapped
 * one and rebinds the whole list. It then reports the tap to the item click listener. On each
 * bind, onBindViewHolder paints a chip black with white text if its slot is selected, or light
 * grey with black text otherwise, so what is drawn always follows the models' flags.
 */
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
    /**
     * Used to resolve the drawables and colors applied while binding; rows are read back through
     * getItemAt rather than a local list.
     */
    private Context context;

    public TimeFragmentAdapter(Context context, List<BaseItem> items, OnRecyclerViewItemClickListener itemClickListener) {
        super(items, itemClickListener);
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.row_time, parent, false);
        return new TimeSlotViewHolder(rootView, true);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        if (holder instanceof TimeSlotViewHolder) {
            // Every row is taken to be a TimeSlot; the cast throws for any other kind of BaseItem.
            final TimeSlot timeSlot = (TimeSlot) getItemAt(position);
            final TimeSlotViewHolder slotViewHolder = (TimeSlotViewHolder) holder;

            slotViewHolder.slotTime.setText(timeSlot.getDateText());
            if (timeSlot.isSelected()) {
                setBackgroundDrawableToView(slotViewHolder.slotTime, R.drawable.date_time_button_black);
                slotViewHolder.slotTime.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                setBackgroundDrawableToView(slotViewHolder.slotTime, R.drawable.date_time_button_light_grey);
                slotViewHolder.slotTime.setTextColor(ContextCompat.getColor(context, R.color.black));
            }

        }
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Looks the drawable up through ContextCompat with the adapter's context, then sets it as the
     * chip's background.
     */
    private void setBackgroundDrawableToView(TextView slotTime, int drawable) {
        slotTime.setBackground(ContextCompat.getDrawable(context, drawable));
    }

    /**
     * Make all items unselected
     */
    private void resetSlotSelection() {
        // Goes through getItemCount and getItemAt, so it clears the flag on every item the base
        // adapter holds.
        for (int i = 0; i < getItemCount(); i++) {
            ((TimeSlot) getItemAt(i)).setSelected(false);
        }
    }

    public class TimeSlotViewHolder extends BaseRecyclerViewHolder {

        TextView slotTime;

        TimeSlotViewHolder(View itemView, boolean setClickListener) {
            super(itemView, setClickListener);
            slotTime = itemView.findViewById(R.id.tv_slot_time);
            // The click is taken on the text view itself, which is why onClick matches on its id.
            slotTime.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            if (view.getId() == R.id.tv_slot_time) {
                final TimeSlot timeSlot = (TimeSlot) getItemAt(getAdapterPosition());
                // Order matters: clearing first and then setting the tapped slot leaves exactly
                // one selected. For example, with slots 0 to 2 and slot 0 selected, a tap on slot
                // 2 ends with only slot 2 true.
                resetSlotSelection();
                timeSlot.setSelected(true);
                // Rebinds every row, not just the tapped one, so the previously selected chip is
                // repainted grey.
                notifyDataSetChanged();
                // The listener is optional; the selection still changes when none is set.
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
