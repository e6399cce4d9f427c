/*
 * Binds layout_dialog_fill_wallet, a CoordinatorLayout holding a confirm Button, a
 * MaterialEditText for the amount and a title TextView. inflate passes its new tree to bind. bind
 * looks up the three children by id and throws naming the first one it cannot find. The root is
 * exposed twice, through getRoot and through the main field.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class LayoutDialogFillWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirmWallet;

  @NonNull
  public final MaterialEditText etWalletAmount;

  /**
   * The same object as rootView, because bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView tvWalletTitle;

  private LayoutDialogFillWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirmWallet, @NonNull MaterialEditText etWalletAmount,
      @NonNull CoordinatorLayout main, @NonNull TextView tvWalletTitle) {
    this.rootView = rootView;
    this.btnConfirmWallet = btnConfirmWallet;
    this.etWalletAmount = etWalletAmount;
    this.main = main;
    this.tvWalletTitle = tvWalletTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFillWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFillWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent, since the root is inflated
    // detached and then attached with addView.
    View root = inflater.inflate(R.layout.layout_dialog_fill_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFillWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm_wallet;
      Button btnConfirmWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmWallet == null) {
        break missingId;
      }

      id = R.id.et_wallet_amount;
      // MaterialEditText comes from an imported library. A view of another type with this id
      // throws ClassCastException on this assignment.
      MaterialEditText etWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWalletAmount == null) {
        break missingId;
      }

      // main comes from casting the root rather than from a lookup, so this step never reaches the
      // missing-view message. A root that is not a CoordinatorLayout throws ClassCastException
      // instead.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      // id is updated before this lookup so that a missing title is reported by its own id, not by
      // the edit text's id.
      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      // rootView and main are the same object, passed in both slots of the constructor.
      return new LayoutDialogFillWalletBinding((CoordinatorLayout) rootView, btnConfirmWallet,
          etWalletAmount, main, tvWalletTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
