/*
 * Holds a bitmap and a filter set through separate setters, and returns the filtered result on
 * request, leaving the input image as it was.
 */
package imagefilter;

import android.content.Context;
import android.graphics.Bitmap;

public class FilterRenderer {

    public Context context;
    public Bitmap image;
    public ImageFilter filter;

    public FilterRenderer(Context context) {
        this.context = context;
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getFilteredBitmap() {
        // The stored image and filter are read at call time, so the setters may be called in any
        // order before this.
        return applyFilter(image, filter);
    }

    public Bitmap applyFilter(Bitmap bitmap, ImageFilter filter) {
        // With either one missing, the same bitmap object comes back without being filtered.
        if (bitmap == null || filter == null) {
            return bitmap;
        }
        return filter.apply(bitmap);
    }
}
