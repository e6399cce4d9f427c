/*
 * Binds the calendar navigation layout's two arrow ImageViews under a FrameLayout root. Either
 * inflate path hands the root to bind, which checks both ids before building the binding. If a
 * view is missing, bind throws with that view's resource name instead of returning a binding.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class CalendarNavigationButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  private CalendarNavigationButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth) {
    this.rootView = rootView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarNavigationButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarNavigationButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_navigation_buttons, parent, false);
    // The inflater never attaches the root itself. A true flag with a null parent throws when
    // addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarNavigationButtonsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // iv_next_month is checked first, so if both arrows are missing the message names only that
      // one.
      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_previous_month;
      ImageView ivPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after both lookups succeed. A root of another type
      // throws ClassCastException here.
      return new CalendarNavigationButtonsBinding((FrameLayout) rootView, ivNextMonth,
          ivPreviousMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
