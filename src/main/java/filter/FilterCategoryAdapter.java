/*
 * Shows fifteen fixed thumbnails in a RecyclerView, each loaded through ImageLoader and labelled
 * from the same index of the two arrays. Clicking one stores its position in selectedPosition,
 * where -1 means nothing is selected, and redraws the list so only that row shows its selected
 * mark.
 */
package filter;

import com.torlalin.multiplephotoblender.R;

import imageloader.ImageLoader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FilterCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Kept so onBindViewHolder can hand it to ImageLoader.with.
     */
    public Context context;

    /**
     * Indexed by adapter position together with thumbnailNames; both hold fifteen entries, and
     * getItemCount uses the names' length, so the two arrays must stay the same size.
     */
    public Integer[] thumbnailIds = {2131231005, 2131231012, 2131231013, 2131231014, 2131231015, 2131231016,
            2131231017, 2131231018, 2131231019, 2131231006, 2131231007, 2131231008, 2131231009,
            2131231010, 2131231011};
    public String[] thumbnailNames = {"Autumn", "Layering", "Pattern", "Contrast", "Violet", "Pattern", "Rock",
            "Angsa", "Pasir", "Smooth", "Relief", "AquaBlue", "Gliter", "Shine",
            "City"};

    // Track the position of the current image clicked, which value will be recorded from the
    // OnClick() implementation later on
    public int selectedPosition = -1;

    public FilterCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View sampleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_template_03_thumbnail_no_name, parent, false);
        ThumbnailHolder holder = new ThumbnailHolder(sampleView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;

        ImageLoader.with(context)
                .load(thumbnailIds[position])
                .into(thumbnailHolder.thumbnail);
        thumbnailHolder.nameLabel.setText(thumbnailNames[position]);

        // Clicks are only wired up when the thumbnail view exists
        if (thumbnailHolder.thumbnail != null) {
            // Display click mark image only on the selected element
            if (this.selectedPosition == position) {
                thumbnailHolder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                // Rows are recycled, so the mark must be hidden here to clear one left over from
                // an earlier binding.
                thumbnailHolder.selectedMark.setVisibility(View.GONE);
            }

            // Each bind makes a new listener holding this row's position; clicking row 4 sets
            // selectedPosition to 4, and the full refresh rebinds every row so only row 4 shows
            // the mark.
            thumbnailHolder.thumbnail.setOnClickListener(new ThumbnailClickListener(this, position));
        }

    }

    @Override
    public int getItemCount() {
        return thumbnailNames.length;

    }

    public class ThumbnailHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView selectedMark;
        public TextView nameLabel;

        /**
         * Views are looked up once per holder so binding does not search the layout each time.
         */
        public ThumbnailHolder(View item) {
            super(item);
            thumbnail = (ImageView) item.findViewById(2131296401);
            selectedMark = (ImageView) item.findViewById(R.id.item_thumbnail_selected);
            nameLabel = (TextView) item.findViewById(R.id.item_thumbnail_textview);
        }
    }
}
