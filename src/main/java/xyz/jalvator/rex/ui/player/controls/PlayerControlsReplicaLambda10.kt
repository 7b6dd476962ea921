/*
 * Renders every button of one layout group as a selectable slot in a row. For each button it
 * checks whether the current selection points at it and remembers a click callback that reports
 * that button's LayoutSelection. It then wraps a ReplicaButtonSlot in ReplicaSelectable, adding a
 * ring modifier when the button is selected.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.ui.player.PlayerViewModel.LayoutSelection

class PlayerControlsReplicaLambda10(
    private val node: LayoutNode,
    private val selection: LayoutSelection?,
    private val region: LayoutRegion,
    private val onSelect: (LayoutSelection) -> Unit,
    private val enabled: Boolean,
    private val context: PlayerButtonContext,
) : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // With changed = 16, changed and 0x11 equals 16, so the first argument is false and the
        // composer may skip the whole body and jump past this group.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The node must be a LayoutNode.Group; any other subtype throws ClassCastException
            // here.
            val group = node as LayoutNode.Group
            for (button in group.buttons) {
                // A button counts as selected only when region, node id and button all match; a
                // null selection selects nothing.
                val selected = selection != null &&
                    selection.region == region &&
                    selection.nodeId == group.id &&
                    selection.button == button
                // The click handler is remembered per region, node and button.
                val invalid = composer.changed(onSelect) or composer.changed(region.ordinal) or
                    composer.changedInstance(node) or composer.changed(button.ordinal)
                // Remembered slots are read in loop order, one per button, so a button's position
                // in the list ties it to its slot. On first composition the slot holds
                // Composer.Empty, and a fresh callback is stored.
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    val callback: () -> Unit = {
                        onSelect.invoke(
                            LayoutSelection(
                                region = region,
                                nodeId = group.id,
                                button = button,
                            ),
                        )
                    }
                    composer.updateRememberedValue(callback)
                    onClick = callback
                }
                val callback = onClick as () -> Unit
                val modifier = replicaButtonRing(selected, composer)
                ReplicaSelectable(
                    3072,
                    composer,
                    composableLambda(composer, -1427355929, true) { c: Composer, _: Int ->
                        ReplicaButtonSlot(button, enabled, context, c, 0)
                    },
                    modifier,
                    callback,
                    selected,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
