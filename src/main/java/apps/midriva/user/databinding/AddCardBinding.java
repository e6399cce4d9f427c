/*
 * Binds the add_card layout: a CoordinatorLayout root holding confirm and cancel buttons, four
 * MaterialEditText inputs for title, card number, expiry and CVV, two LinearLayout rows and two
 * labels. inflate builds the tree, and bind looks up ten children by id in a fixed order and
 * passes them with the root to the private constructor. The root is stored twice, as rootView for
 * getRoot() and as the public main field. A missing view stops binding with a NullPointerException
 * naming the first id not found, so every field of a built object is non-null.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class AddCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCardCancel;

  @NonNull
  public final Button btnCardConfirm;

  /**
   * Typed as the MaterialEditText library class, so the layout's view with this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException. The same holds for
   * the other three input fields.
   */
  @NonNull
  public final MaterialEditText etCardNumber;

  @NonNull
  public final MaterialEditText etCvv;

  @NonNull
  public final MaterialEditText etExpiry;

  @NonNull
  public final MaterialEditText etTitle;

  @NonNull
  public final LinearLayout llExpDate;

  @NonNull
  public final LinearLayout llExpiry;

  /**
   * The root view itself, not a child found by id, so it is the same object getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCvv;

  /**
   * Argument order must match the call in bind. Several parameters share a type, so swapping two
   * Buttons or two MaterialEditText values would still compile.
   */
  private AddCardBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCardCancel,
      @NonNull Button btnCardConfirm, @NonNull MaterialEditText etCardNumber,
      @NonNull MaterialEditText etCvv, @NonNull MaterialEditText etExpiry,
      @NonNull MaterialEditText etTitle, @NonNull LinearLayout llExpDate,
      @NonNull LinearLayout llExpiry, @NonNull CoordinatorLayout main, @NonNull TextView tvCardTitle,
      @NonNull TextView tvCvv) {
    this.rootView = rootView;
    this.btnCardCancel = btnCardCancel;
    this.btnCardConfirm = btnCardConfirm;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.etExpiry = etExpiry;
    this.etTitle = etTitle;
    this.llExpDate = llExpDate;
    this.llExpiry = llExpiry;
    this.main = main;
    this.tvCardTitle = tvCardTitle;
    this.tvCvv = tvCvv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params for the root. A true attachToParent with a null parent
   * throws at addView.
   */
  @NonNull
  public static AddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups below decides which id is reported: if et_cvv and tv_cvv are both
   * missing, only et_cvv is named.
   */
  @NonNull
  public static AddCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_card_cancel;
      Button btnCardCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCardCancel == null) {
        break missingId;
      }

      id = R.id.btn_card_confirm;
      Button btnCardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCardConfirm == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      MaterialEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      MaterialEditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_expiry;
      MaterialEditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.et_title;
      MaterialEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll_exp_date;
      LinearLayout llExpDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpDate == null) {
        break missingId;
      }

      id = R.id.ll_expiry;
      LinearLayout llExpiry = ViewBindings.findChildViewById(rootView, id);
      if (llExpiry == null) {
        break missingId;
      }

      // Cast only after eight lookups have passed, so a root of the wrong type is reported only
      // when all the earlier views exist.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_cvv;
      TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvCvv == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null. rootView is cast again for the root
      // parameter, giving the same object as main.
      return new AddCardBinding((CoordinatorLayout) rootView, btnCardCancel, btnCardConfirm,
          etCardNumber, etCvv, etExpiry, etTitle, llExpDate, llExpiry, main, tvCardTitle, tvCvv);
    }
    // id holds the failed lookup's id, turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
