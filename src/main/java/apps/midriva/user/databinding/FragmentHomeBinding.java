/*
 * Holds direct references to the views of the fragment_home layout, so callers can reach them
 * without repeated findViewById calls. A caller gets an instance from one of the two inflate
 * methods, which build the view tree from the layout and pass its root to bind. A caller can also
 * call bind directly on a tree that already exists. bind looks up thirty required views beneath
 * the root and either returns a binding whose final fields point at them or throws as soon as one
 * is absent. The instance keeps no other state, and its fields never change after construction.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, typed as ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the private constructor. bind calls that
   * constructor only after every lookup has returned a non-null view, so callers can use these
   * fields without null checks.
   */
  @NonNull
  public final ImageView circleBottom;

  @NonNull
  public final ImageView circleTop;

  @NonNull
  public final CardView destinationWrapper;

  /**
   * Typed as plain View, like viewDropOff, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View dropofGone;

  @NonNull
  public final ImageView ivBookingDropOffLocation;

  @NonNull
  public final ImageView ivBookingPickByLocation;

  @NonNull
  public final ImageView ivBookingPickupLocation;

  @NonNull
  public final FloatingActionButton ivMyLocSp;

  @NonNull
  public final LinearLayout llJobType;

  @NonNull
  public final LinearLayout llyLocation;

  @NonNull
  public final MapView map;

  @NonNull
  public final CheckBox meetGreetRequired;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDropOff;

  @NonNull
  public final RelativeLayout rlOnDemand;

  @NonNull
  public final RelativeLayout rlPickBy;

  @NonNull
  public final RelativeLayout rlPickup;

  @NonNull
  public final RelativeLayout rlSchedule;

  @NonNull
  public final RelativeLayout rlSelectScheduleDateContainer;

  @NonNull
  public final TextView tvBookingDistance;

  @NonNull
  public final TextView tvBookingDropOff;

  @NonNull
  public final TextView tvBookingDropOffLocation;

  @NonNull
  public final TextView tvBookingPickBy;

  @NonNull
  public final TextView tvBookingPickByLocation;

  @NonNull
  public final TextView tvBookingPickup;

  @NonNull
  public final TextView tvBookingPickupLocation;

  @NonNull
  public final TextView tvNoHours;

  @NonNull
  public final TextView tvOnDemand;

  @NonNull
  public final TextView tvSchedules;

  @NonNull
  public final View viewDropOff;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument unchanged in
   * the field of the same name and does no checks of its own, because bind has already rejected
   * missing views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circleBottom,
      @NonNull ImageView circleTop, @NonNull CardView destinationWrapper,
      @NonNull View dropofGone, @NonNull ImageView ivBookingDropOffLocation,
      @NonNull ImageView ivBookingPickByLocation, @NonNull ImageView ivBookingPickupLocation,
      @NonNull FloatingActionButton ivMyLocSp, @NonNull LinearLayout llJobType,
      @NonNull LinearLayout llyLocation, @NonNull MapView map, @NonNull CheckBox meetGreetRequired,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDropOff,
      @NonNull RelativeLayout rlOnDemand, @NonNull RelativeLayout rlPickBy,
      @NonNull RelativeLayout rlPickup, @NonNull RelativeLayout rlSchedule,
      @NonNull RelativeLayout rlSelectScheduleDateContainer, @NonNull TextView tvBookingDistance,
      @NonNull TextView tvBookingDropOff, @NonNull TextView tvBookingDropOffLocation,
      @NonNull TextView tvBookingPickBy, @NonNull TextView tvBookingPickByLocation,
      @NonNull TextView tvBookingPickup, @NonNull TextView tvBookingPickupLocation,
      @NonNull TextView tvNoHours, @NonNull TextView tvOnDemand, @NonNull TextView tvSchedules,
      @NonNull View viewDropOff) {
    this.rootView = rootView;
    this.circleBottom = circleBottom;
    this.circleTop = circleTop;
    this.destinationWrapper = destinationWrapper;
    this.dropofGone = dropofGone;
    this.ivBookingDropOffLocation = ivBookingDropOffLocation;
    this.ivBookingPickByLocation = ivBookingPickByLocation;
    this.ivBookingPickupLocation = ivBookingPickupLocation;
    this.ivMyLocSp = ivMyLocSp;
    this.llJobType = llJobType;
    this.llyLocation = llyLocation;
    this.map = map;
    this.meetGreetRequired = meetGreetRequired;
    this.recyclerView = recyclerView;
    this.rlDropOff = rlDropOff;
    this.rlOnDemand = rlOnDemand;
    this.rlPickBy = rlPickBy;
    this.rlPickup = rlPickup;
    this.rlSchedule = rlSchedule;
    this.rlSelectScheduleDateContainer = rlSelectScheduleDateContainer;
    this.tvBookingDistance = tvBookingDistance;
    this.tvBookingDropOff = tvBookingDropOff;
    this.tvBookingDropOffLocation = tvBookingDropOffLocation;
    this.tvBookingPickBy = tvBookingPickBy;
    this.tvBookingPickByLocation = tvBookingPickByLocation;
    this.tvBookingPickup = tvBookingPickup;
    this.tvBookingPickupLocation = tvBookingPickupLocation;
    this.tvNoHours = tvNoHours;
    this.tvOnDemand = tvOnDemand;
    this.tvSchedules = tvSchedules;
    this.viewDropOff = viewDropOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. With no parent, the
   * inflater has no container from which to build layout params for the root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout's own root rather
   * than parent, which is what bind needs. When parent is given, it still supplies the root's
   * layout params. If attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException. The root is attached before bind runs, so a layout missing a required
   * view is already inside parent when bind throws.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required ID in a fixed order, circleBottom first and viewDropOff last, and stops
   * at the first one that is absent. ViewBindings.findChildViewById searches the descendants of
   * rootView, not rootView itself. id is declared outside the labeled block so that after any
   * break it still holds the ID that failed.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends by returning a fully populated binding, so control reaches the code after it
    // only through one of the breaks.
    missingId: {
      id = R.id.circleBottom;
      // The generic lookup takes its view type from the variable it is assigned to. A view with
      // this ID that is not an ImageView makes this assignment throw ClassCastException instead of
      // the missing-view error below, and the same holds for every lookup that follows.
      ImageView circleBottom = ViewBindings.findChildViewById(rootView, id);
      if (circleBottom == null) {
        break missingId;
      }

      id = R.id.circleTop;
      ImageView circleTop = ViewBindings.findChildViewById(rootView, id);
      if (circleTop == null) {
        break missingId;
      }

      id = R.id.destination_wrapper;
      CardView destinationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (destinationWrapper == null) {
        break missingId;
      }

      id = R.id.dropofGone;
      View dropofGone = ViewBindings.findChildViewById(rootView, id);
      if (dropofGone == null) {
        break missingId;
      }

      id = R.id.iv_booking_drop_off_location;
      ImageView ivBookingDropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingDropOffLocation == null) {
        break missingId;
      }

      id = R.id.iv_booking_pick_by_location;
      ImageView ivBookingPickByLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingPickByLocation == null) {
        break missingId;
      }

      id = R.id.iv_booking_pickup_location;
      ImageView ivBookingPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingPickupLocation == null) {
        break missingId;
      }

      id = R.id.iv_my_loc_sp;
      // Same pattern with a Material FloatingActionButton: a plain ImageView under iv_my_loc_sp
      // would pass the null check only to fail the type check at this assignment.
      FloatingActionButton ivMyLocSp = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocSp == null) {
        break missingId;
      }

      id = R.id.ll_job_type;
      LinearLayout llJobType = ViewBindings.findChildViewById(rootView, id);
      if (llJobType == null) {
        break missingId;
      }

      id = R.id.lly_location;
      LinearLayout llyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llyLocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.meetGreetRequired;
      CheckBox meetGreetRequired = ViewBindings.findChildViewById(rootView, id);
      if (meetGreetRequired == null) {
        break missingId;
      }

      // R.id.recycler_view is the same constant FragmentTimeBinding looks up, but each binding
      // searches only beneath its own root, so the two lookups cannot find each other's view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_drop_off;
      RelativeLayout rlDropOff = ViewBindings.findChildViewById(rootView, id);
      if (rlDropOff == null) {
        break missingId;
      }

      id = R.id.rl_on_demand;
      RelativeLayout rlOnDemand = ViewBindings.findChildViewById(rootView, id);
      if (rlOnDemand == null) {
        break missingId;
      }

      id = R.id.rl_pick_by;
      RelativeLayout rlPickBy = ViewBindings.findChildViewById(rootView, id);
      if (rlPickBy == null) {
        break missingId;
      }

      id = R.id.rl_pickup;
      RelativeLayout rlPickup = ViewBindings.findChildViewById(rootView, id);
      if (rlPickup == null) {
        break missingId;
      }

      id = R.id.rl_schedule;
      RelativeLayout rlSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rlSchedule == null) {
        break missingId;
      }

      id = R.id.rl_select_schedule_date_container;
      RelativeLayout rlSelectScheduleDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectScheduleDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_booking_distance;
      TextView tvBookingDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDistance == null) {
        break missingId;
      }

      id = R.id.tv_booking_drop_off;
      TextView tvBookingDropOff = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDropOff == null) {
        break missingId;
      }

      id = R.id.tv_booking_drop_off_location;
      TextView tvBookingDropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDropOffLocation == null) {
        break missingId;
      }

      id = R.id.tv_booking_pick_by;
      TextView tvBookingPickBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingPickBy == null) {
        break missingId;
      }

      id = R.id.tv_booking_pick_by_location;
      TextView tvBookingPickByLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingPickByLocation == null) {
        break missingId;
      }

      id = R.id.tv_booking_pickup;
      TextView tvBookingPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingPickup == null) {
        break missingId;
      }

      id = R.id.tv_booking_pickup_location;
      TextView tvBookingPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingPickupLocation == null) {
        break missingId;
      }

      // Example: if the layout holds every other view but not tv_no_hours, the twenty-six lookups
      // before this one succeed. id is left as R.id.tv_no_hours, and the break skips the remaining
      // lookups and goes straight to the message below.
      id = R.id.tv_no_hours;
      TextView tvNoHours = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHours == null) {
        break missingId;
      }

      id = R.id.tv_on_demand;
      TextView tvOnDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDemand == null) {
        break missingId;
      }

      id = R.id.tv_schedules;
      TextView tvSchedules = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedules == null) {
        break missingId;
      }

      id = R.id.view_drop_off;
      // Last required view. Only after it is found does the constructor call below run.
      View viewDropOff = ViewBindings.findChildViewById(rootView, id);
      if (viewDropOff == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every lookup has passed. A root of another
      // type is therefore reported as a ClassCastException here, never as a missing view.
      return new FragmentHomeBinding((ConstraintLayout) rootView, circleBottom, circleTop,
          destinationWrapper, dropofGone, ivBookingDropOffLocation, ivBookingPickByLocation,
          ivBookingPickupLocation, ivMyLocSp, llJobType, llyLocation, map, meetGreetRequired,
          recyclerView, rlDropOff, rlOnDemand, rlPickBy, rlPickup, rlSchedule,
          rlSelectScheduleDateContainer, tvBookingDistance, tvBookingDropOff,
          tvBookingDropOffLocation, tvBookingPickBy, tvBookingPickByLocation, tvBookingPickup,
          tvBookingPickupLocation, tvNoHours, tvOnDemand, tvSchedules, viewDropOff);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry,
    // for example ending in id/tv_no_hours. If the ID is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is absent, so only the message text tells a
    // caller which ID failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
