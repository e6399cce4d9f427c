/*
 * Gives typed access to the sign-in layout's CoordinatorLayout root and to its single required
 * FrameLayout child under the bottom_sheet id. Both inflate overloads end in bind, which either
 * returns a complete instance or throws naming the missing id.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout bottomSheet;

    /**
     * Same instance as the root. bind fills it by casting rather than by searching, since child
     * lookups skip the root.
     */
    @NonNull
    public final CoordinatorLayout main;

    private ActivitySignInBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout bottomSheet, @NonNull CoordinatorLayout main) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.main = main;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout root
        // itself. addView then attaches it, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_sheet;
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // Cast after the bottom_sheet check, so if both problems occur the missing-view error
            // is thrown instead of a ClassCastException.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            return new ActivitySignInBinding((CoordinatorLayout) rootView, bottomSheet, main);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
