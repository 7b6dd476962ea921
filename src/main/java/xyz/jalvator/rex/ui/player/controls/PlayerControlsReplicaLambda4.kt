/*
 * Row item content that draws one LayoutNode through ReplicaNode, using the region, selection,
 * context, handler and enabled state captured at creation. It first works out from the flags
 * whether the node has changed. It then either composes ReplicaNode or skips the group.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.ui.player.PlayerViewModel.LayoutSelection

class PlayerControlsReplicaLambda4(
    private val region: LayoutRegion,
    private val selection: LayoutSelection?,
    private val context: PlayerButtonContext,
    private val onSelect: (LayoutSelection) -> Unit,
    private val enabled: Boolean,
    private val classId: Int,
) : Function4<RowScope, LayoutNode, Composer, Int, Unit> {
    override operator fun invoke(
        scope: RowScope,
        node: LayoutNode,
        composer: Composer,
        changed: Int,
    ) {
        // Both classId branches run the same steps.
        when (classId) {
            0 -> {
                var flags = changed
                // The node's change bits are filled in only when the caller left both 0x30 bits
                // clear. changedInstance is used if bit 0x40 is set and changed otherwise, and the
                // result adds 32 when the node differs or 16 when it is the same.
                if ((flags and 0x30) == 0) {
                    val nodeChanged = if ((flags and 0x40) == 0) composer.changed(node) else composer.changedInstance(node)
                    flags = flags or (if (nodeChanged) 32 else 16)
                }
                // The body is skipped only when flags and 0x91 equals 144. For example, flags = 32
                // gives 0 here, so ReplicaNode runs.
                if (composer.shouldExecute((flags and 0x91) != 144, flags and 1)) {
                    // Shifting right by 3 moves the node's change bits down (flags 32 becomes 4
                    // after masking with 0xe), and the context's stable value is placed at bit 9.
                    ReplicaNode(node, region, selection, context, onSelect, enabled, composer, ((flags shr 3) and 0xe) or (PlayerButtonContext.`$stable` shl 9))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                var flags = changed
                if ((flags and 0x30) == 0) {
                    val nodeChanged = if ((flags and 0x40) == 0) composer.changed(node) else composer.changedInstance(node)
                    flags = flags or (if (nodeChanged) 32 else 16)
                }
                if (composer.shouldExecute((flags and 0x91) != 144, flags and 1)) {
                    ReplicaNode(node, region, selection, context, onSelect, enabled, composer, ((flags shr 3) and 0xe) or (PlayerButtonContext.`$stable` shl 9))
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
