/*
 * Keeps the mirror tiles in step with each other. Each tile's callback holds its own index, and a
 * change to that tile re-syncs every other tile in activity.tileViews against it.
 */
package app.listeners;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;
import com.torlalin.multiplephotoblender.Views.TouchImageView1;

public class MirrorTileSwapCallback implements TouchImageView1.OnImageChangeListener {

    public final MirrorActivity activity;
    public final int tileIndex;

    public MirrorTileSwapCallback(MirrorActivity activity, int tileIndex) {
        this.activity = activity;
        this.tileIndex = tileIndex;
    }

    @Override
    public void onImageChanged() {
        // Sync every other tile with the one that changed
        for (int i = 0; i < activity.tileViews.length; i++) {
            if (tileIndex != i) {
                // Both indexes are passed offset by 3, so a change in tile 1 syncs tile 0 with the
                // arguments 4 and 3.
                activity.tileViews[i].syncWith(activity.tileViews[tileIndex], activity.mirrorMode, tileIndex + 3, i + 3);
            }
        }
    }
}
