/*
 * Provides typed references to the views of the row_country layout: a wrapper, a check mark image,
 * a flag image and a country name text, all under a RelativeLayout root. bind looks up the four in
 * declaration order and returns a binding only if all exist. The first missing one ends the search
 * and is reported by its resource name.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class RowCountryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A LinearLayout found by id inside the root, not the root itself.
     */
    @NonNull
    public final LinearLayout countryWrapper;

    @NonNull
    public final ImageView ivCheckMark;

    @NonNull
    public final ImageView ivCountryFlag;

    @NonNull
    public final TextView tvCountryName;

    /**
     * Reachable only through bind, which passes a non-null value for every field.
     */
    private RowCountryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout countryWrapper,
            @NonNull ImageView ivCheckMark, @NonNull ImageView ivCountryFlag,
            @NonNull TextView tvCountryName) {
        this.rootView = rootView;
        this.countryWrapper = countryWrapper;
        this.ivCheckMark = ivCheckMark;
        this.ivCountryFlag = ivCountryFlag;
        this.tvCountryName = tvCountryName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps the row root as the
        // returned view; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.row_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCountryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set; if only iv_country_flag is absent, the first two lookups succeed and the third
        // breaks with id equal to R.id.iv_country_flag.
        missingId: {
            id = R.id.country_wrapper;
            LinearLayout countryWrapper = ViewBindings.findChildViewById(rootView, id);
            if (countryWrapper == null) {
                break missingId;
            }

            id = R.id.iv_check_mark;
            ImageView ivCheckMark = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckMark == null) {
                break missingId;
            }

            id = R.id.iv_country_flag;
            ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivCountryFlag == null) {
                break missingId;
            }

            id = R.id.tv_country_name;
            TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root of the bound view is not a
            // RelativeLayout.
            return new RowCountryBinding((RelativeLayout) rootView, countryWrapper, ivCheckMark, ivCountryFlag,
                    tvCountryName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
