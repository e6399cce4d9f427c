/*
 * Binds the dialog_calendar layout, a LinearLayout root holding a CalendarView, a FrameLayout and
 * two ImageViews. inflate creates the layout without attaching it, optionally adds it to the
 * parent, then calls bind. bind looks up the four required ids in order and throws on the first
 * missing one; otherwise it casts the root and builds the binding.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.view.CalendarView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * calendarView uses the CalendarView class from the project's cosmocalendar package, not the
   * platform widget, so the view found under calendar_view must be of that class.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flNavigationButtonsBar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDone;

  private DialogCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull FrameLayout flNavigationButtonsBar,
      @NonNull ImageView ivCancel, @NonNull ImageView ivDone) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flNavigationButtonsBar = flNavigationButtonsBar;
    this.ivCancel = ivCancel;
    this.ivDone = ivDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the LinearLayout root; attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_navigation_buttons_bar;
      FrameLayout flNavigationButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (flNavigationButtonsBar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the four lookups pass.
      return new DialogCalendarBinding((LinearLayout) rootView, calendarView, flNavigationButtonsBar,
          ivCancel, ivDone);
    }
    // If, for example, iv_done is absent, the first three lookups succeed and the message ends in
    // id/iv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
