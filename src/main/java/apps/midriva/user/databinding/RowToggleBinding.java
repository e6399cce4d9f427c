/*
 * Binds the row_toggle layout, whose root is itself a Button, so the binding exposes that one view
 * under two names. No child lookup is needed, and bind only checks for null before casting.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import apps.midriva.user.R;

public final class RowToggleBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btn;

  private RowToggleBinding(@NonNull Button rootView, @NonNull Button btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static RowToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowToggleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, failing only later at
    // first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btn and the root are the same Button instance; a root of any other type throws
    // ClassCastException.
    Button btn = (Button) rootView;

    return new RowToggleBinding((Button) rootView, btn);
  }
}
