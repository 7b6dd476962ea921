/*
 * Applies a remote track choice to the player: classId 0 selects the audio track id, any other
 * value the subtitle track; errors are ignored.
 */
package xyz.jalvator.rex.jellyfin.remote

import xyz.jalvator.rex.ui.player.PlayerActivity

internal class TrackRunnable(
    private val client: JellyfinRemoteClient,
    private val activity: PlayerActivity,
    private val trackId: Int,
    private val classId: Int,
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                try {
                    activity.player.setAid(trackId)
                } catch (_: Throwable) {
                }
            }
            else -> {
                try {
                    activity.player.setSid(trackId)
                } catch (_: Throwable) {
                }
            }
        }
    }
}
