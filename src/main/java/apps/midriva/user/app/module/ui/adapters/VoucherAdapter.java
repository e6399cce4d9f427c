/*
 * Lists vouchers, each with an expiry date, promo text, a sentence naming the code and discount,
 * and an apply or remove button. onBindViewHolder fills the texts from a VoucherModel and sets the
 * button's label and background from isVoucherApplied. It then hooks the button so a tap goes to
 * the item click listener as a child click carrying the holder and the button's view id. Applying
 * or removing is up to that listener; the adapter only reflects the model's flag when rows are
 * rebound.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.GratuityModel;
import apps.midriva.user.app.data.models.VoucherModel;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.DateUtils;

import java.util.List;

public class VoucherAdapter extends BaseRecyclerViewAdapter {
    /**
     * Resolves the resource strings used for every text built in onBindViewHolder.
     */
    Context context;

    public VoucherAdapter(Context context, List<BaseItem> baseItems, OnRecyclerViewItemClickListener baseItemClickListener) {
        super(baseItems, baseItemClickListener);
        this.context = context;
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.layout_vouchers_item, parent, false);
        return new VoucherHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {

        // Casts without a check; onCreateViewHolder only ever creates VoucherHolder.
        final VoucherHolder voucherHolder = (VoucherHolder) holder;
        VoucherModel model = (VoucherModel) getItemAt(position);

        // Expiry is stored in seconds, and the 1000L factor makes the product a long in
        // milliseconds. For example, 1700000000 s becomes 1700000000000 ms, which would not fit in
        // an int; the result is formatted as day/month/year.
        voucherHolder.expVoucher.setText(context.getString(R.string.exp) + DateUtils.convertDateToUTC(model.getExpiryDate() * 1000L, "dd/MM/yyyy"));
        // Concatenating with an empty string turns the promo value into text whatever its type.
        voucherHolder.promoText.setText("" + model.getPromoText());


        // Builds one sentence from resource strings around the voucher code and discount. The
        // currency symbol comes from AppConstants for the current country, and the amount is
        // formatted by AppUtils.getAmount with "$" passed in.
        voucherHolder.voucherCodeTv.setText(context.getString(R.string.apply_this_voucher) + model.getCode() + context.getString(R.string.to_get)
                + AppConstants.getCurrentCurrency(AppConstants.getCountryName()) + AppUtils.getAmount("$", model.getVoucherDiscount())
                + context.getString(R.string.off_on_your));


        // Both branches set label and background together, so a recycled row takes on the look of
        // its current model rather than keeping the other state's.
        if (model.isVoucherApplied()) {
            voucherHolder.apply_voucher_btn.setBackgroundResource(R.drawable.bg_button_empty_border);
            voucherHolder.apply_voucher_btn.setText(context.getString(R.string.remove_voucher));
        } else {
            voucherHolder.apply_voucher_btn.setBackgroundResource(R.drawable.bg_button_yellow);
            voucherHolder.apply_voucher_btn.setText(context.getString(R.string.apply_voucher));
        }

        // A new listener is set on every bind so it captures this row's holder; the receiver tells
        // the button tap apart by the view id it is given.
        voucherHolder.apply_voucher_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getItemClickListener() != null) {
                    getItemClickListener().onRecyclerViewChildItemClick(voucherHolder, v.getId());
                }

            }
        });

    }

    private class VoucherHolder extends BaseRecyclerViewHolder {
        TextView voucherCodeTv;
        TextView promoText;
        TextView expVoucher;
        Button apply_voucher_btn;

        public VoucherHolder(View itemView) {
            super(itemView, true);
            expVoucher = itemView.findViewById(R.id.expVoucher);
            voucherCodeTv = itemView.findViewById(R.id.voucherCodeTv);
            promoText = itemView.findViewById(R.id.promoText);
            apply_voucher_btn = itemView.findViewById(R.id.apply_voucher_btn);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Row taps only get the base holder's handling; the apply button reports through its
            // own listener set in onBindViewHolder.
            super.onClick(view);
        }


        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

    private void resetGratuitySelection() {
        for (BaseItem item : getAdapterItems()) {
            ((GratuityModel) item).setSelected(false);
        }
    }

}
