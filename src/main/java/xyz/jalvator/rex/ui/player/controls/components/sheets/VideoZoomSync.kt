package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.MutableFloatState
import `is`.xyz.jalvator.MPVLib

/**
 * Syncs the UI state with the actual mpv value, falling back to [videoZoom] when mpv has none
 */
fun syncVideoZoom(videoZoom: Float, zoom: MutableFloatState) {
    // mpv reports a Double that may be null. It is narrowed to Float for the Compose state.
    zoom.floatValue = MPVLib.getPropertyDouble("video-zoom")?.toFloat() ?: videoZoom
}
