/*
 * Binds a transaction list row: a CardView root with amount, date, description and status text
 * views and an icon. bind looks up five children by id in field order and reuses the root for the
 * click card, then passes them all to the private constructor. The inflate overloads inflate the
 * row layout and delegate to bind. Any missing child aborts binding with a NullPointerException
 * that names the first missing id.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class LayoutTransactionListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountWallet;

  @NonNull
  public final TextView amountWalletDate;

  @NonNull
  public final TextView amountWalletDes;

  /**
   * Holds the same CardView as rootView, so a listener set here acts on the whole row.
   */
  @NonNull
  public final CardView cardClick;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusName;

  private LayoutTransactionListBinding(@NonNull CardView rootView, @NonNull TextView amountWallet,
      @NonNull TextView amountWalletDate, @NonNull TextView amountWalletDes,
      @NonNull CardView cardClick, @NonNull ImageView iconImage, @NonNull TextView statusName) {
    this.rootView = rootView;
    this.amountWallet = amountWallet;
    this.amountWalletDate = amountWalletDate;
    this.amountWalletDes = amountWalletDes;
    this.cardClick = cardClick;
    this.iconImage = iconImage;
    this.statusName = statusName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters without being returned, so bind receives the row's own
    // root. Passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order of lookups decides which id is reported. If amountWalletDes and statusName are
    // both missing, the message names amountWalletDes.
    missingId: {
      id = R.id.amountWallet;
      TextView amountWallet = ViewBindings.findChildViewById(rootView, id);
      if (amountWallet == null) {
        break missingId;
      }

      id = R.id.amountWalletDate;
      TextView amountWalletDate = ViewBindings.findChildViewById(rootView, id);
      if (amountWalletDate == null) {
        break missingId;
      }

      id = R.id.amountWalletDes;
      TextView amountWalletDes = ViewBindings.findChildViewById(rootView, id);
      if (amountWalletDes == null) {
        break missingId;
      }

      // The root carries this id itself, so it is taken by cast rather than by lookup. A root that
      // is not a CardView therefore throws ClassCastException here, before iconImage and
      // statusName are checked.
      CardView cardClick = (CardView) rootView;

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.statusName;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      return new LayoutTransactionListBinding((CardView) rootView, amountWallet, amountWalletDate,
          amountWalletDes, cardClick, iconImage, statusName);
    }
    // Runs only after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
