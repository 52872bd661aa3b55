/*
 * Drags a view: a down event stores the finger's raw screen position, and each move shifts the
 * view by the change since then and stores the new position.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

// moves the blend layer under the finger
public class BlendTouchListener implements View.OnTouchListener {
    public float lastX, lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Consuming the down event is what lets this listener receive the move events that
                // follow it.
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setX(view.getX() + event.getRawX() - lastX);
                view.setY(view.getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return true;
        }
    }
}
