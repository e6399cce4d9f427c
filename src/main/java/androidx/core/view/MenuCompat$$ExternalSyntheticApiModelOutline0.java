/*
 * Static factories that build platform window-inset objects: inset builders, animation bounds and
 * inset animations. Each method wraps exactly one constructor, keeps no state and can be called in
 * any order.
 */
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class MenuCompat$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The new builder starts from the given insets' values instead of empty ones.
     */
    public static /* synthetic */ WindowInsets.Builder createWindowInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static /* synthetic */ WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * typeMask is a bitmask of WindowInsets.Type values selecting the animated insets, and
     * durationMillis is the animation length in milliseconds.
     */
    public static /* synthetic */ WindowInsetsAnimation createWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static /* synthetic */ void noOp() {
    }
}
