/*
 * Shows a drawable through its own matrix. The matrix first scales the image to cover the view and
 * centres it; after that, one finger pans and a pinch zooms between that cover scale and five
 * times it. Every move is clamped so the image keeps covering the view, then reported to the
 * OnImageChangeListener. syncWith copies another view's matrix into this one, wrapped in a
 * horizontal and/or vertical flip taken from the two panes' entries in FLIPS, so mirrored panes
 * track the one being edited.
 */
package com.torlalin.multiplephotoblender.Views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView1 extends ImageView {

    public interface OnImageChangeListener {
        void onImageChanged();
    }

    // Flip of each pane's bitmap per mirror mode (1 = horizontal, 2 = vertical, 3 = both);
    // columns: pane 1 (first image), pane 2 (second image), panes 3..6 (tiles 0..3: top-left, top-right, bottom-left, bottom-right).
    private static final int[][] FLIPS = {
            {0, 0, 0, 0, 0, 0},
            {0, 1, 0, 0, 0, 0},
            {1, 0, 0, 0, 0, 0},
            {0, 2, 0, 0, 0, 0},
            {2, 0, 0, 0, 0, 0},
            {0, 0, 0, 1, 2, 3},
            {0, 0, 1, 0, 3, 2},
            {0, 0, 2, 3, 0, 1},
            {0, 0, 3, 2, 1, 0},
            {0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0},
            {0, 3, 0, 0, 0, 0},
            {0, 3, 0, 0, 0, 0},
            {0, 0, 1, 0, 1, 0},
            {0, 0, 0, 1, 1, 0},
            {0, 0, 1, 0, 0, 1},
            {0, 0, 0, 1, 0, 1}
    };

    /**
     * The null checks on it in fitImage and syncWith cover calls that come from the ImageView
     * constructor, which runs before this initializer.
     */
    public Matrix matrix = new Matrix();
    public OnImageChangeListener listener;
    public ScaleGestureDetector scaleDetector;
    public float lastX;
    public float lastY;
    /**
     * The cover scale set by fitImage; pinch zoom stays between this and five times it.
     */
    public float minScale = 1.0f;

    public TouchImageView1(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public void setOnTouchImageView1Listener(OnImageChangeListener listener) {
        this.listener = listener;
    }

    // Panes 7..10 are the 3D views one..four: side by side they alternate plain / horizontally flipped.
    private static int flipOf(int mode, int pane) {
        // Example: panes 7 and 8 give 0 and 1, so syncing pane 8 from pane 7 mirrors horizontally.
        if (pane >= 7) {
            return (pane - 7) % 2;
        }
        // A mode outside the table, or a pane below 1, means no flip.
        if (mode < 0 || mode >= FLIPS.length || pane < 1) {
            return 0;
        }
        return FLIPS[mode][pane - 1];
    }

    public void syncWith(TouchImageView1 other, int mode, int from, int to) {
        Drawable drawable = other.getDrawable();
        if (drawable == null || matrix == null) {
            return;
        }
        // XOR gives the flip from one pane to the other, where bit 1 is horizontal and bit 2
        // vertical; equal flips cancel to none.
        int flip = flipOf(mode, from) ^ flipOf(mode, to);
        float sx = (flip & 1) != 0 ? -1.0f : 1.0f;
        float sy = (flip & 2) != 0 ? -1.0f : 1.0f;
        Matrix m = new Matrix();
        m.setScale(sx, sy);
        // The first flip acts in the drawable's own coordinates, shifted by its intrinsic size so
        // the flipped image still starts at the origin.
        m.postTranslate((flip & 1) != 0 ? drawable.getIntrinsicWidth() : 0, (flip & 2) != 0 ? drawable.getIntrinsicHeight() : 0);
        m.postConcat(other.matrix);
        // After the other view's matrix, the on-screen result is flipped across that view's width
        // and height, so this view shows the mirror of what the other one shows.
        m.postScale(sx, sy);
        m.postTranslate((flip & 1) != 0 ? other.getWidth() : 0, (flip & 2) != 0 ? other.getHeight() : 0);
        matrix.set(m);
        setImageMatrix(matrix);
    }

    public void applyMirror(TouchImageView1 source, int mode) {
        syncWith(source, mode, 1, 2);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        if (matrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger ratio makes the image cover the view. Example: a 1000 by 500 view and a 500
        // by 500 image give scale 2, an image 1000 by 1000, and a shift of 250 upwards.
        float scale = Math.max((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        minScale = scale;
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - scale * drawable.getIntrinsicWidth()) / 2.0f,
                (getHeight() - scale * drawable.getIntrinsicHeight()) / 2.0f);
        setImageMatrix(matrix);
    }

    private void imageMoved() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF r = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(r);
        // Pulls back any edge that has come inside the view. Because the scale is never below the
        // cover scale, only one side per axis can leave a gap.
        float dx = r.left > 0 ? -r.left : (r.right < getWidth() ? getWidth() - r.right : 0);
        float dy = r.top > 0 ? -r.top : (r.bottom < getHeight() ? getHeight() - r.bottom : 0);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
        if (listener != null) {
            listener.onImageChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Assumes two pointers: the one still down becomes the reference, so the next
                // one-finger move does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning pauses during a pinch, but the last position still updates so the pan
                // resumes without a jump.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageMoved();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The event is always consumed, so click listeners only fire through this call.
                performClick();
                break;
        }
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float[] values = new float[9];
            matrix.getValues(values);
            float current = values[Matrix.MSCALE_X];
            // A matrix horizontally flipped by syncWith has a negative x scale, so pinches on it
            // are ignored.
            if (current <= 0) {
                return true;
            }
            // Example: minScale 2, current 9 and factor 1.2 give 10.8, clamped to 10, so the post
            // scale is 10/9 about the focus point.
            float target = Math.max(minScale, Math.min(minScale * 5.0f, current * detector.getScaleFactor()));
            matrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
            imageMoved();
            return true;
        }
    }
}
