/*
 * Handles a tap on one ColorPickerAdapter swatch by reporting, selecting and redrawing the
 * position it was built with.
 */
package app.editor.styling;

import android.view.View;

public class ColorPickerClickListener implements View.OnClickListener {
    public final int position;
    public final ColorPickerAdapter adapter;

    public ColorPickerClickListener(ColorPickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Notify first, so the listener still sees the old selectedPosition; e.g. selected 2, tap
        // 5: callback sees 2, then 5 is stored and redrawn.
        this.adapter.listener.onItemClick(view, this.position);
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
