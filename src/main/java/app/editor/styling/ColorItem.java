/*
 * Holds one color resource id for the color lists built in StyleCatalog.
 */
package app.editor.styling;

public class ColorItem {
    public int colorRes;

    public ColorItem(int colorRes) {
        this.colorRes = colorRes;
    }
}
