/*
 * Pairs a BitmapReceiver view with a FilterRenderer; the constructor sets only the view, leaving
 * filter null.
 */
package filter;

import imagefilter.FilterRenderer;

public class FilterGroupHelper {

    public BitmapReceiver view;
    public FilterRenderer filter;

    public FilterGroupHelper(BitmapReceiver view) {
        this.view = view;
    }
}
