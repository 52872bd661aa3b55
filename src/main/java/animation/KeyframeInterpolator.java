/*
 * Interpolator that maps an input from 0 to 1 onto evenly spaced keyframe values, blending
 * linearly between the two neighbouring keyframes.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class KeyframeInterpolator implements Interpolator {

    public final float[] keyframes;
    public final float step;

    public KeyframeInterpolator(float[] keyframes) {
        this.keyframes = keyframes;
        // Input distance between keyframes; at least two keyframes are needed, since with one the
        // step becomes infinite.
        step = 1.0f / (this.keyframes.length - 1);
    }

    @Override
    public float getInterpolation(float x) {
        if (x >= 1.0f) {
            return 1.0f;
        } else if (x <= 0.0f) {
            return 0.0f;
        }

        // Capped at length minus 2 so startIndex + 1 stays in range. Example with five keyframes
        // and x = 0.6: index 2, step 0.25, fraction (0.6 - 0.5) / 0.25 = 0.4.
        final int startIndex = Math.min((int) (x * (this.keyframes.length - 1)),
                this.keyframes.length - 2);

        final float valueRange = keyframes[startIndex + 1] - this.keyframes[startIndex];
        final float subStep = step * startIndex;
        final float normalizedOpacity = (x - subStep) / step;

        return this.keyframes[startIndex] + valueRange * normalizedOpacity;
    }

}
