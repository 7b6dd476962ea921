/*
 * Lays out the action buttons of the browser top bar inside a row: copy, move, delete, download
 * and an overflow menu. Each button appears only when its callback is present, and the menu
 * appears only when menuItems is non-empty. Each click handler is cached in the composition and
 * rebuilt only when the haptic instance or its callback changes, so recompositions reuse the same
 * lambda. Delete goes before or after download depending on isLocal and isRemote. The overflow
 * button opens a dropdown whose visibility is read from menuState.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`SegmentedButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.node.ComposeUiNode
import xyz.jalvator.rex.ui.browser.you.YouScreenHapticClick

/**
 * Holds the callbacks and flags for one set of actions. A null callback removes its button
 * entirely rather than disabling it.
 */
class BrowserTopBarActions(val onCopy: (() -> Unit)?, val haptic: HapticFeedback,
    val onMove: (() -> Unit)?, val canMove: Boolean, val onDelete: (() -> Unit)?,
    val isLocal: Boolean, val isRemote: Boolean, val onDownload: (() -> Unit)?,
    val menuItems: List<*>, val menuState: MutableState<Boolean>,
) : Function3<RowScope, GapComposer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: GapComposer, changed: Int) {
        // Runs the body unless the flags say nothing changed and the composer may skip; in that
        // case the else branch keeps the previous output.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // rememberedValue returns this sentinel for a slot that has never been written, so
            // comparing against it detects the first composition.
            val empty = Composer.Empty
            if (onCopy != null) {
                composer.startReplaceGroup(-1425933503)
                // Uses a non-short-circuit or so both changed calls run and store their current
                // values every time; skipping one would leave its slot stale for the next
                // comparison.
                val invalid = composer.changedInstance(haptic) or composer.changed(onCopy)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    // Built from haptic and onCopy with variant 2; the buttons here pass variants
                    // 2 to 6 in turn.
                    onClick = YouScreenHapticClick(haptic, onCopy, 2)
                    composer.updateRememberedValue(onClick)
                }
                CardKt.IconButton(1572912, 60, null, null, composer,
                    OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, Modifier), null, onClick as Function0<*>,
                    BrowserTopBarKt.`_lambda$_990461804`, false)
                composer.end(false)
            } else {
                // This empty group has its own key, which keeps the slot layout aligned when
                // onCopy switches between null and non-null. Without it, the remembered handlers
                // of the following buttons would be matched against the wrong slots.
                composer.startReplaceGroup(-1425483755)
                composer.end(false)
            }
            if (onMove != null) {
                composer.startReplaceGroup(-1425402349)
                val modifier = OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, Modifier)
                val invalid = composer.changedInstance(haptic) or composer.changed(onMove)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = YouScreenHapticClick(haptic, onMove, 3)
                    composer.updateRememberedValue(onClick)
                }
                // Move passes canMove both into its icon content and as the final argument, where
                // the other buttons pass false.
                CardKt.IconButton(1572912, 56, null, null, composer, modifier, null, onClick as Function0<*>,
                    Expect_jvmKt.rememberComposableLambda(-1063209347,
                        `SegmentedButtonKt$$ExternalSyntheticLambda1`(canMove, 2, 0.toByte()), composer), canMove)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1424746699)
                composer.end(false)
            }
            // Delete sits before download when local or remote deletion applies, otherwise after it.
            if (onDelete != null && (isLocal || isRemote)) {
                // Example: with isLocal false and isRemote true, the order is copy, move, delete,
                // download; with both false, delete moves behind download.
                composer.startReplaceGroup(-1424505054)
                val invalid = composer.changedInstance(haptic) or composer.changed(onDelete)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = YouScreenHapticClick(haptic, onDelete, 4)
                    composer.updateRememberedValue(onClick)
                }
                CardKt.IconButton(1572912, 60, null, null, composer,
                    OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, Modifier), null, onClick as Function0<*>,
                    Expect_jvmKt.rememberComposableLambda(-1304906660,
                        `SegmentedButtonKt$$ExternalSyntheticLambda1`(isLocal, 3, 0.toByte()), composer), false)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1423994763)
                composer.end(false)
            }
            if (onDownload != null) {
                composer.startReplaceGroup(-1423933724)
                val invalid = composer.changedInstance(haptic) or composer.changed(onDownload)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = YouScreenHapticClick(haptic, onDownload, 5)
                    composer.updateRememberedValue(onClick)
                }
                CardKt.IconButton(1572912, 60, null, null, composer,
                    OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, Modifier), null, onClick as Function0<*>,
                    BrowserTopBarKt.`_lambda$_1546603973`, false)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1423486859)
                composer.end(false)
            }
            // This condition excludes the earlier delete condition, so at most one delete button
            // is emitted per composition.
            if (onDelete != null && !isLocal && !isRemote) {
                composer.startReplaceGroup(-1423267596)
                val invalid = composer.changedInstance(haptic) or composer.changed(onDelete)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = YouScreenHapticClick(haptic, onDelete, 6)
                    composer.updateRememberedValue(onClick)
                }
                CardKt.IconButton(1572912, 60, null, null, composer,
                    OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, Modifier), null, onClick as Function0<*>,
                    BrowserTopBarKt.`_lambda$_1788301286`, false)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1422805355)
                composer.end(false)
            }
            // An empty list still opens an empty group with its own key, so slots stay aligned
            // when items appear or disappear.
            if (menuItems.isEmpty()) {
                composer.startReplaceGroup(-1420549547)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1422514792)
                // Only the end side gets padding, 4 dp; start is passed explicitly as 0.
                val boxModifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 0.0f, 4.0f, 0.0f, 10)
                // A box aligned to the top start holds the menu button and its dropdown together.
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, boxModifier)
                val constructor = ComposeUiNode.Constructor
                // Creates the layout node only while inserting and reuses it afterwards. It is
                // closed by end(true) before the replace group's end(false), and that order has to
                // match the order the group and node were opened.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Pushes the measure policy, composition locals, key hash and modifier into the
                // node; init_impl writes the key hash only when the node is new.
                Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.init_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                // Only a change of the haptic instance rebuilds this handler. A tap plays haptic
                // type 9 and sets menuState to true, which is what BrowserTopBarHapticAction does
                // for variant 2.
                val invalid = composer.changedInstance(haptic)
                var onMenuClick = composer.rememberedValue()
                if (invalid || onMenuClick === empty) {
                    onMenuClick = BrowserTopBarHapticAction(haptic, menuState, 2)
                    composer.updateRememberedValue(onMenuClick)
                }
                CardKt.IconButton(1572864, 62, null, null, composer, null, null, onMenuClick as Function0<*>,
                    BrowserTopBarKt.`_lambda$_221751757`, false)
                // Reading menuState.value during composition subscribes this scope, so changing
                // the state recomposes it and opens or closes the dropdown.
                val expanded = menuState.value
                var onDismiss = composer.rememberedValue()
                // No key is checked, so this dismiss handler is created once on first composition
                // and then reused.
                if (onDismiss === empty) {
                    onDismiss = `TooltipKt$$ExternalSyntheticLambda0`(menuState, 21)
                    composer.updateRememberedValue(onDismiss)
                }
                // The dropdown has 16 dp rounded corners. Its content is built from false,
                // onDelete, menuItems and menuState.
                AndroidMenu_androidKt.DropdownMenu_IlH_yew(expanded, onDismiss as Function0<*>, null, 0L, null, null,
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f), 0L, 0.0f,
                    Expect_jvmKt.rememberComposableLambda(642903116,
                        BrowserTopBarMenuContent(false, onDelete, menuItems, menuState), composer),
                    composer, 48, 1980)
                composer.end(true)
                composer.end(false)
            }
        } else {
            // Nothing was invalidated, so the buttons and menu emitted earlier stay as they are.
            composer.skipToGroupEnd()
        }
    }
}
