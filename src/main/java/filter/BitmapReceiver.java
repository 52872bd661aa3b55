/*
 * View contract that supplies the source bitmap and context, then shows a result, clears it or
 * reports an error.
 */
package filter;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapReceiver {

    public Bitmap getBitmap();

    public Context getContext();

    public void showImage(Bitmap showBitmap);

    public void clearImage();

    public void showError(String msg);
}
