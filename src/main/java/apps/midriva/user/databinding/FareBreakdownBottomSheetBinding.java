/*
 * Gives typed, final references to the views of the fare_breakdown_bottom_sheet layout under a
 * CoordinatorLayout root. inflate builds that layout, optionally attaches it to a parent, and
 * passes the tree to bind. bind finds each child by id in declaration order and either constructs
 * the binding or throws at the first missing view. The constructor is private and called only from
 * bind, so every field of a returned binding is non-null and fixed.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class FareBreakdownBottomSheetBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to CoordinatorLayout, and the value getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnFareBreakdown;

  @NonNull
  public final Button btnFareComplete;

  @NonNull
  public final ImageView divider;

  /**
   * dots_1, dots_2 and divider are id constants also looked up by the other bindings here. Each
   * search is limited to the rootView given to bind, so a view with the same id in another layout
   * does not interfere.
   */
  @NonNull
  public final ImageView dots1;

  @NonNull
  public final ImageView dots2;

  @NonNull
  public final FrameLayout fareAmountWrapper;

  @NonNull
  public final RelativeLayout fareHeader;

  @NonNull
  public final RelativeLayout fareWrapper;

  @NonNull
  public final ImageView ivAmountTypeImage;

  @NonNull
  public final FrameLayout promoCodeWrapper;

  @NonNull
  public final TextView receipt;

  @NonNull
  public final TextView tvAmountType;

  /**
   * Resolved as a LinearLayout. bind throws ClassCastException if the view with id
   * tv_card_fare_type_wrapper is of another class.
   */
  @NonNull
  public final LinearLayout tvCardFareTypeWrapper;

  @NonNull
  public final TextView tvFareAmount;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvRideTime;

  private FareBreakdownBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnFareBreakdown, @NonNull Button btnFareComplete, @NonNull ImageView divider,
      @NonNull ImageView dots1, @NonNull ImageView dots2, @NonNull FrameLayout fareAmountWrapper,
      @NonNull RelativeLayout fareHeader, @NonNull RelativeLayout fareWrapper,
      @NonNull ImageView ivAmountTypeImage, @NonNull FrameLayout promoCodeWrapper,
      @NonNull TextView receipt, @NonNull TextView tvAmountType,
      @NonNull LinearLayout tvCardFareTypeWrapper, @NonNull TextView tvFareAmount,
      @NonNull TextView tvPromoCode, @NonNull TextView tvRideTime) {
    this.rootView = rootView;
    this.btnFareBreakdown = btnFareBreakdown;
    this.btnFareComplete = btnFareComplete;
    this.divider = divider;
    this.dots1 = dots1;
    this.dots2 = dots2;
    this.fareAmountWrapper = fareAmountWrapper;
    this.fareHeader = fareHeader;
    this.fareWrapper = fareWrapper;
    this.ivAmountTypeImage = ivAmountTypeImage;
    this.promoCodeWrapper = promoCodeWrapper;
    this.receipt = receipt;
    this.tvAmountType = tvAmountType;
    this.tvCardFareTypeWrapper = tvCardFareTypeWrapper;
    this.tvFareAmount = tvFareAmount;
    this.tvPromoCode = tvPromoCode;
    this.tvRideTime = tvRideTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareBreakdownBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until a caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareBreakdownBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since false keeps the inflater from attaching.
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fare_breakdown_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so on a missing view the exception leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FareBreakdownBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so a break leaves it at the first absent view. For example,
    // if btn_fare_breakdown is found but btn_fare_complete is not, id equals
    // R.id.btn_fare_complete. The message names that view and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_fare_breakdown;
      Button btnFareBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (btnFareBreakdown == null) {
        break missingId;
      }

      id = R.id.btn_fare_complete;
      Button btnFareComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnFareComplete == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dots_1;
      ImageView dots1 = ViewBindings.findChildViewById(rootView, id);
      if (dots1 == null) {
        break missingId;
      }

      id = R.id.dots_2;
      ImageView dots2 = ViewBindings.findChildViewById(rootView, id);
      if (dots2 == null) {
        break missingId;
      }

      id = R.id.fare_amount_wrapper;
      FrameLayout fareAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fareAmountWrapper == null) {
        break missingId;
      }

      id = R.id.fare_header;
      RelativeLayout fareHeader = ViewBindings.findChildViewById(rootView, id);
      if (fareHeader == null) {
        break missingId;
      }

      id = R.id.fare_wrapper;
      RelativeLayout fareWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fareWrapper == null) {
        break missingId;
      }

      id = R.id.iv_amount_type_image;
      ImageView ivAmountTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountTypeImage == null) {
        break missingId;
      }

      id = R.id.promo_code_wrapper;
      FrameLayout promoCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeWrapper == null) {
        break missingId;
      }

      id = R.id.receipt;
      TextView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.tv_amount_type;
      TextView tvAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tv_card_fare_type_wrapper;
      LinearLayout tvCardFareTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFareTypeWrapper == null) {
        break missingId;
      }

      id = R.id.tv_fare_amount;
      TextView tvFareAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFareAmount == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every required id resolved under this root.
      id = R.id.tv_ride_time;
      TextView tvRideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRideTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. Arguments must
      // follow the constructor's parameter order, since several share a type and a swap would
      // compile.
      return new FareBreakdownBottomSheetBinding((CoordinatorLayout) rootView, btnFareBreakdown,
          btnFareComplete, divider, dots1, dots2, fareAmountWrapper, fareHeader, fareWrapper,
          ivAmountTypeImage, promoCodeWrapper, receipt, tvAmountType, tvCardFareTypeWrapper,
          tvFareAmount, tvPromoCode, tvRideTime);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // missing id, and the NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
