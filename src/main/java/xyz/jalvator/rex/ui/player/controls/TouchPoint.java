/*
 * Immutable pointer sample pairing an id with x and y, compared and hashed by all three fields.
 */
package xyz.jalvator.rex.ui.player.controls;

public final class TouchPoint {
    public final long id;
    public final float x;
    public final float y;

    /**
     * The constructor takes x, y, then id, unlike the field and toString order, so callers must
     * not pass id first.
     */
    public TouchPoint(float x, float y, long id) {
        this.id = id;
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TouchPoint)) {
            return false;
        }

        TouchPoint touchPoint = (TouchPoint) other;
        // The long id is checked first; the floats then use Float.compare, so NaN coordinates
        // still compare equal.
        if (this.id != touchPoint.id) {
            return false;
        }

        if (Float.compare(this.x, touchPoint.x) != 0) {
            return false;
        }

        return Float.compare(this.y, touchPoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) + Long.hashCode(this.id) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "TouchPoint(id=" + this.id + ", x=" + this.x + ", y=" + this.y + ')';
    }
}
