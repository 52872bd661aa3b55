/*
 * Bridges the filter picker's item clicks to the editor by passing the clicked position unchanged
 * to applyMask.
 */
package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

import pickers.FilterRecyclerDecoration;

public class EditorCallbackAdapter implements FilterRecyclerDecoration.PickerCallback {

    public final MainEditActivity activity;

    public EditorCallbackAdapter(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.applyMask(position);
    }
}
