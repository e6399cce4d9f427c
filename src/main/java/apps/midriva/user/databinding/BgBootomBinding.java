/*
 * Binds the bg_bootom layout, a RelativeLayout root with one required RelativeLayout child. Its
 * two public fields come from different sources: rlBtnContinue is looked up by id, while
 * rlBtnSection is the root itself, so it equals getRoot().
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class BgBootomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBtnContinue;

  @NonNull
  public final RelativeLayout rlBtnSection;

  private BgBootomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBtnContinue,
      @NonNull RelativeLayout rlBtnSection) {
    this.rootView = rootView;
    this.rlBtnContinue = rlBtnContinue;
    this.rlBtnSection = rlBtnSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgBootomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params. A true attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static BgBootomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bg_bootom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgBootomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the block can report it.
    int id;
    missingId: {
      id = R.id.rl_btn_continue;
      RelativeLayout rlBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnContinue == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so this field can't be missing and needs no null
      // check.
      RelativeLayout rlBtnSection = (RelativeLayout) rootView;

      return new BgBootomBinding((RelativeLayout) rootView, rlBtnContinue, rlBtnSection);
    }
    // Only rl_btn_continue can reach this point, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
