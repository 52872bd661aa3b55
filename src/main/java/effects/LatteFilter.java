/*
 * Lowers saturation to 0.75, scales green and blue down, and then adds 20, 15 and 10 to the three
 * channels.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class LatteFilter extends ImageFilter {

    public LatteFilter(Context context) {
        super(concat(saturation(0.75f), scale(1.0f, 0.93f, 0.8f), shift(20, 15, 10)));
    }
}
