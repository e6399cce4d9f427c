/*
 * Binds the row_select_language layout, rooted at a RelativeLayout, to its selection image,
 * wrapper LinearLayout and language text. Inflation and binding of an existing view both end in
 * bind, which resolves the three children in order and throws NullPointerException naming the
 * first one it cannot find. The binding holds the views only; it sets no content.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class RowSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLanguageSelected;

  @NonNull
  public final LinearLayout llSelectLanguageWrapper;

  @NonNull
  public final TextView tvLanguage;

  private RowSelectLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLanguageSelected, @NonNull LinearLayout llSelectLanguageWrapper,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.ivLanguageSelected = ivLanguageSelected;
    this.llSelectLanguageWrapper = llSelectLanguageWrapper;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachment happens only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectLanguageBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so after a break it identifies the failed child;
    // if only tv_language is absent, the first two succeed and the message names tv_language.
    int id;
    missingId: {
      id = R.id.iv_language_selected;
      ImageView ivLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageSelected == null) {
        break missingId;
      }

      id = R.id.ll_select_language_wrapper;
      LinearLayout llSelectLanguageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLanguageWrapper == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type makes this cast throw ClassCastException
      // after all lookups passed.
      return new RowSelectLanguageBinding((RelativeLayout) rootView, ivLanguageSelected,
          llSelectLanguageWrapper, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
