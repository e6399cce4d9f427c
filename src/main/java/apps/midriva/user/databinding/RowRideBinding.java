/*
 * Binds the row_ride layout, whose root is a CardView, to typed references for one image view and
 * six text views. A caller either inflates the layout through one of the two inflate methods or
 * hands an already inflated view to bind. Both paths end in bind, which looks up each child by id
 * and builds the object through the private constructor. Lookup stops at the first absent child
 * and reports it by resource name.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class RowRideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAmountTypeImage;

  @NonNull
  public final TextView tvAmountType;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvRideAmount;

  @NonNull
  public final TextView tvRideDate;

  @NonNull
  public final TextView tvRideTime;

  @NonNull
  public final TextView tvStatusRide;

  private RowRideBinding(@NonNull CardView rootView, @NonNull ImageView ivAmountTypeImage,
      @NonNull TextView tvAmountType, @NonNull TextView tvJobType,
      @NonNull TextView tvRideAmount, @NonNull TextView tvRideDate,
      @NonNull TextView tvRideTime, @NonNull TextView tvStatusRide) {
    this.rootView = rootView;
    this.ivAmountTypeImage = ivAmountTypeImage;
    this.tvAmountType = tvAmountType;
    this.tvJobType = tvJobType;
    this.tvRideAmount = tvRideAmount;
    this.tvRideDate = tvRideDate;
    this.tvRideTime = tvRideTime;
    this.tvStatusRide = tvStatusRide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params that
    // suit it; attaching is done separately below. With attachToParent true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.row_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRideBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup breaks out of the labelled block it
    // still names the view that was not found. For example, if tv_job_type is absent, the first
    // two lookups succeed and the message names tv_job_type.
    int id;
    missingId: {
      id = R.id.iv_amount_type_image;
      ImageView ivAmountTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_amount_type;
      TextView tvAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_ride_amount;
      TextView tvRideAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRideAmount == null) {
        break missingId;
      }

      id = R.id.tv_ride_date;
      TextView tvRideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRideDate == null) {
        break missingId;
      }

      id = R.id.tv_ride_time;
      TextView tvRideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRideTime == null) {
        break missingId;
      }

      id = R.id.tv_status_ride;
      TextView tvStatusRide = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRide == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast throws ClassCastException if the
      // root is not a CardView.
      return new RowRideBinding((CardView) rootView, ivAmountTypeImage, tvAmountType, tvJobType,
          tvRideAmount, tvRideDate, tvRideTime, tvStatusRide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
