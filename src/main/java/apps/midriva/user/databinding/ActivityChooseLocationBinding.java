/*
 * Gives typed access to the views of the choose-location layout: pickup and destination fields
 * with their clear icons, the suggestion and recent lists, a map with pointer views, a confirm
 * button and a nested toolbar binding. bind looks up each view below the root in field order and
 * jumps out at the first missing one to throw a NullPointerException naming it. The toolbar is
 * found as a plain View and then wrapped by ToolbarBlackBinding.bind. Unlike the layouts that
 * expose the root as a main field, this root is kept only for getRoot.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import com.google.android.gms.maps.MapView;

public final class ActivityChooseLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout destinationWrapper;

  @NonNull
  public final EditText etDestination;

  @NonNull
  public final EditText etPickup;

  @NonNull
  public final ImageView icDestinationCross;

  @NonNull
  public final ImageView icLocationType;

  @NonNull
  public final ImageView icPickupCross;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final RecyclerView listRecent;

  @NonNull
  public final TextView locationLine1;

  @NonNull
  public final LinearLayout locationsWrapper;

  @NonNull
  public final RecyclerView lvSuggesion;

  @NonNull
  public final NestedScrollView lvSuggesionWrapper;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView mapPointer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mapPointerDot;

  @NonNull
  public final RelativeLayout pickupWrapper;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rllBtnConfirm;

  @NonNull
  public final LinearLayout setLocationOnMap;

  /**
   * A nested binding that ToolbarBlackBinding.bind builds from the view found under R.id.toolbar,
   * so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBlackBinding toolbar;

  @NonNull
  public final TextView tvRecentAddress;

  /**
   * Called only by bind after every lookup has succeeded, so all fields are non-null.
   */
  private ActivityChooseLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirm, @NonNull RelativeLayout destinationWrapper,
      @NonNull EditText etDestination, @NonNull EditText etPickup,
      @NonNull ImageView icDestinationCross, @NonNull ImageView icLocationType,
      @NonNull ImageView icPickupCross, @NonNull ImageView ivMyLocation,
      @NonNull RecyclerView listRecent, @NonNull TextView locationLine1,
      @NonNull LinearLayout locationsWrapper, @NonNull RecyclerView lvSuggesion,
      @NonNull NestedScrollView lvSuggesionWrapper, @NonNull MapView map,
      @NonNull ImageView mapPointer, @NonNull View mapPointerDot,
      @NonNull RelativeLayout pickupWrapper, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rllBtnConfirm, @NonNull LinearLayout setLocationOnMap,
      @NonNull ToolbarBlackBinding toolbar, @NonNull TextView tvRecentAddress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.destinationWrapper = destinationWrapper;
    this.etDestination = etDestination;
    this.etPickup = etPickup;
    this.icDestinationCross = icDestinationCross;
    this.icLocationType = icLocationType;
    this.icPickupCross = icPickupCross;
    this.ivMyLocation = ivMyLocation;
    this.listRecent = listRecent;
    this.locationLine1 = locationLine1;
    this.locationsWrapper = locationsWrapper;
    this.lvSuggesion = lvSuggesion;
    this.lvSuggesionWrapper = lvSuggesionWrapper;
    this.map = map;
    this.mapPointer = mapPointer;
    this.mapPointerDot = mapPointerDot;
    this.pickupWrapper = pickupWrapper;
    this.relativeLayout = relativeLayout;
    this.rllBtnConfirm = rllBtnConfirm;
    this.setLocationOnMap = setLocationOnMap;
    this.toolbar = toolbar;
    this.tvRecentAddress = tvRecentAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout params on the root are dropped and the result is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root and not the parent; a parent,
    // when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_choose_location, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLocationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break leaves id set to the view that was not found and drops control to the
    // error below, and the block ends normally only through the return at its end.
    missingId: {
      // Each lookup searches the root's descendants, not the root itself, and returns null when no
      // view has this ID.
      id = R.id.btn_confirm;
      // The result is cast to the declared type on assignment, so a view of another class with
      // this ID throws ClassCastException.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.destination_wrapper;
      RelativeLayout destinationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (destinationWrapper == null) {
        break missingId;
      }

      id = R.id.et_destination;
      EditText etDestination = ViewBindings.findChildViewById(rootView, id);
      if (etDestination == null) {
        break missingId;
      }

      id = R.id.et_pickup;
      EditText etPickup = ViewBindings.findChildViewById(rootView, id);
      if (etPickup == null) {
        break missingId;
      }

      id = R.id.ic_destination_cross;
      ImageView icDestinationCross = ViewBindings.findChildViewById(rootView, id);
      if (icDestinationCross == null) {
        break missingId;
      }

      id = R.id.ic_location_type;
      ImageView icLocationType = ViewBindings.findChildViewById(rootView, id);
      if (icLocationType == null) {
        break missingId;
      }

      id = R.id.ic_pickup_cross;
      ImageView icPickupCross = ViewBindings.findChildViewById(rootView, id);
      if (icPickupCross == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      // The checks follow the field order, so when several views are absent the error names the
      // earliest one in this sequence.
      id = R.id.list_recent;
      RecyclerView listRecent = ViewBindings.findChildViewById(rootView, id);
      if (listRecent == null) {
        break missingId;
      }

      id = R.id.location_line_1;
      TextView locationLine1 = ViewBindings.findChildViewById(rootView, id);
      if (locationLine1 == null) {
        break missingId;
      }

      id = R.id.locations_wrapper;
      LinearLayout locationsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (locationsWrapper == null) {
        break missingId;
      }

      id = R.id.lv_suggesion;
      RecyclerView lvSuggesion = ViewBindings.findChildViewById(rootView, id);
      if (lvSuggesion == null) {
        break missingId;
      }

      // Found by its own ID, independently of lvSuggesion; nothing here checks that one contains
      // the other.
      id = R.id.lv_suggesion_wrapper;
      NestedScrollView lvSuggesionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lvSuggesionWrapper == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_pointer;
      ImageView mapPointer = ViewBindings.findChildViewById(rootView, id);
      if (mapPointer == null) {
        break missingId;
      }

      // Checked like the typed views, even though a view of any class is accepted here.
      id = R.id.map_pointer_dot;
      View mapPointerDot = ViewBindings.findChildViewById(rootView, id);
      if (mapPointerDot == null) {
        break missingId;
      }

      id = R.id.pickup_wrapper;
      RelativeLayout pickupWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pickupWrapper == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rll_btn_confirm;
      RelativeLayout rllBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rllBtnConfirm == null) {
        break missingId;
      }

      id = R.id.set_location_on_map;
      LinearLayout setLocationOnMap = ViewBindings.findChildViewById(rootView, id);
      if (setLocationOnMap == null) {
        break missingId;
      }

      // Looked up as an untyped View because the binding wraps it rather than storing it directly.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_recent_address is looked up, so anything ToolbarBlackBinding.bind throws
      // for the toolbar comes first.
      ToolbarBlackBinding binding_toolbar = ToolbarBlackBinding.bind(toolbar);

      // This is the last lookup; reaching the constructor call below means all twenty-two views
      // were found.
      id = R.id.tv_recent_address;
      TextView tvRecentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentAddress == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a CoordinatorLayout passes every lookup
      // and then fails with ClassCastException.
      return new ActivityChooseLocationBinding((CoordinatorLayout) rootView, btnConfirm,
          destinationWrapper, etDestination, etPickup, icDestinationCross, icLocationType,
          icPickupCross, ivMyLocation, listRecent, locationLine1, locationsWrapper, lvSuggesion,
          lvSuggesionWrapper, map, mapPointer, mapPointerDot, pickupWrapper, relativeLayout,
          rllBtnConfirm, setLocationOnMap, binding_toolbar, tvRecentAddress);
    }
    // Turns the numeric ID left in id into its resource name for the exception message; for
    // example, a missing map pointer reports the name of R.id.map_pointer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
