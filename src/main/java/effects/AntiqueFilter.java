/*
 * Builds its colour matrix by first turning the image sepia and then lowering contrast to 0.9.
 */
package effects;

import imagefilter.ImageFilter;

import android.content.Context;

public class AntiqueFilter extends ImageFilter {

    public AntiqueFilter(Context context) {
        super(concat(sepia(), contrast(0.9f)));
    }
}
