/*
 * Binds the activity_wallet layout under a RelativeLayout root. It exposes an add-amount button, a
 * recycler view, a wallet text view and the included toolbar as final fields. inflate builds the
 * tree and passes it to bind, which looks up the four children by id in order and builds the
 * object only when all are present. The toolbar is wrapped by ToolbarYellowBinding.bind as soon as
 * it is found, before tvWallet is checked.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddAmount;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding made from the toolbar view by ToolbarYellowBinding.bind, not the raw view.
   */
  @NonNull
  public final ToolbarYellowBinding toolbar;

  @NonNull
  public final TextView tvWallet;

  private ActivityWalletBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddAmount,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarYellowBinding toolbar,
      @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnAddAmount = btnAddAmount;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's layout params. When attachToParent is true it must be
   * non-null, or addView throws.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. The cast happens only in the final constructor call, after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add_Amount;
      Button btnAddAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAmount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs even if tvWallet turns out to be missing next. In that case its
      // result is dropped and the exception below reports tv_wallet.
      ToolbarYellowBinding binding_toolbar = ToolbarYellowBinding.bind(toolbar);

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      return new ActivityWalletBinding((RelativeLayout) rootView, btnAddAmount, recyclerView,
          binding_toolbar, tvWallet);
    }
    // For example, a layout without btn_add_Amount fails at the first check, and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
