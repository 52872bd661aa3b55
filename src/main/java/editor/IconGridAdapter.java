/*
 * Turns a list of drawable resource ids into fixed-size square ImageViews for a grid, one per id,
 * and reuses a recycled ImageView when the grid passes one in.
 */
package editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class IconGridAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<Integer> drawableIds;

    public IconGridAdapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource id, while getItemId returns only the position.
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            // 64 dp in pixels for both sides, for example 128 px at density 2.0.
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Set on every call because a reused view still shows its previous icon.
        imageView.setImageResource(drawableIds.get(position));
        return imageView;
    }
}
