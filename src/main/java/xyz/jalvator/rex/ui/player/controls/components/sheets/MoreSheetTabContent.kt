/*
 * Renders one page of a horizontal pager by mapping the page index to a tab composable. Index 0
 * shows the controls tab with the model and the dismiss, select and back callbacks, and 1 to 3
 * show the aesthetics, gestures and interaction tabs with no arguments. Index 4 shows the settings
 * tab with the current settings index and its change callback. Each branch opens and closes its
 * own replace group, so the composer can tell the tabs apart when the index changes, and an index
 * outside 0 to 4 yields an empty group.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.runtime.GapComposer
import kotlin.jvm.functions.Function4
import xyz.jalvator.rex.ui.player.PlayerViewModel

// Pager page content of the more sheet: one tab per page index
class MoreSheetTabContent(
    private val model: PlayerViewModel,
    private val onDismiss: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val settingsIndex: Int,
    private val onSettingChange: (Int) -> Unit
) : Function4<PagerScopeImpl, Int, GapComposer, Int, Unit> {
    override fun invoke(
        pagerScope: PagerScopeImpl,
        tabIndex: Int,
        composer: GapComposer,
        invalid: Int
    ) {
        var changed = invalid
        // When the caller passed no change information for tabIndex (bits 0x30 clear), the
        // composer is asked directly: 32 marks the index changed, 16 unchanged.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(tabIndex)) 32 else 16
        }
        // The composer decides from bit 0 and from whether the masked flags differ from 144; for
        // example, 16 for an unchanged index plus the caller's 0x80 bit gives 144, the case in
        // which the page may be skipped.
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
            when (tabIndex) {
                0 -> {
                    composer.startReplaceGroup(-1356085591)
                    ControlsTab(model, onDismiss, onSelect, onBack, composer, PlayerViewModel.`$stable`)
                    composer.end(false)
                }
                1 -> {
                    composer.startReplaceGroup(-1356078988)
                    AestheticsTab(0, composer)
                    composer.end(false)
                }
                2 -> {
                    composer.startReplaceGroup(-1356077998)
                    GesturesTab(0, composer)
                    composer.end(false)
                }
                3 -> {
                    composer.startReplaceGroup(-1356077067)
                    InteractionTab(0, composer)
                    composer.end(false)
                }
                4 -> {
                    composer.startReplaceGroup(-1356075863)
                    SettingsTab(settingsIndex, onSettingChange, onDismiss, onSelect, composer, 0)
                    composer.end(false)
                }
                else -> {
                    composer.startReplaceGroup(911519485)
                    composer.end(false)
                }
            }
        } else {
            // A skipped page keeps the content composed for it last time.
            composer.skipToGroupEnd()
        }
    }
}
