/*
 * Creates a view for every adapter item at once, with no recycling, and lays them out left to
 * right, shifted left by scrollOffset. The gesture detector turns finger drags into a clamped
 * scrollOffset followed by a requestLayout, and turns taps into performItemClick on the child that
 * was hit. Any data change reaches reset through the observer, which rebuilds all children and
 * scrolls back to the start.
 */
package com.torlalin.multiplephotoblender.Views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

// the frames' row: the adapter's views side by side, scrolled by the finger; a tap goes to the item click listener
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * Pixels scrolled from the start, kept between 0 and maxOffset.
     */
    public int scrollOffset;
    public GestureDetector gestureDetector;
    public DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down is required: onTouchEvent returns the detector's result, and
                // false here would stop the view getting the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises the offset.
                // Example: offset 180, max 200 and distanceX 40 give 200.
                scrollOffset = Math.max(0, Math.min(scrollOffset + (int) distanceX, maxOffset()));
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        // The child index doubles as the adapter position because reset adds
                        // exactly one child per item, in order.
                        performItemClick(getChildAt(i), i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            // Detaches the observer from the previous adapter so its changes no longer rebuild
            // this row.
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        adapter.registerDataSetObserver(observer);
        reset();
    }

    public void reset() {
        // Removing and adding in layout skips a layout request per child; one requestLayout
        // follows the loop.
        removeAllViewsInLayout();
        scrollOffset = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            addViewInLayout(adapter.getView(i, null, this), -1, generateDefaultLayoutParams(), true);
        }
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int x = -scrollOffset;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Width is capped at the row height. A child that measures 0 wide gets a square slot,
            // for example 120 by 120 in a 120 px row.
            child.measure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            int width = child.getMeasuredWidth() > 0 ? child.getMeasuredWidth() : height;
            child.layout(x, 0, x + width, height);
            x += width;
        }
    }

    public int maxOffset() {
        int count = getChildCount();
        // The last child's right edge is in scrolled coordinates, so adding scrollOffset gives the
        // content width. Five 120 px children in a 400 px view give 200. This reads positions from
        // the last layout.
        return count == 0 ? 0 : Math.max(0, getChildAt(count - 1).getRight() + scrollOffset - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
