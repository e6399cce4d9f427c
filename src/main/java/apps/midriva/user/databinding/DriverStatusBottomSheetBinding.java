/*
 * Gives typed, final references to the views of the driver_status_bottom_sheet layout, whose root
 * is a CoordinatorLayout. It also holds a nested LocationDetailsLayoutBinding built on the view
 * with id locations_wrapper. inflate builds the tree from the layout, optionally attaches it to a
 * parent, and passes it to bind. bind resolves every child in a fixed order, wraps the locations
 * view, and throws at the first missing id. Otherwise it hands all references to the private
 * constructor, so every public field of a returned binding is non-null and is never reassigned.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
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
import apps.midriva.user.app.module.ui.views.RoundedImageView;

public final class DriverStatusBottomSheetBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the passed root to it. getRoot returns this
   * exact object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancelRide;

  /**
   * Declared as plain View, so the lookup for contact_icon_divider accepts a view of any class.
   * The other fields need their declared subclass, and a view of another class makes bind throw
   * ClassCastException at that assignment.
   */
  @NonNull
  public final View contactIconDivider;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final LinearLayout driverDetailsWrapper;

  @NonNull
  public final ImageView driverRatingStar;

  @NonNull
  public final RelativeLayout driverSnackbarWrapper;

  @NonNull
  public final RelativeLayout driverStatusWrapper;

  @NonNull
  public final TextView durationTitle;

  /**
   * A Chronometer, not a TextView: the view with id durationValue must be a Chronometer or its
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Chronometer durationValue;

  @NonNull
  public final TextView fareTitle;

  @NonNull
  public final TextView fareValue;

  @NonNull
  public final ImageView icExpandDialog;

  @NonNull
  public final RoundedImageView ivDriverImage;

  @NonNull
  public final LinearLayout llContact;

  /**
   * Holds a binding object rather than a view. bind finds the view with id locations_wrapper and
   * wraps it with LocationDetailsLayoutBinding.bind, so its children are reached through this
   * object's own fields.
   */
  @NonNull
  public final LocationDetailsLayoutBinding locationsWrapper;

  @NonNull
  public final RelativeLayout rideDetailsWrapper;

  @NonNull
  public final RelativeLayout rideFareRL;

  @NonNull
  public final RelativeLayout rideStatusWrapper;

  @NonNull
  public final TextView tvCallIcon;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverRating;

  @NonNull
  public final TextView tvDriverSnackbarMessage;

  @NonNull
  public final TextView tvDriverSnackbarOk;

  @NonNull
  public final TextView tvDriverStatus;

  @NonNull
  public final TextView tvMessageIcon;

  @NonNull
  public final TextView tvMessagesBadge;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView vehicleColor;

  /**
   * Only assigns, with no checks. bind is its sole caller, so the non-null guarantee rests on
   * bind's lookups.
   */
  private DriverStatusBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCancelRide, @NonNull View contactIconDivider, @NonNull ImageView divider,
      @NonNull LinearLayout driverDetailsWrapper, @NonNull ImageView driverRatingStar,
      @NonNull RelativeLayout driverSnackbarWrapper, @NonNull RelativeLayout driverStatusWrapper,
      @NonNull TextView durationTitle, @NonNull Chronometer durationValue,
      @NonNull TextView fareTitle, @NonNull TextView fareValue, @NonNull ImageView icExpandDialog,
      @NonNull RoundedImageView ivDriverImage, @NonNull LinearLayout llContact,
      @NonNull LocationDetailsLayoutBinding locationsWrapper,
      @NonNull RelativeLayout rideDetailsWrapper, @NonNull RelativeLayout rideFareRL,
      @NonNull RelativeLayout rideStatusWrapper, @NonNull TextView tvCallIcon,
      @NonNull TextView tvDriverName, @NonNull TextView tvDriverRating,
      @NonNull TextView tvDriverSnackbarMessage, @NonNull TextView tvDriverSnackbarOk,
      @NonNull TextView tvDriverStatus, @NonNull TextView tvMessageIcon,
      @NonNull TextView tvMessagesBadge, @NonNull TextView tvVehicleNo, @NonNull TextView vehicleColor) {
    this.rootView = rootView;
    this.btnCancelRide = btnCancelRide;
    this.contactIconDivider = contactIconDivider;
    this.divider = divider;
    this.driverDetailsWrapper = driverDetailsWrapper;
    this.driverRatingStar = driverRatingStar;
    this.driverSnackbarWrapper = driverSnackbarWrapper;
    this.driverStatusWrapper = driverStatusWrapper;
    this.durationTitle = durationTitle;
    this.durationValue = durationValue;
    this.fareTitle = fareTitle;
    this.fareValue = fareValue;
    this.icExpandDialog = icExpandDialog;
    this.ivDriverImage = ivDriverImage;
    this.llContact = llContact;
    this.locationsWrapper = locationsWrapper;
    this.rideDetailsWrapper = rideDetailsWrapper;
    this.rideFareRL = rideFareRL;
    this.rideStatusWrapper = rideStatusWrapper;
    this.tvCallIcon = tvCallIcon;
    this.tvDriverName = tvDriverName;
    this.tvDriverRating = tvDriverRating;
    this.tvDriverSnackbarMessage = tvDriverSnackbarMessage;
    this.tvDriverSnackbarOk = tvDriverSnackbarOk;
    this.tvDriverStatus = tvDriverStatus;
    this.tvMessageIcon = tvMessageIcon;
    this.tvMessagesBadge = tvMessagesBadge;
    this.tvVehicleNo = tvVehicleNo;
    this.vehicleColor = vehicleColor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // gets none until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root, and false
    // stops the inflater from attaching it. Attaching is done below with addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.driver_status_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the root is already a child of
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DriverStatusBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id before the search, so a break leaves id naming the first absent
    // view. For example, if btn_cancel_ride and contact_icon_divider are found but divider is not,
    // id equals R.id.divider at the break. The message then names divider and no later lookup
    // runs.
    missingId: {
      id = R.id.btn_cancel_ride;
      Button btnCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRide == null) {
        break missingId;
      }

      id = R.id.contact_icon_divider;
      View contactIconDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactIconDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.driver_details_wrapper;
      LinearLayout driverDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.driver_rating_star;
      ImageView driverRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (driverRatingStar == null) {
        break missingId;
      }

      id = R.id.driver_snackbar_wrapper;
      RelativeLayout driverSnackbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (driverSnackbarWrapper == null) {
        break missingId;
      }

      id = R.id.driver_status_wrapper;
      RelativeLayout driverStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (driverStatusWrapper == null) {
        break missingId;
      }

      id = R.id.durationTitle;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.durationValue;
      Chronometer durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.fareTitle;
      TextView fareTitle = ViewBindings.findChildViewById(rootView, id);
      if (fareTitle == null) {
        break missingId;
      }

      id = R.id.fareValue;
      TextView fareValue = ViewBindings.findChildViewById(rootView, id);
      if (fareValue == null) {
        break missingId;
      }

      id = R.id.ic_expand_dialog;
      ImageView icExpandDialog = ViewBindings.findChildViewById(rootView, id);
      if (icExpandDialog == null) {
        break missingId;
      }

      id = R.id.iv_driver_image;
      RoundedImageView ivDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverImage == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      // Fetched as a plain View because its children are bound by another binding class. A null
      // here breaks out like the other lookups, before any nested binding is attempted.
      id = R.id.locations_wrapper;
      View locationsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (locationsWrapper == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the lookups below
      // run. It therefore takes precedence over a missing ride_details_wrapper or any later id.
      LocationDetailsLayoutBinding binding_locationsWrapper = LocationDetailsLayoutBinding.bind(locationsWrapper);

      id = R.id.ride_details_wrapper;
      RelativeLayout rideDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.rideFareRL;
      RelativeLayout rideFareRL = ViewBindings.findChildViewById(rootView, id);
      if (rideFareRL == null) {
        break missingId;
      }

      id = R.id.ride_status_wrapper;
      RelativeLayout rideStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusWrapper == null) {
        break missingId;
      }

      id = R.id.tv_call_icon;
      TextView tvCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCallIcon == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_rating;
      TextView tvDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverRating == null) {
        break missingId;
      }

      id = R.id.tv_driver_snackbar_message;
      TextView tvDriverSnackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSnackbarMessage == null) {
        break missingId;
      }

      id = R.id.tv_driver_snackbar_ok;
      TextView tvDriverSnackbarOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSnackbarOk == null) {
        break missingId;
      }

      id = R.id.tv_driver_status;
      TextView tvDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverStatus == null) {
        break missingId;
      }

      id = R.id.tv_message_icon;
      TextView tvMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageIcon == null) {
        break missingId;
      }

      id = R.id.tv_messages_badge;
      TextView tvMessagesBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagesBadge == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor call means every id above resolved and the nested
      // binding was built.
      id = R.id.vehicleColor;
      TextView vehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (vehicleColor == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a CoordinatorLayout, otherwise ClassCastException is
      // thrown instead of the missing-view exception. Argument order must match the constructor's
      // parameters: many share the type TextView, so a swap would still compile and attach fields
      // to the wrong views.
      return new DriverStatusBottomSheetBinding((CoordinatorLayout) rootView, btnCancelRide,
          contactIconDivider, divider, driverDetailsWrapper, driverRatingStar,
          driverSnackbarWrapper, driverStatusWrapper, durationTitle, durationValue, fareTitle,
          fareValue, icExpandDialog, ivDriverImage, llContact, binding_locationsWrapper,
          rideDetailsWrapper, rideFareRL, rideStatusWrapper, tvCallIcon, tvDriverName,
          tvDriverRating, tvDriverSnackbarMessage, tvDriverSnackbarOk, tvDriverStatus,
          tvMessageIcon, tvMessagesBadge, tvVehicleNo, vehicleColor);
    }
    // Reached only through a break. getResourceName turns the id into its full package:type/entry
    // name for the message. NullPointerException is thrown even though nothing was dereferenced,
    // so code that handles a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
