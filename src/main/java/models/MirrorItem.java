/*
 * Plain holder for a label, kind, orientation, index and drawable. The constructor takes index
 * after orientation.
 */
package models;

import android.graphics.drawable.Drawable;

public class MirrorItem {
    public String label;
    public int kind;
    public int orientation;
    public int index;
    public Drawable drawable;

    public MirrorItem(String label, int kind, int orientation, int index, Drawable drawable) {
        this.label = label;
        this.kind = kind;
        this.orientation = orientation;
        this.index = index;
        this.drawable = drawable;
    }
}
