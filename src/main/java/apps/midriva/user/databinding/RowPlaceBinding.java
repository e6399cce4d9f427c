/*
 * Binds the row_place layout, whose root is itself a TextView; bind casts the root and stores it
 * as both rootView and tvPlaceName.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import apps.midriva.user.R;

public final class RowPlaceBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same object as the root, so changing its text changes the whole row.
     */
    @NonNull
    public final TextView tvPlaceName;

    private RowPlaceBinding(@NonNull TextView rootView, @NonNull TextView tvPlaceName) {
        this.rootView = rootView;
        this.tvPlaceName = tvPlaceName;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens through addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.row_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPlaceBinding bind(@NonNull View rootView) {
        // With no child lookup that could fail, this check is the only guard against a null root;
        // a root that is not a TextView throws ClassCastException below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvPlaceName = (TextView) rootView;

        return new RowPlaceBinding((TextView) rootView, tvPlaceName);
    }
}
