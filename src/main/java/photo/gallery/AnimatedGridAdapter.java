/*
 * Fills a grid with a repeating run of labelled thumbnails. getCount reports forty rows per entry
 * in items, and getView folds each row index back onto labels and imagePaths, so the same entries
 * repeat down the grid. Each cell keeps its views in an AnimatedHolder stored as the view tag.
 * Every bind also replays a slide-up animation on the subtitle.
 */
package photo.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlalin.multiplephotoblender.R;

import java.util.ArrayList;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

public class AnimatedGridAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> items = new ArrayList<>();
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // The count is a multiple of the label list, so wrap the position around
        if (position / labels.size() >= 1) {
            // Subtracting the whole multiples gives position modulo labels.size(): with 5 labels,
            // row 12 gives 12/5 = 2 and 12 - 10 = 2. labels must be non-empty, and imagePaths must
            // be at least as long as labels, since both are indexed with the result.
            position -= (position / labels.size()) * labels.size();
        }

        AnimatedHolder animatedHolder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.animated_grid_item, viewGroup, false);
            animatedHolder = new AnimatedHolder();

            animatedHolder.thumbnail = (ImageView) view.findViewById(R.id.img);
            animatedHolder.title = (TextView) view.findViewById(R.id.folderName);
            animatedHolder.subtitle = (TextView) view.findViewById(R.id.folderImgCount);
            // TextView runs marquee scrolling only on selected views, so this lets a
            // marquee-styled title move.
            animatedHolder.title.setSelected(true);

            view.setTag(animatedHolder);
        } else {
            animatedHolder = (AnimatedHolder) view.getTag();
        }

        animatedHolder.title.setText(labels.get(position));

        ImageLoader loader = ImageLoader.with(this.activity);
        ImageRequest request = loader.load(imagePaths.get(position));
        request.configure();
        request.placeholderId = R.mipmap.ic_stub;
        request.prepare();
        request.into(animatedHolder.thumbnail);
        System.gc();

        // This runs on every bind, recycled views included, so the subtitle replays slide_up
        // whenever a cell is shown.
        Animation animation =
                AnimationUtils.loadAnimation(this.activity, R.anim.slide_up);
        animatedHolder.subtitle.startAnimation(animation);

        return view;
    }

    static class AnimatedHolder {
        public ImageView thumbnail;
        public TextView title, subtitle;

        public AnimatedHolder() {
        }
    }

    @Override
    public int getCount() {
        // With 3 items the grid reports 120 rows, all folded onto the labels list by getView.
        return items.size() * 40;
    }

    @Override
    public Object getItem(int position) {
        // Both getItem and getItemId return the raw, unwrapped row index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public AnimatedGridAdapter(Activity activity, ArrayList<String> items, ArrayList<String> imagePaths, ArrayList<String> labels) {
        this.activity = activity;
        this.items = items;
        this.labels = labels;
        this.imagePaths = imagePaths;
    }
}
