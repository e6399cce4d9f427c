/*
 * Binds the row_time layout, a LinearLayout root with one slot-time text view, to a typed
 * reference. The inflate overloads and bind share one path: inflate, optionally attach, then look
 * the text view up by id.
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

public final class RowTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSlotTime;

  private RowTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSlotTime) {
    this.rootView = rootView;
    this.tvSlotTime = tvSlotTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_time, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimeBinding bind(@NonNull View rootView) {
    int id;
    // If tv_slot_time is not among the root's descendants, the break skips construction and the
    // exception below reports that id by resource name.
    missingId: {
      id = R.id.tv_slot_time;
      TextView tvSlotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotTime == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout.
      return new RowTimeBinding((LinearLayout) rootView, tvSlotTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
