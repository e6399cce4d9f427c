/*
 * Base for list screens that looks up its list and refresh views by id on every call rather than
 * keeping them, so each getter returns null while the current layout lacks that view. The refresh
 * and click hooks do nothing here, and subclasses override the ones they use.
 */
package apps.midriva.user.common.base.recycler_view;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.midriva.user.R;
import apps.midriva.user.common.base.BaseActivity;

/**
 * A screen whose layout holds the list R.id.recycler_view and, optionally, the pull-to-refresh
 * R.id.swipe_refresh, which is wired to onRefresh.
 */
public class BaseRecyclerViewActivity extends BaseActivity implements OnRecyclerViewItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * setContentView triggers this, so it is the first point where the refresh view can be found;
     * a layout without one is passed over instead of failing.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (getSwipeLayout() != null) {
            getSwipeLayout().setOnRefreshListener(this);
        }
    }

    public RecyclerView getRecyclerView() {
        return findViewById(R.id.recycler_view);
    }

    public SwipeRefreshLayout getSwipeLayout() {
        return findViewById(R.id.swipe_refresh);
    }

    /**
     * Fails when the layout has no recycler_view, because getRecyclerView then returns null.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRecyclerViewItemClick(BaseRecyclerViewHolder holder) {
    }

    @Override
    public void onRecyclerViewChildItemClick(BaseRecyclerViewHolder holder, int viewId) {
    }
}
