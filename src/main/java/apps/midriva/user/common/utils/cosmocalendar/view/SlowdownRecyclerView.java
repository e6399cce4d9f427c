/*
 * RecyclerView whose smoothScrollBy calls all run through one ease-out interpolator, which every
 * constructor builds and each scroll reuses.
 */
package apps.midriva.user.common.utils.cosmocalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class SlowdownRecyclerView extends RecyclerView {

    /**
     * Exponent of the curve; a larger value slows the end of the scroll more.
     */
    private static final int POW = 2;

    private Interpolator interpolator;

    public SlowdownRecyclerView(Context context) {
        super(context);
        createInterpolator();
    }

    public SlowdownRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createInterpolator();
    }

    public SlowdownRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createInterpolator();
    }

    private void createInterpolator() {
        interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Computes 1 - |input - 1|^2, so input 0 gives 0, 0.5 gives 0.75 and 1 gives 1,
                // and the scroll moves fast at first and eases toward the end.
                return (float) ( 1 - Math.pow(Math.abs(input - 1), POW));
            }
        };
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        super.smoothScrollBy(dx, dy, interpolator);
    }
}
