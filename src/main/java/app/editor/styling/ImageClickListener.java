/*
 * Per-item click handler: applies the font style for its stored position, then records that
 * position as the adapter's selection.
 */
package app.editor.styling;

import android.view.View;

public class ImageClickListener implements View.OnClickListener {
    public final int position;
    public final ImageAdapter adapter;

    public ImageClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The cast throws ClassCastException if the adapter's listener is of any other type.
     */
    @Override
    public void onClick(View view) {
        ((ActivityImageListener) this.adapter.listener).activity.applyFontStyle(view, this.position);
        // Set after the style is applied; notifyDataSetChanged then rebinds every row against the
        // new selectedPosition.
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
