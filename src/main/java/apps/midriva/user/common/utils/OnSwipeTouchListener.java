/*
 * Passes every touch to a GestureDetector and then returns false, so the view's own handling, such
 * as scrolling, still runs. The detector calls onPress on each down event and onSwipeBottom on a
 * fling that is mostly downward. Subclasses override those two empty hooks.
 */
package apps.midriva.user.common.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells a view's press and its downward swipe; the view keeps handling its touches (scrolling).
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Both limits are raw pixel values from MotionEvent, in pixels and pixels per second, not dp.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                onPress();
                // Returning true on the down event lets the detector keep tracking the gesture
                // until a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The first event can be null when the detector never saw the down event.
                if (e1 == null) {
                    return false;
                }
                float dy = e2.getY() - e1.getY();
                // For example, 150 px down and 40 px sideways at 500 px/s counts as a swipe; 80 px
                // down does not, and neither does a mostly sideways move.
                if (dy > SWIPE_DISTANCE && Math.abs(dy) > Math.abs(e2.getX() - e1.getX()) && velocityY > SWIPE_VELOCITY) {
                    onSwipeBottom();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }

    public void onPress() {
    }

    public void onSwipeBottom() {
    }
}
