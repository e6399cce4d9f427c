/*
 * Binds the rate-driver bottom dialog's layout to nineteen typed, non-null child view references
 * under a RelativeLayout root. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id, stops at the first one it cannot find, and throws with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor,
 * so any instance a caller holds has all of its fields set and none of them null. The fields are
 * final and never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.views.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class BottomDialogRateDriverBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a view that bind has already
   * found. Changing a widget's type means changing the field, the constructor parameter and the
   * matching lookup in bind together.
   */
  @NonNull
  public final TextView btnNoThanks;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RoundedImageView ivDriver;

  @NonNull
  public final TextView orBtn;

  @NonNull
  public final EditText otherTip;

  @NonNull
  public final TextView rateYourDriver;

  @NonNull
  public final LinearLayout ratingWrapper;

  @NonNull
  public final MaterialRatingBar rbDriverRating;

  @NonNull
  public final LinearLayout tipVisibility;

  @NonNull
  public final TextView tvDriverName;

  /**
   * The five gratuity views are separate fields, not an array, so code that walks them must name
   * each one from tvGratuity0 to tvGratuity4.
   */
  @NonNull
  public final TextView tvGratuity0;

  @NonNull
  public final TextView tvGratuity1;

  @NonNull
  public final TextView tvGratuity2;

  @NonNull
  public final TextView tvGratuity3;

  @NonNull
  public final TextView tvGratuity4;

  @NonNull
  public final TextView tvGratuityOther;

  @NonNull
  public final TextView tvRatingDescription;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all
   * nineteen null checks.
   */
  private BottomDialogRateDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNoThanks, @NonNull Button btnSubmit, @NonNull ImageView divider,
      @NonNull RelativeLayout header, @NonNull RoundedImageView ivDriver, @NonNull TextView orBtn,
      @NonNull EditText otherTip, @NonNull TextView rateYourDriver,
      @NonNull LinearLayout ratingWrapper, @NonNull MaterialRatingBar rbDriverRating,
      @NonNull LinearLayout tipVisibility, @NonNull TextView tvDriverName,
      @NonNull TextView tvGratuity0, @NonNull TextView tvGratuity1, @NonNull TextView tvGratuity2,
      @NonNull TextView tvGratuity3, @NonNull TextView tvGratuity4,
      @NonNull TextView tvGratuityOther, @NonNull TextView tvRatingDescription) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.header = header;
    this.ivDriver = ivDriver;
    this.orBtn = orBtn;
    this.otherTip = otherTip;
    this.rateYourDriver = rateYourDriver;
    this.ratingWrapper = ratingWrapper;
    this.rbDriverRating = rbDriverRating;
    this.tipVisibility = tipVisibility;
    this.tvDriverName = tvDriverName;
    this.tvGratuity0 = tvGratuity0;
    this.tvGratuity1 = tvGratuity1;
    this.tvGratuity2 = tvGratuity2;
    this.tvGratuity3 = tvGratuity3;
    this.tvGratuity4 = tvGratuity4;
    this.tvGratuityOther = tvGratuityOther;
    this.tvRatingDescription = tvRatingDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind received, so adding it to a window or dialog shows
    // the views these fields point to.
    return rootView;
  }

  @NonNull
  public static BottomDialogRateDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached for the
    // caller to place, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogRateDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root, not the parent. The
    // parent is still passed so its LayoutParams are applied to that root.
    View root = inflater.inflate(R.layout.bottom_dialog_rate_driver, parent, false);
    // Attaching is done here instead of by the inflater. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated and existing view trees are checked by the same
    // lookups.
    return bind(root);
  }

  @NonNull
  public static BottomDialogRateDriverBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the error names the first missing id in it. For
      // example, if btn_no_thanks is found but btn_submit and divider are both missing, the break
      // leaves id at btn_submit and only that name is reported.
      id = R.id.btn_no_thanks;
      TextView btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_driver;
      RoundedImageView ivDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.orBtn;
      TextView orBtn = ViewBindings.findChildViewById(rootView, id);
      if (orBtn == null) {
        break missingId;
      }

      id = R.id.otherTip;
      EditText otherTip = ViewBindings.findChildViewById(rootView, id);
      if (otherTip == null) {
        break missingId;
      }

      id = R.id.rate_your_driver;
      TextView rateYourDriver = ViewBindings.findChildViewById(rootView, id);
      if (rateYourDriver == null) {
        break missingId;
      }

      id = R.id.rating_wrapper;
      LinearLayout ratingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ratingWrapper == null) {
        break missingId;
      }

      id = R.id.rb_driver_rating;
      MaterialRatingBar rbDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (rbDriverRating == null) {
        break missingId;
      }

      id = R.id.tipVisibility;
      LinearLayout tipVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tipVisibility == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_gratuity0;
      TextView tvGratuity0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGratuity0 == null) {
        break missingId;
      }

      id = R.id.tv_gratuity1;
      TextView tvGratuity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGratuity1 == null) {
        break missingId;
      }

      id = R.id.tv_gratuity2;
      TextView tvGratuity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGratuity2 == null) {
        break missingId;
      }

      id = R.id.tv_gratuity3;
      TextView tvGratuity3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGratuity3 == null) {
        break missingId;
      }

      id = R.id.tv_gratuity4;
      TextView tvGratuity4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGratuity4 == null) {
        break missingId;
      }

      id = R.id.tv_gratuityOther;
      TextView tvGratuityOther = ViewBindings.findChildViewById(rootView, id);
      if (tvGratuityOther == null) {
        break missingId;
      }

      id = R.id.tv_rating_description;
      TextView tvRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDescription == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new BottomDialogRateDriverBinding((RelativeLayout) rootView, btnNoThanks, btnSubmit,
          divider, header, ivDriver, orBtn, otherTip, rateYourDriver, ratingWrapper, rbDriverRating,
          tipVisibility, tvDriverName, tvGratuity0, tvGratuity1, tvGratuity2, tvGratuity3,
          tvGratuity4, tvGratuityOther, tvRatingDescription);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
