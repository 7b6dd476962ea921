/*
 * Gathers playback state, the player's view model and activity, and navigation callbacks into one
 * value that player buttons can read from.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.ui.player.Decoder
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.preferences.VideoAspect

/**
 * Being a data class, equality compares every field, including the lambdas, viewModel and
 * activity.
 */
data class PlayerButtonContext(
    val chapters: List<Any>,
    val currentChapter: Int?,
    val isSpeedNonOne: Boolean,
    val currentZoom: Float,
    val aspect: VideoAspect,
    val mediaTitle: String?,
    val hideBackground: Boolean,
    val decoder: Decoder,
    val playbackSpeed: Float,
    val onBackPress: () -> Unit,
    val onOpenSheet: (Sheets) -> Unit,
    val onOpenPanel: (Panels) -> Unit,
    val viewModel: PlayerViewModel,
    val activity: PlayerActivity,
    val isPlaybackControlsAtBottom: Boolean,
)
