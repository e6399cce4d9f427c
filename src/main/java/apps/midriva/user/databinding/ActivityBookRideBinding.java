/*
 * Gives typed access to the views of the book-ride layout. inflate creates the view tree and
 * passes it to bind, which finds the map and its wrapper by ID, uses the root itself as main, and
 * returns them together. Any missing view ends in a NullPointerException that names its ID.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import com.google.android.gms.maps.MapView;

public final class ActivityBookRideBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout mapWrapper;

  private ActivityBookRideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout main, @NonNull MapView map, @NonNull RelativeLayout mapWrapper) {
    this.rootView = rootView;
    this.main = main;
    this.map = map;
    this.mapWrapper = mapWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params set on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout, so root is always the layout's own top view;
    // attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_book_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookRideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // missing.
    missingId: {
      // main is the root cast directly rather than looked up, because findChildViewById only
      // searches below the root.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_wrapper;
      RelativeLayout mapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapWrapper == null) {
        break missingId;
      }

      return new ActivityBookRideBinding((CoordinatorLayout) rootView, main, map, mapWrapper);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
