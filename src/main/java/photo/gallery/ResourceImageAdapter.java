/*
 * Shows a grid of drawable resources, one per FrameItem, decoding each item's resId into a bitmap
 * on every bind.
 */
package photo.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torlalin.multiplephotoblender.R;

import java.util.ArrayList;

import models.FrameItem;

public class ResourceImageAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<FrameItem> themes;

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            // Inflation has no parent here. A recycled view is reused as it is, and only its image
            // is replaced below.
            view = layoutInflater.inflate(R.layout.sticker_item, null);
        }

        ((ImageView) view.findViewById(R.id.imgSticker)).setImageBitmap(
                BitmapFactory.decodeResource(this.context.getResources(),
                        this.themes.get(position).resId));

        return view;
    }

    @Override
    public int getCount() {
        return this.themes.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the FrameItem itself rather than the position.
        return this.themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ResourceImageAdapter(Context context, ArrayList<FrameItem> themes) {
        this.context = context;
        this.themes = themes;
    }
}
