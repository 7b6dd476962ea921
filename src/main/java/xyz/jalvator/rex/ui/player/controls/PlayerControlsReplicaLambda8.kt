/*
 * Click handler that reports a LayoutSelection through onSelect. classId 0 selects a whole group
 * with no button, and any other value selects a single button node using that node's id and
 * button.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.ui.player.PlayerViewModel.LayoutSelection

class PlayerControlsReplicaLambda8(
    private val onSelect: (LayoutSelection) -> Unit,
    private val region: LayoutRegion,
    private val node: LayoutNode,
    private val classId: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (classId) {
            // The node must be a Group for classId 0 and a Button otherwise, or the cast throws.
            0 -> onSelect.invoke(LayoutSelection(region, (node as LayoutNode.Group).id, null))

            else -> {
                val button = (node as LayoutNode.Button)
                onSelect.invoke(LayoutSelection(region, button.id, button.button))
            }
        }
    }
}
