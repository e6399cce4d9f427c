/*
 * Binds a recent-location row: a LinearLayout root, which also serves as the set-on-map view, with
 * a type icon and a text line found by id. The inflate overloads inflate the row and pass the root
 * to bind. bind builds the binding only if both looked-up children exist, and otherwise throws
 * with the missing id's resource name.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class LocationRecentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLocationType;

  @NonNull
  public final TextView locationLine1;

  /**
   * Holds the same view as rootView, so a click listener set here covers the whole row.
   */
  @NonNull
  public final LinearLayout setLocationOnMap;

  private LocationRecentRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icLocationType, @NonNull TextView locationLine1,
      @NonNull LinearLayout setLocationOnMap) {
    this.rootView = rootView;
    this.icLocationType = icLocationType;
    this.locationLine1 = locationLine1;
    this.setLocationOnMap = setLocationOnMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationRecentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationRecentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without being returned, so bind gets the row root.
    // Attaching when asked needs a non-null parent.
    View root = inflater.inflate(R.layout.location_recent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationRecentRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The icon is checked first. If both children are missing, the message names ic_location_type.
    missingId: {
      id = R.id.ic_location_type;
      ImageView icLocationType = ViewBindings.findChildViewById(rootView, id);
      if (icLocationType == null) {
        break missingId;
      }

      id = R.id.location_line_1;
      TextView locationLine1 = ViewBindings.findChildViewById(rootView, id);
      if (locationLine1 == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast instead of searched for. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout setLocationOnMap = (LinearLayout) rootView;

      return new LocationRecentRowBinding((LinearLayout) rootView, icLocationType, locationLine1,
          setLocationOnMap);
    }
    // Only reached through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
