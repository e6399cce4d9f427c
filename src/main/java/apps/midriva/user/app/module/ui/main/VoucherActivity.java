/*
 * Lists the user's vouchers and applies or removes one when its button is tapped. The list, apply
 * and remove calls all go through sendRequest as POST requests with the country. Each successful
 * reply is read as the full voucher list under data.vouchers, so the screen is redrawn from the
 * server after every change rather than editing rows itself. Only apply and remove replies also
 * show the server's message.
 */
package apps.midriva.user.app.module.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.VoucherModel;
import apps.midriva.user.app.module.ui.adapters.VoucherAdapter;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * My vouchers (bought with reward points): apply one to the next ride, or remove the applied one.
 */
public class VoucherActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    RecyclerView recyclerView;
    /**
     * Replaced on each reply; child clicks read the tapped row from it.
     */
    VoucherAdapter voucherAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        setActionBar(getString(R.string.voucher), true);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null voucherId leaves that parameter out, which is what sets the plain list request
        // apart from apply and remove.
        sendRequest("vouchers", null);
    }

    private void sendRequest(String endPoint, String voucherId) {
        // The endpoint becomes a full server URL here, the same form onNetworkSuccess compares
        // against.
        HttpRequestItem request = new HttpRequestItem(AppConstants.getServerUrl(endPoint));
        request.setHttpRequestType("POST");
        request.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> params = new HashMap<>();
        params.put("country", AppConstants.getCountryName());
        if (voucherId != null) {
            params.put("voucherId", voucherId);
        }
        request.setParams(params);
        new AppNetworkTask(getProgressDialog(false), this).execute(request);
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem responseItem) {
        super.onNetworkSuccess(responseItem);
        try {
            JSONObject responseObject = new JSONObject(responseItem.getResponse());
            if (responseObject.getInt("success") == 1) {
                // The list is read for every successful reply, so apply and remove must also
                // return the vouchers; a reply without them goes to the catch and leaves the list
                // as it was.
                List<BaseItem> baseItems = new Gson().fromJson(responseObject.getJSONObject("data")
                        .getJSONArray("vouchers").toString(), new TypeToken<List<VoucherModel>>() {
                }.getType());
                populateList(baseItems);
                // Only apply and remove confirm with the message; the first load stays silent.
                if (!responseItem.getHttpRequestUrl().equals(AppConstants.getServerUrl("vouchers"))) {
                    showSnackBar(responseObject.getString("message"));
                }
            } else {
                showSnackBar(responseObject.getString("message"));
            }
        } catch (JSONException e) {
            Logger.error(false, e);
        }
    }

    private void populateList(List<BaseItem> baseItems) {
        // noVoucher shows only when the server returns an empty list.
        findViewById(R.id.noVoucher).setVisibility(baseItems.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter for each reply discards the old rows and the scroll position.
        voucherAdapter = new VoucherAdapter(this, baseItems, this);
        recyclerView.setAdapter(voucherAdapter);
    }

    @Override
    public void onRecyclerViewItemClick(BaseRecyclerViewHolder viewHolder) {
    }

    @Override
    public void onRecyclerViewChildItemClick(BaseRecyclerViewHolder viewHolder, int viewId) {
        // The row's current state picks the call: an applied voucher is removed and any other is
        // applied, each by its id.
        VoucherModel model = (VoucherModel) voucherAdapter.getItemAt(viewHolder.getAdapterPosition());
        sendRequest(model.isVoucherApplied() ? "voucher/remove" : "voucher/apply", model.getId());
    }
}
