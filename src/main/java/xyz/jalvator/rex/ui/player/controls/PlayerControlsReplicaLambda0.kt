/*
 * Restart callback for PlayerControlsReplica. It holds every argument of one call and, when
 * invoked with a Composer, repeats that call unchanged, so the same layout, selection, title,
 * context and handlers are drawn again.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.preferences.PlayerLayout
import xyz.jalvator.rex.ui.player.PlayerViewModel.LayoutSelection

class PlayerControlsReplicaLambda0(
    private val layout: PlayerLayout,
    private val selection: LayoutSelection?,
    private val enabled: Boolean,
    private val title: String,
    private val context: PlayerButtonContext,
    private val onSelect: (LayoutSelection) -> Unit,
    private val modifier: Modifier,
    private val weight: Float,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    // The restart flags are captured on creation; the ones passed in are not used.
    override operator fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The low bit is ORed into the captured flags before they go through updateChangedFlags,
        // and the composer comes from the caller rather than from creation.
        PlayerControlsReplica(layout, selection, enabled, title, context, onSelect, modifier, weight, composer, updateChangedFlags(changed or 1))
    }
}
