/*
 * Binds the view_day layout, a FrameLayout wrapping a CircleAnimationTextView child with id
 * tv_day_number, to typed references. Either inflate overload leads to bind, which finds that
 * child by id and throws NullPointerException with its resource name if it is absent.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.view.customviews.CircleAnimationTextView;

public final class ViewDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleAnimationTextView tvDayNumber;

  private ViewDayBinding(@NonNull FrameLayout rootView,
      @NonNull CircleAnimationTextView tvDayNumber) {
    this.rootView = rootView;
    this.tvDayNumber = tvDayNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_day_number;
      // The generic lookup result is assigned as CircleAnimationTextView, so a view with this id
      // of another type throws ClassCastException here.
      CircleAnimationTextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      return new ViewDayBinding((FrameLayout) rootView, tvDayNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
