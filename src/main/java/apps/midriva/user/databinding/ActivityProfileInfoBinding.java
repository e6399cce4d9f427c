/*
 * Binds the profile-info layout to typed references so callers reach each widget without repeated
 * lookups. Both inflate overloads end in bind, and a caller that already has a root view can call
 * bind directly. bind finds every required view by id, wraps the toolbar view in its own binding,
 * and passes everything to the private constructor. A returned instance therefore has every field
 * set. If any view is absent, bind throws instead of returning a partial binding, and every field
 * is final once the instance is built.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.views.RoundedImageView;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Instances come only from bind, because the constructor is private, and each public field is
 * assigned exactly once there.
 */
public final class ActivityProfileInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as main, since bind casts the one root view into
   * both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox checkTerms;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final LinearLayout enterPhoneNoWrapper;

  @NonNull
  public final MaterialEditText etEmail;

  @NonNull
  public final MaterialEditText etPhoneEnter;

  @NonNull
  public final MaterialEditText etPhoneNo;

  @NonNull
  public final MaterialEditText etProfileName;

  @NonNull
  public final MaterialEditText etReferralCode;

  @NonNull
  public final LinearLayout flCountry;

  @NonNull
  public final ImageView icCall;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icEmail;

  @NonNull
  public final ImageView icPhone;

  @NonNull
  public final ImageView icProfile;

  @NonNull
  public final ImageView icReferalCode;

  @NonNull
  public final ImageView imgFlagDropdown;

  @NonNull
  public final ImageView imgFlagTag;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final LinearLayout layoutTerms;

  /**
   * Not looked up by id: it holds the root itself, so changes made through main and through
   * getRoot reach the same view.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView optional;

  @NonNull
  public final LinearLayout phoneNoWrapper;

  @NonNull
  public final FrameLayout profileAvatarWrapper;

  @NonNull
  public final LinearLayout profileInfoWrapper;

  @NonNull
  public final LinearLayout referalCodeWrapper;

  /**
   * Holds the nested binding built from the toolbar view, not the toolbar View itself.
   */
  @NonNull
  public final ToolbarYellowBinding toolbar;

  @NonNull
  public final TextView tvTermPolicy;

  @NonNull
  public final TextView txtCountryCode;

  /**
   * Only bind calls this, after every view has been found, and the argument order must match that
   * single call.
   */
  private ActivityProfileInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull CheckBox checkTerms,
      @NonNull TextView deleteAccount, @NonNull LinearLayout enterPhoneNoWrapper,
      @NonNull MaterialEditText etEmail, @NonNull MaterialEditText etPhoneEnter,
      @NonNull MaterialEditText etPhoneNo, @NonNull MaterialEditText etProfileName,
      @NonNull MaterialEditText etReferralCode, @NonNull LinearLayout flCountry,
      @NonNull ImageView icCall, @NonNull ImageView icCamera, @NonNull ImageView icEmail,
      @NonNull ImageView icPhone, @NonNull ImageView icProfile, @NonNull ImageView icReferalCode,
      @NonNull ImageView imgFlagDropdown, @NonNull ImageView imgFlagTag,
      @NonNull RoundedImageView ivProfile, @NonNull LinearLayout layoutTerms,
      @NonNull CoordinatorLayout main, @NonNull TextView optional,
      @NonNull LinearLayout phoneNoWrapper, @NonNull FrameLayout profileAvatarWrapper,
      @NonNull LinearLayout profileInfoWrapper, @NonNull LinearLayout referalCodeWrapper,
      @NonNull ToolbarYellowBinding toolbar, @NonNull TextView tvTermPolicy,
      @NonNull TextView txtCountryCode) {
    this.rootView = rootView;
    this.checkTerms = checkTerms;
    this.deleteAccount = deleteAccount;
    this.enterPhoneNoWrapper = enterPhoneNoWrapper;
    this.etEmail = etEmail;
    this.etPhoneEnter = etPhoneEnter;
    this.etPhoneNo = etPhoneNo;
    this.etProfileName = etProfileName;
    this.etReferralCode = etReferralCode;
    this.flCountry = flCountry;
    this.icCall = icCall;
    this.icCamera = icCamera;
    this.icEmail = icEmail;
    this.icPhone = icPhone;
    this.icProfile = icProfile;
    this.icReferalCode = icReferalCode;
    this.imgFlagDropdown = imgFlagDropdown;
    this.imgFlagTag = imgFlagTag;
    this.ivProfile = ivProfile;
    this.layoutTerms = layoutTerms;
    this.main = main;
    this.optional = optional;
    this.phoneNoWrapper = phoneNoWrapper;
    this.profileAvatarWrapper = profileAvatarWrapper;
    this.profileInfoWrapper = profileInfoWrapper;
    this.referalCodeWrapper = referalCodeWrapper;
    this.toolbar = toolbar;
    this.tvTermPolicy = tvTermPolicy;
    this.txtCountryCode = txtCountryCode;
  }

  /**
   * Gives back the CoordinatorLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand afterwards, so the returned root is
   * always the inflated layout and never parent, while parent still shapes layout params during
   * inflation. When attachToParent is true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and reports only the first missing one. For example, if
   * check_terms and deleteAccount exist but enter_phone_no_wrapper does not, the block breaks with
   * id equal to R.id.enter_phone_no_wrapper, and the message names that entry even if later views
   * are missing too.
   */
  @NonNull
  public static ActivityProfileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after any break it still holds the id that failed.
      id = R.id.check_terms;
      CheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.enter_phone_no_wrapper;
      LinearLayout enterPhoneNoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneNoWrapper == null) {
        break missingId;
      }

      id = R.id.et_email;
      MaterialEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone_enter;
      MaterialEditText etPhoneEnter = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneEnter == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      MaterialEditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_profile_name;
      MaterialEditText etProfileName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.et_referral_code;
      MaterialEditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.fl_country;
      LinearLayout flCountry = ViewBindings.findChildViewById(rootView, id);
      if (flCountry == null) {
        break missingId;
      }

      id = R.id.ic_call;
      ImageView icCall = ViewBindings.findChildViewById(rootView, id);
      if (icCall == null) {
        break missingId;
      }

      id = R.id.ic_camera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.ic_email;
      ImageView icEmail = ViewBindings.findChildViewById(rootView, id);
      if (icEmail == null) {
        break missingId;
      }

      id = R.id.ic_phone;
      ImageView icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.ic_profile;
      ImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.ic_referal_code;
      ImageView icReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (icReferalCode == null) {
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

      id = R.id.iv_profile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      // Needs no lookup, because it is the root cast to CoordinatorLayout; a root of any other
      // type fails here with ClassCastException, not with the missing-view message.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.optional;
      TextView optional = ViewBindings.findChildViewById(rootView, id);
      if (optional == null) {
        break missingId;
      }

      id = R.id.phone_no_wrapper;
      LinearLayout phoneNoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoWrapper == null) {
        break missingId;
      }

      id = R.id.profile_avatar_wrapper;
      FrameLayout profileAvatarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarWrapper == null) {
        break missingId;
      }

      id = R.id.profile_info_wrapper;
      LinearLayout profileInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoWrapper == null) {
        break missingId;
      }

      id = R.id.referal_code_wrapper;
      LinearLayout referalCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (referalCodeWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and then passed to ToolbarYellowBinding.bind, whose result, not this
      // View, is what the toolbar field stores.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarYellowBinding binding_toolbar = ToolbarYellowBinding.bind(toolbar);

      id = R.id.tv_term_policy;
      TextView tvTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermPolicy == null) {
        break missingId;
      }

      id = R.id.txt_country_code;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // argument, so rootView and main receive the same object.
      return new ActivityProfileInfoBinding((CoordinatorLayout) rootView, checkTerms, deleteAccount,
          enterPhoneNoWrapper, etEmail, etPhoneEnter, etPhoneNo, etProfileName, etReferralCode,
          flCountry, icCall, icCamera, icEmail, icPhone, icProfile, icReferalCode, imgFlagDropdown,
          imgFlagTag, ivProfile, layoutTerms, main, optional, phoneNoWrapper, profileAvatarWrapper,
          profileInfoWrapper, referalCodeWrapper, binding_toolbar, tvTermPolicy, txtCountryCode);
    }
    // Reached only through a break, so id names the first view that was not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no caller ever receives a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
