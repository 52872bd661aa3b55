/*
 * Entry point that keeps the application context and builds an ImageRequest from either a path
 * string or a drawable resource id.
 */
package imageloader;

import android.content.Context;

public class ImageLoader {
    public Context context;

    public ImageLoader(Context context) {
        // The application context is kept, not the given context, so requests don't hold on to the
        // caller.
        this.context = context.getApplicationContext();
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest load(String path) {
        // Resource id 0 goes with a path request. A resource request leaves the path null, which
        // is what into uses to tell the two apart.
        return new ImageRequest(context, path, 0);
    }

    public ImageRequest load(Integer drawableRes) {
        return new ImageRequest(context, null, drawableRes);
    }
}
