/*
 * Shows drawable thumbnails in a RecyclerView with a badge on the one selected entry. Each bind
 * loads the item's resId into the thumbnail, shows the badge only where the position equals
 * selectedPosition, and attaches an ImageClickListener built from this adapter and the position.
 */
package app.editor.styling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<DrawableItem> items;
    public LayoutInflater inflater;
    public ImageAdapterListener listener;
    /**
     * Starts at -1, which no position equals, so no badge shows on first display.
     */
    public int selectedPosition = -1;

    public interface ImageAdapterListener {
    }

    public ImageAdapter(ArrayList<DrawableItem> arrayList, Context context, ImageAdapterListener imageAdapterListener) {
        this.items = arrayList;
        this.inflater = LayoutInflater.from(context);
        this.listener = imageAdapterListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, while false leaves attaching to RecyclerView.
        return new ImageViewHolder(this.inflater.inflate(2131492938, viewGroup, false));
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawableItem drawableItem = this.items.get(position);
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        if (drawableItem != null) {
            // Both branches are needed because views are recycled: a holder last bound to the
            // selected row would otherwise keep its badge when reused for row 4 while
            // selectedPosition is 1.
            if (this.selectedPosition == position) {
                ImageViewHolder.getBadgeView(imageViewHolder).setVisibility(View.VISIBLE);
            } else {
                ImageViewHolder.getBadgeView(imageViewHolder).setVisibility(View.GONE);
            }
            ImageViewHolder.getThumbnailView(imageViewHolder).setImageResource(drawableItem.resId);
            // Created anew on each bind so the listener carries this row's current position.
            ImageViewHolder.getThumbnailView(imageViewHolder).setOnClickListener(new ImageClickListener(this, position));
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView badge;
        public ImageView thumbnail;

        @SuppressLint({"WrongViewCast"})
        public ImageViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused across binds.
            this.thumbnail = (ImageView) view.findViewById(2131296450);
            this.badge = (ImageView) view.findViewById(2131296455);
        }

        public static ImageView getBadgeView(ImageViewHolder holder) {
            return holder.badge;
        }

        public static ImageView getThumbnailView(ImageViewHolder holder) {
            return holder.thumbnail;
        }
    }
}
