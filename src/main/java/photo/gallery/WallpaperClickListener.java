/*
 * On click, sets the photo at the preview's position in the adapter's path list as wallpaper, then
 * dismisses the held dialog.
 */
package photo.gallery;

import android.app.Dialog;
import android.view.View;

public class WallpaperClickListener implements View.OnClickListener {


    public final PreviewClickListener preview;
    public final Dialog dialog;

    public WallpaperClickListener(PreviewClickListener previewClickListener, Dialog dialog) {
        this.preview = previewClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        WallpaperAdapter.setWallpaper(
                preview.adapter,
                "Diversity",
                preview.adapter.paths.get(preview.position));

        // This runs after the wallpaper call returns, so the dialog stays open until then.
        dialog.dismiss();
    }
}
