/*
 * Holds typed references to the views of the reward item layout: a CardView root, an image, a
 * ConstraintLayout and two text views. Both inflate overloads end in bind, and bind can also be
 * given a root that was inflated elsewhere. bind resolves every child by id once, so later access
 * is a plain field read. A root that lacks any required child fails inside bind rather than at
 * first use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class LayoutRewardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView isDisabledCard;

  @NonNull
  public final ConstraintLayout mainCard;

  @NonNull
  public final TextView rewardAmountTv;

  @NonNull
  public final TextView rewardPointsTv;

  private LayoutRewardItemBinding(@NonNull CardView rootView, @NonNull ImageView isDisabledCard,
      @NonNull ConstraintLayout mainCard, @NonNull TextView rewardAmountTv,
      @NonNull TextView rewardPointsTv) {
    this.rootView = rootView;
    this.isDisabledCard = isDisabledCard;
    this.mainCard = mainCard;
    this.rewardAmountTv = rewardAmountTv;
    this.rewardPointsTv = rewardPointsTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the parent supply layout parameters while
    // still returning the layout's own root, which is what bind needs. Attaching afterwards keeps
    // that root rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Children are checked in field order and the block is left at the first gap. If both mainCard
    // and rewardPointsTv are absent, id still holds R.id.mainCard and the error names only
    // mainCard.
    missingId: {
      id = R.id.isDisabledCard;
      ImageView isDisabledCard = ViewBindings.findChildViewById(rootView, id);
      if (isDisabledCard == null) {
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

      id = R.id.rewardPointsTv;
      TextView rewardPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsTv == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even after all four
      // lookups succeed.
      return new LayoutRewardItemBinding((CardView) rootView, isDisabledCard, mainCard,
          rewardAmountTv, rewardPointsTv);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message
    // identifies the view without needing the R table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
