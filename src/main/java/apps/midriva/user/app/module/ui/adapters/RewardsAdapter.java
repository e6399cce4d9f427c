/*
 * Lists reward offers from RewardsModel items, showing the points needed and a currency-formatted
 * discount. Offers flagged as disabled get a visible overlay, and both the overlay and the main
 * card are disabled. A tap on the main card area is reported to the item click listener as a child
 * click with that view's id. A tap elsewhere on the row goes only to the base holder's click
 * handling.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.GratuityModel;
import apps.midriva.user.app.data.models.RewardsModel;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;

import java.util.List;

public class RewardsAdapter extends BaseRecyclerViewAdapter {
    Context context;

    public RewardsAdapter(Context context, List<BaseItem> items, OnRecyclerViewItemClickListener itemClickListener) {
        super(items, itemClickListener);
        this.context = context;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_reward_item, parent, false);
        return new RewardsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        // Casts without a type check, so the adapter must hold only RewardsModel items and create
        // only RewardsHolder views.
        RewardsHolder rewardsHolder = (RewardsHolder) holder;
        RewardsModel data = (RewardsModel) getItemAt(position);

        // The empty-string prefix turns the points into a String before it is passed to setText.
        rewardsHolder.rewardPointsTv.setText(""+data.getRewardPoints());
        // Builds the text as the current country's currency prefix, then a literal "$", then the
        // discount passed through AppUtils.formatTwoDigit as a String.
        rewardsHolder.rewardAmountTv.setText(AppConstants.getCurrentCurrency(AppConstants.getCountryName())+"$"+ AppUtils.formatTwoDigit(String.valueOf(data.getDiscount())));

        // Both branches set visibility and enabled state on the overlay and the main card, because
        // recycled holders keep the previous offer's state.
        if (data.isDisable()){
            rewardsHolder.isDisabledCard.setVisibility(View.VISIBLE);
            rewardsHolder.isDisabledCard.setEnabled(false);
            rewardsHolder.mainCard.setEnabled(false);
        } else {
            rewardsHolder.isDisabledCard.setEnabled(true);
            rewardsHolder.isDisabledCard.setVisibility(View.GONE);
            rewardsHolder.mainCard.setEnabled(true);
        }

        // A new listener is attached on every bind, replacing the one from the row this holder
        // showed before. It passes the holder so the listener can look up the bound offer.
        rewardsHolder.mainCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getItemClickListener() != null) {
                    getItemClickListener().onRecyclerViewChildItemClick(rewardsHolder, view.getId());
                }
            }
        });

    }

    private void resetGratuitySelection(){
        for (BaseItem baseItem : getAdapterItems()){
            GratuityModel model = (GratuityModel) baseItem;
            model.setSelected(false);
        }
    }

    private class RewardsHolder extends BaseRecyclerViewHolder {
        TextView rewardAmountTv;
        TextView rewardPointsTv;
        ImageView isDisabledCard;
        ConstraintLayout mainCard;

        public RewardsHolder(View itemView) {
            super(itemView, true);
            rewardAmountTv = itemView.findViewById(R.id.rewardAmountTv);
            rewardPointsTv = itemView.findViewById(R.id.rewardPointsTv);
            isDisabledCard = itemView.findViewById(R.id.isDisabledCard);
            mainCard = itemView.findViewById(R.id.mainCard);
            itemView.setOnClickListener(this);
        }

        /**
         * Only the base handling runs here; row clicks outside mainCard are not reported to the
         * item click listener.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

}
