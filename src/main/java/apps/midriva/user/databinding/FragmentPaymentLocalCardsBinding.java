/*
 * Binds the fragment_payment_local_cards layout: two buttons and a RecyclerView found beneath a
 * CoordinatorLayout root, plus the root itself exposed again as main. inflate builds the tree and
 * passes its root to bind. bind returns the binding or throws NullPointerException naming the
 * first absent ID. Fields are final and set once.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class FragmentPaymentLocalCardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLocalCard;

  /**
   * main is the same object as the root returned by getRoot, because bind fills it from rootView
   * rather than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final Button payLocalCard;

  @NonNull
  public final RecyclerView rvStories;

  private FragmentPaymentLocalCardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnLocalCard, @NonNull CoordinatorLayout main, @NonNull Button payLocalCard,
      @NonNull RecyclerView rvStories) {
    this.rootView = rootView;
    this.btnLocalCard = btnLocalCard;
    this.main = main;
    this.payLocalCard = payLocalCard;
    this.rvStories = rvStories;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentLocalCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentLocalCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_local_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentLocalCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_local_card, payLocalCard, rv_stories. main sits between the first two but
    // cannot fail, so only those three IDs can appear in the error.
    missingId: {
      id = R.id.btn_local_card;
      Button btnLocalCard = ViewBindings.findChildViewById(rootView, id);
      if (btnLocalCard == null) {
        break missingId;
      }

      // Taken from rootView directly instead of through findChildViewById, which searches only
      // descendants and would never match the root's own ID. If the root is not a
      // CoordinatorLayout, this cast throws ClassCastException before the later lookups run.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.payLocalCard;
      Button payLocalCard = ViewBindings.findChildViewById(rootView, id);
      if (payLocalCard == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      return new FragmentPaymentLocalCardsBinding((CoordinatorLayout) rootView, btnLocalCard, main,
          payLocalCard, rvStories);
    }
    // id still holds whichever of the three lookups failed, and getResourceName turns it into the
    // name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
