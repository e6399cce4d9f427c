/*
 * Binds the row_seating_capacity layout, a LinearLayout root holding one text view, to typed
 * references. Both inflate overloads funnel into bind, which finds the text child by id and fails
 * with the missing id's resource name if it is absent.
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

public final class RowSeatingCapacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final LinearLayout capacityWrapper;

  private RowSeatingCapacityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView capacityText, @NonNull LinearLayout capacityWrapper) {
    this.rootView = rootView;
    this.capacityText = capacityText;
    this.capacityWrapper = capacityWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSeatingCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSeatingCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the row for that parent;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.row_seating_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSeatingCapacityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.capacity_text;
      TextView capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      // The wrapper is the root view itself rather than a child, so it is taken by cast instead of
      // an id lookup, and capacityWrapper and getRoot() return the same object.
      LinearLayout capacityWrapper = (LinearLayout) rootView;

      return new RowSeatingCapacityBinding((LinearLayout) rootView, capacityText, capacityWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
