package app.listeners;

import editor.StickerEditor;

public class StickerOperationAdapter implements StickerEditor.StickerOperationListener {

    public final StickerEditor sticker;
    public final StickerPickerItemClick pickerItemClick;

    public StickerOperationAdapter(StickerPickerItemClick a, StickerEditor s) {
        this.pickerItemClick = a;
        this.sticker = s;
    }
}
