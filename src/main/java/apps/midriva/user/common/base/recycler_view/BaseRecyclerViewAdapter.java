/*
 * Keeps the rows as BaseItem objects in the list it was given, not in a copy, so the caller and
 * the adapter see the same list. Only addAll and clearItems notify the view; after add or remove
 * the caller must notify it. Subclasses create and bind the holders.
 */
package apps.midriva.user.common.base.recycler_view;

import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.app.business.BaseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a live list of BaseItem; the view type of a row is its item's type.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    private final List<BaseItem> items;
    private final OnRecyclerViewItemClickListener itemClickListener;

    /**
     * A null list becomes an empty ArrayList, so the counts are 0 and add still works.
     */
    public BaseRecyclerViewAdapter(List<BaseItem> items, OnRecyclerViewItemClickListener itemClickListener) {
        this.items = items == null ? new ArrayList<>() : items;
        this.itemClickListener = itemClickListener;
    }

    public BaseItem getItemAt(int position) {
        return items.get(position);
    }

    public List<BaseItem> getAdapterItems() {
        return items;
    }

    public int getAdapterCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Subclasses' onCreateViewHolder must switch on the same values that the items' getItemType
     * returns.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemAt(position).getItemType();
    }

    /**
     * Unlike addAll, this does not notify.
     */
    public void add(BaseItem item) {
        items.add(item);
    }

    public void addAll(List<BaseItem> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        items.remove(position);
    }

    public OnRecyclerViewItemClickListener getItemClickListener() {
        return itemClickListener;
    }
}
