/*
 * Binds the sign-in bottom sheet layout: a CoordinatorLayout root with a phone entry field, a
 * Facebook LoginButton, country selector views, toolbar images and labels. Both inflate overloads
 * end in bind, which looks up all ten children by id and hands them to the private constructor.
 * Because every field is final and is assigned only after its lookup has succeeded, callers need
 * no null checks. A layout that lacks any of the ten ids fails at bind time with that id's
 * resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import com.facebook.login.widget.LoginButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class LayoutSignInBottomsheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialEditText edtPhoneEnter;

  @NonNull
  public final LoginButton fbBtnLogin;

  @NonNull
  public final LinearLayout flCountry;

  @NonNull
  public final ImageView imgContinueLogin;

  @NonNull
  public final ImageView imgFlagDropdown;

  @NonNull
  public final ImageView imgFlagTag;

  @NonNull
  public final ImageView imgLoginBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView tvLoginFacebook;

  @NonNull
  public final TextView txtCountryCode;

  /**
   * Private, so instances are made only by bind after every child has been found.
   */
  private LayoutSignInBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialEditText edtPhoneEnter, @NonNull LoginButton fbBtnLogin,
      @NonNull LinearLayout flCountry, @NonNull ImageView imgContinueLogin,
      @NonNull ImageView imgFlagDropdown, @NonNull ImageView imgFlagTag,
      @NonNull ImageView imgLoginBack, @NonNull LinearLayout layoutToolbar,
      @NonNull TextView tvLoginFacebook, @NonNull TextView txtCountryCode) {
    this.rootView = rootView;
    this.edtPhoneEnter = edtPhoneEnter;
    this.fbBtnLogin = fbBtnLogin;
    this.flCountry = flCountry;
    this.imgContinueLogin = imgContinueLogin;
    this.imgFlagDropdown = imgFlagDropdown;
    this.imgFlagTag = imgFlagTag;
    this.imgLoginBack = imgLoginBack;
    this.layoutToolbar = layoutToolbar;
    this.tvLoginFacebook = tvLoginFacebook;
    this.txtCountryCode = txtCountryCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is
    // attached nowhere. The caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so that it supplies layout parameters and
    // inflate still returns the layout root. The root is then added manually below, which avoids
    // getting the parent back from inflate. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_sign_in_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInBottomsheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookup stops at the first absent child, so the exception names only that child. For example,
    // if fb_btn_login and txt_country_code are both missing, id is still R.id.fb_btn_login when
    // the block is left.
    missingId: {
      id = R.id.edt_phone_enter;
      MaterialEditText edtPhoneEnter = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneEnter == null) {
        break missingId;
      }

      id = R.id.fb_btn_login;
      LoginButton fbBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (fbBtnLogin == null) {
        break missingId;
      }

      id = R.id.fl_country;
      LinearLayout flCountry = ViewBindings.findChildViewById(rootView, id);
      if (flCountry == null) {
        break missingId;
      }

      id = R.id.img_continue_login;
      ImageView imgContinueLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgContinueLogin == null) {
        break missingId;
      }

      id = R.id.img_flag_dropdown;
      ImageView imgFlagDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagDropdown == null) {
        break missingId;
      }

      id = R.id.img_flag_tag;
      ImageView imgFlagTag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagTag == null) {
        break missingId;
      }

      id = R.id.img_login_back;
      ImageView imgLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tv_login_facebook;
      TextView tvLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFacebook == null) {
        break missingId;
      }

      id = R.id.txt_country_code;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all ten
      // lookups have passed.
      return new LayoutSignInBottomsheetBinding((CoordinatorLayout) rootView, edtPhoneEnter,
          fbBtnLogin, flCountry, imgContinueLogin, imgFlagDropdown, imgFlagTag, imgLoginBack,
          layoutToolbar, tvLoginFacebook, txtCountryCode);
    }
    // Reached only through a break, when id holds the child that was not found. getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
