/*
 * Binds the bottom sheet shown while a driver is being located: a CoordinatorLayout root with an
 * animation wrapper, a Lottie animation view, a cancel button, a divider image, a wrapper layout
 * and a status text. Callers inflate it through either overload or bind an existing root. bind
 * resolves all six children by id before calling the private constructor, so every public field is
 * non-null. A missing child stops binding at bind time, and the exception names that child.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LocatingDriverBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout animationWrapper;

  /**
   * Only bound here; nothing in this class starts or stops the animation.
   */
  @NonNull
  public final LottieAnimationView avi;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final LinearLayout locatingDriverWrapper;

  @NonNull
  public final TextView tvDriverStatus;

  private LocatingDriverBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout animationWrapper, @NonNull LottieAnimationView avi,
      @NonNull Button btnCancel, @NonNull ImageView divider,
      @NonNull LinearLayout locatingDriverWrapper, @NonNull TextView tvDriverStatus) {
    this.rootView = rootView;
    this.animationWrapper = animationWrapper;
    this.avi = avi;
    this.btnCancel = btnCancel;
    this.divider = divider;
    this.locatingDriverWrapper = locatingDriverWrapper;
    this.tvDriverStatus = tvDriverStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocatingDriverBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout parameters, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocatingDriverBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives correct layout parameters and still returns the sheet's
    // root; the explicit addView below does the attaching. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.locating_driver_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocatingDriverBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null. If avi and tv_driver_status are both
    // missing, id is R.id.avi when control leaves the block.
    missingId: {
      id = R.id.animation_wrapper;
      RelativeLayout animationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (animationWrapper == null) {
        break missingId;
      }

      id = R.id.avi;
      LottieAnimationView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.locating_driver_wrapper;
      LinearLayout locatingDriverWrapper = ViewBindings.findChildViewById(rootView, id);
      if (locatingDriverWrapper == null) {
        break missingId;
      }

      id = R.id.tv_driver_status;
      TextView tvDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverStatus == null) {
        break missingId;
      }

      // All six children exist at this point. The root still has to be a CoordinatorLayout, or the
      // cast throws ClassCastException.
      return new LocatingDriverBottomSheetBinding((CoordinatorLayout) rootView, animationWrapper,
          avi, btnCancel, divider, locatingDriverWrapper, tvDriverStatus);
    }
    // Only a break reaches here, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
