/*
 * Binds the view_day_of_week layout, which is a single TextView, so the root and tvDayName are one
 * view. bind needs no lookup; it checks for null and casts.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import apps.midriva.user.R;

public final class ViewDayOfWeekBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDayName;

  private ViewDayOfWeekBinding(@NonNull TextView rootView, @NonNull TextView tvDayName) {
    this.rootView = rootView;
    this.tvDayName = tvDayName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives matching layout params without attaching; attaching happens below
    // only on request, and then a null parent throws.
    View root = inflater.inflate(R.layout.view_day_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayOfWeekBinding bind(@NonNull View rootView) {
    // Without this check a null root would be cast and stored without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a TextView.
    TextView tvDayName = (TextView) rootView;

    return new ViewDayOfWeekBinding((TextView) rootView, tvDayName);
  }
}
