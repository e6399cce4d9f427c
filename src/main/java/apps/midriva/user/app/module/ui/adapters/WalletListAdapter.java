/*
 * Shows wallet transaction history, choosing a row kind per item. getItemViewType returns each
 * item's own type, and onCreateViewHolder turns that type into a transaction row, an empty-list
 * message or a progress row. onBindViewHolder fills only transaction rows, with the status, a
 * signed amount with the wallet currency, an icon, a description and a date. Tapping a transaction
 * row reports its holder to the item click listener, while the empty and progress rows are
 * complete once created.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.WalletListModel;
import apps.midriva.user.app.module.ui.payment.WalletActivity;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;
import apps.midriva.user.common.utils.DateUtils;
import apps.midriva.user.common.utils.StringUtils;

import java.util.List;

public class WalletListAdapter extends BaseRecyclerViewAdapter {
    /**
     * Used to compare statuses against localized strings and to set the empty-list message.
     */
    Context context;

    public WalletListAdapter(Context context, List<BaseItem> baseItems, OnRecyclerViewItemClickListener baseItemClickListener) {
        super(baseItems, baseItemClickListener);
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every branch below assigns it, so the method never returns null.
        BaseRecyclerViewHolder viewHolder = null;

        // 5: transaction row, 1: empty list, anything else: progress row
        if (viewType == 5) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_transaction_list, parent, false);
            viewHolder = new TransactionHolder(rootView);
        } else if (viewType == 1) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            viewHolder = new EmptyViewHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            viewHolder = new ProgressViewHolder(rootView);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        // Empty and progress holders skip binding entirely.
        if (holder instanceof TransactionHolder) {
            TransactionHolder transactionHolder = (TransactionHolder) holder;
            final WalletListModel model = (WalletListModel) getItemAt(position);
            transactionHolder.transactionName.setText(model.getStatus());
            // The status text is matched against the localized debited and credited strings; only
            // these two set an amount and an icon, debited with a minus sign and credited with a
            // plus.
            if (model.getStatus().equals(context.getString(R.string.debited))) {
                // The amount is turned into a string and formatted by StringUtils.formatNumber,
                // then placed after the sign, the currency held statically in WalletActivity, and
                // a space.
                transactionHolder.transactionAmount.setText("-" + WalletActivity.walletCurrency + " " + StringUtils.formatNumber(String.valueOf(model.getAmount())));
                transactionHolder.iconImage.setImageResource(R.drawable.ic_debited);
            } else if (model.getStatus().equals(context.getString(R.string.credited))) {
                transactionHolder.transactionAmount.setText("+" + WalletActivity.walletCurrency + " " + StringUtils.formatNumber(String.valueOf(model.getAmount())));
                transactionHolder.iconImage.setImageResource(R.drawable.ic_credited);
            }
            transactionHolder.amountWalletDes.setText(model.getDescription());
            // The date is stored in seconds and multiplied by 1000L into long milliseconds before
            // being formatted with the pattern "MMM dd, yyyy".
            transactionHolder.amountWalletDate.setText(DateUtils.convertDateToUTC(model.getDate() * 1000L, "MMM dd, yyyy"));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The items themselves decide which layout each position gets, following the mapping in
        // onCreateViewHolder; any type other than 5 or 1 yields a progress row.
        return getItemAt(position).getItemType();
    }

    private class TransactionHolder extends BaseRecyclerViewHolder {
        TextView amountWalletDate;
        TextView transactionName;

        TextView amountWalletDes;
        TextView transactionAmount;
        ImageView iconImage;

        public TransactionHolder(View itemView) {
            super(itemView, true);
            transactionName = itemView.findViewById(R.id.statusName);
            amountWalletDate = itemView.findViewById(R.id.amountWalletDate);
            amountWalletDes = itemView.findViewById(R.id.amountWalletDes);
            transactionAmount = itemView.findViewById(R.id.amountWallet);
            iconImage = itemView.findViewById(R.id.iconImage);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // The listener is optional; without one, a tap has no effect beyond the base holder's
            // handling.
            if (getItemClickListener() != null)
                getItemClickListener().onRecyclerViewItemClick(this);
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

    /**
     * Empty view holder
     */
    public class EmptyViewHolder extends BaseRecyclerViewHolder {
        private TextView textViewEmpty;

        private EmptyViewHolder(final View itemView) {
            super(itemView);
            textViewEmpty = itemView.findViewById(R.id.tv_empty);
            // The message is set once here, because onBindViewHolder never binds this holder.
            textViewEmpty.setText(context.getString(R.string.no_history_found));
        }


        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

    /**
     * Progress view holder
     */
    public class ProgressViewHolder extends BaseRecyclerViewHolder {
        private ProgressViewHolder(final View itemView) {
            // Only shows the progress layout; nothing is ever bound to it.
            super(itemView);
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

}
