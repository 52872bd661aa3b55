/*
 * Holds one drawable resource id for the sticker list built in StyleCatalog.
 */
package app.editor.styling;

public class DrawableItem {
    public int resId;

    public DrawableItem(int resId) {
        this.resId = resId;
    }
}
