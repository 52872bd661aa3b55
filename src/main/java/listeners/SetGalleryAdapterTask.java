/*
 * Runnable that attaches the given AnimatedGridAdapter to activity.gridView when it runs. Because
 * it touches a view, it must run on the main thread.
 */
package listeners;

import photo.gallery.AnimatedGridAdapter;

import com.torlalin.multiplephotoblender.BackActivity;

public class SetGalleryAdapterTask implements Runnable {
    public final BackActivity activity;
    public final AnimatedGridAdapter galleryAdapter;

    public SetGalleryAdapterTask(BackActivity backActivity, AnimatedGridAdapter animatedGridAdapter) {
        this.activity = backActivity;
        this.galleryAdapter = animatedGridAdapter;
    }

    @Override
    public void run() {
        this.activity.gridView.setAdapter(this.galleryAdapter);
    }
}
