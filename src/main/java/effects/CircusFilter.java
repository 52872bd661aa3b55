/*
 * Boosts saturation by 1.8 and then contrast by 1.2, and after that tone curves lift the red
 * blacks to 15 and pull green and blue highlights down.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class CircusFilter extends ImageFilter {

    public CircusFilter(Context context) {
        super(concat(saturation(1.8f), contrast(1.2f)));
        red = curve(0, 15, 255, 255);
        green = curve(0, 0, 255, 240);
        blue = curve(0, 10, 255, 235);
    }
}
