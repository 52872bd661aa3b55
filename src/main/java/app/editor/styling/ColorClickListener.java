/*
 * Handles a tap on one TextColorAdapter swatch by reporting, selecting and redrawing the position
 * it was built with.
 */
package app.editor.styling;

import android.view.View;

public class ColorClickListener implements View.OnClickListener {
    public final int position;
    public final TextColorAdapter adapter;

    public ColorClickListener(TextColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before selectedPosition changes, so it still sees the previous
        // selection.
        this.adapter.listener.onColorSelect(view, this.position);
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
