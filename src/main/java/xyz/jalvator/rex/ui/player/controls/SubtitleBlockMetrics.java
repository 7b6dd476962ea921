package xyz.jalvator.rex.ui.player.controls;

import androidx.collection.FloatFloatPair;
import androidx.graphics.shapes.PointTransformer;

/**
 * Maps a point into a frame shifted by width and verticalPadding and normalised by height.
 */
public final class SubtitleBlockMetrics implements PointTransformer {
    public final float width;
    public final float height;
    public final float verticalPadding;

    public SubtitleBlockMetrics(float width, float height, float verticalPadding) {
        this.width = width;
        this.height = height;
        this.verticalPadding = verticalPadding;
    }

    /** Offsets x by the width and y by the vertical padding, then scales both by the height. */
    @Override
    public long transform_XgqJiTY(float fx, float fy) {
        // Example: width 10, padding 4, height 2 maps (1, 1) to (5.5, 2.5). A height of 0 gives
        // infinite or NaN results instead of an exception.
        return FloatFloatPair.constructor_impl(
                (fx + this.width) / this.height,
                (fy + this.verticalPadding) / this.height);
    }
}
