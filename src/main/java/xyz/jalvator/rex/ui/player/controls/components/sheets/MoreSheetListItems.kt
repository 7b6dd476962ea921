/*
 * Holds four small composable bodies in one callable class, and the variant field chooses which
 * one runs. Variant 0, variant 2 and any other value draw a full-width clickable list item whose
 * tap flips expandedState and which shows a switch reflecting visibleState; they differ only in
 * the other content lambdas they pass. Variant 1 draws an extended floating action button, padded
 * above the navigation bar, that sets expandedState to true. That button is hidden while
 * visibleState is false or a mini player is active. The two public constructors only reorder
 * arguments: one fixes the variant to 1, and the other takes it from the caller.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import xyz.jalvator.rex.ui.browser.LocalMiniPlayerActive
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserScreenKt

// Several small composable bodies sharing one class; the variant picks which one runs
class MoreSheetListItems private constructor(
    private val variant: Int,
    private val expandedState: MutableState<Boolean>,
    private val visibleState: State<Boolean>
) : Function2<GapComposer, Int, Unit> {

    /**
     * Fixes the variant to 1, so instances built this way always show the floating button.
     */
    constructor(visibleState: State<Boolean>, expandedState: MutableState<Boolean>) :
        this(1, expandedState, visibleState)

    /**
     * Accepts a MutableState for visibleState, though the bodies only read it; any variant other
     * than 1 gives a list item, and values other than 0, 1 and 2 fall to the last branch.
     */
    constructor(expandedState: MutableState<Boolean>, visibleState: MutableState<Boolean>, variant: Int) :
        this(variant, expandedState, visibleState)

    override fun invoke(composer: GapComposer, invalid: Int) {
        when (variant) {
            0 -> {
                // Every variant uses the same skip rule: with bit 0 clear and the low two bits
                // equal to 2, the composer may keep the previous item.
                if (composer.shouldExecute((invalid and 3) != 2, invalid and 1)) {
                    val modifier = Modifier.fillMaxWidth()
                    // The cache key is always false, so the toggle lambda is created once and
                    // reused; it still sees current values because it reads expandedState only
                    // when tapped.
                    val onClick = composer.cache<() -> Unit>(false) {
                        { expandedState.value = !expandedState.value }
                    }
                    // The switch has no change handler, so a tap anywhere on the row, including
                    // over the switch, reaches this toggle.
                    val clickableModifier = modifier.clickable(onClick = onClick)
                    ListItem(
                        ChaptersSheetKt.`_lambda$_238358192`,
                        clickableModifier,
                        rememberComposableLambda(
                            1801961645,
                            @Composable { Switch(checked = visibleState.value, onCheckedChange = null) },
                            composer
                        ),
                        null,
                        ChaptersSheetKt.`lambda$298863339`,
                        null,
                        composer,
                        199686,
                        468
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((invalid and 3) != 2, invalid and 1)) {
                    // Both values come from composition locals provided higher in the tree, and
                    // reading them here makes the button follow their changes.
                    val navigationBarHeight = composer.consume(LocalNavigationBarHeight)
                    val miniPlayerActive = composer.consume(LocalMiniPlayerActive)
                    // Floating button only while visible and no mini player covers it
                    if (visibleState.value && !miniPlayerActive) {
                        // Each outcome opens its own replace group, so showing and hiding the
                        // button swap groups cleanly.
                        composer.startReplaceGroup(110144151)
                        // Bottom padding equal to the navigation bar height keeps the button above
                        // that bar.
                        val modifier = Modifier.padding(bottom = navigationBarHeight)
                        // This button only ever sets expandedState to true; it never closes
                        // anything itself.
                        val onClick = composer.cache<() -> Unit>(false) {
                            { expandedState.value = true }
                        }
                        ExtendedFloatingActionButton(
                            NetworkBrowserScreenKt.`lambda$1613882796`,
                            NetworkBrowserScreenKt.`_lambda$_1190515795`,
                            onClick,
                            modifier,
                            false,
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            438
                        )
                        composer.end(false)
                    } else {
                        // In the hidden case an empty group stands in, keeping the group structure
                        // consistent between the two outcomes.
                        composer.startReplaceGroup(110444293)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((invalid and 3) != 2, invalid and 1)) {
                    val modifier = Modifier.fillMaxWidth()
                    // Uses the same constant-key toggle as variant 0; only the content lambdas and
                    // the key of the remembered switch lambda differ.
                    val onClick = composer.cache<() -> Unit>(false) {
                        { expandedState.value = !expandedState.value }
                    }
                    val clickableModifier = modifier.clickable(onClick = onClick)
                    ListItem(
                        ChaptersSheetKt.`lambda$821726285`,
                        clickableModifier,
                        rememberComposableLambda(
                            1569561488,
                            @Composable { Switch(checked = visibleState.value, onCheckedChange = null) },
                            composer
                        ),
                        null,
                        ChaptersSheetKt.`lambda$2068118290`,
                        null,
                        composer,
                        199686,
                        468
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any variant other than 0, 1 or 2 lands here and again draws a toggling list item
                // with its own content lambdas.
                if (composer.shouldExecute((invalid and 3) != 2, invalid and 1)) {
                    val modifier = Modifier.fillMaxWidth()
                    val onClick = composer.cache<() -> Unit>(false) {
                        { expandedState.value = !expandedState.value }
                    }
                    val clickableModifier = modifier.clickable(onClick = onClick)
                    // As in the other list items, the row flips expandedState while its switch
                    // shows visibleState, so the two states can differ after a tap.
                    ListItem(
                        ChaptersSheetKt.`_lambda$_1525498463`,
                        clickableModifier,
                        rememberComposableLambda(
                            -616836290,
                            @Composable { Switch(checked = visibleState.value, onCheckedChange = null) },
                            composer
                        ),
                        null,
                        ChaptersSheetKt.`_lambda$_11061508`,
                        null,
                        composer,
                        199686,
                        468
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
