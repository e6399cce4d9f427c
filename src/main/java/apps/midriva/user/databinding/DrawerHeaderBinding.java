/*
 * Gives typed, final references to the views of the drawer_header layout: a LinearLayout root
 * holding two ImageViews, a RoundedImageView and two TextViews. Both inflate overloads build the
 * view tree from that layout, optionally add it to a parent, and pass it to bind. bind is the only
 * caller of the private constructor, so every field of a returned binding is set and never
 * changes.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.views.RoundedImageView;

public final class DrawerHeaderBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dots1;

  @NonNull
  public final ImageView dots2;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvProfileName;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView dots1,
      @NonNull ImageView dots2, @NonNull RoundedImageView ivProfile, @NonNull TextView tvEmail,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.dots1 = dots1;
    this.dots2 = dots2;
    this.ivProfile = ivProfile;
    this.tvEmail = tvEmail;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps it detached. Attaching happens below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view.
    // For example, if dots_1 is found but dots_2 is not, the message names dots_2 and the later
    // lookups are skipped.
    missingId: {
      id = R.id.dots_1;
      ImageView dots1 = ViewBindings.findChildViewById(rootView, id);
      if (dots1 == null) {
        break missingId;
      }

      id = R.id.dots_2;
      ImageView dots2 = ViewBindings.findChildViewById(rootView, id);
      if (dots2 == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      return new DrawerHeaderBinding((LinearLayout) rootView, dots1, dots2, ivProfile, tvEmail,
          tvProfileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
