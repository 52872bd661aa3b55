/*
 * Operation listener attached to each new sticker. It keeps both the sticker it belongs to and the
 * picker click handler that created it.
 */
package app.listeners;

import editor.StickerEditor;

public class StickerOperationAdapter implements StickerEditor.StickerOperationListener {

    public final StickerEditor sticker;
    public final StickerPickerItemClick pickerItemClick;

    public StickerOperationAdapter(StickerPickerItemClick pickerItemClick, StickerEditor sticker) {
        this.pickerItemClick = pickerItemClick;
        this.sticker = sticker;
    }
}
