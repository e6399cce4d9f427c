package apps.midriva.user.common.base.recycler_view;

/**
 * Receives a row's clicks; the child variant adds the id of the tapped view.
 */
public interface OnRecyclerViewItemClickListener {

    void onRecyclerViewItemClick(BaseRecyclerViewHolder holder);

    void onRecyclerViewChildItemClick(BaseRecyclerViewHolder holder, int viewId);
}
