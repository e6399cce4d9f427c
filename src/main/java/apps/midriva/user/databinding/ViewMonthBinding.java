/*
 * Binds the view_month layout, a LinearLayout holding a header LinearLayout, a MonthView, a
 * month-name text view and two plain line views, to typed references. Both inflate overloads and
 * direct binding of an inflated view run through bind. bind resolves the five children one by one
 * and stops at the first that is absent. The binding only holds references; the MonthView and text
 * are left untouched.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.view.MonthView;

public final class ViewMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMonthHeader;

  @NonNull
  public final MonthView monthView;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final View viewLeftLine;

  @NonNull
  public final View viewRightLine;

  private ViewMonthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMonthHeader,
      @NonNull MonthView monthView, @NonNull TextView tvMonthName, @NonNull View viewLeftLine,
      @NonNull View viewRightLine) {
    this.rootView = rootView;
    this.llMonthHeader = llMonthHeader;
    this.monthView = monthView;
    this.tvMonthName = tvMonthName;
    this.viewLeftLine = viewLeftLine;
    this.viewRightLine = viewRightLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonthBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception after the labelled block names the child
    // that failed. For example, if view_left_line is missing, the header, month view and name
    // resolve, then the break leaves id at view_left_line.
    int id;
    missingId: {
      id = R.id.ll_month_header;
      LinearLayout llMonthHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMonthHeader == null) {
        break missingId;
      }

      id = R.id.month_view;
      MonthView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.tv_month_name;
      TextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      // The two line views are looked up as plain View, so any view type with these ids is
      // accepted.
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      id = R.id.view_right_line;
      View viewRightLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRightLine == null) {
        break missingId;
      }

      // Reached only with all five children found; the root must be a LinearLayout.
      return new ViewMonthBinding((LinearLayout) rootView, llMonthHeader, monthView, tvMonthName,
          viewLeftLine, viewRightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
