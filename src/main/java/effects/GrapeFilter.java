/*
 * Rotates hue by -15 degrees, scales green down and blue up, and then adds 10 to red and 15 to
 * blue.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class GrapeFilter extends ImageFilter {

    public GrapeFilter(Context context) {
        super(concat(hue(-15), scale(1.0f, 0.85f, 1.1f), shift(10, 0, 15)));
    }
}
