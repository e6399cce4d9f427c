/*
 * Binds the rewards-voucher layout, with its two hint texts, the empty-state text, a RecyclerView
 * and the toolbar, to typed fields. Inflating always ends in bind, which either returns an
 * instance with every field set or throws naming the first view it could not find.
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

public final class ActivityRewardsVoucherBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  /**
   * The root itself, cast rather than looked up, and therefore identical to rootView.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView noRewards;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarYellowBinding toolbar;

  private ActivityRewardsVoucherBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView hint1,
      @NonNull TextView hint2, @NonNull CoordinatorLayout main, @NonNull TextView noRewards,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarYellowBinding toolbar) {
    this.rootView = rootView;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.main = main;
    this.noRewards = noRewards;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rewards_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up hint1, hint2, noRewards, recycler_view and toolbar in that order. If hint2 is the
   * first one missing, the block breaks with id equal to R.id.hint2, and the message names that
   * view.
   */
  @NonNull
  public static ActivityRewardsVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CoordinatorLayout, before noRewards is
      // checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.noRewards;
      TextView noRewards = ViewBindings.findChildViewById(rootView, id);
      if (noRewards == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar View is only a lookup result; the field receives the binding that
      // ToolbarYellowBinding.bind builds from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarYellowBinding binding_toolbar = ToolbarYellowBinding.bind(toolbar);

      return new ActivityRewardsVoucherBinding((CoordinatorLayout) rootView, hint1, hint2, main,
          noRewards, recyclerView, binding_toolbar);
    }
    // Only reachable by a break, so id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
