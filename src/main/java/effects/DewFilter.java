/*
 * Lowers saturation to 0.9, scales red down and blue up, and then adds 8 to green and 15 to blue.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class DewFilter extends ImageFilter {

    public DewFilter(Context context) {
        super(concat(saturation(0.9f), scale(0.92f, 1.0f, 1.05f), shift(0, 8, 15)));
    }
}
