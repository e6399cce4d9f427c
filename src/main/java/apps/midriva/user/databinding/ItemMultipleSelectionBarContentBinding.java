/*
 * Binds the item_multiple_selection_bar_content layout, whose root view is itself a
 * CircleAnimationTextView with no children to look up. bind therefore does no id search: it
 * null-checks the view and casts it, and the same object becomes both the root and catvDay.
 * Because nothing is searched, this binding can never fail with the missing-view message.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.view.customviews.CircleAnimationTextView;

public final class ItemMultipleSelectionBarContentBinding implements ViewBinding {
  @NonNull
  private final CircleAnimationTextView rootView;

  @NonNull
  public final CircleAnimationTextView catvDay;

  private ItemMultipleSelectionBarContentBinding(@NonNull CircleAnimationTextView rootView,
      @NonNull CircleAnimationTextView catvDay) {
    this.rootView = rootView;
    this.catvDay = catvDay;
  }

  @Override
  @NonNull
  public CircleAnimationTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleSelectionBarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleSelectionBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params to the inflated view. The view is added to parent
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multiple_selection_bar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleSelectionBarContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // catvDay is the root itself, so getRoot() and catvDay hand back one object. A root of any
    // other type throws ClassCastException here.
    CircleAnimationTextView catvDay = (CircleAnimationTextView) rootView;

    return new ItemMultipleSelectionBarContentBinding((CircleAnimationTextView) rootView, catvDay);
  }
}
