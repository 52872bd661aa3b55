/*
 * Base for items drawn in their own local space of size getWidth() x getHeight(), placed on the
 * canvas by a shared Matrix. bound holds the axis-aligned box of that rectangle after the matrix,
 * and contains hit-tests by mapping the touch point back into local space.
 */
package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class Sticker {

    /**
     * Subclasses draw in local coordinates, and this matrix places them on the canvas.
     */
    public Matrix matrix = new Matrix();
    public RectF bound = new RectF();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public void updateBounds() {
        // After a rotation the mapped box encloses the rotated rectangle, so a 100x100 sticker
        // turned 45 degrees gets a box about 141 wide.
        bound.set(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
    }

    public RectF getBound() {
        // The box is rebuilt on each call, so it follows changes to the matrix or size.
        updateBounds();
        return bound;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as a zero scale, means nothing is hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The test is made in local space, so it follows the rotated shape exactly, not its
        // bounding box, and points on the edges count as inside.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
