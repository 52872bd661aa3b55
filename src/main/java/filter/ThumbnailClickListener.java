package filter;

import android.view.View;

public class ThumbnailClickListener implements View.OnClickListener {

    public final FilterCategoryAdapter adapter;
    public final int position;

    public ThumbnailClickListener(FilterCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // update selected position from old to newly selected
        this.adapter.selectedPosition = position;

        // Update the entire categories list adapter to show clicked mark
        this.adapter.notifyDataSetChanged();
    }

}
