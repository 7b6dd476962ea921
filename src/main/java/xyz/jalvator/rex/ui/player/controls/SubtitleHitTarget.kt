package xyz.jalvator.rex.ui.player.controls

/**
 * Subtitle hit by a touch; [textBased] tells a text subtitle track from a bitmap one.
 */
data class SubtitleHitTarget(
    val prefix: String,
    val textBased: Boolean,
    val maxPositionForScale: (Float) -> Float,
)
