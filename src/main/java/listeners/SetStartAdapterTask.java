/*
 * Runnable that attaches the given PhotoGridAdapter to activity.gridGallery when it runs. Because
 * it touches a view, it must run on the main thread.
 */
package listeners;

import photo.gallery.PhotoGridAdapter;

import com.torlalin.multiplephotoblender.StartActivity;

public class SetStartAdapterTask implements Runnable {
    public final StartActivity activity;
    public final PhotoGridAdapter galleryAdapter;

    public SetStartAdapterTask(StartActivity startActivity, PhotoGridAdapter photoGridAdapter) {
        this.activity = startActivity;
        this.galleryAdapter = photoGridAdapter;
    }

    @Override
    public void run() {
        this.activity.gridGallery.setAdapter(this.galleryAdapter);
    }
}
