/*
 * Gives typed access to the seven views of the row_payment layout: two images, an inner
 * RelativeLayout and four text views, all beneath a RelativeLayout root. bind looks them up one at
 * a time in a fixed order and builds the binding only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class RowPaymentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCardSelected;

    @NonNull
    public final ImageView ivPayment;

    /**
     * A RelativeLayout found by id inside the root, so it is a different object from the root even
     * though both have the same type.
     */
    @NonNull
    public final RelativeLayout rlPayment;

    @NonNull
    public final TextView tvCardExpDate;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardNbr;

    @NonNull
    public final TextView tvWalletValue;

    /**
     * All eight references are set once here and never change, since every field is final.
     */
    private RowPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCardSelected,
            @NonNull ImageView ivPayment, @NonNull RelativeLayout rlPayment,
            @NonNull TextView tvCardExpDate, @NonNull TextView tvCardName, @NonNull TextView tvCardNbr,
            @NonNull TextView tvWalletValue) {
        this.rootView = rootView;
        this.ivCardSelected = ivCardSelected;
        this.ivPayment = ivPayment;
        this.rlPayment = rlPayment;
        this.tvCardExpDate = tvCardExpDate;
        this.tvCardName = tvCardName;
        this.tvCardNbr = tvCardNbr;
        this.tvWalletValue = tvWalletValue;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done separately with addView, so this returns the row root; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.row_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPaymentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Seven checks run in declaration order; if the layout had every view except tv_card_name,
        // the first four lookups succeed, the fifth breaks with id equal to R.id.tv_card_name, and
        // tv_card_nbr and tv_wallet_value are never searched.
        missingId: {
            id = R.id.iv_card_selected;
            ImageView ivCardSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivCardSelected == null) {
                break missingId;
            }

            id = R.id.iv_payment;
            ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
            if (ivPayment == null) {
                break missingId;
            }

            id = R.id.rl_payment;
            RelativeLayout rlPayment = ViewBindings.findChildViewById(rootView, id);
            if (rlPayment == null) {
                break missingId;
            }

            id = R.id.tv_card_exp_date;
            TextView tvCardExpDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCardExpDate == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tv_card_nbr;
            TextView tvCardNbr = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNbr == null) {
                break missingId;
            }

            id = R.id.tv_wallet_value;
            TextView tvWalletValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletValue == null) {
                break missingId;
            }

            // The outer root is cast, so a root of another type throws ClassCastException even
            // after all seven views are found.
            return new RowPaymentBinding((RelativeLayout) rootView, ivCardSelected, ivPayment, rlPayment,
                    tvCardExpDate, tvCardName, tvCardNbr, tvWalletValue);
        }
        // Reached only by a break, so id is always the one whose lookup returned null;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
