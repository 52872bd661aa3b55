/*
 * Lowers saturation to 0.7, boosts red and cuts blue to 0.7, and then adds 15 to red and 10 to
 * green.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class GoldFilter extends ImageFilter {

    public GoldFilter(Context context) {
        super(concat(saturation(0.7f), scale(1.1f, 1.0f, 0.7f), shift(15, 10, 0)));
    }
}
