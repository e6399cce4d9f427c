package apps.midriva.user.common.base.recycler_view;

import apps.midriva.user.common.base.BaseFragment;

/**
 * A fragment whose rows report their clicks to it.
 */
public class BaseRecyclerViewFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Override
    public void onRecyclerViewItemClick(BaseRecyclerViewHolder holder) {
    }

    @Override
    public void onRecyclerViewChildItemClick(BaseRecyclerViewHolder holder, int viewId) {
    }
}
