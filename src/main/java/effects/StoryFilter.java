/*
 * Lowers saturation to 0.8, then per-channel curves raise the blacks (blue most, to 40) and
 * slightly lower the whites.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class StoryFilter extends ImageFilter {

    public StoryFilter(Context context) {
        super(saturation(0.8f));
        red = curve(0, 25, 255, 235);
        green = curve(0, 25, 255, 240);
        blue = curve(0, 40, 255, 245);
    }
}
