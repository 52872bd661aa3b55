/*
 * Opens a full-screen translucent preview for one grid position when its thumbnail is tapped. It
 * wires the dialog's share, wallpaper and delete buttons to listeners that read this listener's
 * adapter and position back.
 */
package photo.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.torlalin.multiplephotoblender.Activityies.CreationAct;
import com.torlalin.multiplephotoblender.R;

public class PreviewClickListener implements View.OnClickListener {

    public final WallpaperAdapter adapter;
    public final int position;

    public PreviewClickListener(WallpaperAdapter wallpaperAdapter, int position) {
        this.adapter = wallpaperAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The preview image is chosen from CreationAct.imagePaths through this static, while share
        // and delete index adapter.paths with the same position, so both lists need the same
        // order.
        CreationAct.selectedPosition = position;
        Dialog dialog =
                new Dialog(this.adapter.activity, android.R.style.Theme_Translucent);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.adapter.activity.getWindowManager().getDefaultDisplay().
                getMetrics(displayMetrics);

        double height = displayMetrics.heightPixels;
        double width = displayMetrics.widthPixels;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_preview);

        Window window = dialog.getWindow();
        // The dialog window takes the full display size read from the metrics above.
        window.setLayout((int) width, (int) height);
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.txtImage)).
                setImageURI(Uri.parse(CreationAct.imagePaths.get(CreationAct.selectedPosition)));

        ImageView btnDelete = (ImageView) dialog.findViewById(R.id.btnDelete);
        ImageView btnShare = (ImageView) dialog.findViewById(R.id.btnShare);
        ImageView btnWallpaper = (ImageView) dialog.findViewById(R.id.btnWallpaper);

        btnShare.setOnClickListener(new ShareClickListener(this, dialog));

        btnWallpaper.setOnClickListener(new WallpaperClickListener(this, dialog));

        // Delete goes through OptionsClickListener, which receives this listener and the dialog.
        btnDelete.setOnClickListener(new OptionsClickListener(this, dialog));

        dialog.show();
    }
}
