/*
 * Gives typed access to the four named views of the ride_canceled_bottom_sheet layout under a
 * CoordinatorLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each child by id in a fixed order and either returns a fully populated binding or
 * throws on the first id it cannot find.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class RideCanceledBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView divider;

    @NonNull
    public final LinearLayout locatingDriverWrapper;

    @NonNull
    public final TextView tvDriverStatus;

    /**
     * Private so that instances only come from bind, which passes a non-null value for every
     * argument.
     */
    private RideCanceledBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnClose,
            @NonNull ImageView divider, @NonNull LinearLayout locatingDriverWrapper,
            @NonNull TextView tvDriverStatus) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.divider = divider;
        this.locatingDriverWrapper = locatingDriverWrapper;
        this.tvDriverStatus = tvDriverStatus;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RideCanceledBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters derived from a container
        // and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RideCanceledBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below makes the inflater return the layout root
        // rather than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ride_canceled_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RideCanceledBottomSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the missing
        // view; for example, if btn_close and divider exist but locating_driver_wrapper does not,
        // the third check breaks and the exception names locating_driver_wrapper.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.divider;
            ImageView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.locating_driver_wrapper;
            LinearLayout locatingDriverWrapper = ViewBindings.findChildViewById(rootView, id);
            if (locatingDriverWrapper == null) {
                break missingId;
            }

            id = R.id.tv_driver_status;
            TextView tvDriverStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverStatus == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws ClassCastException even
            // after all four lookups succeed.
            return new RideCanceledBottomSheetBinding((CoordinatorLayout) rootView, btnClose, divider,
                    locatingDriverWrapper, tvDriverStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
