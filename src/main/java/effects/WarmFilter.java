/*
 * Scales red up to 1.1 and blue down to 0.85, then adds 10 to red and 5 to green.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class WarmFilter extends ImageFilter {

    public WarmFilter(Context context) {
        super(concat(scale(1.1f, 1.0f, 0.85f), shift(10, 5, 0)));
    }
}
