/*
 * Holds typed references to the views of the ride detail layout, so callers do not repeat lookups.
 * A caller gets an instance from either inflate overload, which inflates the layout and passes its
 * root to bind, or calls bind directly on a root that is already inflated. bind finds each
 * required child by id and wraps the two included sub-layouts in their own binding classes. It
 * then either returns an instance with every field set or throws, naming the first id it could not
 * find. All fields are final and are set once in the private constructor.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.views.RoundedImageView;

import com.google.android.gms.maps.MapView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityRideDetailBinding implements ViewBinding {
    /**
     * Backs getRoot(). It points at the same CoordinatorLayout as main, because bind passes the
     * root view for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivAmountTypeImage;

    @NonNull
    public final RoundedImageView ivDriverImage;

    /**
     * Binding for the included view found under the locations_wrapper id, built by
     * LocationDetailsLayoutBinding.bind. Reach its inner views through this object rather than
     * through fields of this class.
     */
    @NonNull
    public final LocationDetailsLayoutBinding locationsWrapper;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so it always equals
     * getRoot().
     */
    @NonNull
    public final CoordinatorLayout main;

    @NonNull
    public final MapView map;

    @NonNull
    public final MaterialRatingBar rbDriverRating;

    @NonNull
    public final TextView reportIssue;

    @NonNull
    public final ScrollView rideDetailWrapper;

    /**
     * Binding for the included view found under R.id.toolbar, produced by
     * ToolbarYellowBinding.bind.
     */
    @NonNull
    public final ToolbarYellowBinding toolbar;

    @NonNull
    public final TextView tvAmountType;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvRideAmount;

    @NonNull
    public final TextView tvRideDate;

    @NonNull
    public final TextView tvRideStatus;

    @NonNull
    public final TextView tvRideTime;

    @NonNull
    public final TextView tvVehicleNo;

    /**
     * Private, so instances only come from bind, which has checked that every argument was found
     * before this runs. The parameter order must match the call at the end of bind.
     */
    private ActivityRideDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView ivAmountTypeImage, @NonNull RoundedImageView ivDriverImage,
            @NonNull LocationDetailsLayoutBinding locationsWrapper,
            @NonNull CoordinatorLayout main, @NonNull MapView map,
            @NonNull MaterialRatingBar rbDriverRating, @NonNull TextView reportIssue,
            @NonNull ScrollView rideDetailWrapper, @NonNull ToolbarYellowBinding toolbar,
            @NonNull TextView tvAmountType, @NonNull TextView tvDriverName,
            @NonNull TextView tvRideAmount, @NonNull TextView tvRideDate,
            @NonNull TextView tvRideStatus, @NonNull TextView tvRideTime,
            @NonNull TextView tvVehicleNo) {
        this.rootView = rootView;
        this.ivAmountTypeImage = ivAmountTypeImage;
        this.ivDriverImage = ivDriverImage;
        this.locationsWrapper = locationsWrapper;
        this.main = main;
        this.map = map;
        this.rbDriverRating = rbDriverRating;
        this.reportIssue = reportIssue;
        this.rideDetailWrapper = rideDetailWrapper;
        this.toolbar = toolbar;
        this.tvAmountType = tvAmountType;
        this.tvDriverName = tvDriverName;
        this.tvRideAmount = tvRideAmount;
        this.tvRideDate = tvRideDate;
        this.tvRideStatus = tvRideStatus;
        this.tvRideTime = tvRideTime;
        this.tvVehicleNo = tvVehicleNo;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
     * build layout params from.
     */
    @NonNull
    public static ActivityRideDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so it can create matching layout params, always with
     * attachToRoot false. The method then adds the root itself when attachToParent is true, and
     * that path calls parent.addView, so parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ActivityRideDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ride_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before searching, so a break out of the labelled block
     * leaves id holding the first missing view. Lookups run in declaration order, so if
     * iv_amount_type_image and map are both absent, only iv_amount_type_image is reported. Success
     * returns from inside the block, so falling out of it always means a required view was
     * missing.
     */
    @NonNull
    public static ActivityRideDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_amount_type_image;
            ImageView ivAmountTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (ivAmountTypeImage == null) {
                break missingId;
            }

            id = R.id.iv_driver_image;
            RoundedImageView ivDriverImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDriverImage == null) {
                break missingId;
            }

            id = R.id.locations_wrapper;
            // Found as a plain View because it is an included layout. Its own binding is built
            // from it on the next step, only after the null check, so
            // LocationDetailsLayoutBinding.bind never receives null.
            View locationsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (locationsWrapper == null) {
                break missingId;
            }
            LocationDetailsLayoutBinding binding_locationsWrapper = LocationDetailsLayoutBinding.bind(locationsWrapper);

            // ViewBindings.findChildViewById searches only the root's descendants, never the root
            // itself, so the root is cast directly. A root that is not a CoordinatorLayout fails
            // here with ClassCastException, but only after the three lookups above have passed.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.rb_driver_rating;
            MaterialRatingBar rbDriverRating = ViewBindings.findChildViewById(rootView, id);
            if (rbDriverRating == null) {
                break missingId;
            }

            id = R.id.report_issue;
            TextView reportIssue = ViewBindings.findChildViewById(rootView, id);
            if (reportIssue == null) {
                break missingId;
            }

            id = R.id.ride_detail_wrapper;
            ScrollView rideDetailWrapper = ViewBindings.findChildViewById(rootView, id);
            if (rideDetailWrapper == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarYellowBinding binding_toolbar = ToolbarYellowBinding.bind(toolbar);

            id = R.id.tv_amount_type;
            TextView tvAmountType = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountType == null) {
                break missingId;
            }

            id = R.id.tv_driver_name;
            TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = R.id.tv_ride_amount;
            TextView tvRideAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRideAmount == null) {
                break missingId;
            }

            id = R.id.tv_ride_date;
            TextView tvRideDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRideDate == null) {
                break missingId;
            }

            id = R.id.tv_ride_status;
            TextView tvRideStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRideStatus == null) {
                break missingId;
            }

            id = R.id.tv_ride_time;
            TextView tvRideTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRideTime == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_no;
            TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleNo == null) {
                break missingId;
            }

            return new ActivityRideDetailBinding((CoordinatorLayout) rootView, ivAmountTypeImage,
                    ivDriverImage, binding_locationsWrapper, main, map, rbDriverRating,
                    reportIssue, rideDetailWrapper, binding_toolbar, tvAmountType, tvDriverName,
                    tvRideAmount, tvRideDate, tvRideStatus, tvRideTime, tvVehicleNo);
        }
        // Turns the numeric id left by the failed step into its resource name for the message. For
        // example, a missing tv_vehicle_no gives a name of the form package:id/tv_vehicle_no.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException instead of returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
