/*
 * Binds layout_custom_vertical_tab, a RelativeLayout holding an icon ImageView and a name
 * TextView, so callers can set both without their own lookups. inflate feeds its new view to bind.
 * bind looks the two children up in a fixed order and builds the binding only when both exist.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class LayoutCustomVerticalTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTabIcon;

  @NonNull
  public final TextView tabName;

  private LayoutCustomVerticalTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTabIcon, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.imgTabIcon = imgTabIcon;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomVerticalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomVerticalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens on the next lines, and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_custom_vertical_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomVerticalTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on failure, it holds the first missing child's id.
      // If both children are absent, the icon's id is the one reported, because the name is never
      // searched.
      id = R.id.img_tab_icon;
      ImageView imgTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      return new LayoutCustomVerticalTabBinding((RelativeLayout) rootView, imgTabIcon, tabName);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
