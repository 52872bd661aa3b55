/*
 * Plain holder pairing two integer ids, thumbId and resId, with public mutable fields.
 */
package models;

public class FrameItem {
    public int thumbId;
    public int resId;

    public FrameItem(int thumbId, int resId) {
        this.thumbId = thumbId;
        this.resId = resId;
    }
}
