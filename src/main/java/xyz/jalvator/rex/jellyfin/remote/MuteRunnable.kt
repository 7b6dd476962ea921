/*
 * Mute command for mpv: classId 0 toggles mute, any other value turns mute off; mpv errors are
 * ignored.
 */
package xyz.jalvator.rex.jellyfin.remote

import `is`.xyz.jalvator.MPVLib

internal class MuteRunnable(
    private val classId: Int,
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                try {
                    MPVLib.command("cycle", "mute")
                } catch (_: Throwable) {
                }
            }
            else -> {
                try {
                    MPVLib.setPropertyBoolean("mute", false)
                } catch (_: Throwable) {
                }
            }
        }
    }
}
