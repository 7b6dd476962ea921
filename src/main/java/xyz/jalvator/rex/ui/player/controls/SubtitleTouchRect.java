/*
 * Stores one rectangle's four edges and tests points against them. Its equals, hashCode and
 * toString work on those values, so instances compare by content.
 */
package xyz.jalvator.rex.ui.player.controls;

/**
 * Axis-aligned px bounds of one plane, in its own coordinate system.
 */
public final class SubtitleTouchRect {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public SubtitleTouchRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Every edge is inclusive: for (0,0,100,50), the point (100,50) is inside. A NaN coordinate
     * makes a comparison false, so that point is never contained, and an inverted rect (left >
     * right) contains nothing.
     */
    public final boolean contains(float x, float y) {
        return this.right >= x && this.left <= x && this.bottom >= y && this.top <= y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SubtitleTouchRect)) {
            return false;
        }

        SubtitleTouchRect subtitleTouchRect = (SubtitleTouchRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.left, subtitleTouchRect.left) != 0) {
            return false;
        }

        if (Float.compare(this.top, subtitleTouchRect.top) != 0) {
            return false;
        }

        if (Float.compare(this.right, subtitleTouchRect.right) != 0) {
            return false;
        }

        return Float.compare(this.bottom, subtitleTouchRect.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the edges as ((left*31+top)*31+right)*31+bottom with wrapping int overflow, using
        // the same fields that equals checks.
        return Float.hashCode(this.bottom) + (Float.hashCode(this.right) + (Float.hashCode(this.top) + Float.hashCode(this.left) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "SubtitleTouchRect(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }
}
