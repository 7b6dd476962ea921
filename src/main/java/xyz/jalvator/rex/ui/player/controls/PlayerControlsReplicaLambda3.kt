/*
 * Restart callback for ReplicaRegion. It keeps one call's region, layout, selection, handler,
 * weight, modifier and highlight state and replays them with the invoking composer.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlayerLayout
import xyz.jalvator.rex.ui.player.PlayerViewModel.LayoutSelection

class PlayerControlsReplicaLambda3(
    private val region: LayoutRegion,
    private val layout: PlayerLayout,
    private val enabled: Boolean,
    private val context: PlayerButtonContext,
    private val selection: LayoutSelection?,
    private val onSelect: (LayoutSelection) -> Unit,
    private val weight: Float,
    private val modifier: Modifier,
    private val highlighted: Boolean,
    private val changed: Int,
    private val defaults: Int,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    // The restart flags are captured on creation; the ones passed in are not used.
    override operator fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Every classId value reaches a ReplicaRegion call with the same captured arguments.
        when (classId) {
            // defaults is passed through exactly as captured, while changed gets its low bit set
            // first.
            0 -> ReplicaRegion(region, layout, enabled, context, selection, onSelect, weight, modifier, highlighted, composer, updateChangedFlags(changed or 1), defaults)

            else -> ReplicaRegion(region, layout, enabled, context, selection, onSelect, weight, modifier, highlighted, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
