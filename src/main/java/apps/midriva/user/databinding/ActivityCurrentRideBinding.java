/*
 * Gives typed access to the current-ride layout: its CoordinatorLayout root, which is exposed
 * again as main, a map and a status bottom sheet frame. inflate builds the tree and hands it to
 * bind, which either returns a binding with all three views or throws a NullPointerException
 * naming the first ID it could not find.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import com.google.android.gms.maps.MapView;

public final class ActivityCurrentRideBinding implements ViewBinding {
  /**
   * Same object as main; both refer to the view that was given to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MapView map;

  @NonNull
  public final FrameLayout statusBottomSheet;

  private ActivityCurrentRideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout main, @NonNull MapView map,
      @NonNull FrameLayout statusBottomSheet) {
    this.rootView = rootView;
    this.main = main;
    this.map = map;
    this.statusBottomSheet = statusBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned root is the layout's own top view, and it is added to the
    // parent only on request.
    View root = inflater.inflate(R.layout.activity_current_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentRideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException even when
      // both children exist.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Checked after the map, so when both are missing the message names R.id.map.
      id = R.id.status_bottom_sheet;
      FrameLayout statusBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (statusBottomSheet == null) {
        break missingId;
      }

      return new ActivityCurrentRideBinding((CoordinatorLayout) rootView, main, map,
          statusBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
