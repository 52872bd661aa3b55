/*
 * Carries the edit activity as an adapter listener; ImageClickListener casts back to this type to
 * reach it.
 */
package app.editor.styling;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

public final class ActivityImageListener implements ImageAdapter.ImageAdapterListener {
    public final MainEditActivity activity;

    public ActivityImageListener(MainEditActivity editActivity) {
        this.activity = editActivity;
    }
}
