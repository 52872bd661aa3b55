/*
 * Shows a RecyclerView of filter thumbnails whose row count comes from the items list, while each
 * row's image and name come from the fixed arrays at the same position. A click on a row goes to
 * FilterItemClickListener, which applies that item's filter through listener, then marks the row
 * by setting selectedPosition and refreshing the list.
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

import java.util.List;

public class FilterGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared state that each click listener reads for its view and its renderer.
     */
    public FilterGroupHelper listener;
    /**
     * Clicks read the clicked item from here by adapter position.
     */
    public List<FilterGroupData> items;
    public Context context;

    /**
     * Indexed by position together with filterNames; both hold seventeen entries, so items may
     * have at most seventeen elements or binding reads past the arrays' ends.
     */
    public Integer[] thumbnailIds = {2131231091, 2131231100, 2131231101, 2131231102, 2131231103, 2131231104,
            2131231105, 2131231106, 2131231107, 2131231092, 2131231093, 2131231094, 2131231095,
            2131231096, 2131231097, 2131231098, 2131231099};
    public String[] filterNames = {"Bright", "Story", "Natural", "Warm", "Dew", "Gold", "Lomo", "Pink", "Ginkggo",
            "Vintage", "Memo", "Latte", "Dark", "Antique", "Grape", "Harvest",
            "Circus"};

    // Track the position of the current image clicked, which value will be recorded from the
    // OnClick() implementation later on
    public int selectedPosition = -1;

    public FilterGroupAdapter(Context context, FilterGroupHelper listener, List<FilterGroupData> items) {
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot stays false since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_template_02_thumbnail_with_name, parent, false);
        FilterHolder holder = new FilterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterHolder filterHolder = (FilterHolder) holder;
        ImageLoader.with(context)
                .load(thumbnailIds[position])
                .into(filterHolder.thumbnail);
        filterHolder.nameLabel.setText(filterNames[position]);

        // Clicks are only wired up when the thumbnail view exists
        if (filterHolder.thumbnail != null) {
            // Display click mark image only on the selected element
            if (this.selectedPosition == position) {
                filterHolder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                // Recycled rows may still show a mark from an earlier position, so it is hidden
                // explicitly.
                filterHolder.selectedMark.setVisibility(View.GONE);
            }

            // The listener goes on the whole row and also receives the holder, so the click can
            // look up the row's current adapter position.
            filterHolder.itemView.setOnClickListener(new FilterItemClickListener(this, filterHolder, position));
        }
    }

    class FilterHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView selectedMark;
        public TextView nameLabel;

        public FilterHolder(View item) {
            super(item);
            thumbnail = (ImageView) item.findViewById(2131296409);
            selectedMark = (ImageView) item.findViewById(R.id.item_thumbnail_selected);
            nameLabel = (TextView) item.findViewById(R.id.item_thumbnail_textview);
        }
    }

}
