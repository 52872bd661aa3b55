/*
 * Adds a chosen sticker to the editor canvas. The picked position selects a resource id from
 * iconResourceIds, and a new StickerEditor displays it. The sticker joins canvasFrame and
 * toolViews, becomes the active sticker, and then the picker dialog closes.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

import editor.StickerEditor;

public class StickerPickerItemClick implements AdapterView.OnItemClickListener {

    public final MainEditActivity activity;
    public final Dialog dialog;

    public StickerPickerItemClick(MainEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StickerEditor sticker = new StickerEditor(this.activity);
        // position indexes iconResourceIds directly, so the picker's items must be in the same
        // order as that list. The chosen id is also left in selectedResId.
        activity.selectedResId = activity.iconResourceIds.get(position);
        sticker.setImageResource(activity.selectedResId);
        // Each sticker gets its own adapter, which links it back to this click handler.
        sticker.setOperationListener(new StickerOperationAdapter(this, sticker));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(
                200, 200, Gravity.CENTER));
        // addView with these params installs the match-parent, centred layout, replacing the 200
        // by 200 params set just before.
        activity.canvasFrame.addView(sticker, params);
        activity.toolViews.add(sticker);
        // The sticker becomes active only after it is on the canvas and in toolViews. The dialog
        // is dismissed last.
        MainEditActivity.setActiveSticker(activity, sticker);
        dialog.dismiss();
    }
}
