/*
 * Gives typed access to the splash layout: its RelativeLayout root, exposed both through getRoot()
 * and as activitySplash, and a GifImageView child under the iv_gif id. bind does the single lookup
 * and throws with that id's resource name when the child is absent.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the root itself, assigned from a cast in bind rather than from a lookup.
     */
    @NonNull
    public final RelativeLayout activitySplash;

    @NonNull
    public final GifImageView ivGif;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activitySplash, @NonNull GifImageView ivGif) {
        this.rootView = rootView;
        this.activitySplash = activitySplash;
        this.ivGif = ivGif;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added explicitly when attachToParent is true, in which
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Cast first, so a root that is not a RelativeLayout fails with ClassCastException before
        // the iv_gif lookup runs.
        RelativeLayout activitySplash = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.iv_gif;
            GifImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            return new ActivitySplashBinding((RelativeLayout) rootView, activitySplash, ivGif);
        }
        // Only iv_gif can be reported here, since it is the single lookup inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
