/*
 * Text view that is always measured as a square.
 */
package apps.midriva.user.common.utils.cosmocalendar.view.customviews;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Class, representing square {@link TextView}.
 */
public class SquareTextView extends AppCompatTextView {

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both axes makes the measured height equal the measured width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
