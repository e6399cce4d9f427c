/*
 * Loads the reward vouchers offered for the user's country, shows them in a two-column grid, and
 * lets the user redeem one through a dialog. The list is requested when the activity is created
 * and again on every resume; each response comes back through onNetworkSuccess, which tells the
 * two calls apart by their request URL. Tapping an item's child view opens showDialog, which
 * stores some dialog views in fields. When the buy-voucher response arrives, onNetworkSuccess uses
 * those fields to reveal the congratulation card, so a dialog must be open before that response
 * can be shown.
 */
package apps.midriva.user.app.module.ui.main;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.RewardsModel;
import apps.midriva.user.app.module.ui.adapters.RewardsAdapter;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class RewardsVoucherActivity extends BaseActivity implements View.OnClickListener, OnRecyclerViewItemClickListener {

    RecyclerView recyclerView;
    RewardsAdapter rewardsAdapter;
    /**
     * These three views are assigned only in showDialog and read in onNetworkSuccess when a
     * buy-voucher response succeeds; each new dialog replaces them.
     */
    Button save;
    ConstraintLayout congratulationCard;
    GifImageView rewardAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_voucher);
        setActionBar("Rewards", true);
        getRewardList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the list is fetched again whenever the
        // screen comes back to the foreground, for example after the voucher dialog has been used.
        getRewardList();
    }

    private void getRewardList() {
        // The country goes in the params, not in the URL, so the response URL matches the plain
        // "rewards" server URL checked in onNetworkSuccess.
        HttpRequestItem request = new HttpRequestItem(AppConstants.getServerUrl("rewards"));
        request.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> params = new HashMap<>();
        params.put("country", AppConstants.getCountryName());
        request.setParams(params);
        new AppNetworkTask(null, this)
                .execute(request);
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem responseItem) {
        super.onNetworkSuccess(responseItem);
        try {
            JSONObject responseObject = new JSONObject(responseItem.getResponse());
            // Any response without an int "success" key throws here and ends in the catch below.
            if (responseObject.getInt("success") == 1) {
                if (responseItem.getHttpRequestUrl().equals(AppConstants.getServerUrl("rewards"))) {
                    JSONArray rewardsArray = responseObject.getJSONObject("data").getJSONArray("rewards");
                    // With an empty array, the grid is left as it was and only the no-rewards
                    // message is shown.
                    if (rewardsArray.length() != 0) {
                        Type listType = new TypeToken<List<RewardsModel>>() {
                        }.getType();
                        // Gson builds RewardsModel objects from the TypeToken, and they are handed
                        // on as BaseItem, which the adapter expects.
                        List<BaseItem> baseItems = new Gson().fromJson(rewardsArray.toString(), listType);
                        populateList(baseItems);
                    } else {
                        setEmptyLayout();
                    }
                }
                // This must match the URL built in applyCode character for character, including
                // the "?country=" query, because buy-voucher responses are recognised only by this
                // comparison.
                if (responseItem.getHttpRequestUrl().equals(
                        AppConstants.getServerUrl("buy-voucher") + "?country=" + AppConstants.getCountryName())) {
                    // The buy-voucher response must carry data.rewards; if it is missing, this
                    // throws and the catch shows the generic error instead of the congratulation
                    // card.
                    JSONArray rewardsArray = responseObject.getJSONObject("data").getJSONArray("rewards");
                    congratulationCard.setVisibility(View.VISIBLE);
                    save.setVisibility(View.GONE);
                    rewardAnimation.setVisibility(View.VISIBLE);
                }
            } else {
                // Among failed responses, only those with response code 304 show the server's
                // message; any other failure is ignored silently.
                if (responseObject.getInt("response") == 304) {
                    showSnackBarOnly(responseObject.getString("message"));
                }
            }
        } catch (Exception e) {
            // Every parse or view error, including a missing key, ends here and shows the generic
            // message.
            Log.d("TAG", "onNetworkSuccess: " + e);
            showSnackBarOnly(getString(R.string.something_went_wrong));
        }
    }

    public void setEmptyLayout() {
        TextView emptyMessage = findTextViewById(R.id.noRewards);
        emptyMessage.setVisibility(View.VISIBLE);
    }

    private void populateList(List<BaseItem> baseItems) {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // A new adapter is built on each load and replaces the old one, so refreshing the list
        // resets the grid.
        rewardsAdapter = new RewardsAdapter(this, baseItems, this);
        recyclerView.setAdapter(rewardsAdapter);


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRecyclerViewItemClick(BaseRecyclerViewHolder viewHolder) {

    }

    @Override
    public void onRecyclerViewChildItemClick(BaseRecyclerViewHolder viewHolder, int position) {
        // The item is looked up by the holder's adapter position rather than the position
        // argument, and the cast assumes every item in the adapter is a RewardsModel.
        RewardsModel rewardsModel = (RewardsModel) rewardsAdapter.getItemAt(viewHolder.getAdapterPosition());
        showDialog(rewardsModel);
    }

    public void showDialog(RewardsModel rewardsModel) {

        AlertDialog.Builder builder = new AlertDialog.Builder(RewardsVoucherActivity.this);
        View dialog_layout = getLayoutInflater().inflate(R.layout.layout_dailog_reward, null);
        // Kept in fields so onNetworkSuccess can hide the button and show the card once the
        // purchase succeeds.
        save = dialog_layout.findViewById(R.id.apply_promo_code);
        TextView rewardPointsTv = dialog_layout.findViewById(R.id.rewardPointsTv);
        congratulationCard = dialog_layout.findViewById(R.id.congratulationCard);
        rewardAnimation = dialog_layout.findViewById(R.id.rewardAnimation);
        ImageView cancelCard = dialog_layout.findViewById(R.id.cancelCard);
        TextView congratulationCardText = dialog_layout.findViewById(R.id.congratulationCardText);
        // The amount is written as the currency from getCurrentCurrency, then a literal "$", then
        // the discount.
        congratulationCardText.setText(getString(R.string.you_have_won) +
                AppConstants.getCurrentCurrency(AppConstants.getCountryName()) + "$" + rewardsModel.getDiscount() + getString(R.string.off_on_your));
        TextView rewardAmountTv = dialog_layout.findViewById(R.id.rewardAmountTv);
        rewardAmountTv.setText(AppConstants.getCurrentCurrency(AppConstants.getCountryName()) + "$" + rewardsModel.getDiscount());
        // Appending "" turns the int into a String; passing the int alone to setText would be read
        // as a string resource id.
        rewardPointsTv.setText( rewardsModel.getRewardPoints() + "");
        builder.setView(dialog_layout);
        final AlertDialog dialog = builder.create();


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCode(rewardsModel);
            }
        });


        cancelCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog refreshes the list, so point or voucher changes from a
                // purchase appear in the grid.
                getRewardList();
                dialog.dismiss();
            }
        });
        dialog.show();
        // The transparent background is set after show(), so only the inflated layout's own
        // background is visible around the card.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    private void applyCode(RewardsModel rewardsModel) {
        // The country is put in the query string of this POST, and onNetworkSuccess relies on
        // exactly this URL to recognise the reply.
        HttpRequestItem request = new HttpRequestItem(AppConstants.getServerUrl("buy-voucher") + "?country=" + AppConstants.getCountryName());
        request.setHttpRequestType("POST");
        request.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> params = new HashMap<>();
        params.put("id", rewardsModel.getId());
        request.setParams(params);
        new AppNetworkTask(null, this)
                .execute(request);
    }
}
