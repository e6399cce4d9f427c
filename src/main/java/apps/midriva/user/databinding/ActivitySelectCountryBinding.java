/*
 * Holds typed references to the country selection layout: its root, its swipe-refresh container
 * and the included toolbar's binding. inflate builds the view tree and delegates to bind, which
 * checks each required child by id. If a child is missing, bind throws with that id's resource
 * name.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class ActivitySelectCountryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout main;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ToolbarYellowBinding toolbar;

    private ActivitySelectCountryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout main, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ToolbarYellowBinding toolbar) {
        this.rootView = rootView;
        this.main = main;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the returned view is the layout root rather
        // than parent. Attaching is done by the explicit addView below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
        // This cast runs before any id lookup because findChildViewById cannot match the root's
        // own id. A root of another type therefore throws ClassCastException before any
        // missing-view error can occur.
        CoordinatorLayout main = (CoordinatorLayout) rootView;

        int id;
        missingId: {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Located as a plain View, then wrapped by ToolbarYellowBinding.bind only after the
            // null check, so that class never receives null.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarYellowBinding binding_toolbar = ToolbarYellowBinding.bind(toolbar);

            return new ActivitySelectCountryBinding((CoordinatorLayout) rootView, main, swipeRefresh,
                    binding_toolbar);
        }
        // Reached only by a break, and id still holds the id that was being searched when the
        // lookup failed. For example, it holds toolbar if swipe_refresh was found but toolbar was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
