/*
 * Draws the bitmap fitted and centred in imageRect, with a white frame for cropRect, which starts
 * as the whole image. A down decides which edges are grabbed. Moves then drag those edges, or the
 * whole frame when none is grabbed, always inside imageRect. getCroppedBitmap maps the frame back
 * to bitmap pixels.
 */
package com.torlalin.multiplephotoblender.cropImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// shows the picked image with a crop frame; the finger moves the frame corner or edge it grabs
public class CropView extends View {
    public Bitmap bitmap;
    public RectF imageRect = new RectF();
    public RectF cropRect = new RectF();
    public Paint framePaint = new Paint();
    public float lastX, lastY;
    /**
     * Edges held by the current touch: at most one of left or right and one of top or bottom.
     */
    public boolean left, top, right, bottom;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (bitmap == null) {
            return;
        }
        // The smaller ratio keeps the whole image visible, with empty bands on the other axis.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float iw = bitmap.getWidth() * scale, ih = bitmap.getHeight() * scale;
        imageRect.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
        cropRect.set(imageRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
            canvas.drawRect(cropRect, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The grab distance is at least 48 px, or a third of the frame's shorter side.
            // Example: a 300 by 600 frame gives 100, so a touch 50 px from the left edge grabs it.
            float reach = Math.max(48, Math.min(cropRect.width(), cropRect.height()) / 3);
            left = Math.abs(x - cropRect.left) < reach;
            right = !left && Math.abs(x - cropRect.right) < reach;
            top = Math.abs(y - cropRect.top) < reach;
            bottom = !top && Math.abs(y - cropRect.bottom) < reach;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = x - lastX, dy = y - lastY;
            if (!left && !right && !top && !bottom) {
                // Limits the shift so the frame cannot leave the image on any side.
                dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
                dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
                cropRect.offset(dx, dy);
            }
            // Each edge stays inside the image and at least 1 px from the opposite edge.
            if (left) cropRect.left = Math.max(imageRect.left, Math.min(cropRect.left + dx, cropRect.right - 1));
            if (right) cropRect.right = Math.min(imageRect.right, Math.max(cropRect.right + dx, cropRect.left + 1));
            if (top) cropRect.top = Math.max(imageRect.top, Math.min(cropRect.top + dy, cropRect.bottom - 1));
            if (bottom) cropRect.bottom = Math.min(imageRect.bottom, Math.max(cropRect.bottom + dy, cropRect.top + 1));
            invalidate();
        }
        // Also updated on the down, so the first move is measured from the touch point.
        lastX = x;
        lastY = y;
        return true;
    }

    public Bitmap getCroppedBitmap() {
        // Bitmap pixels per view pixel. Example: a 2000 px bitmap shown 500 wide gives 4, so a
        // frame starting 10 px right of the image's left edge starts at x 40.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.round((cropRect.left - imageRect.left) * scale);
        int y = Math.round((cropRect.top - imageRect.top) * scale);
        // Keeps x plus width inside the bitmap after rounding, and the width at least 1.
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(cropRect.width() * scale)));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(cropRect.height() * scale)));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
