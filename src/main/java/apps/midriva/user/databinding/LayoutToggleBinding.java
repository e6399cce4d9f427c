/*
 * Binds the toggle layout, whose RelativeLayout root also serves as the gender layout, plus a
 * button and a LinearLayout that are found by id. The inflate overloads feed bind. bind fails with
 * the missing child's resource name if either looked-up child is absent.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class LayoutToggleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonWhatGender;

  @NonNull
  public final LinearLayout layoutToggle;

  /**
   * Refers to the same object as rootView, because the root view itself carries this id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutGender;

  private LayoutToggleBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonWhatGender,
      @NonNull LinearLayout layoutToggle, @NonNull RelativeLayout relativeLayoutGender) {
    this.rootView = rootView;
    this.buttonWhatGender = buttonWhatGender;
    this.layoutToggle = layoutToggle;
    this.relativeLayoutGender = relativeLayoutGender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view returned is the layout root that bind
    // expects. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToggleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_whatGender;
      Button buttonWhatGender = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhatGender == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      LinearLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById searches only below the
      // root and would not return the root itself. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout relativeLayoutGender = (RelativeLayout) rootView;

      return new LayoutToggleBinding((RelativeLayout) rootView, buttonWhatGender, layoutToggle,
          relativeLayoutGender);
    }
    // id holds the first child that was not found. For example, it is R.id.layout_toggle when the
    // button was found but the LinearLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
