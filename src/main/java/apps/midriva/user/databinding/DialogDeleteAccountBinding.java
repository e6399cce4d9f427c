/*
 * Binds the dialog_delete_account layout: a RelativeLayout root with a View, a LinearLayout and
 * three TextViews looked up by id. Callers inflate it or pass an existing root to bind. bind
 * checks the five ids in declaration order and throws a NullPointerException naming the first one
 * that is missing; otherwise it casts the root to RelativeLayout and builds the binding.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View a;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMessage;

  private DialogDeleteAccountBinding(@NonNull RelativeLayout rootView, @NonNull View a,
      @NonNull LinearLayout llDialog, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.a = a;
    this.llDialog = llDialog;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the root passed to bind is the RelativeLayout
    // itself.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    missingId: {
      // Checked first, so when several ids are missing the message names this one.
      id = R.id.a;
      // This lookup is declared as plain View, so it accepts a view of any class and can fail only
      // by being absent.
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast of the root to RelativeLayout can still
      // fail with ClassCastException if the root is of another type.
      return new DialogDeleteAccountBinding((RelativeLayout) rootView, a, llDialog, tvCancel,
          tvDelete, tvMessage);
    }
    // For example, a layout without tv_delete passes the first three lookups and reports
    // id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
