/*
 * Binds the activity_voucher layout. inflate builds the tree, and bind finds a noVoucher text
 * view, a recycler view and an included toolbar and exposes them as final fields. The root
 * CoordinatorLayout is returned by getRoot() and is also the main field. The toolbar is found as a
 * plain view and passed to ToolbarYellowBinding.bind, so its field holds that nested binding, not
 * the view. A missing required view ends binding with a NullPointerException naming its id.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView noVoucher;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarYellowBinding toolbar;

  private ActivityVoucherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout main, @NonNull TextView noVoucher,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarYellowBinding toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.noVoucher = noVoucher;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only the layout params. If attachToParent is true with a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.noVoucher;
      TextView noVoucher = ViewBindings.findChildViewById(rootView, id);
      if (noVoucher == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as a plain View, because only the nested binding below uses it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      ToolbarYellowBinding binding_toolbar = ToolbarYellowBinding.bind(toolbar);

      return new ActivityVoucherBinding((CoordinatorLayout) rootView, main, noVoucher, recyclerView,
          binding_toolbar);
    }
    // id holds the last id tried, which is the one whose lookup returned null, for example the
    // entry for recycler_view when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
