/*
 * Zero-argument callback that hands function the track node itself when classId is 0, and the
 * node's id for any other classId.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import xyz.jalvator.rex.ui.player.TrackNode

class AudioTracksSheetLambda13(private val function: (Any) -> Unit, private val node: TrackNode, private val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> this.function.invoke(node)
            1 -> this.function.invoke(node.id)
            else -> this.function.invoke(node.id)
        }
    }
}
