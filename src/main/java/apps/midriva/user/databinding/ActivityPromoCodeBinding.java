/*
 * Binds the promo-code layout to typed fields, including the code entry, the apply button and its
 * wrapper, the entered-code display and the sharing icons. The inflate overloads inflate the
 * layout and then call bind, which finds each view by id in a fixed order. bind either returns a
 * fully built instance or throws naming the first absent id. The toolbar is kept as a nested
 * binding made from the toolbar view.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The private constructor means bind is the only source of instances, so every final field is
 * non-null once built.
 */
public final class ActivityPromoCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button applyPromoCode;

  @NonNull
  public final LinearLayout applyPromoCodeWrapper;

  @NonNull
  public final TextView enteredPromoCodeText;

  @NonNull
  public final LinearLayout enteredPromoCodeWrapper;

  @NonNull
  public final MaterialEditText etPromoCode;

  @NonNull
  public final ImageView icFacebook;

  @NonNull
  public final ImageView icPromo;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icTwitter;

  /**
   * The same object as rootView, taken from the root by a cast rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView promoCodeWorht;

  @NonNull
  public final TextView tapToCopy;

  /**
   * A ToolbarYellowBinding created in bind from the toolbar view; the raw View is not stored.
   */
  @NonNull
  public final ToolbarYellowBinding toolbar;

  @NonNull
  public final TextView tvReferralCode;

  /**
   * Parameter order mirrors the single construction call at the end of bind, so a new view must be
   * added in both places.
   */
  private ActivityPromoCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button applyPromoCode, @NonNull LinearLayout applyPromoCodeWrapper,
      @NonNull TextView enteredPromoCodeText, @NonNull LinearLayout enteredPromoCodeWrapper,
      @NonNull MaterialEditText etPromoCode, @NonNull ImageView icFacebook,
      @NonNull ImageView icPromo, @NonNull ImageView icShare, @NonNull ImageView icTwitter,
      @NonNull CoordinatorLayout main, @NonNull TextView promoCodeWorht, @NonNull TextView tapToCopy,
      @NonNull ToolbarYellowBinding toolbar, @NonNull TextView tvReferralCode) {
    this.rootView = rootView;
    this.applyPromoCode = applyPromoCode;
    this.applyPromoCodeWrapper = applyPromoCodeWrapper;
    this.enteredPromoCodeText = enteredPromoCodeText;
    this.enteredPromoCodeWrapper = enteredPromoCodeWrapper;
    this.etPromoCode = etPromoCode;
    this.icFacebook = icFacebook;
    this.icPromo = icPromo;
    this.icShare = icShare;
    this.icTwitter = icTwitter;
    this.main = main;
    this.promoCodeWorht = promoCodeWorht;
    this.tapToCopy = tapToCopy;
    this.toolbar = toolbar;
    this.tvReferralCode = tvReferralCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added to parent only on request, so the
   * result is the layout root and never parent. A null parent is acceptable only while
   * attachToParent is false.
   */
  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id. For example, if apply_promo_code and apply_promo_code_wrapper
   * are found but entered_promo_code_text is not, the exception names entered_promo_code_text, and
   * views after it are never searched.
   */
  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before every lookup keeps it pointing at the view that failed when the block is
      // left early.
      id = R.id.apply_promo_code;
      Button applyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCode == null) {
        break missingId;
      }

      id = R.id.apply_promo_code_wrapper;
      LinearLayout applyPromoCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCodeWrapper == null) {
        break missingId;
      }

      id = R.id.entered_promo_code_text;
      TextView enteredPromoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (enteredPromoCodeText == null) {
        break missingId;
      }

      id = R.id.entered_promo_code_wrapper;
      LinearLayout enteredPromoCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (enteredPromoCodeWrapper == null) {
        break missingId;
      }

      id = R.id.et_promo_code;
      MaterialEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.ic_facebook;
      ImageView icFacebook = ViewBindings.findChildViewById(rootView, id);
      if (icFacebook == null) {
        break missingId;
      }

      id = R.id.ic_promo;
      ImageView icPromo = ViewBindings.findChildViewById(rootView, id);
      if (icPromo == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.ic_twitter;
      ImageView icTwitter = ViewBindings.findChildViewById(rootView, id);
      if (icTwitter == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails at this cast with ClassCastException before
      // any later view is checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.promo_code_worht;
      TextView promoCodeWorht = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeWorht == null) {
        break missingId;
      }

      id = R.id.tap_to_copy;
      TextView tapToCopy = ViewBindings.findChildViewById(rootView, id);
      if (tapToCopy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is located as a generic View and handed to ToolbarYellowBinding.bind; only the
      // resulting binding reaches the constructor.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarYellowBinding binding_toolbar = ToolbarYellowBinding.bind(toolbar);

      id = R.id.tv_referral_code;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is passed once as rootView and once as
      // main.
      return new ActivityPromoCodeBinding((CoordinatorLayout) rootView, applyPromoCode,
          applyPromoCodeWrapper, enteredPromoCodeText, enteredPromoCodeWrapper, etPromoCode,
          icFacebook, icPromo, icShare, icTwitter, main, promoCodeWorht, tapToCopy, binding_toolbar,
          tvReferralCode);
    }
    // Only a break reaches here, and id then holds the first missing view, whose resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
