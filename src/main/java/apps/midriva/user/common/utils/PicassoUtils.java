package apps.midriva.user.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.squareup.picasso.Picasso;

/**
 * Loads pictures by url with Picasso.
 */
public class PicassoUtils {

    /** Loads url into imageView at width x height, showing the placeholder until then, or instead. */
    public static void picassoLoadImageOrPlaceHolder(Context context, ImageView imageView, String url,
                                                     @DrawableRes int placeholder, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeholder).error(placeholder)
                .resize(width, height).centerCrop().into(imageView);
    }
}
