/*
 * Plain holder for a label, index, kind, orientation and drawable. The constructor takes index
 * before kind and orientation.
 */
package models;

import android.graphics.drawable.Drawable;

public class Mirror3DItem {
    public String label;
    public int index;
    public int kind;
    public int orientation;
    public Drawable drawable;

    public Mirror3DItem(String label, int index, int kind, int orientation, Drawable drawable) {
        this.label = label;
        this.index = index;
        this.kind = kind;
        this.orientation = orientation;
        this.drawable = drawable;
    }
}
