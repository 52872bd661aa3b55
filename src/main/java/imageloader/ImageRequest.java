/*
 * A single image load that into drives. into applies the scale type and placeholder, then either
 * sets a resource directly or decodes the path. Web paths are decoded on a new thread and others
 * on the calling thread, and show then posts the bitmap to the main thread. configure and prepare
 * must run before into for their values to be used, and prepare needs placeholderId to be set
 * first.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageRequest {
    public Context context;
    public String path;
    public int drawableRes;
    /**
     * A value of 0 means no placeholder, and prepare then leaves placeholder null.
     */
    public int placeholderId;
    public Drawable placeholder;
    public ImageView.ScaleType scaleType;

    public ImageRequest(Context context, String path, int drawableRes) {
        this.context = context;
        this.path = path;
        this.drawableRes = drawableRes;
    }

    public void configure() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
    }

    public void prepare() {
        if (placeholderId != 0) {
            placeholder = context.getResources().getDrawable(placeholderId);
        }
    }

    public void into(final ImageView imageView) {
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        // A null path marks a resource request, which is set synchronously, with no placeholder
        // and no tag.
        if (path == null) {
            imageView.setImageResource(drawableRes);
            return;
        }
        imageView.setImageDrawable(placeholder);
        // The tag records which path this view is waiting for, and show compares against it.
        imageView.setTag(path);
        // Only http and https loads run on a new thread, while file and content paths are decoded
        // on the caller's thread.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    show(imageView, decode());
                }
            }).start();
        } else {
            show(imageView, decode());
        }
    }

    public Bitmap decode() {
        try {
            // Any path starting with "http" is opened as a URL. Other paths with a scheme
            // separator go through the content resolver, and the rest are opened as file paths.
            InputStream in = path.startsWith("http") ? new URL(path).openStream()
                    : path.contains("://") ? context.getContentResolver().openInputStream(Uri.parse(path))
                    : new java.io.FileInputStream(path);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    // a failed load keeps the placeholder; a recycled view that now shows another path is left alone
    public void show(final ImageView imageView, final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // show may run on the background thread, so the view is updated through the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }
}
