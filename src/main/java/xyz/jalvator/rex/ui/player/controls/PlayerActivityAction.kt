/*
 * Adapts PlayerActivity operations into parameterless callbacks for control buttons and supplies a
 * display title. The title provider keeps the activity's title unless it looks like a URL or
 * playlist, in which case mpv's media-title is used when that looks like a real name.
 */
package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.ui.player.PlayerActivity

fun enterPipAction(activity: PlayerActivity): () -> Unit = { activity.enterPipModeHidingOverlay() }

fun backgroundPlaybackAction(activity: PlayerActivity): () -> Unit = { activity.triggerBackgroundPlayback() }

fun navigateBackAction(activity: PlayerActivity): () -> Unit = { activity.onBackPressedDispatcher.onBackPressed() }

private class PlayerActivityAction(
    private val activity: PlayerActivity,
) : Function0<String?> {
    override fun invoke(): String? {
        var title = activity.getTitleForControls()

        // If title is a URL or playlist, use mpv's media-title when it is a real title
        if (title.startsWith("http://") || title.startsWith("https://") ||
            title.contains(".m3u8") || title.contains(".m3u")
        ) {
            val mediaTitle = MPVLib.getPropertyString("media-title")
            if (!mediaTitle.isNullOrBlank() &&
                !mediaTitle.startsWith("http://") &&
                !mediaTitle.startsWith("https://") &&
                !mediaTitle.contains(".m3u8") &&
                !mediaTitle.contains(".m3u")
            ) {
                // E.g. a stream URL title whose media-title is blank or also a URL stays
                // unchanged.
                title = mediaTitle
            }
        }

        return title
    }
}
