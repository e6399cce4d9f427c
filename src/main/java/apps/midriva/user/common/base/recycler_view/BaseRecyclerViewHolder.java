package apps.midriva.user.common.base.recycler_view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder; its onClick does nothing itself, the subclasses hand clicks to their adapter's
 * listener.
 */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseRecyclerViewHolder(View itemView) {
        this(itemView, false);
    }

    public BaseRecyclerViewHolder(View itemView, boolean setClickListener) {
        super(itemView);
        if (setClickListener) {
            itemView.setOnClickListener(this);
        }
    }

    protected abstract BaseRecyclerViewHolder populateView();

    @Override
    public void onClick(View view) {
    }
}
