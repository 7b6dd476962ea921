/*
 * Holds a swipe preview whose direction, fraction and offsetPx all read as 0.0, so every instance
 * behaves the same.
 */
package xyz.jalvator.rex.ui.browser.miniplayer;

public final class TrackSwipePreview {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Past the type check no field is read, so any two instances compare equal.
        if (!(obj instanceof TrackSwipePreview)) return false;
        // direction, fraction and offsetPx are always 0.0
        return Float.compare(0.0F, 0.0F) == 0
            && Float.compare(0.0F, 0.0F) == 0
            && Float.compare(0.0F, 0.0F) == 0;
    }

    @Override
    public int hashCode() {
        // Folding three zero floats with the 31 multiplier gives one fixed hash, consistent with
        // equals.
        int result = Float.hashCode(0.0F);
        result = result * 31 + Float.hashCode(0.0F);
        result = result * 31 + Float.hashCode(0.0F);
        return result;
    }

    @Override
    public String toString() {
        return "TrackSwipePreview(direction=0.0, fraction=0.0, offsetPx=0.0)";
    }
}
