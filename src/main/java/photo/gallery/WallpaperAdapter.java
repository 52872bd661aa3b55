/*
 * Lists image file paths as thumbnails and gives each one a tap listener that opens a preview for
 * its position. That position is the index into paths later used by the share and delete
 * listeners. The static setWallpaper decodes a file and installs it as the device wallpaper.
 * Thumbnails load without the placeholder that the other grids set.
 */
package photo.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.torlalin.multiplephotoblender.R;

import java.io.IOException;
import java.util.ArrayList;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

public class WallpaperAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> paths;

    /**
     * Decodes the whole file at ARGB_8888, four bytes per pixel, and hands it to WallpaperManager.
     * The suggested size is half the display, e.g. 540 by 960 on a 1080 by 1920 screen. An
     * IOException from setBitmap shows the failure toast instead of the success one.
     */
    public static void setWallpaper(WallpaperAdapter adapter, String label, String path) {
        WallpaperManager instance = WallpaperManager.getInstance(adapter.activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            instance.setBitmap(BitmapFactory.decodeFile(path, options));
            instance.suggestDesiredDimensions(widthPixels / 2, heightPixels / 2);
            Toast.makeText(adapter.activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(adapter.activity, "Wallpaper not set", Toast.LENGTH_LONG).show();
        }
    }

    static class WallpaperHolder {
        public ImageView thumbnail;

        public WallpaperHolder() {
        }
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        WallpaperHolder wallpaperHolder;
        if (view == null) {
            WallpaperHolder newHolder = new WallpaperHolder();
            view = LayoutInflater.from(this.activity).inflate(R.layout.wallpaper_image_item, viewGroup, false);
            newHolder.thumbnail = (ImageView) view.findViewById(R.id.image);

            view.setTag(newHolder);
            wallpaperHolder = newHolder;
        } else {
            wallpaperHolder = (WallpaperHolder) view.getTag();
        }

        // A new listener is set on every bind because a recycled view still holds the listener for
        // the row it showed before.
        wallpaperHolder.thumbnail.setOnClickListener(new PreviewClickListener(this, position));

        ImageLoader loader = ImageLoader.with(this.activity);
        ImageRequest request = loader.load(this.paths.get(position));
        request.prepare();
        request.into(wallpaperHolder.thumbnail);
        System.gc();
        return view;
    }

    @SuppressLint("WrongConstant")
    public WallpaperAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }
}
