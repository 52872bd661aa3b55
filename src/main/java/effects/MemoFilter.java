/*
 * Cuts saturation to 0.35, and then per-channel curves lift the blacks to 40..50 and lower the
 * whites to 225..240 for a faded look.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class MemoFilter extends ImageFilter {

    public MemoFilter(Context context) {
        super(saturation(0.35f));
        red = curve(0, 50, 255, 240);
        green = curve(0, 40, 255, 225);
        blue = curve(0, 45, 255, 230);
    }
}
