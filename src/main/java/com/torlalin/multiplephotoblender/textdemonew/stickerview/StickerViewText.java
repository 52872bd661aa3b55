/*
 * Keeps a list of Sticker objects drawn over the layout's children in list order, with a white
 * frame around the current sticker unless controls are hidden. A touch goes to the topmost sticker
 * under the finger. One finger drags it once past the touch slop, and a second finger pinch-scales
 * it about its bound's centre; each change rebuilds the matrix from the one saved at gesture
 * start. Releasing without moving reports a click, and a second such tap on the same sticker
 * within the double-tap timeout also reports a double tap.
 */
package com.torlalin.multiplephotoblender.textdemonew.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

import stickers.Sticker;

public class StickerViewText extends FrameLayout {

    public interface StickerTouchCallback {
        void onStickerTouchedDown(Sticker sticker);

        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * List order is draw order: the last entry is drawn on top and is hit first.
     */
    public final ArrayList<Sticker> stickers = new ArrayList<Sticker>();
    public Sticker currentSticker;
    public StickerTouchCallback stickerListener;
    public boolean controlsHidden;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The sticker's matrix at gesture start; each move sets it back and applies the total offset
     * or scale, so steps never accumulate.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Pixels a finger must travel before a touch counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private float startDistance;
    private float zoomCenterX;
    private float zoomCenterY;
    private boolean moved;
    private boolean doubleTap;
    /**
     * The last plain tap; a later down on the same sticker within the double-tap timeout counts as
     * a double tap.
     */
    private long lastTapUpTime;
    private Sticker lastTapSticker;

    public StickerViewText(Context context) {
        this(context, null);
    }

    public StickerViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void addSticker(Sticker sticker) {
        sticker.matrix.reset();
        // Centres using the current size. Before layout the size is 0, and onSizeChanged later
        // shifts the sticker to the centre.
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.updateBounds();
        stickers.add(sticker);
        currentSticker = sticker;
        controlsHidden = false;
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public void refresh() {
        invalidate();
    }

    public void setStickerListener(StickerTouchCallback listener) {
        this.stickerListener = listener;
    }

    public void setControlsHidden(boolean hidden) {
        controlsHidden = hidden;
        invalidate();
    }

    public void clearSelection() {
        currentSticker = null;
        // With no current sticker the frame disappears, although controlsHidden is left as it is.
        invalidate();
    }

    public void resetAfterSave() {
        // Only shows the frame again; the selection is left unchanged.
        controlsHidden = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // stickers added before layout (or before a resize) stay centred
        for (Sticker sticker : stickers) {
            // Shifting by half the growth keeps centres in place. Example: a 200 by 100 sticker
            // added at 0 by 0 sits at (-100, -50); layout to 1000 by 800 shifts it by (500, 400)
            // to (400, 350), which is centred.
            sticker.matrix.postTranslate((w - oldw) / 2f, (h - oldh) / 2f);
            sticker.updateBounds();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Drawn after every sticker so no sticker covers the frame.
        if (!controlsHidden && currentSticker != null) {
            canvas.drawRect(currentSticker.getBound(), framePaint);
        }
    }

    public Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // stickers are drawn above the children, so they get the touch first
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                Sticker sticker = findSticker(event.getX(), event.getY());
                if (sticker == null) {
                    mode = MODE_NONE;
                    // Returning false lets the touch go elsewhere, and this view gets none of the
                    // rest of the gesture.
                    return false;
                }
                // Decided on the down, from the time since the last plain tap's release.
                doubleTap = sticker == lastTapSticker
                        && event.getEventTime() - lastTapUpTime <= ViewConfiguration.getDoubleTapTimeout();
                currentSticker = sticker;
                controlsHidden = false;
                mode = MODE_DRAG;
                moved = false;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(sticker.matrix);
                if (stickerListener != null) {
                    stickerListener.onStickerTouchedDown(sticker);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a zoom, and only during a sticker gesture; a third
                // finger changes nothing.
                if (currentSticker != null && mode != MODE_NONE && event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    // Below 10 px the later ratio would jump wildly, so the gesture stays a drag.
                    if (startDistance > 10f) {
                        RectF bound = currentSticker.getBound();
                        // Scaling is about the bound's centre, not the midpoint between the
                        // fingers.
                        zoomCenterX = bound.centerX();
                        zoomCenterY = bound.centerY();
                        // Saved again so the zoom starts from where the drag left the sticker.
                        downMatrix.set(currentSticker.matrix);
                        mode = MODE_ZOOM;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null || mode == MODE_NONE) {
                    return mode != MODE_NONE;
                }
                if (mode == MODE_DRAG) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    // Once past the slop it stays a drag even if the finger returns. Example: with
                    // slop 16, an offset of (10, 10) is 14.1, so the sticker stays put.
                    if (!moved && Math.hypot(dx, dy) > touchSlop) {
                        moved = true;
                    }
                    if (moved) {
                        currentSticker.matrix.set(downMatrix);
                        currentSticker.matrix.postTranslate(dx, dy);
                        currentSticker.updateBounds();
                        invalidate();
                    }
                } else if (mode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    // Example: 200 px apart at the start and 300 px now give scale 1.5.
                    float scale = distance(event) / startDistance;
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postScale(scale, scale, zoomCenterX, zoomCenterY);
                    currentSticker.updateBounds();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM && currentSticker != null) {
                    // Dropping the mode means the remaining finger no longer drags, and the later
                    // up reports neither a click nor a drag.
                    mode = MODE_NONE;
                    if (stickerListener != null) {
                        stickerListener.onStickerZoomFinished(currentSticker);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_DRAG && currentSticker != null) {
                    if (moved) {
                        // A drag breaks any pending double tap.
                        lastTapSticker = null;
                        if (stickerListener != null) {
                            stickerListener.onStickerDragFinished(currentSticker);
                        }
                    } else {
                        if (stickerListener != null) {
                            // Every still tap reports a click; a double tap reports the click
                            // first and then the double tap.
                            stickerListener.onStickerClicked(currentSticker);
                        }
                        if (doubleTap) {
                            lastTapSticker = null;
                            if (stickerListener != null) {
                                stickerListener.onStickerDoubleTapped(currentSticker);
                            }
                        } else {
                            // Remembered so the next down can pair with it as a double tap.
                            lastTapSticker = currentSticker;
                            lastTapUpTime = event.getEventTime();
                        }
                    }
                }
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture without any callback.
                mode = MODE_NONE;
                return true;
        }
        return mode != MODE_NONE;
    }

    private static float distance(MotionEvent event) {
        // Uses pointer indexes 0 and 1; it is only called with at least two pointers down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
