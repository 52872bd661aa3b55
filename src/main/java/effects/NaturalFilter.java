/*
 * Raises saturation to 1.2, and then one S-shaped curve on all channels deepens shadows and
 * brightens upper midtones.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class NaturalFilter extends ImageFilter {

    public NaturalFilter(Context context) {
        super(saturation(1.2f));
        red = green = blue = curve(0, 6, 64, 60, 192, 200, 255, 250);
    }
}
