/*
 * Shows saved payment cards in a list, one row per CardModel, with the brand, a masked number, the
 * expiry and a radio icon marking the default card. onBindViewHolder copies each card's fields
 * into a PaymentHolder. setSelectedPosition rewrites the default flag on every item and then
 * rebinds all rows, so the radio icons always follow the model flags rather than any view state.
 * Clicks on the row, its inner layout or the wallet text go to the item click listener with the
 * clicked view's id. Swipe deletions are handed to the RemoveItemOnSwipe callback.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.CardModel;
import apps.midriva.user.app.module.ui.interfaces.RemoveItemOnSwipe;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;

import java.util.List;

public class PaymentAdapter extends BaseRecyclerViewAdapter {
    Context context;
    /**
     * Receives the positions passed to deleteItems.
     */
    RemoveItemOnSwipe mCallBackOnSwipe;
    boolean isAmountDue;
    double walletAmount;

    public PaymentAdapter(Context context, List<BaseItem> items, OnRecyclerViewItemClickListener itemClickListener, RemoveItemOnSwipe removeItemOnSwipe, boolean isAmountDue,double walletAmount) {
        super(items, itemClickListener);
        this.context = context;
        this.mCallBackOnSwipe = removeItemOnSwipe;
        this.isAmountDue = isAmountDue;
        this.walletAmount = walletAmount;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_payment, parent, false);
        return new PaymentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {

        if (holder instanceof PaymentHolder) {
            PaymentHolder mHolder = (PaymentHolder) holder;
            // Every item in the list must be a CardModel, or this cast throws ClassCastException.
            CardModel data = (CardModel) getItemAt(position);
            mHolder.tvCardName.setText(data.getBrand());
            // Only the last four digits come from the model; the masked groups before them are
            // fixed text.
            mHolder.tvCardNbr.setText(" **** **** **** " + data.getLastFour());
            mHolder.tvCardExpDate.setText("Ex: " + data.getExpMonth() + "/" + data.getExpYear());
            mHolder.cardSelected.setImageResource(data.isDefault() ? R.drawable.icon_radio_button_active : R.drawable.icon_radio_button_inactive);

            // Only the exact lowercase brand "mastercard" swaps in the Mastercard icon; any other
            // brand leaves the image the view already shows.
            if (data.getBrand().equals("mastercard")) {
                mHolder.cardType.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_cc_mc));
            }
            if (isAmountDue){
                mHolder.tvPayment.setVisibility(View.GONE);
            } else {
                mHolder.tvPayment.setVisibility(View.GONE);
            }
            // The expired message overwrites the expiry date set above, so this check must run
            // after that setText. The non-expired branch restores the normal colour because a
            // reused holder may still carry the error colour from an expired card.
            if(data.isExpired()){
                mHolder.tvPayment.setClickable(false);
                mHolder.tvCardExpDate.setTextColor(context.getResources().getColor(R.color.error_color));
                mHolder.tvCardExpDate.setText(context.getString(R.string.card_expired));
            } else {
                mHolder.tvPayment.setClickable(true);
                mHolder.tvCardExpDate.setTextColor(context.getResources().getColor(R.color.text_primary_light));
            }
        }


    }

    /**
     * Marks only the card at position as default and clears the flag on all others, then rebinds
     * every row. For example, with three cards and position 1, items 0 and 2 become false and item
     * 1 becomes true. A position outside the list clears every card.
     */
    public void setSelectedPosition(int position){

        for(int i=0;i<getAdapterItems().size();i++){
            CardModel data = (CardModel) getItemAt(i);
            if(i==position){
                data.setDefault(true);
            }else {
                data.setDefault(false);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Only reports the position to the callback; the item stays in this adapter's list until the
     * callback's owner removes it and refreshes the adapter.
     */
    public void deleteItems(int position) {
        mCallBackOnSwipe.deletedItem(position);
    }

    private class PaymentHolder extends BaseRecyclerViewHolder {
        TextView tvCardName;
        TextView tvCardNbr;
        TextView tvCardExpDate;
        TextView tvPayment;
        ImageView cardType;
        ImageView cardSelected;
        RelativeLayout rl_payment;

        public PaymentHolder(View itemView) {
            super(itemView, true);
            tvCardName = itemView.findViewById(R.id.tv_card_name);
            tvCardNbr = itemView.findViewById(R.id.tv_card_nbr);
            tvCardExpDate = itemView.findViewById(R.id.tv_card_exp_date);
            tvPayment = itemView.findViewById(R.id.tv_wallet_value);
            cardType = itemView.findViewById(R.id.iv_payment);
            tvPayment.setOnClickListener(this);
            cardSelected = itemView.findViewById(R.id.iv_card_selected);
            rl_payment = itemView.findViewById(R.id.rl_payment);
            rl_payment.setOnClickListener(this);
            itemView.setOnClickListener(this);

        }

        /**
         * Runs the base click handling first, then reports a child click with the clicked view's
         * id. This lets one listener tell the wallet text, the inner layout and the whole row
         * apart.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);
            if (getItemClickListener() != null)
                getItemClickListener().onRecyclerViewChildItemClick(this, view.getId());
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

}
