/*
 * Binds the row_progress layout, a RelativeLayout root holding the progress_app ProgressBar;
 * inflate builds the tree, and bind checks for the bar before wrapping it.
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

public final class RowProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child reference kept; the binding does not start or stop it.
     */
    @NonNull
    public final ProgressBar progressApp;

    private RowProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressApp) {
        this.rootView = rootView;
        this.progressApp = progressApp;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached row with no parent to base layout parameters on.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false makes the inflater return the row root; attachToParent true then relies on
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.row_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowProgressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // progress_app is the one lookup, so if it fails the exception always names progress_app.
        missingId: {
            id = R.id.progress_app;
            ProgressBar progressApp = ViewBindings.findChildViewById(rootView, id);
            if (progressApp == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new RowProgressBinding((RelativeLayout) rootView, progressApp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
