/*
 * Draws each configured player button inside a flow row, using the current values of shared player
 * state. For every button it reads the list, index, flag, speed, aspect, title, decoder and scale
 * states and builds three click callbacks cached in the composer. It then passes everything to
 * RenderPlayerButton at a fixed 40 dp size. The states are untyped, so each read is a cast that
 * throws if a state holds another type, and the whole loop is skipped when the composer allows it.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.ui.player.Decoder
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.VideoAspect
import xyz.jalvator.rex.ui.player.controls.RenderPlayerButton

// Flow row content that renders every configured player button
class MoreSheetButtonRow(
    private val buttons: List<PlayerButton>,
    private val compact: Boolean,
    private val activity: PlayerActivity,
    private val onDismiss: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val model: PlayerViewModel,
    private val listState: MutableState<*>,
    private val indexState: MutableState<*>,
    private val flagState: State<*>,
    private val speedState: MutableState<*>,
    private val aspectState: MutableState<*>,
    private val titleState: State<*>,
    private val decoderState: State<*>,
    private val scaleState: MutableState<*>
) : Function3<FlowRowScopeInstance, GapComposer, Int, Unit> {
    override fun invoke(scope: FlowRowScopeInstance, composer: GapComposer, invalid: Int) {
        // Bit 0 and the 0x11 mask, which equals 16 in the skippable case, decide whether the
        // buttons are redrawn or the previous row is kept.
        if (composer.shouldExecute((invalid and 0x11) != 16, invalid and 1)) {
            for (button in buttons) {
                // Reading the state values during composition ties this row to those states, so a
                // change in any of them recomposes the buttons.
                val matricesList = listState.value as List<*>
                val matricesIndex = indexState.value as Int?
                val matricesFlag = flagState.value as Boolean
                // Speed may be held as any Number and is converted to Float here; for example, a
                // Double 1.25 becomes 1.25f.
                val matricesSpeed = (speedState.value as Number).toFloat()
                val matricesAspect = aspectState.value as VideoAspect
                val matricesTitle = titleState.value as String
                val matricesDecoder = decoderState.value as Decoder
                val customScale = scaleState.value as Float?
                val autoHideUntil = customScale ?: 1f // 1f when no custom scale is set

                // The cache is rebuilt only when the activity instance changes; the lambda goes
                // through activity.viewModel rather than the model field, so it acts on whatever
                // view model the activity holds at tap time.
                val toggleDecoder = composer.cache<() -> Unit>(composer.changedInstance(activity)) {
                    { activity.viewModel.toggleDecoder() }
                }
                // Selecting forwards the value first and only then dismisses the sheet; a change
                // to either callback rebuilds the cached lambda.
                val onButtonSelect = composer.cache<(Any?) -> Unit>(
                    composer.changed(onDismiss) or composer.changed(onSelect)
                ) {
                    { value -> onSelect(value); onDismiss() }
                }
                // Speed cycling dismisses the sheet before changing the speed, the reverse order
                // of the select callback, and it ignores its argument.
                val onSpeedCycle = composer.cache<(Any?) -> Unit>(
                    composer.changed(onDismiss) or composer.changedInstance(model)
                ) {
                    { _ -> onDismiss(); model.cycleSpeed() }
                }
                // The model's stability value is shifted left by 12 bits and combined with
                // 0xdc0000 in the flag word passed below.
                val stableFlags = PlayerViewModel.`$stable` shl 12
                val activeInstance = PlayerActivity.activeInstance

                // Every button gets the same fixed size and boolean options, so only compact and
                // the state values read above vary how buttons look.
                RenderPlayerButton(
                    button,
                    matricesList,
                    matricesIndex,
                    compact,
                    matricesFlag,
                    matricesSpeed,
                    matricesAspect,
                    matricesTitle,
                    false,
                    matricesDecoder,
                    autoHideUntil,
                    toggleDecoder,
                    onButtonSelect,
                    onSpeedCycle,
                    model,
                    activity,
                    40.dp,
                    true,
                    false,
                    false,
                    composer,
                    100663296,
                    stableFlags or 0xdc0000,
                    786432
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
