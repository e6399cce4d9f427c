/*
 * Binds layout_dailog_reward, a ConstraintLayout with twelve required children: three nested
 * ConstraintLayouts, five TextViews, a Button, an ImageView, a plain View and a GifImageView.
 * inflate produces the view tree and hands it to bind. bind checks each child in field order and
 * either returns a fully populated binding or throws naming the first missing id. Callers then
 * read and change the views through the public fields, and the binding keeps no other state.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutDailogRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyPromoCode;

  @NonNull
  public final ImageView cancelCard;

  @NonNull
  public final ConstraintLayout cardVi;

  @NonNull
  public final ConstraintLayout congratulationCard;

  @NonNull
  public final TextView congratulationCardText;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View iView;

  @NonNull
  public final ConstraintLayout mainCard;

  @NonNull
  public final TextView rewardAmountTv;

  /**
   * Looked up like the other children, so the view with this id must be a GifImageView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GifImageView rewardAnimation;

  @NonNull
  public final TextView rewardPointsTv;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView ttt;

  /**
   * Private, so instances come only from bind, and bind passes nothing until every lookup has
   * returned non-null.
   */
  private LayoutDailogRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyPromoCode, @NonNull ImageView cancelCard,
      @NonNull ConstraintLayout cardVi, @NonNull ConstraintLayout congratulationCard,
      @NonNull TextView congratulationCardText, @NonNull View iView,
      @NonNull ConstraintLayout mainCard, @NonNull TextView rewardAmountTv,
      @NonNull GifImageView rewardAnimation, @NonNull TextView rewardPointsTv,
      @NonNull TextView textView2, @NonNull TextView ttt) {
    this.rootView = rootView;
    this.applyPromoCode = applyPromoCode;
    this.cancelCard = cancelCard;
    this.cardVi = cardVi;
    this.congratulationCard = congratulationCard;
    this.congratulationCardText = congratulationCardText;
    this.iView = iView;
    this.mainCard = mainCard;
    this.rewardAmountTv = rewardAmountTv;
    this.rewardAnimation = rewardAnimation;
    this.rewardPointsTv = rewardPointsTv;
    this.textView2 = textView2;
    this.ttt = ttt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params during inflation. The root is added to it below,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dailog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailogRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the twelve lookups in order. Any miss breaks out with id holding
    // that child's id, so only a full pass reaches the return.
    missingId: {
      id = R.id.apply_promo_code;
      Button applyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCode == null) {
        break missingId;
      }

      id = R.id.cancelCard;
      ImageView cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.cardVi;
      // The three ConstraintLayout children are each searched separately, and a missing one stops
      // bind before any later child is looked up.
      ConstraintLayout cardVi = ViewBindings.findChildViewById(rootView, id);
      if (cardVi == null) {
        break missingId;
      }

      id = R.id.congratulationCard;
      ConstraintLayout congratulationCard = ViewBindings.findChildViewById(rootView, id);
      if (congratulationCard == null) {
        break missingId;
      }

      id = R.id.congratulationCardText;
      TextView congratulationCardText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationCardText == null) {
        break missingId;
      }

      id = R.id.iView;
      // findChildViewById is generic, so the target type is checked only when the result is
      // stored, and this View declaration accepts any widget.
      View iView = ViewBindings.findChildViewById(rootView, id);
      if (iView == null) {
        break missingId;
      }

      id = R.id.mainCard;
      ConstraintLayout mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.rewardAmountTv;
      TextView rewardAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountTv == null) {
        break missingId;
      }

      id = R.id.rewardAnimation;
      // A view with this id that is not a GifImageView throws ClassCastException here rather than
      // reaching the missing-view message.
      GifImageView rewardAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rewardAnimation == null) {
        break missingId;
      }

      id = R.id.rewardPointsTv;
      TextView rewardPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsTv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ttt;
      // ttt is the last lookup, so its id is reported only when all eleven earlier children were
      // found.
      TextView ttt = ViewBindings.findChildViewById(rootView, id);
      if (ttt == null) {
        break missingId;
      }

      // Every argument has been null-checked above, which matches the constructor's @NonNull
      // parameters.
      return new LayoutDailogRewardBinding((ConstraintLayout) rootView, applyPromoCode, cancelCard,
          cardVi, congratulationCard, congratulationCardText, iView, mainCard, rewardAmountTv,
          rewardAnimation, rewardPointsTv, textView2, ttt);
    }
    // Reached only through a break. getResourceName converts the stored id into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
