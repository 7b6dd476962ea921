/*
 * Immutable settings for tap handling: the area size, the seek area share, the direction and
 * instant flags, the double-tap window and a deferred-toggle flag. TapChromeEngine reads
 * doubleTapMs from it on each tick. chainMs and slop are not constructor parameters, so every
 * instance gets 650 and 100f.
 */
package xyz.jalvator.rex.ui.player.controls;

public final class TapConfig {
    public final float width;
    public final float height;
    public final float seekAreaPercent;
    public final boolean reverse;
    public final boolean instantCenter;
    public final boolean instantSides;
    public final boolean seekLeft;
    public final boolean seekRight;
    /**
     * Milliseconds a lone tap stays counted; TapChromeEngine.tick resets the count once now -
     * lastUp reaches this value.
     */
    public final long doubleTapMs;
    private final long chainMs;
    private final float slop;
    public final boolean deferToggle;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapConfig)) {
            return false;
        }
        TapConfig config = (TapConfig) other;
        // Floats go through Float.compare, so NaN equals NaN while 0.0f and -0.0f differ, which
        // matches Float.hashCode. chainMs is left out of the comparison, and every instance holds
        // the same 650.
        return java.lang.Float.compare(this.width, config.width) == 0
                && java.lang.Float.compare(this.height, config.height) == 0
                && java.lang.Float.compare(this.seekAreaPercent, config.seekAreaPercent) == 0
                && this.reverse == config.reverse
                && this.instantCenter == config.instantCenter
                && this.instantSides == config.instantSides
                && this.seekLeft == config.seekLeft
                && this.seekRight == config.seekRight
                && this.doubleTapMs == config.doubleTapMs
                && java.lang.Float.compare(this.slop, config.slop) == 0
                && this.deferToggle == config.deferToggle;
    }

    public int hashCode() {
        int result = java.lang.Float.hashCode(width);
        int result2 = java.lang.Float.hashCode(height);
        int result3 = java.lang.Float.hashCode(seekAreaPercent);
        int result4 = java.lang.Boolean.hashCode(reverse);
        int result5 = java.lang.Boolean.hashCode(instantCenter);
        int result6 = java.lang.Boolean.hashCode(instantSides);
        int result7 = java.lang.Boolean.hashCode(seekLeft);
        int result8 = java.lang.Boolean.hashCode(seekRight);
        int result9 = java.lang.Long.hashCode(doubleTapMs);
        int result10 = java.lang.Long.hashCode(chainMs);
        int result11 = java.lang.Float.hashCode(slop);
        int result12 = java.lang.Boolean.hashCode(deferToggle);
        // Folds the field hashes in field order with multiplier 31, and int overflow wraps
        // silently. Example with just two fields: hashes 2 and 3 give 2 * 31 + 3 = 65.
        return ((((((((((result * 31 + result2) * 31 + result3) * 31 + result4) * 31 + result5) * 31 + result6) * 31 + result7) * 31 + result8) * 31 + result9) * 31 + result10) * 31 + result11) * 31 + result12;
    }

    public String toString() {
        return "TapConfig(width=" + width + ", height=" + height + ", seekAreaPercent=" + seekAreaPercent + ", reverse=" + reverse + ", instantCenter=" + instantCenter + ", instantSides=" + instantSides + ", seekLeft=" + seekLeft + ", seekRight=" + seekRight + ", doubleTapMs=" + doubleTapMs + ", chainMs=" + chainMs + ", slop=" + slop + ", deferToggle=" + deferToggle + ")";
    }

    public TapConfig(float width, float height, float seekAreaPercent, boolean reverse, boolean instantCenter, boolean instantSides, boolean seekLeft, boolean seekRight, long doubleTapMs, boolean deferToggle) {
        this.width = width;
        this.height = height;
        this.seekAreaPercent = seekAreaPercent;
        this.reverse = reverse;
        this.instantCenter = instantCenter;
        this.instantSides = instantSides;
        this.seekLeft = seekLeft;
        this.seekRight = seekRight;
        this.doubleTapMs = doubleTapMs;
        // Set here rather than taken from the caller, so no caller can vary these two values.
        this.chainMs = 650;
        this.slop = 100f;
        this.deferToggle = deferToggle;
    }
}
