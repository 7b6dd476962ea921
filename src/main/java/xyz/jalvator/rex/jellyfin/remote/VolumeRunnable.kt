/*
 * Sets mpv's volume property to the requested value, ignoring any mpv error.
 */
package xyz.jalvator.rex.jellyfin.remote

import `is`.xyz.jalvator.MPVLib

internal class VolumeRunnable(
    private val client: JellyfinRemoteClient,
    private val volume: Int,
) : Runnable {
    override fun run() {
        try {
            MPVLib.setPropertyInt("volume", volume)
        } catch (_: Throwable) {
        }
    }
}
