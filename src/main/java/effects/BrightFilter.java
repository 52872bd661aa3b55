/*
 * Raises contrast to 1.1 and then adds 25, 25 and 20 to red, green and blue.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class BrightFilter extends ImageFilter {

    public BrightFilter(Context context) {
        super(concat(contrast(1.1f), shift(25, 25, 20)));
    }
}
