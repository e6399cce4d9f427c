/*
 * Shows the wallet balance and pages through its transactions, LIMIT at a time, as the list is
 * scrolled to its end. getListData appends a Progress row and sends the history request. For
 * history, onNetworkSuccess and onNetworkError both remove that row and clear isLoading. A
 * successful page sets the balance, appends rows, and sets doLoadMore to say whether another page
 * may exist. onResume reloads from the first page, and topping up goes from DialogAddWallet to
 * cardAdded, whose reply's invoice link opens in another app.
 */
package apps.midriva.user.app.module.ui.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.Empty;
import apps.midriva.user.app.data.models.InvoiceWalletModel;
import apps.midriva.user.app.data.models.Progress;
import apps.midriva.user.app.data.models.WalletListModel;
import apps.midriva.user.app.module.ui.adapters.WalletListAdapter;
import apps.midriva.user.app.module.ui.dialogs.DialogAddWallet;
import apps.midriva.user.app.module.ui.interfaces.AddWallet;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wallet: its balance, the debits and credits page by page, and adding money, which the
 * server bills by an invoice whose payment link (or QR link) opens outside the app.
 */
public class WalletActivity extends BaseRecyclerViewActivity implements View.OnClickListener, AddWallet {

    private static final int LIMIT = 20;
    private static final String HISTORY_URL = "wallet/history";
    private static final String TOP_UP_URL = "wallet/add";
    /**
     * Public and static: set from each history reply and readable from other classes.
     */
    public static String walletCurrency = "";
    private WalletListAdapter adapter;
    /**
     * Number of pages already received; the next request asks from offset pageNo * LIMIT.
     */
    private int pageNo = 0;
    /**
     * True while a history request is out, so scrolling cannot send a second one.
     */
    private boolean isLoading = false;
    /**
     * True only when the last page was full, since a short page means there are no more rows.
     */
    private boolean doLoadMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        setActionBar(getString(R.string.wallet), true);
        findButtonById(R.id.btn_add_Amount).setOnClickListener(this);
        initializeRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the balance after the user returns from the
        // payment link.
        onRefresh();
    }

    private void initializeRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads once the last row is visible: with 20 rows, last visible index 19 gives 19
                // + 1 = 20, which is not below the count of 20.
                if (!isLoading && doLoadMore && layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + 1) {
                    getListData();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Dropping the adapter lets the next addItems build a new one holding only the Progress
        // row.
        adapter = null;
        setAdapter(adapter);
        pageNo = 0;
        getListData();
    }

    private void getListData() {
        isLoading = true;
        // The task below gets no dialog; this trailing Progress row shows the load instead.
        addItems(Collections.singletonList(new Progress()));
        HttpRequestItem request = new HttpRequestItem(HISTORY_URL, "");
        request.setHttpRequestType("GET");
        request.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> params = new HashMap<>();
        params.put("country", AppConstants.getCountryName());
        // Offsets step by LIMIT: page 0 starts at 0 and page 2 at 40.
        params.put("offset", pageNo * LIMIT);
        params.put("limit", LIMIT);
        request.setParams(params);
        new AppNetworkTask(null, this).execute(request);
    }

    private void addItems(List<BaseItem> items) {
        if (adapter == null) {
            // The items are copied into an ArrayList, since singletonList itself cannot take added
            // elements.
            adapter = new WalletListAdapter(this, new ArrayList<>(items), this);
            setAdapter(adapter);
        } else {
            adapter.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    private void removeProgressItem() {
        // Only a trailing Progress row is removed, so a second cleanup never removes a real
        // transaction.
        if (adapter != null && adapter.getAdapterCount() > 0
                && adapter.getItemAt(adapter.getAdapterCount() - 1) instanceof Progress) {
            adapter.remove(adapter.getAdapterCount() - 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem response) {
        super.onNetworkSuccess(response);
        try {
            JSONObject json = new JSONObject(response.getResponse());
            String endPoint = response.getHttpRequestEndPoint();
            if (endPoint.equals(HISTORY_URL)) {
                // Cleared before the success check so a failed page still drops the spinner and
                // allows another try.
                isLoading = false;
                removeProgressItem();
            }
            if (json.getInt("success") != 1) {
                showSnackBar(json.getString("message"));
                return;
            }
            JSONObject data = json.getJSONObject("data");
            if (endPoint.equals(HISTORY_URL)) {
                walletCurrency = data.getString("currency");
                findTextViewById(R.id.tv_wallet).setText(AppUtils.getAmount(walletCurrency, data.getDouble("walletAmount")));
                List<BaseItem> items = new Gson().fromJson(data.getJSONArray("transactions").toString(), new TypeToken<List<WalletListModel>>() {
                }.getType());
                // A full page of 20 allows another load; a page of, say, 7 rows ends paging.
                doLoadMore = items.size() == LIMIT;
                pageNo++;
                // An Empty row appears only when the first page has nothing; the Progress row was
                // removed above, so the count is zero then.
                if (items.isEmpty() && adapter.getAdapterCount() == 0) {
                    items.add(new Empty());
                }
                addItems(items);
            } else if (endPoint.startsWith(TOP_UP_URL)) {
                InvoiceWalletModel invoice = new Gson().fromJson(data.toString(), InvoiceWalletModel.class);
                // isQrUrl picks the QR link over the payment link; either one opens through
                // ACTION_VIEW in whatever app handles it.
                String link = invoice.isQrUrl() ? invoice.getQrData() : invoice.getPaymentLink();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        } catch (JSONException e) {
            Logger.caughtException(e);
        }
    }

    @Override
    public void onNetworkError(HttpResponseItem response) {
        super.onNetworkError(response);
        // A network failure on history clears loading and the spinner, just as a failed reply
        // does.
        if (response.getHttpRequestEndPoint().equals(HISTORY_URL)) {
            isLoading = false;
            removeProgressItem();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_Amount) {
            new DialogAddWallet(this, this).show();
        }
    }

    @Override
    public void cardAdded(Float amount) {
        // The country goes in the query string here, while the amount goes in the body params.
        HttpRequestItem request = new HttpRequestItem(TOP_UP_URL + "?country=" + AppConstants.getCountryName(), "");
        request.setHttpRequestType("POST");
        request.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        request.setParams(params);
        new AppNetworkTask(getProgressDialog(false), this).execute(request);
    }

    @Override
    public void dismissCard() {
    }
}
