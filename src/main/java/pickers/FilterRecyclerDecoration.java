/*
 * RecyclerView touch listener that reports single taps on item views with their adapter position.
 * It watches events without consuming them.
 */
package pickers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FilterRecyclerDecoration implements RecyclerView.OnItemTouchListener {

    public interface PickerCallback {
        void onItemClick(View view, int position);
    }

    public final PickerCallback callback;
    public final GestureDetector gestureDetector;

    public FilterRecyclerDecoration(Context context, PickerCallback callback) {
        this.callback = callback;
        // The detector reports true only for a completed single tap, since SimpleOnGestureListener
        // returns false for the other gestures.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // The child is found under the event's position before the tap check, so the reported view
        // is the one under the final touch point.
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // Every event is fed to the detector, including those that are not taps, so it can follow
        // the whole gesture.
        if (gestureDetector.onTouchEvent(event) && child != null && callback != null) {
            int position = recyclerView.getChildAdapterPosition(child);
            // NO_POSITION comes back for a view whose adapter position is not available, and such
            // taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                callback.onItemClick(child, position);
            }
        }
        // Never intercepting leaves scrolling and child clicks to the RecyclerView.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
