/*
 * An ImageView that the user can drag around by touch, with a border drawn around the visible
 * picture while edit mode is on. onDraw and onTouchEvent both rely on getContentRect, which maps
 * the drawable's bounds through the image matrix. Touching inside the picture turns edit mode on
 * and starts a drag, and each move event shifts the view's translation by the pointer's movement
 * on screen.
 */
package editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

public class StickerEditor extends ImageView {

    public interface StickerOperationListener {
    }

    /**
     * Public and writable directly, but only setInEdit also calls invalidate, so a direct write
     * shows or hides the border only at the next redraw.
     */
    public boolean inEdit;
    public StickerOperationListener operationListener;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastRawX;
    private float lastRawY;

    public StickerEditor(Context context) {
        super(context);
        // With FIT_CENTER the image matrix scales the picture to fit and centres it, and
        // getContentRect reads that matrix to find the picture inside the view.
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The stroke is 2 dp converted to pixels, so at density 3 it is 6 px wide.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.operationListener = listener;
    }

    // area of the view the picture is shown in (the view itself may be much larger)
    public RectF getContentRect() {
        // This whole-view rectangle is the result when there is no drawable or the drawable
        // reports no positive intrinsic size.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The intrinsic bounds are mapped into content coordinates. For example, a 100x50
            // drawable in an unpadded 200x200 view with FIT_CENTER is scaled by 2 and becomes (0,
            // 50, 200, 150).
            getImageMatrix().mapRect(rect);
            // The image matrix works inside the padded content area, so the padding is added to
            // get view coordinates.
            rect.offset(getPaddingLeft(), getPaddingTop());
        }
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            RectF rect = getContentRect();
            // A stroke is centred on its path, so insetting by half its width keeps the whole
            // border inside the picture and inside the view.
            float inset = borderPaint.getStrokeWidth() / 2;
            rect.inset(inset, inset);
            canvas.drawRect(rect, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN means this view gets none of the rest of the
                // gesture, so touches on the empty margin around the picture go to views below it.
                if (!getContentRect().contains(event.getX(), event.getY())) {
                    return false;
                }
                // Raw screen coordinates are used because getX and getY are relative to this view,
                // and they would shift as the view itself moves.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                setInEdit(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The change in raw position since the last event is added to the translation. If
                // the finger moves from raw x 300 to 312, translationX grows by 12.
                setTranslationX(getTranslationX() + event.getRawX() - lastRawX);
                setTranslationY(getTranslationY() + event.getRawY() - lastRawY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
        }
        // Other actions, including ACTION_UP, are consumed and change nothing, so edit mode stays
        // on after the drag ends.
        return true;
    }
}
