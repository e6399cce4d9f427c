/*
 * Binds the row_cancelation layout, a RelativeLayout root holding one required TextView,
 * tv_reason. inflate produces the tree, and bind checks for tv_reason, returning a binding or
 * throwing a NullPointerException that names the missing id.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class RowCancelationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvReason;

    private RowCancelationBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvReason) {
        this.rootView = rootView;
        this.tvReason = tvReason;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCancelationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCancelationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the parent is used only for layout parameters, and attaching is left
        // to the addView call, so the returned view is the row root.
        View root = inflater.inflate(R.layout.row_cancelation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCancelationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.tv_reason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            return new RowCancelationBinding((RelativeLayout) rootView, tvReason);
        }
        // getResourceName turns the numeric id into its resource name, one ending in id/tv_reason,
        // so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
