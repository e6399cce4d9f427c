/*
 * Binds the cancellation-reason bottom sheet, a CoordinatorLayout root holding a close ImageView,
 * a ListView of reasons and a RelativeLayout top bar. inflate builds the tree and hands its root
 * to bind, which looks up the three children in order. A binding is created only when all three
 * are present; otherwise bind throws with the first missing id's resource name. The list's
 * contents are not set here; lvReasons is only a reference, and a caller must give it an adapter.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class CancellationReasonBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ListView lvReasons;

  @NonNull
  public final RelativeLayout topWrapper;

  /**
   * Private, so every instance has come through bind's three null checks.
   */
  private CancellationReasonBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivCross, @NonNull ListView lvReasons, @NonNull RelativeLayout topWrapper) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.lvReasons = lvReasons;
    this.topWrapper = topWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the sheet's root; parent only supplies LayoutParams until
    // addView below attaches it.
    View root = inflater.inflate(R.layout.cancellation_reason_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationReasonBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      // If iv_cross is found but lv_reasons is not, id still holds lv_reasons when the break
      // fires, and that name goes into the message.
      id = R.id.lv_reasons;
      ListView lvReasons = ViewBindings.findChildViewById(rootView, id);
      if (lvReasons == null) {
        break missingId;
      }

      id = R.id.top_wrapper;
      RelativeLayout topWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topWrapper == null) {
        break missingId;
      }

      // The cast runs only after all three lookups pass, so a root that is not a CoordinatorLayout
      // throws ClassCastException, not the missing-view error.
      return new CancellationReasonBottomSheetBinding((CoordinatorLayout) rootView, ivCross,
          lvReasons, topWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
