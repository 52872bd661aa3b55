/*
 * Raises contrast to 1.2, and then curves darken red and green midtones (128 to 90) and shift the
 * blue range to 10..235.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class DarkFilter extends ImageFilter {

    public DarkFilter(Context context) {
        super(contrast(1.2f));
        red = green = curve(0, 0, 128, 90, 255, 225);
        blue = curve(0, 10, 128, 100, 255, 235);
    }
}
