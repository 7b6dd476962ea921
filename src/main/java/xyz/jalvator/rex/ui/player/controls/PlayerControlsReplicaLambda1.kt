/*
 * Restart callback shared by three composables and chosen by classId: 0 repeats ReplicaPortrait, 1
 * repeats ReplicaLandscape, and any other value repeats VideoZoomSheet. The untyped slots first,
 * second and third hold different arguments for each target and are cast back in invoke. The
 * constructor used must therefore match the classId it ends up with.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.preferences.PlayerLayout
import xyz.jalvator.rex.ui.player.PlayerViewModel.LayoutSelection
import xyz.jalvator.rex.ui.player.controls.components.sheets.VideoZoomSheet

class PlayerControlsReplicaLambda1 private constructor(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val onSelect: Function1<Any?, Unit>,
    private val weight: Float,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Layout constructor: the caller's classId selects portrait (0) or landscape (1), and layout,
     * selection and context fill the three slots in that order.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        layout: PlayerLayout,
        selection: LayoutSelection?,
        context: PlayerButtonContext,
        onSelect: (LayoutSelection) -> Unit,
        weight: Float,
        changed: Int,
        classId: Int,
    ) : this(classId, layout, selection, context, onSelect as Function1<Any?, Unit>, weight, changed)

    /**
     * Zoom-sheet constructor: classId is fixed at 2, so invoke takes the else branch. The aspect
     * and crop callbacks fill first and second, and the modifier fills third.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        weight: Float,
        onSelect: Function1<*, Unit>,
        onSelectAspect: () -> Unit,
        onSelectCrop: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) : this(2, onSelectAspect, onSelectCrop, modifier, onSelect as Function1<Any?, Unit>, weight, changed)

    // The restart flags are captured on creation; the ones passed in are not used.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // onSelect is stored as Function1<Any?, Unit>, so one field serves both the
        // LayoutSelection handler and the zoom sheet's callback. A slot whose content does not
        // match its branch throws ClassCastException at these casts.
        when (classId) {
            0 -> ReplicaPortrait((first as xyz.jalvator.rex.preferences.PlayerLayout), (second as xyz.jalvator.rex.ui.player.PlayerViewModel.LayoutSelection?), (third as xyz.jalvator.rex.ui.player.controls.PlayerButtonContext), onSelect, weight, composer, updateChangedFlags(changed or 1))

            1 -> ReplicaLandscape((first as xyz.jalvator.rex.preferences.PlayerLayout), (second as xyz.jalvator.rex.ui.player.PlayerViewModel.LayoutSelection?), (third as xyz.jalvator.rex.ui.player.controls.PlayerButtonContext), onSelect, weight, composer, updateChangedFlags(changed or 1))

            else -> VideoZoomSheet(weight, onSelect, (first as Function0<Unit>), (second as Function0<Unit>), (third as Modifier), composer, updateChangedFlags(changed or 1))
        }
    }
}
