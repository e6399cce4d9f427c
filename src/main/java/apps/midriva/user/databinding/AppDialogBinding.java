/*
 * Binds the app_dialog layout: a RelativeLayout root and the single ProgressBar inside it, exposed
 * as progressApp. inflate builds the tree and bind finds the bar by id, throwing a
 * NullPointerException with the id's resource name when it is absent.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class AppDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressApp;

  private AppDialogBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressApp) {
    this.rootView = rootView;
    this.progressApp = progressApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params. With attachToParent true it must be non-null, since the
   * root is added to it before binding.
   */
  @NonNull
  public static AppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id for the error path after the labelled block.
    int id;
    missingId: {
      id = R.id.progress_app;
      ProgressBar progressApp = ViewBindings.findChildViewById(rootView, id);
      if (progressApp == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after the bar has been found.
      return new AppDialogBinding((RelativeLayout) rootView, progressApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
