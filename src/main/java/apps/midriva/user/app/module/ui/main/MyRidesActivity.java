/*
 * Lists the user's rides in two tabs, active and past, loading them from the server twenty at a
 * time and appending each page to a RideAdapter. Each reload path (tab change, resume,
 * pull-to-refresh, return from a detail screen) drops the adapter, resets pageNo to 0 and calls
 * getListData. onNetworkSuccess or onNetworkError then removes the trailing progress row and
 * either appends rides or shows an empty row. isLoading and doLoadMore gate the scroll listener so
 * a new page is requested only when the previous one is done. Tapping a ride opens a live-ride or
 * detail screen depending on its status.
 */
package apps.midriva.user.app.module.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.Empty;
import apps.midriva.user.app.data.models.JobModel;
import apps.midriva.user.app.data.models.Progress;
import apps.midriva.user.app.module.ui.adapters.RideAdapter;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.app.utils.Constants;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewActivity;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.GridSpacingItemDecorator;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRidesActivity extends BaseRecyclerViewActivity {

    /**
     * Page size sent as the limit. A page of exactly this many rides is what enables loading the
     * next one.
     */
    private static final int LIMIT = 20;
    private static final int RIDE_LISTING_REQUEST_CODE = 100;
    private TabLayout tabLayout;
    private RideAdapter adapter;
    /**
     * Zero-based count of pages already received. The offset is pageNo * LIMIT, so after two full
     * pages the next request asks for offset 40.
     */
    private int pageNo = 0;
    private boolean isLoading = false;
    /**
     * Set true only after a full page arrives, meaning the server may hold more rows. It is
     * cleared as soon as the next page is requested.
     */
    private boolean doLoadMore = false;
    /**
     * Static, so it outlives this activity instance. 1 selects active rides and 2 past rides, and
     * onCreate resets it to 1 to match the first tab.
     */
    public static int jobType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rides);
        setActionBar(getString(R.string.my_rides), true);
        initializeRecyclerView();
        adapter = null;
        setAdapter(adapter);
        jobType = 1;
        pageNo = 0;
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.active)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.past)));
        // The listener is attached after both tabs are added, so selecting the first tab on add
        // starts no request. The first load comes from onResume, which follows onCreate.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the active tab. Both branches reset paging and drop the adapter so
                // rows from the other tab are not mixed into the new list.
                if (tab.getPosition() == 0) {
                    pageNo = 0;
                    jobType = 1;
                    adapter = null;
                    setAdapter(adapter);
                    getListData(true);
                } else {
                    pageNo = 0;
                    jobType = 2;
                    adapter = null;
                    setAdapter(adapter);
                    getListData(true);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 0 here also refreshes the list each time the user comes back to this
        // screen.
        pageNo = 0;
        adapter = null;
        setAdapter(adapter);
        getListData(true);
    }

    private void initializeRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new GridSpacingItemDecorator(5,
                AppUtils.dpToPx(5, this), true));
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // isLoading blocks while a request is pending, and doLoadMore stays false once a
                // short or empty page has marked the end.
                if (!isLoading && doLoadMore) {
                    final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Fires when the last row is visible. With 20 items and last visible position
                    // 19, 20 <= 20 holds and the next page is requested.
                    if (linearLayoutManager.getItemCount() <= (linearLayoutManager.findLastVisibleItemPosition() + 1)) {
                        getListData(true);
                        // Cleared right after the call so later scroll events before the response
                        // cannot request the same page again.
                        doLoadMore = false;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem httpResponseItem) {
        super.onNetworkSuccess(httpResponseItem);
        try {
            // Reset before parsing so that a JSONException below still leaves the list able to
            // load again, with the progress row already gone.
            isLoading = false;
            removeProgressItem();
            final JSONObject jsonResponse = new JSONObject(httpResponseItem.getResponse());
            if (jsonResponse.getInt("success") == 1) {
                final JSONArray ridesResponse = jsonResponse.getJSONObject("data")
                        .getJSONArray("jobsFound");
                if (ridesResponse.length() != 0) {
                    // Gson builds JobModel objects. The list is typed as BaseItem so it can share
                    // the adapter with Progress and Empty rows.
                    final List<BaseItem> rideList = new Gson()
                            .fromJson(ridesResponse.toString(), new TypeToken<List<JobModel>>() {
                            }.getType());
                    setRideListingResponse(rideList);
                    Constants.isRideLoaded = true;
                } else {
                    // When pageNo is above 0 the rows already shown are kept. Only a first page
                    // that comes back empty shows the empty row.
                    setEmptyLayout();
                    doLoadMore = false;
                    Constants.isRideLoaded = false;
                }
            } else {
                showSnackBar(jsonResponse.getString("message"));
                setEmptyLayout();
                doLoadMore = false;
                Constants.isRideLoaded = false;
            }
        } catch (JSONException jsonException) {
            Logger.caughtException(jsonException);
        }
    }

    @Override
    public void onNetworkError(HttpResponseItem httpResponseItem) {
        super.onNetworkError(httpResponseItem);
        removeProgressItem();
        setEmptyLayout();
        isLoading = false;
        Constants.isRideLoaded = false;
    }

    private void getListData(boolean isLoadMoreRequest) {
        isLoading = true;
        // Load-more and first-page requests append a Progress row at the end of the list. A
        // pull-to-refresh passes false because the swipe spinner already shows progress.
        if (isLoadMoreRequest) {

            addProgressItem();
        }
        final HttpRequestItem requestItem = new HttpRequestItem(AppConstants.getServerUrl("user/job/list/fetch"));
        requestItem.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> params = new HashMap<>();
        params.put("country", AppConstants.getCountryName());
        params.put("offset", pageNo * LIMIT);
        params.put("limit", LIMIT);
        params.put("jobListType", jobType);
        requestItem.setParams(params);
        new AppNetworkTask(null, this).execute(requestItem);
    }

    private void addProgressItem() {
        final List<BaseItem> itemList = new ArrayList<>();
        // When adapter is null, populateList creates the adapter with only this Progress row,
        // which the response then removes.
        itemList.add(new Progress());
        populateList(itemList);
    }

    private void removeProgressItem() {
        // Only a trailing Progress row is removed; the ride rows before it stay.
        if (adapter != null && adapter.getAdapterCount() > 0) {
            final BaseItem item = adapter.getItemAt(adapter.getAdapterCount() - 1);
            if (item instanceof Progress) {
                adapter.remove(adapter.getAdapterCount() - 1);
                // After the removal the count equals the removed index. For example, 21 rows
                // become 20, and position 20 is reported as removed.
                adapter.notifyItemRemoved(adapter.getAdapterCount());
            }
        }
        // Also ends a pull-to-refresh spinner, since refresh requests add no progress row.
        if (getSwipeLayout() != null) {
            getSwipeLayout().setRefreshing(false);
        }
    }

    private void setRideListingResponse(List<BaseItem> rideListingResponse) throws JSONException {
        List<BaseItem> modelList = new ArrayList<>();
        if (rideListingResponse.size() == 0) {
            doLoadMore = false;
        } else {
            pageNo = pageNo + 1;
            // A page shorter than LIMIT is taken as the last one. For example, 13 rides leave
            // doLoadMore false, while 20 set it true.
            doLoadMore = rideListingResponse.size() == LIMIT;
            modelList.addAll(rideListingResponse);
        }
        populateList(modelList);
    }

    private void populateList(List<BaseItem> responseList) {
        // A null adapter means the list was cleared, so the given rows become a new adapter's
        // contents; otherwise they are appended.
        if (adapter == null) {
            this.adapter = new RideAdapter(this, responseList, this);
            setAdapter(adapter);
        } else {
            adapter.addAll(responseList);
        }
    }

    @Override
    public void onRecyclerViewItemClick(BaseRecyclerViewHolder baseRecyclerViewHolder) {
        super.onRecyclerViewItemClick(baseRecyclerViewHolder);
        final JobModel jobModel = (JobModel) adapter.getItemAt(baseRecyclerViewHolder.getAdapterPosition());
        Intent detailIntent = new Intent(this, RideDetailActivity.class);
        // Statuses Accepted, Arriving, Arrived and InProgress open CurrentRideActivity, matched
        // ignoring case. Any other status, including Cancelled and Completed, keeps the
        // RideDetailActivity default set above.
        if (jobModel.getStatus().equalsIgnoreCase("Accepted")
                || jobModel.getStatus().equalsIgnoreCase("Arriving")
                || jobModel.getStatus().equalsIgnoreCase("Arrived")
                || jobModel.getStatus().equalsIgnoreCase("InProgress")) {
            detailIntent = new Intent(this, CurrentRideActivity.class);
        } else if (jobModel.getStatus().equalsIgnoreCase("Cancelled")
                || jobModel.getStatus().equalsIgnoreCase("Completed")) {
            detailIntent = new Intent(this, RideDetailActivity.class);
        }
        detailIntent.putExtra("job_id_extra_key", jobModel.getId());
        detailIntent.putExtra("startTime", jobModel.getScheduledTime());
        // A RESULT_OK from either screen makes onActivityResult reload the list from page 0.
        startActivityForResult(detailIntent, RIDE_LISTING_REQUEST_CODE);
    }

    private void setEmptyLayout() {
        // Returns early when earlier pages are shown, so an empty or failed later page does not
        // wipe them.
        if (pageNo > 0) return;
        adapter = null;
        final List<BaseItem> baseItems = new ArrayList<>();
        baseItems.add(new Empty());
        populateList(baseItems);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        adapter = null;
        setAdapter(adapter);
        pageNo = 0;
        // false adds no progress row, because the swipe layout's own spinner shows the refresh.
        getListData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RIDE_LISTING_REQUEST_CODE && resultCode == RESULT_OK) {
            adapter = null;
            setAdapter(adapter);
            pageNo = 0;
            getListData(true);
            Constants.isRideLoaded = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static flag, which is set true only after a non-empty page has loaded.
        Constants.isRideLoaded = false;
    }
}
