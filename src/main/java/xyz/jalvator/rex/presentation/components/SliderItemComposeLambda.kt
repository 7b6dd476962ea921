/*
 * One composable callback class covers two unrelated call sites. The constructor that is used sets
 * kind and fills five shared Any? slots, and invoke casts those slots back to the types that
 * constructor stored. A slot is therefore only valid for its own kind, and a mismatched cast
 * throws. Kind 0 forwards its slots to SliderItem. Kind 1 builds a padded floating action button
 * menu from an expanded flag, the selection state and a coroutine scope.
 */
package xyz.jalvator.rex.presentation.components

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import coil.size.Dimension
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.folderlist.FolderListFabMenuItemsLambda
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.you.YouScreenStateLambda

// Kind 0 recomposes SliderItem, kind 1 shows the selection floating action button menu
class SliderItemComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 for the seven-argument constructor and 1 for the
     * six-argument one.
     */
    val kind: Int
    /**
     * Kind 0 passes this value through as the slider value. Kind 1 reads it as a dp amount for the
     * menu's bottom padding.
     */
    val value: Float
    val titleOrExpanded: Any?
    val summaryOrSelectionManager: Any?
    val onValueChangeOrSelectionState: Any?
    val modifierOrScope: Any?
    val contentOrContext: Any?

    constructor(
        value: Float,
        expanded: MutableState<Boolean>,
        selectionManager: SelectionManager,
        selectionState: MutableState<*>,
        scope: CoroutineScope,
        context: Context
    ) {
        kind = 1
        this.value = value
        titleOrExpanded = expanded
        summaryOrSelectionManager = selectionManager
        onValueChangeOrSelectionState = selectionState
        modifierOrScope = scope
        contentOrContext = context
    }

    constructor(
        title: String,
        value: Float,
        summary: String,
        onValueChange: Function1<*, *>,
        modifier: Modifier,
        content: Function2<*, *, *>,
        changed: Int
    ) {
        kind = 0
        titleOrExpanded = title
        this.value = value
        summaryOrSelectionManager = summary
        onValueChangeOrSelectionState = onValueChange
        modifierOrScope = modifier
        contentOrContext = content
    }

    override fun invoke(composerObject: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerObject as GapComposer
                // The incoming flags argument is not read in this branch. SliderItem always
                // receives this fixed value after Updater.updateChangedFlags.
                val updateChangedFlags = Updater.updateChangedFlags(100687873)
                SliderItemKt.SliderItem(
                    titleOrExpanded as String,
                    value,
                    summaryOrSelectionManager as String,
                    onValueChangeOrSelectionState as Function1<*, *>,
                    modifierOrScope as Modifier,
                    contentOrContext as Function2<*, *, *>,
                    composer,
                    updateChangedFlags
                )
                return Unit
            }
            else -> {
                val expanded = titleOrExpanded as MutableState<*>
                val selectionManager = summaryOrSelectionManager as SelectionManager
                val selectionState = onValueChangeOrSelectionState as MutableState<*>
                val scope = modifierOrScope as CoroutineScope
                val context = contentOrContext as Context
                val composer = composerObject as GapComposer
                val changed = flags as Int
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. When it does not run, skipToGroupEnd keeps the previously composed
                // menu.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Four dp is taken off and the result is floored at zero. For example, value
                    // 20 gives 16 dp of bottom padding, and value 2 gives -2, which is raised to
                    // 0.
                    val bottom = value - 4.0f
                    val bottomPadding = Dp(bottom).coerceAtLeast(Dp(0.0f)).value
                    val modifier = Modifier.padding(bottom = Dp(bottomPadding))
                    // The open state comes straight from expanded. The fixed integer keys passed
                    // to rememberComposableLambda keep the same lambda instances across
                    // recompositions, so the items and button content are not rebuilt each time.
                    FloatingActionButtonMenuKt.FloatingActionButtonMenu(
                        expanded.value as Boolean,
                        Expect_jvmKt.rememberComposableLambda(
                            1448391419,
                            FolderListFabMenuItemsLambda(expanded, selectionManager, selectionState, scope, context, 2),
                            composer
                        ),
                        modifier,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -2005769449,
                            YouScreenStateLambda(expanded, 5),
                            composer
                        ),
                        composer,
                        24624
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
