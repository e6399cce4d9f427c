/*
 * Binds the photo-choice dialog layout, a LinearLayout root with four LinearLayout option rows and
 * four TextViews. Going by their names, these are for camera, photo library, remove photo and
 * cancel. Both inflate overloads create the tree and pass its root to bind. bind checks the eight
 * ids in a fixed order and builds the binding only if all are present; on the first miss it throws
 * with that id's resource name. After construction the fields are final, so each binding keeps
 * pointing at the same views for its lifetime.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class ChoosePhotoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row fields are LinearLayouts and label fields are TextViews. A listener on a row and one on
   * its label are separate views, so click handling may need to be set on the one that covers the
   * tappable area.
   */
  @NonNull
  public final TextView cancelDialogTv;

  @NonNull
  public final LinearLayout llCancelDialog;

  @NonNull
  public final LinearLayout llPhotoLibrary;

  @NonNull
  public final LinearLayout llRemovePhoto;

  @NonNull
  public final LinearLayout llUseCamera;

  @NonNull
  public final TextView tvPhotoLib;

  @NonNull
  public final TextView tvRemovePhoto;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Private, so instances come only from bind, after all eight views have been found.
   */
  private ChoosePhotoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelDialogTv, @NonNull LinearLayout llCancelDialog,
      @NonNull LinearLayout llPhotoLibrary, @NonNull LinearLayout llRemovePhoto,
      @NonNull LinearLayout llUseCamera, @NonNull TextView tvPhotoLib,
      @NonNull TextView tvRemovePhoto, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.cancelDialogTv = cancelDialogTv;
    this.llCancelDialog = llCancelDialog;
    this.llPhotoLibrary = llPhotoLibrary;
    this.llRemovePhoto = llRemovePhoto;
    this.llUseCamera = llUseCamera;
    this.tvPhotoLib = tvPhotoLib;
    this.tvRemovePhoto = tvRemovePhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the dialog's own root. parent is used only for LayoutParams
    // until addView runs, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePhotoDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in this order and the first failure ends the search. For example, with
      // cancel_dialog_tv and ll_cancel_dialog present but ll_photo_library and ll_use_camera
      // absent, the message names ll_photo_library only.
      id = R.id.cancel_dialog_tv;
      TextView cancelDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogTv == null) {
        break missingId;
      }

      id = R.id.ll_cancel_dialog;
      LinearLayout llCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (llCancelDialog == null) {
        break missingId;
      }

      id = R.id.ll_photo_library;
      LinearLayout llPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.ll_remove_photo;
      LinearLayout llRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llRemovePhoto == null) {
        break missingId;
      }

      id = R.id.ll_use_camera;
      LinearLayout llUseCamera = ViewBindings.findChildViewById(rootView, id);
      if (llUseCamera == null) {
        break missingId;
      }

      id = R.id.tv_photo_lib;
      TextView tvPhotoLib = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLib == null) {
        break missingId;
      }

      id = R.id.tv_remove_photo;
      TextView tvRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups succeed. A root of another type throws
      // ClassCastException even though every child was found.
      return new ChoosePhotoDialogBinding((LinearLayout) rootView, cancelDialogTv, llCancelDialog,
          llPhotoLibrary, llRemovePhoto, llUseCamera, tvPhotoLib, tvRemovePhoto, tvTakePhoto);
    }
    // Reached only through a break, with id still holding the first view that was not found.
    // getResourceName turns that int into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
