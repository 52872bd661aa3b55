/*
 * Scales green and blue down to 0.88 and 0.95, then adds 25, 5 and 20 to red, green and blue.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class PinkFilter extends ImageFilter {

    public PinkFilter(Context context) {
        super(concat(scale(1.0f, 0.88f, 0.95f), shift(25, 5, 20)));
    }
}
