/*
 * Text sticker laid out with a StaticLayout that is exactly as wide as its widest line, so lines
 * break only at newlines. updateLayout measures the text, rebuilds the layout and then adjusts the
 * matrix so the sticker keeps its centre when its size changes. draw rebuilds the layout first
 * when none exists or the paint's typeface has changed since the last layout.
 */
package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {

    public final Context context;
    public String text = "";
    public TextPaint textPaint;
    public int fontIndex;
    public int textColorIndex;
    public int shadowColorIndex;
    public int neonColorIndex;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout layout;
    public int width;
    public int height;
    public Typeface layoutTypeface;

    public TextSticker(Context context) {
        this.context = context;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The default size is 28 sp, converted to pixels with the display metrics.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, context.getResources().getDisplayMetrics()));
    }

    public void setTextAlign(Layout.Alignment alignment) {
        // The alignment is only stored and takes effect at the next updateLayout.
        this.alignment = alignment;
    }

    public void updateLayout() {
        String value = text == null ? "" : text;
        float maxLine = 0;
        // Each line is measured separately so the layout width fits the longest line exactly.
        for (String line : value.split("\n", -1)) {
            maxLine = Math.max(maxLine, textPaint.measureText(line));
        }
        // Rounding up keeps fractional widths from forcing wraps, and the minimum of 1 keeps empty
        // text at a positive width.
        int newWidth = Math.max(1, (int) Math.ceil(maxLine));
        layout = StaticLayout.Builder.obtain(value, 0, value.length(), textPaint, newWidth)
                .setAlignment(alignment).build();
        // The typeface used for this layout is remembered, and draw compares it with the paint's
        // current one.
        layoutTypeface = textPaint.getTypeface();
        int newHeight = Math.max(1, layout.getHeight());
        // keep the sticker's centre where it was when its size changes
        if (width > 0 && height > 0) {
            // This shifts local space by half the size change. Growing from 100 to 140 wide
            // translates by -20, so the new centre at 70 lands where the old centre at 50 was. On
            // the first layout the width is still 0, so nothing moves.
            matrix.preTranslate((width - newWidth) / 2f, (height - newHeight) / 2f);
        }
        width = newWidth;
        height = newHeight;
        // The bound is refreshed with the new size and the adjusted matrix.
        updateBounds();
    }

    public void updateText() {
        // Must be called after changing text or paint settings, because draw rebuilds the layout
        // on its own only for a missing layout or a changed typeface.
        updateLayout();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        // the typeface may have been set after the last layout (MainEditActivity.addTextSticker)
        if (layout == null || layoutTypeface != textPaint.getTypeface()) {
            updateLayout();
        }
        // Saving and restoring keeps this sticker's matrix from affecting later drawing on the
        // same canvas.
        canvas.save();
        canvas.concat(matrix);
        layout.draw(canvas);
        canvas.restore();
    }
}
