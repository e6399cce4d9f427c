/*
 * Loading indicator: three dots in indicatorColor that grow and shrink in turn while the view is
 * shown (styleable AVLoadingIndicatorView; minWidth/minHeight give its size, the one indicator
 * drawn stands for any indicatorName).
 */
package apps.midriva.user.app.module.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import apps.midriva.user.R;

public class AVLoadingIndicatorView extends View {

    /**
     * The number of circles; it is also the divisor for both the cell width and each dot's phase
     * offset.
     */
    private static final int DOTS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs from 0 to 1. Each frame's value is stored in phase, and invalidate triggers a redraw.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final int minWidth, minHeight;
    private float phase;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When an attribute is missing, the defaults are white and 48dp by 24dp, converted with
        // the screen density. recycle releases the TypedArray once the values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView);
        paint.setColor(a.getColor(R.styleable.AVLoadingIndicatorView_indicatorColor, Color.WHITE));
        float density = getResources().getDisplayMetrics().density;
        minWidth = a.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_minWidth, (int) (48 * density));
        minHeight = a.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_minHeight, (int) (24 * density));
        a.recycle();
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * show and hide only change visibility. The animator keeps running while the view is attached.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the minimum size unless the parent's spec forces a smaller or exact
        // size.
        setMeasuredDimension(resolveSize(minWidth, widthMeasureSpec), resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting the animation on attach and cancelling it on detach tie the animation to the
        // window and stop redraws after removal.
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: at 144 by 48 px, cell is 48 and maxRadius is 24, so each radius ranges from 9.6
        // (scale 0.4) to 24 (scale 1.0). At phase 0 the scales are 0.4, 0.92 and 0.92.
        float cell = getWidth() / (float) DOTS;
        float maxRadius = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < DOTS; i++) {
            // Each dot runs a third of a period behind the one before it.
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * (phase + i / (float) DOTS)));
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, maxRadius * scale, paint);
        }
    }
}
