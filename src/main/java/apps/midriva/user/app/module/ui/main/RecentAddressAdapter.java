/*
 * Adapter for recent addresses that keeps separate pick-up and drop-off lists and shows one of
 * them according to isPickUpSearch. Row count, items and row icon all follow that flag, so
 * setIsPickUp switches the whole list without replacing the adapter. A row tap is passed to the
 * item click listener.
 */
package apps.midriva.user.app.module.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.RecentAddress;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RecentAddressAdapter extends BaseRecyclerViewAdapter {
    private List<BaseItem> mPickAddresses = new ArrayList<>();
    private List<BaseItem> mDropAddresses = new ArrayList<>();
    /**
     * true shows the pick-up list, false shows the drop-off list.
     */
    private boolean isPickUpSearch;

    public RecentAddressAdapter(List<BaseItem> itemList,OnRecyclerViewItemClickListener
            itemClickListener, boolean isPickUpSearch) {
        super(itemList, itemClickListener);
        this.isPickUpSearch = isPickUpSearch;
    }

    public void setIsPickUp(boolean isPickUpSearch) {
        this.isPickUpSearch = isPickUpSearch;
    }

    public void setPickUpAddresses(List<BaseItem> pickUpAddresses) {
        // The list reference is stored as given. Nothing here notifies the RecyclerView, so the
        // caller has to refresh it after a change.
        mPickAddresses = pickUpAddresses;
    }

    public void setDropOffAddresses(List<BaseItem> dropOffAddresses) {
        mDropAddresses = dropOffAddresses;
    }

    @Override
    public int getItemCount() {
        // Counts come from the two lists here, not from the list passed to the constructor.
        return isPickUpSearch ? mPickAddresses.size() : mDropAddresses.size();
    }

    @Override
    public BaseItem getItemAt(int position) {
        return isPickUpSearch ? mPickAddresses.get(position) : mDropAddresses.get(position);
    }

    /**
     * Gives each list's size regardless of which one is shown.
     */
    public int getPickUpCount() {
        return mPickAddresses.size();
    }

    public int getDropOffCount() {
        return mDropAddresses.size();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.location_recent_row, parent, false);
        return new RowViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        RowViewHolder rowHolder = (RowViewHolder) holder;
        // Each item is cast to RecentAddress, so both lists must hold only RecentAddress items.
        RecentAddress address = (RecentAddress) getItemAt(position);
        if (address != null) {
            // The icon marks the row as a pick-up or a destination address.
            if (isPickUpSearch) {
                rowHolder.icLocationType.setImageResource(R.drawable.ic_pickup_dark);
            } else {
                rowHolder.icLocationType.setImageResource(R.drawable.ic_destination_black);
            }
            rowHolder.textLine1.setText(address.getAddress());
        }
    }

    public class RowViewHolder extends BaseRecyclerViewHolder {
        public ImageView icLocationType;
        public TextView textLine1;

        public RowViewHolder(View view) {
            super(view);
            icLocationType = view.findViewById(R.id.ic_location_type);
            textLine1 = view.findViewById(R.id.location_line_1);
            // The whole row is clickable, and onClick below forwards the tap.
            view.setOnClickListener(this);
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The tap is dropped when no listener was given.
            if (getItemClickListener() != null) {
                getItemClickListener().onRecyclerViewItemClick(this);
            }
        }
    }
}
