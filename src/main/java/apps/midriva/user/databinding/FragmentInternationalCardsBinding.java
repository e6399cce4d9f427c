/*
 * Binds the fragment_international_cards layout by finding two buttons and a RecyclerView beneath
 * a ConstraintLayout root and keeping them in final public fields. inflate builds the tree and
 * hands its root to bind. bind either returns a binding or throws NullPointerException naming the
 * first absent ID.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class FragmentInternationalCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final Button payInternationalCard;

  @NonNull
  public final RecyclerView rvStories;

  private FragmentInternationalCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddCard, @NonNull Button payInternationalCard,
      @NonNull RecyclerView rvStories) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.payInternationalCard = payInternationalCard;
    this.rvStories = rvStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternationalCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is returned. parent, if given, supplies the
   * root's layout params. When attachToParent is true, parent must be non-null, and the root joins
   * parent before bind checks its views.
   */
  @NonNull
  public static FragmentInternationalCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_international_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_add_card, payInternationalCard, rv_stories. If the first two are
   * present and rv_stories is not, id ends as R.id.rv_stories and that name goes into the error. A
   * view of the wrong type fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentInternationalCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_add_card;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.payInternationalCard;
      Button payInternationalCard = ViewBindings.findChildViewById(rootView, id);
      if (payInternationalCard == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      return new FragmentInternationalCardsBinding((ConstraintLayout) rootView, btnAddCard,
          payInternationalCard, rvStories);
    }
    // The numeric ID is turned into its resource name for the message. An ID unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
