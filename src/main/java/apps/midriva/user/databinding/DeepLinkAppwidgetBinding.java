/*
 * Binds the deep_link_appwidget layout, whose root is a single Button; there are no child lookups,
 * so the root and deepLinkButton end up as the same object.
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

public final class DeepLinkAppwidgetBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button deepLinkButton;

  private DeepLinkAppwidgetBinding(@NonNull Button rootView, @NonNull Button deepLinkButton) {
    this.rootView = rootView;
    this.deepLinkButton = deepLinkButton;
  }

  @NonNull
  @Override
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinkAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deep_link_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLinkAppwidgetBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup here would fail first; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root itself, so a root that is not a Button fails here with
    // ClassCastException.
    Button deepLinkButton = (Button) rootView;

    return new DeepLinkAppwidgetBinding((Button) rootView, deepLinkButton);
  }
}
