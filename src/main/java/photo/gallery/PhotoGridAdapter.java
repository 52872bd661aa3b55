/*
 * Fills a grid with a repeating run of titled thumbnails. getCount reports forty rows per entry in
 * items, and getView maps each row back onto labels and imagePaths. Views are reused through a
 * ThumbHolder kept as the tag, and each thumbnail loads with the ic_stub placeholder.
 */
package photo.gallery;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlalin.multiplephotoblender.R;

import java.io.IOException;
import java.util.ArrayList;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

public class PhotoGridAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> items = new ArrayList<>();
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // The count is a multiple of the label list, so wrap the position around
        if (position / labels.size() >= 1) {
            // This is position modulo labels.size(): with 4 labels, row 9 gives 9/4 = 2 and 9 - 8
            // = 1. labels must not be empty, and imagePaths needs an entry at every label index.
            position -= (position / labels.size()) * labels.size();
        }

        ThumbHolder thumbHolder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.photo_grid_item, viewGroup, false);
            thumbHolder = new ThumbHolder();
            thumbHolder.thumbnail = (ImageView) view.findViewById(R.id.img);
            thumbHolder.title = (TextView) view.findViewById(R.id.folderName);
            thumbHolder.title.setSelected(true);
            view.setTag(thumbHolder);
        } else {
            // A recycled view already carries the ThumbHolder set when it was inflated, so no new
            // findViewById lookups are needed.
            thumbHolder = (ThumbHolder) view.getTag();
        }
        // Title and image are set on every bind, so a recycled cell never keeps the previous row's
        // content.
        thumbHolder.title.setText(labels.get(position));

        ImageLoader loader = ImageLoader.with(this.activity);
        ImageRequest request = loader.load(imagePaths.get(position));
        request.configure();
        request.placeholderId = R.mipmap.ic_stub;
        request.prepare();
        request.into(thumbHolder.thumbnail);
        System.gc();

        return view;
    }

    static class ThumbHolder {
        public ImageView thumbnail;
        public TextView title;

        public ThumbHolder() {
        }
    }

    @Override
    public int getCount() {
        // With 2 items the grid reports 80 rows.
        return items.size() * 40;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public PhotoGridAdapter(Activity activity, ArrayList<String> items, ArrayList<String> imagePaths, ArrayList<String> labels) {
        try {
            new MediaMetadataRetriever().release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.activity = activity;
        this.items = items;
        this.labels = labels;
        this.imagePaths = imagePaths;
    }
}
