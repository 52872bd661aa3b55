/*
 * Applies the clicked item's filter to the image held by the shared FilterGroupHelper, then marks
 * the row as selected. Without a bitmap it shows an error string instead; otherwise it creates the
 * FilterRenderer on first use, stores it on the helper for reuse, runs it on the bitmap with the
 * item's handler and displays the result.
 */
package filter;

import imagefilter.FilterRenderer;

import android.view.View;

public class FilterItemClickListener implements View.OnClickListener {

    public final FilterGroupAdapter adapter;
    public final FilterGroupAdapter.FilterHolder holder;
    public final int position;

    public FilterItemClickListener(FilterGroupAdapter adapter, FilterGroupAdapter.FilterHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FilterGroupHelper helper = this.adapter.listener;
        // getAdapterPosition gives the row's position at click time, which can differ from the
        // position captured at bind.
        FilterGroupData clickedData = this.adapter.items.get(holder.getAdapterPosition());
        // Without a source bitmap there is nothing to filter
        if (helper.view.getBitmap() == null) {
            helper.view.showError(helper.view.getContext().getString(2131624018));
        } else {
            if (helper.filter == null) {
                helper.filter = new FilterRenderer(helper.view.getContext());
            }
            FilterRenderer renderer = helper.filter;
            renderer.setImage(helper.view.getBitmap());
            if (clickedData.hasFilter) {
                renderer.setFilter(clickedData.getHandler());
            } else {
                renderer.setFilter(clickedData.getHandler());
                helper.view.clearImage();
            }
            helper.view.showImage(renderer.getFilteredBitmap());
        }

        // update selected position from old to newly selected
        this.adapter.selectedPosition = position;

        // Update the entire categories list adapter to show clicked mark
        this.adapter.notifyDataSetChanged();
    }
}
