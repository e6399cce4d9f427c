/*
 * Binds the location details layout: a LinearLayout root that also serves as the locations
 * wrapper, with pickup and destination wrappers and their text views. bind finds four children by
 * id and reuses the root for the wrapper, then builds the binding. The inflate overloads inflate
 * the layout and delegate to bind. A missing child causes a NullPointerException that carries that
 * child's resource name.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class LocationDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout destinationWrapper;

  /**
   * Refers to the same LinearLayout as rootView, because the root carries this id.
   */
  @NonNull
  public final LinearLayout locationsWrapper;

  @NonNull
  public final RelativeLayout pickupWrapper;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvPickup;

  private LocationDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout destinationWrapper, @NonNull LinearLayout locationsWrapper,
      @NonNull RelativeLayout pickupWrapper, @NonNull TextView tvDestination,
      @NonNull TextView tvPickup) {
    this.rootView = rootView;
    this.destinationWrapper = destinationWrapper;
    this.locationsWrapper = locationsWrapper;
    this.pickupWrapper = pickupWrapper;
    this.tvDestination = tvDestination;
    this.tvPickup = tvPickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the returned root is what bind works on. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.location_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.destination_wrapper;
      RelativeLayout destinationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (destinationWrapper == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookup helper searches only the root's
      // descendants. This cast runs after the destination lookup, so a root that is not a
      // LinearLayout but holds destination_wrapper throws ClassCastException here. If
      // destination_wrapper is missing, the NullPointerException comes first instead.
      LinearLayout locationsWrapper = (LinearLayout) rootView;

      id = R.id.pickup_wrapper;
      RelativeLayout pickupWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pickupWrapper == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      TextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      return new LocationDetailsLayoutBinding((LinearLayout) rootView, destinationWrapper,
          locationsWrapper, pickupWrapper, tvDestination, tvPickup);
    }
    // id still names the failed child; for example, a missing tv_pickup gives a message with
    // tv_pickup's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
