/*
 * Scales red, green and blue by 0.95, 1.05 and 0.8, then adds 5 and 10 to red and green.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class GinkgoFilter extends ImageFilter {

    public GinkgoFilter(Context context) {
        super(concat(scale(0.95f, 1.05f, 0.8f), shift(5, 10, 0)));
    }
}
