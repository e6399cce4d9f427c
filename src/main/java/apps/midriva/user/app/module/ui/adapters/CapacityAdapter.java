/*
 * Shows seating capacity options as chips in a RecyclerView. It keeps the caller's list by
 * reference, so the caller must update isSelected and call notify methods itself. A click only
 * reports the row's position to the listener, and binding then restyles each chip from its
 * isSelected flag.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.SeatingCapacity;
import apps.midriva.user.app.module.ui.interfaces.RecyclerViewClickListener;

import java.util.List;

public class CapacityAdapter extends RecyclerView.Adapter<CapacityAdapter.CapacityHolder> {
    private final Context context;
    private final List<SeatingCapacity> capacities;
    private final RecyclerViewClickListener clickListener;

    public CapacityAdapter(Context context, List<SeatingCapacity> capacities, RecyclerViewClickListener clickListener) {
        this.context = context;
        this.capacities = capacities;
        this.clickListener = clickListener;
    }

    @Override
    public CapacityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_seating_capacity, parent, false);
        return new CapacityHolder(rootView);
    }

    /**
     * Both branches set the background and the text color, so a recycled row never keeps the style
     * of a row it showed before.
     */
    @Override
    public void onBindViewHolder(CapacityHolder holder, int position) {
        SeatingCapacity capacity = capacities.get(position);
        holder.capacityText.setText(capacity.getName());
        if (capacity.isSelected()) {
            holder.capacityText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_black));
            holder.capacityText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.capacityText.setBackground(ContextCompat.getDrawable(context, R.drawable.tip_bg));
            holder.capacityText.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return capacities.size();
    }

    class CapacityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView capacityText;

        CapacityHolder(View itemView) {
            super(itemView);
            capacityText = itemView.findViewById(R.id.capacity_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and that value is passed on unchanged.
            clickListener.recyclerViewListClicked(view, getAdapterPosition());
        }
    }
}
