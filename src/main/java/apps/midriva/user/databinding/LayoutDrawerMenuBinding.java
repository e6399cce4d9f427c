/*
 * Binds layout_drawer_menu, a LinearLayout holding nineteen required parts: six LinearLayouts, two
 * RelativeLayouts, four ImageViews, five TextViews, a CardView and an included header. inflate
 * creates the tree and calls bind. bind resolves each part by id in the order the fields are
 * declared and wraps the header view in a DrawerHeaderBinding. It either returns a binding with
 * every field set or throws naming the first missing id. Callers then reach each part through the
 * public fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class LayoutDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aa;

  @NonNull
  public final ImageView aarr;

  /**
   * Holds the DrawerHeaderBinding built from the included view rather than the view itself.
   */
  @NonNull
  public final DrawerHeaderBinding includeHeader;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout navEditProfile;

  @NonNull
  public final LinearLayout navLanguages;

  @NonNull
  public final LinearLayout navLogout;

  /**
   * navPayments and navWallet are RelativeLayouts while the other nav fields are LinearLayouts.
   * The layout must match these types, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout navPayments;

  @NonNull
  public final LinearLayout navPromo;

  @NonNull
  public final LinearLayout navRides;

  @NonNull
  public final LinearLayout navVouchers;

  @NonNull
  public final RelativeLayout navWallet;

  /**
   * Typed as the AndroidX CardView, so the view with this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final CardView rewardRides;

  @NonNull
  public final TextView showPoints;

  @NonNull
  public final TextView tvNegativeBalance;

  @NonNull
  public final TextView tvNegativeBalanceWallet;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvWallet;

  /**
   * Private, so every instance comes from bind with all nineteen parts resolved and non-null.
   */
  private LayoutDrawerMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView aa,
      @NonNull ImageView aarr, @NonNull DrawerHeaderBinding includeHeader,
      @NonNull ImageView ivPayment, @NonNull ImageView ivWallet,
      @NonNull LinearLayout navEditProfile, @NonNull LinearLayout navLanguages,
      @NonNull LinearLayout navLogout, @NonNull RelativeLayout navPayments,
      @NonNull LinearLayout navPromo, @NonNull LinearLayout navRides,
      @NonNull LinearLayout navVouchers, @NonNull RelativeLayout navWallet,
      @NonNull CardView rewardRides, @NonNull TextView showPoints,
      @NonNull TextView tvNegativeBalance, @NonNull TextView tvNegativeBalanceWallet,
      @NonNull TextView tvPayment, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.aa = aa;
    this.aarr = aarr;
    this.includeHeader = includeHeader;
    this.ivPayment = ivPayment;
    this.ivWallet = ivWallet;
    this.navEditProfile = navEditProfile;
    this.navLanguages = navLanguages;
    this.navLogout = navLogout;
    this.navPayments = navPayments;
    this.navPromo = navPromo;
    this.navRides = navRides;
    this.navVouchers = navVouchers;
    this.navWallet = navWallet;
    this.rewardRides = rewardRides;
    this.showPoints = showPoints;
    this.tvNegativeBalance = tvNegativeBalance;
    this.tvNegativeBalanceWallet = tvNegativeBalanceWallet;
    this.tvPayment = tvPayment;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation is detached but uses the parent's layout params. The manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block leaves id naming the first part
    // that was not found, and later parts are never searched.
    missingId: {
      id = R.id.aa;
      ImageView aa = ViewBindings.findChildViewById(rootView, id);
      if (aa == null) {
        break missingId;
      }

      id = R.id.aarr;
      ImageView aarr = ViewBindings.findChildViewById(rootView, id);
      if (aarr == null) {
        break missingId;
      }

      id = R.id.include_header;
      // The include is fetched as a plain View so that it can be handed whole to
      // DrawerHeaderBinding.bind.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The header binding is built before the remaining lookups, so this call runs even when a
      // later part turns out to be missing.
      DrawerHeaderBinding binding_includeHeader = DrawerHeaderBinding.bind(includeHeader);

      id = R.id.iv_payment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.nav_edit_profile;
      LinearLayout navEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (navEditProfile == null) {
        break missingId;
      }

      id = R.id.nav_languages;
      LinearLayout navLanguages = ViewBindings.findChildViewById(rootView, id);
      if (navLanguages == null) {
        break missingId;
      }

      id = R.id.nav_logout;
      LinearLayout navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_payments;
      RelativeLayout navPayments = ViewBindings.findChildViewById(rootView, id);
      if (navPayments == null) {
        break missingId;
      }

      id = R.id.nav_promo;
      LinearLayout navPromo = ViewBindings.findChildViewById(rootView, id);
      if (navPromo == null) {
        break missingId;
      }

      id = R.id.nav_rides;
      LinearLayout navRides = ViewBindings.findChildViewById(rootView, id);
      if (navRides == null) {
        break missingId;
      }

      id = R.id.nav_vouchers;
      LinearLayout navVouchers = ViewBindings.findChildViewById(rootView, id);
      if (navVouchers == null) {
        break missingId;
      }

      id = R.id.nav_wallet;
      RelativeLayout navWallet = ViewBindings.findChildViewById(rootView, id);
      if (navWallet == null) {
        break missingId;
      }

      id = R.id.reward_rides;
      CardView rewardRides = ViewBindings.findChildViewById(rootView, id);
      if (rewardRides == null) {
        break missingId;
      }

      id = R.id.showPoints;
      TextView showPoints = ViewBindings.findChildViewById(rootView, id);
      if (showPoints == null) {
        break missingId;
      }

      id = R.id.tv_negative_balance;
      // tvNegativeBalance and tvNegativeBalanceWallet are separate ids, and each is required on
      // its own.
      TextView tvNegativeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeBalance == null) {
        break missingId;
      }

      id = R.id.tv_negative_balance_wallet;
      TextView tvNegativeBalanceWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeBalanceWallet == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // The includeHeader slot takes the header binding, not the raw include view. All arguments
      // are non-null by this point.
      return new LayoutDrawerMenuBinding((LinearLayout) rootView, aa, aarr, binding_includeHeader,
          ivPayment, ivWallet, navEditProfile, navLanguages, navLogout, navPayments, navPromo,
          navRides, navVouchers, navWallet, rewardRides, showPoints, tvNegativeBalance,
          tvNegativeBalanceWallet, tvPayment, tvWallet);
    }
    // Only reached through a break. getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
