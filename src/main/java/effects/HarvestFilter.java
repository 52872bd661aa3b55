/*
 * Boosts saturation by 1.2 and scales red up and blue down, and then a curve compresses green to
 * 10..245.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class HarvestFilter extends ImageFilter {

    public HarvestFilter(Context context) {
        super(concat(saturation(1.2f), scale(1.15f, 1.0f, 0.8f)));
        green = curve(0, 10, 255, 245);
    }
}
