/*
 * On click, renders the mirror layout to a bitmap and stores it in the static
 * MirrorActivity.cachedBitmap. Only after that does it call openEditor, so the stored bitmap is in
 * place before the editor is opened.
 */
package listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;

public class MirrorSaveClickListener implements View.OnClickListener {

    public final MirrorActivity activity;

    public MirrorSaveClickListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MirrorActivity.cachedBitmap = MirrorActivity.captureMirrorBitmap(activity);
        activity.openEditor();
    }
}
