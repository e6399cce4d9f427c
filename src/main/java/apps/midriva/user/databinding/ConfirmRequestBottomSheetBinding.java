/*
 * Holds typed references to the views of the confirm_request_bottom_sheet layout, so callers reach
 * them as fields instead of by id. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind, and both paths end in bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is missing, turning that
 * id into a resource name for the exception message. Only when every lookup succeeds does it cast
 * the root to CoordinatorLayout and build the binding, whose fields cannot change afterwards.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

/**
 * Implements ViewBinding so getRoot exposes the layout root. Every view field is final and
 * non-null once an instance exists, because bind returns an instance only after all lookups have
 * succeeded.
 */
public final class ConfirmRequestBottomSheetBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, narrowed to CoordinatorLayout; it is private and reached
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below holds the view found under the root by the id of matching name, such
   * as btn_confirm for btnConfirm. They are assigned once in the constructor and, being final, are
   * not refreshed if the view tree changes later.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView capacityDivider;

  @NonNull
  public final RecyclerView capacityRecycleView;

  @NonNull
  public final LinearLayout capacityWrapper;

  @NonNull
  public final ImageView categoriesDivider;

  /**
   * The four CheckBox fields are each bound by their own id; nothing in this class reads or sets
   * their checked state.
   */
  @NonNull
  public final CheckBox checkCard;

  @NonNull
  public final CheckBox checkCardLocal;

  @NonNull
  public final CheckBox checkCash;

  @NonNull
  public final CheckBox checkEKaysh;

  @NonNull
  public final ImageView deleteVoucher;

  @NonNull
  public final RelativeLayout discountVisible;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final RelativeLayout eKayshWrapper;

  /**
   * Like capacityRecycleView, this is only the RecyclerView reference; no adapter or layout
   * manager is attached here.
   */
  @NonNull
  public final RecyclerView estimateRecycleView;

  @NonNull
  public final ImageView icCardFarePaymentType;

  @NonNull
  public final ImageView icCardFarePaymentTypeLocal;

  @NonNull
  public final ImageView icCashFarePaymentType;

  @NonNull
  public final ImageView icEKayshFarePaymentType;

  @NonNull
  public final RelativeLayout paymentCardWrapper;

  @NonNull
  public final TextView paymentCashMethod;

  @NonNull
  public final RelativeLayout paymentCashWrapper;

  @NonNull
  public final RelativeLayout paymentLocalCardWrapper;

  @NonNull
  public final RelativeLayout peakfactorView;

  @NonNull
  public final TextView rateYourDriver;

  @NonNull
  public final RelativeLayout requestHeader;

  @NonNull
  public final RelativeLayout requestWrapper;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCardFarePaymentType;

  @NonNull
  public final TextView tvCardFarePaymentTypeLocal;

  @NonNull
  public final TextView tvCashFarePaymentType;

  @NonNull
  public final TextView tvEKayshFarePaymentType;

  @NonNull
  public final TextView tvPeakFactor;

  @NonNull
  public final TextView tvPromoDiscountAmount;

  /**
   * Private, so instances come only from bind. It copies the arguments into the fields without
   * checking them, relying on bind to have rejected any missing view first.
   */
  private ConfirmRequestBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView capacityDivider,
      @NonNull RecyclerView capacityRecycleView, @NonNull LinearLayout capacityWrapper,
      @NonNull ImageView categoriesDivider, @NonNull CheckBox checkCard,
      @NonNull CheckBox checkCardLocal, @NonNull CheckBox checkCash, @NonNull CheckBox checkEKaysh,
      @NonNull ImageView deleteVoucher, @NonNull RelativeLayout discountVisible,
      @NonNull ImageView divider, @NonNull RelativeLayout eKayshWrapper,
      @NonNull RecyclerView estimateRecycleView, @NonNull ImageView icCardFarePaymentType,
      @NonNull ImageView icCardFarePaymentTypeLocal, @NonNull ImageView icCashFarePaymentType,
      @NonNull ImageView icEKayshFarePaymentType, @NonNull RelativeLayout paymentCardWrapper,
      @NonNull TextView paymentCashMethod, @NonNull RelativeLayout paymentCashWrapper,
      @NonNull RelativeLayout paymentLocalCardWrapper, @NonNull RelativeLayout peakfactorView,
      @NonNull TextView rateYourDriver, @NonNull RelativeLayout requestHeader,
      @NonNull RelativeLayout requestWrapper, @NonNull TextView tvCapacity,
      @NonNull TextView tvCardFarePaymentType, @NonNull TextView tvCardFarePaymentTypeLocal,
      @NonNull TextView tvCashFarePaymentType, @NonNull TextView tvEKayshFarePaymentType,
      @NonNull TextView tvPeakFactor, @NonNull TextView tvPromoDiscountAmount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.capacityDivider = capacityDivider;
    this.capacityRecycleView = capacityRecycleView;
    this.capacityWrapper = capacityWrapper;
    this.categoriesDivider = categoriesDivider;
    this.checkCard = checkCard;
    this.checkCardLocal = checkCardLocal;
    this.checkCash = checkCash;
    this.checkEKaysh = checkEKaysh;
    this.deleteVoucher = deleteVoucher;
    this.discountVisible = discountVisible;
    this.divider = divider;
    this.eKayshWrapper = eKayshWrapper;
    this.estimateRecycleView = estimateRecycleView;
    this.icCardFarePaymentType = icCardFarePaymentType;
    this.icCardFarePaymentTypeLocal = icCardFarePaymentTypeLocal;
    this.icCashFarePaymentType = icCashFarePaymentType;
    this.icEKayshFarePaymentType = icEKayshFarePaymentType;
    this.paymentCardWrapper = paymentCardWrapper;
    this.paymentCashMethod = paymentCashMethod;
    this.paymentCashWrapper = paymentCashWrapper;
    this.paymentLocalCardWrapper = paymentLocalCardWrapper;
    this.peakfactorView = peakfactorView;
    this.rateYourDriver = rateYourDriver;
    this.requestHeader = requestHeader;
    this.requestWrapper = requestWrapper;
    this.tvCapacity = tvCapacity;
    this.tvCardFarePaymentType = tvCardFarePaymentType;
    this.tvCardFarePaymentTypeLocal = tvCardFarePaymentTypeLocal;
    this.tvCashFarePaymentType = tvCashFarePaymentType;
    this.tvEKayshFarePaymentType = tvEKayshFarePaymentType;
    this.tvPeakFactor = tvPeakFactor;
    this.tvPromoDiscountAmount = tvPromoDiscountAmount;
  }

  /**
   * Returns the same root object that was passed to bind, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached and the layout_ attributes on its
   * root element have no parent to build layout params from; the caller attaches it later if
   * needed.
   */
  @NonNull
  public static ConfirmRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. Setting attachToParent to
   * true requires a non-null parent, since the add is done through parent.addView.
   */
  @NonNull
  public static ConfirmRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the call returns the layout root itself rather than parent;
    // parent, when given, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.confirm_request_bottom_sheet, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, keeps the layout root as the value that bind receives.
      parent.addView(root);
    }
    // Any required id missing from the inflated layout surfaces from here as a
    // NullPointerException.
    return bind(root);
  }

  /**
   * Binds an existing view tree: rootView must be the CoordinatorLayout root of this layout, with
   * every required id somewhere beneath it. Each lookup below writes id before searching, so on
   * failure id names exactly the first view that was not found, and the later ones are not
   * checked.
   */
  @NonNull
  public static ConfirmRequestBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    // The labeled block lets each failed check jump past the return to the error path with id
    // still set.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id. The result is cast to the declared type on assignment, so a view of the wrong class
      // under this id fails with ClassCastException rather than a null.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.capacity_divider;
      ImageView capacityDivider = ViewBindings.findChildViewById(rootView, id);
      if (capacityDivider == null) {
        break missingId;
      }

      id = R.id.capacity_recycle_view;
      RecyclerView capacityRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (capacityRecycleView == null) {
        break missingId;
      }

      id = R.id.capacity_wrapper;
      LinearLayout capacityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (capacityWrapper == null) {
        break missingId;
      }

      id = R.id.categories_divider;
      ImageView categoriesDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoriesDivider == null) {
        break missingId;
      }

      id = R.id.check_card;
      CheckBox checkCard = ViewBindings.findChildViewById(rootView, id);
      if (checkCard == null) {
        break missingId;
      }

      id = R.id.check_card_local;
      CheckBox checkCardLocal = ViewBindings.findChildViewById(rootView, id);
      if (checkCardLocal == null) {
        break missingId;
      }

      // Worked example: if the layout has no check_cash view, the seven lookups from btn_confirm
      // through check_card_local succeed, this one returns null, the break leaves id equal to
      // R.id.check_cash, and the message ends in id/check_cash.
      id = R.id.check_cash;
      CheckBox checkCash = ViewBindings.findChildViewById(rootView, id);
      if (checkCash == null) {
        break missingId;
      }

      id = R.id.check_eKaysh;
      CheckBox checkEKaysh = ViewBindings.findChildViewById(rootView, id);
      if (checkEKaysh == null) {
        break missingId;
      }

      id = R.id.deleteVoucher;
      ImageView deleteVoucher = ViewBindings.findChildViewById(rootView, id);
      if (deleteVoucher == null) {
        break missingId;
      }

      id = R.id.discountVisible;
      RelativeLayout discountVisible = ViewBindings.findChildViewById(rootView, id);
      if (discountVisible == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eKaysh_wrapper;
      RelativeLayout eKayshWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eKayshWrapper == null) {
        break missingId;
      }

      id = R.id.estimate_recycle_view;
      RecyclerView estimateRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (estimateRecycleView == null) {
        break missingId;
      }

      id = R.id.ic_card_fare_payment_type;
      ImageView icCardFarePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (icCardFarePaymentType == null) {
        break missingId;
      }

      id = R.id.ic_card_fare_payment_type_local;
      ImageView icCardFarePaymentTypeLocal = ViewBindings.findChildViewById(rootView, id);
      if (icCardFarePaymentTypeLocal == null) {
        break missingId;
      }

      id = R.id.ic_cash_fare_payment_type;
      ImageView icCashFarePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (icCashFarePaymentType == null) {
        break missingId;
      }

      id = R.id.ic_eKaysh_fare_payment_type;
      ImageView icEKayshFarePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (icEKayshFarePaymentType == null) {
        break missingId;
      }

      id = R.id.payment_card_wrapper;
      RelativeLayout paymentCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardWrapper == null) {
        break missingId;
      }

      id = R.id.payment_cash_method;
      TextView paymentCashMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentCashMethod == null) {
        break missingId;
      }

      id = R.id.payment_cash_wrapper;
      RelativeLayout paymentCashWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentCashWrapper == null) {
        break missingId;
      }

      id = R.id.payment_local_card_wrapper;
      RelativeLayout paymentLocalCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentLocalCardWrapper == null) {
        break missingId;
      }

      id = R.id.peakfactor_view;
      RelativeLayout peakfactorView = ViewBindings.findChildViewById(rootView, id);
      if (peakfactorView == null) {
        break missingId;
      }

      id = R.id.rate_your_driver;
      TextView rateYourDriver = ViewBindings.findChildViewById(rootView, id);
      if (rateYourDriver == null) {
        break missingId;
      }

      id = R.id.request_header;
      RelativeLayout requestHeader = ViewBindings.findChildViewById(rootView, id);
      if (requestHeader == null) {
        break missingId;
      }

      id = R.id.request_wrapper;
      RelativeLayout requestWrapper = ViewBindings.findChildViewById(rootView, id);
      if (requestWrapper == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_card_fare_payment_type;
      TextView tvCardFarePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFarePaymentType == null) {
        break missingId;
      }

      id = R.id.tv_card_fare_payment_type_local;
      TextView tvCardFarePaymentTypeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFarePaymentTypeLocal == null) {
        break missingId;
      }

      id = R.id.tv_cash_fare_payment_type;
      TextView tvCashFarePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFarePaymentType == null) {
        break missingId;
      }

      id = R.id.tv_eKaysh_fare_payment_type;
      TextView tvEKayshFarePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvEKayshFarePaymentType == null) {
        break missingId;
      }

      id = R.id.tv_peak_factor;
      TextView tvPeakFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakFactor == null) {
        break missingId;
      }

      // Last lookup; reaching the return after it means all 33 views were found.
      id = R.id.tvPromoDiscountAmount;
      TextView tvPromoDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDiscountAmount == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every lookup, so a root of another
      // type gets past all the id checks and then fails with ClassCastException.
      return new ConfirmRequestBottomSheetBinding((CoordinatorLayout) rootView, btnConfirm,
          capacityDivider, capacityRecycleView, capacityWrapper, categoriesDivider, checkCard,
          checkCardLocal, checkCash, checkEKaysh, deleteVoucher, discountVisible, divider,
          eKayshWrapper, estimateRecycleView, icCardFarePaymentType, icCardFarePaymentTypeLocal,
          icCashFarePaymentType, icEKayshFarePaymentType, paymentCardWrapper, paymentCashMethod,
          paymentCashWrapper, paymentLocalCardWrapper, peakfactorView, rateYourDriver, requestHeader,
          requestWrapper, tvCapacity, tvCardFarePaymentType, tvCardFarePaymentTypeLocal,
          tvCashFarePaymentType, tvEKayshFarePaymentType, tvPeakFactor, tvPromoDiscountAmount);
    }
    // Turns the failing id into its full resource name, in the form package:id/entry, so the
    // message shows the layout name of the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate and bind receive either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
