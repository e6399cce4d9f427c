/*
 * Binds a voucher list item: a CardView root holding an apply button, expiry, promo and code text
 * views, and an inner ConstraintLayout. The inflate overloads inflate the item layout and pass the
 * root to bind. bind finds each of the five children by id and builds the binding only when all of
 * them exist. Otherwise it throws a NullPointerException carrying the first missing id's resource
 * name.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class LayoutVouchersItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button applyVoucherBtn;

  @NonNull
  public final TextView expVoucher;

  @NonNull
  public final ConstraintLayout mainCard;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView voucherCodeTv;

  private LayoutVouchersItemBinding(@NonNull CardView rootView, @NonNull Button applyVoucherBtn,
      @NonNull TextView expVoucher, @NonNull ConstraintLayout mainCard,
      @NonNull TextView promoText, @NonNull TextView voucherCodeTv) {
    this.rootView = rootView;
    this.applyVoucherBtn = applyVoucherBtn;
    this.expVoucher = expVoucher;
    this.mainCard = mainCard;
    this.promoText = promoText;
    this.voucherCodeTv = voucherCodeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVouchersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVouchersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout parameters come from the parent
    // while the returned view stays the item root. Attaching is then done by hand when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vouchers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVouchersItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each check overwrites id before its lookup, so when the block is left id names the child
    // that failed. For example, a missing promoText leaves id at R.id.promoText and skips the
    // voucherCodeTv lookup.
    missingId: {
      id = R.id.apply_voucher_btn;
      Button applyVoucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyVoucherBtn == null) {
        break missingId;
      }

      id = R.id.expVoucher;
      TextView expVoucher = ViewBindings.findChildViewById(rootView, id);
      if (expVoucher == null) {
        break missingId;
      }

      id = R.id.mainCard;
      ConstraintLayout mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.voucherCodeTv;
      TextView voucherCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must still be a CardView, or this
      // cast throws ClassCastException.
      return new LayoutVouchersItemBinding((CardView) rootView, applyVoucherBtn, expVoucher,
          mainCard, promoText, voucherCodeTv);
    }
    // getResourceName maps the numeric id back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
