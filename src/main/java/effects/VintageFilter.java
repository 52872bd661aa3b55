/*
 * Halves saturation, then per-channel curves lift the blacks and compress blue most strongly, with
 * its whites at 200.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class VintageFilter extends ImageFilter {

    public VintageFilter(Context context) {
        super(saturation(0.5f));
        red = curve(0, 35, 255, 240);
        green = curve(0, 30, 255, 230);
        blue = curve(0, 25, 255, 200);
    }
}
