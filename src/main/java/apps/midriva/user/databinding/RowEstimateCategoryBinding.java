/*
 * Binds the row_estimate_category layout, a LinearLayout root holding an estimate text, a promo
 * estimate text, an image and a category text. bind finds the four children by id and reuses the
 * root as the wrapper field. The binding therefore holds five views, but only four lookups can
 * fail.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class RowEstimateCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so it is the view reported when every child is missing.
     */
    @NonNull
    public final TextView categoryEstimate;

    @NonNull
    public final TextView categoryEstimatePromo;

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView categoryText;

    /**
     * The same object as the root returned by getRoot, since bind assigns the root to it rather
     * than searching by id.
     */
    @NonNull
    public final LinearLayout categoryWrapper;

    private RowEstimateCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView categoryEstimate, @NonNull TextView categoryEstimatePromo,
            @NonNull ImageView categoryImage, @NonNull TextView categoryText,
            @NonNull LinearLayout categoryWrapper) {
        this.rootView = rootView;
        this.categoryEstimate = categoryEstimate;
        this.categoryEstimatePromo = categoryEstimatePromo;
        this.categoryImage = categoryImage;
        this.categoryText = categoryText;
        this.categoryWrapper = categoryWrapper;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowEstimateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowEstimateCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the inflater's return value as the row root; the caller-chosen attach
        // is done with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.row_estimate_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowEstimateCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order estimate, promo, image, text; for a layout lacking only
        // category_image, the first two succeed and the third breaks out with id set to
        // R.id.category_image.
        missingId: {
            id = R.id.category_estimate;
            TextView categoryEstimate = ViewBindings.findChildViewById(rootView, id);
            if (categoryEstimate == null) {
                break missingId;
            }

            id = R.id.category_estimate_promo;
            TextView categoryEstimatePromo = ViewBindings.findChildViewById(rootView, id);
            if (categoryEstimatePromo == null) {
                break missingId;
            }

            id = R.id.category_image;
            ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
            if (categoryImage == null) {
                break missingId;
            }

            id = R.id.category_text;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            // No lookup is done for the wrapper because it is the root view, so no missing-id
            // error can name it; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout categoryWrapper = (LinearLayout) rootView;

            return new RowEstimateCategoryBinding((LinearLayout) rootView, categoryEstimate,
                    categoryEstimatePromo, categoryImage, categoryText, categoryWrapper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
