/*
 * Raises saturation and contrast to 1.3, squeezes blue into 20..205, and adds a vignette that
 * starts at distance 0.3 and is fully black at 0.8.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class LomoFilter extends ImageFilter {

    public LomoFilter(Context context) {
        super(concat(saturation(1.3f), contrast(1.3f)));
        blue = curve(0, 20, 255, 205);
        vignetteStart = 0.3f;
        vignetteEnd = 0.8f;
    }
}
