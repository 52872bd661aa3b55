/*
 * Builds an Android ColorMatrixColorFilter from integer hue, contrast, brightness and saturation
 * settings. createColorFilter starts from an identity ColorMatrix and post-concatenates one matrix
 * for each setting that is non-zero after clamping, so each pixel goes through hue, then contrast,
 * then brightness, then saturation. The levels table supplies the positive contrast multipliers,
 * and clamp bounds every input. All-zero input gives an identity filter.
 */
package filters;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class ColorFilters {

    /**
     * Contrast multipliers indexed by a positive contrast value. The table has 101 entries, so
     * index 100 is in range. Entry 50 is 1.0 and entry 100 is 10.0, with steps that widen toward
     * the top.
     */
    public static double[] levels = new double[]{0.0d, 0.01d, 0.02d, 0.04d, 0.05d, 0.06d, 0.07d, 0.08d, 0.1d, 0.11d, 0.12d, 0.14d, 0.15d, 0.16d, 0.17d, 0.18d, 0.2d, 0.21d, 0.22d, 0.24d, 0.25d, 0.27d, 0.28d, 0.3d, 0.32d, 0.34d, 0.36d, 0.38d, 0.4d, 0.42d, 0.44d, 0.46d, 0.48d, 0.5d, 0.53d, 0.56d, 0.59d, 0.62d, 0.65d, 0.68d, 0.71d, 0.74d, 0.77d, 0.8d, 0.83d, 0.86d, 0.89d, 0.92d, 0.95d, 0.98d, 1.0d, 1.06d, 1.12d, 1.18d, 1.24d, 1.3d, 1.36d, 1.42d, 1.48d, 1.54d, 1.6d, 1.66d, 1.72d, 1.78d, 1.84d, 1.9d, 1.96d, 2.0d, 2.12d, 2.25d, 2.37d, 2.5d, 2.62d, 2.75d, 2.87d, 3.0d, 3.2d, 3.4d, 3.6d, 3.8d, 4.0d, 4.3d, 4.7d, 4.9d, 5.0d, 5.5d, 6.0d, 6.5d, 6.8d, 7.0d, 7.3d, 7.5d, 7.8d, 8.0d, 8.4d, 8.7d, 9.0d, 9.4d, 9.6d, 9.8d, 10.0d};

    public static ColorFilter createColorFilter(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // hue rotation in degrees
        float clamp = clamp(hue, 180.0f) / 180.0f;
        if (clamp != 0.0f) {
            float f = (float) Math.PI * clamp;
            float cos = (float) Math.cos(f);
            float sin = (float) Math.sin(f);
            // This matrix rotates colors about the gray axis with weights 0.213, 0.715 and 0.072.
            // Each color row sums to 1, so grays stay gray. An angle of 0 gives the identity,
            // which is why a zero hue skips this block.
            float f2 = (cos * -0.715f) + 0.715f;
            float f3 = (-0.072f * cos) + 0.072f;
            float f4 = (-0.213f * cos) + 0.213f;
            float[] fArr = new float[25];
            fArr[0] = (sin * -0.213f) + ((0.787f * cos) + 0.213f);
            fArr[1] = (-0.715f * sin) + f2;
            fArr[2] = (sin * 0.928f) + f3;
            fArr[3] = 0.0f;
            fArr[4] = 0.0f;
            fArr[5] = (0.143f * sin) + f4;
            fArr[6] = (0.14f * sin) + ((0.28500003f * cos) + 0.715f);
            fArr[7] = (-0.283f * sin) + f3;
            fArr[8] = 0.0f;
            fArr[9] = 0.0f;
            fArr[10] = (-0.787f * sin) + f4;
            fArr[11] = (0.715f * sin) + f2;
            fArr[12] = (sin * 0.072f) + ((cos * 0.928f) + 0.072f);
            fArr[13] = 0.0f;
            fArr[14] = 0.0f;
            fArr[15] = 0.0f;
            fArr[16] = 0.0f;
            fArr[17] = 0.0f;
            fArr[18] = 1.0f;
            fArr[19] = 0.0f;
            fArr[20] = 0.0f;
            fArr[21] = 0.0f;
            fArr[22] = 0.0f;
            fArr[23] = 0.0f;
            fArr[24] = 1.0f;
            // postConcat runs the new matrix after the ones already held, so the later stages see
            // the rotated colors.
            colorMatrix.postConcat(new ColorMatrix(fArr));
        }
        // contrast
        contrast = (int) clamp(contrast, 100.0f);
        if (contrast != 0) {
            if (contrast < 0) {
                // This sets the contrast factor k. Negative contrast gives a value from -1 to 0,
                // so -50 gives -0.5. Positive contrast reads the levels table, so 50 gives 1.0 and
                // 100 gives 10.0.
                clamp = contrast / 100.0f;
            } else {
                float fraction = contrast % 1;
                if (fraction == 0.0f) {
                    clamp = (float) levels[contrast];
                } else {
                    // interpolates between neighbouring table entries
                    float f4 = (1.0f - fraction) * ((float) levels[contrast]);
                    clamp = (((float) levels[contrast + 1]) * fraction) + f4;
                }
            }
            // The row scale works out to k + 1 and the offset to 63.5 times (1 - scale), so the
            // value 63.5 never moves. With k = 1, c becomes 2c - 63.5. With k = -0.5, c becomes
            // 0.5c + 31.75. With k = -1, every channel becomes a flat 63.5.
            clamp = (clamp * 127.0f) + 127.0f;
            float[] fArr2 = new float[25];
            float f2 = clamp / 127.0f;
            fArr2[0] = f2;
            fArr2[1] = 0.0f;
            fArr2[2] = 0.0f;
            fArr2[3] = 0.0f;
            clamp = (127.0f - clamp) * 0.5f;
            fArr2[4] = clamp;
            fArr2[5] = 0.0f;
            fArr2[6] = f2;
            fArr2[7] = 0.0f;
            fArr2[8] = 0.0f;
            fArr2[9] = clamp;
            fArr2[10] = 0.0f;
            fArr2[11] = 0.0f;
            fArr2[12] = f2;
            fArr2[13] = 0.0f;
            fArr2[14] = clamp;
            fArr2[15] = 0.0f;
            fArr2[16] = 0.0f;
            fArr2[17] = 0.0f;
            fArr2[18] = 1.0f;
            fArr2[19] = 0.0f;
            fArr2[20] = 0.0f;
            fArr2[21] = 0.0f;
            fArr2[22] = 0.0f;
            fArr2[23] = 0.0f;
            fArr2[24] = 1.0f;
            colorMatrix.postConcat(new ColorMatrix(fArr2));
        }
        // brightness
        clamp = clamp(brightness, 100.0f);
        if (clamp != 0.0f) {
            float[] fArr4 = new float[25];
            fArr4[0] = 1.0f;
            fArr4[6] = 1.0f;
            fArr4[12] = 1.0f;
            fArr4[18] = 1.0f;
            fArr4[24] = 1.0f;
            fArr4[4] = clamp;
            fArr4[9] = clamp;
            fArr4[14] = clamp;
            colorMatrix.postConcat(new ColorMatrix(fArr4));
        }
        // saturation
        clamp = clamp(saturation, 100.0f);
        if (clamp != 0.0f) {
            // Positive values are tripled, so s runs from 0 at -100 (grayscale), through 1 at 0
            // (no change), to 4 at +100. For example, 50 gives s = 2.5.
            if (clamp > 0.0f) {
                clamp *= 3.0f;
            }
            clamp = (clamp / 100.0f) + 1.0f;
            // Each row mixes s times its own channel with (1 - s) times a luminance weighted
            // 0.3086, 0.6094 and 0.082, which sum to 1.
            float f2 = 1.0f - clamp;
            float f3 = 0.3086f * f2;
            float f4 = 0.6094f * f2;
            float f5 = f2 * 0.082f;
            float[] fArr3 = new float[25];
            fArr3[0] = f3 + clamp;
            fArr3[1] = f4;
            fArr3[2] = f5;
            fArr3[3] = 0.0f;
            fArr3[4] = 0.0f;
            fArr3[5] = f3;
            fArr3[6] = f4 + clamp;
            fArr3[7] = f5;
            fArr3[8] = 0.0f;
            fArr3[9] = 0.0f;
            fArr3[10] = f3;
            fArr3[11] = f4;
            fArr3[12] = f5 + clamp;
            fArr3[13] = 0.0f;
            fArr3[14] = 0.0f;
            fArr3[15] = 0.0f;
            fArr3[16] = 0.0f;
            fArr3[17] = 0.0f;
            fArr3[18] = 1.0f;
            fArr3[19] = 0.0f;
            fArr3[20] = 0.0f;
            fArr3[21] = 0.0f;
            fArr3[22] = 0.0f;
            fArr3[23] = 0.0f;
            fArr3[24] = 1.0f;
            colorMatrix.postConcat(new ColorMatrix(fArr3));
        }
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * Bounds value to the range from -limit to limit, so clamp(250, 180) is 180. limit is expected
     * to be non-negative.
     */
    public static float clamp(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }
}
