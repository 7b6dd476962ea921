/*
 * Supplies several composable slots for the connection and browser dialogs, chosen by classId.
 * Cases 0 and 3 build a read-only protocol field anchored to an exposed dropdown menu. Each of
 * them nests a new DialogMenuContent with classId 1 or 2 to list one item per NetworkProtocol. The
 * three states are handed down in shifted order, so the nested instance sees the protocol state
 * first and the expanded state third. Any other classId draws an icon button that shows only
 * outside selection mode when the set in secondState is not empty.
 */
package app.lanrito.mpvex.ui.browser.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.`AndroidMenu_androidKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.CardKt
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrito.mpvex.di.DomainModuleCallbacks
import app.lanrito.mpvex.domain.network.NetworkProtocol
import app.lanrito.mpvex.ui.browser.selection.SelectionState
import app.lanrito.mpvex.ui.preferences.CardPreferencesKt
import me.zhanghai.compose.preference.`ListPreferenceKt$$ExternalSyntheticLambda2`

/**
 * Composable content shared by several call sites; [classId] selects which one runs:
 * 0 and 3 build the protocol dropdown field, 1 and 2 its menu items, the rest a row action button.
 */
class DialogMenuContent(
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val scope = p1 as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                val composer = p2 as GapComposer
                var flags = p3 as Int
                // When the caller gave no information about the scope (bits 2 and 4 both clear),
                // the composer compares it itself: bit 8 asks for an instance comparison instead
                // of equality, and the result is recorded as 4 (changed) or 2 (unchanged).
                if ((flags and 6) == 0) {
                    val scopeChanged = if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
                    flags = flags or (if (scopeChanged) 4 else 2)
                }
                // Masking with 0x13 and comparing with 18 means the body may be skipped only when
                // the scope was unchanged (2), bit 16 is set and bit 1 is clear.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val protocolState = firstState
                    val displayName = (protocolState.value as NetworkProtocol).displayName
                    val modifier = `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.`menuAnchor_2Hz36ac$default`(
                        scope, Modifier.fillMaxWidth(1.0f), "PrimaryNotEditable"
                    )
                    // The value-change callback is created only on the first composition and then
                    // stored, so later recompositions pass the same instance to the text field.
                    var onValueChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onValueChange === empty) {
                        onValueChange = DomainModuleCallbacks(12)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val expandedState = secondState
                    // The composable lambda in the tenth argument is remembered under a fixed key
                    // and built around expandedState, the same state the menu below reads.
                    OutlinedTextFieldKt.OutlinedTextField(displayName, onValueChange as (String) -> Unit, modifier, false,
                        true, null, SortDialogKt.addProtocolFieldLabel, null, null,
                        Expect_jvmKt.rememberComposableLambda(1646285185,
                            `AndroidMenu_androidKt$$ExternalSyntheticLambda0`(4, expandedState), composer), null,
                        null, false, null, null, null, false, 0, 0, null, null, composer, 806903856, 0, 8388008)
                    // Whether the menu is open comes from secondState, which the dismiss callback
                    // also receives, so both refer to one open or closed flag.
                    val expanded = expandedState.value as Boolean
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = `TooltipKt$$ExternalSyntheticLambda0`(14, expandedState)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The scope flag bits are shifted left by three into the next parameter slot,
                    // e.g. 4 becomes 0x20. The nested content gets the protocol state, thirdState
                    // and expandedState in that order.
                    scope.ExposedDropdownMenu_vNxi1II(expanded, onDismiss as () -> Unit, null, null, false, null, 0L,
                        0.0f, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(1778212698,
                            DialogMenuContent(protocolState, thirdState, expandedState, 1), composer),
                        composer, 48, 6 or ((flags shl 3) and 0x70), 1020)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // One menu item is emitted for each protocol, in enum order.
                    for (protocol in NetworkProtocol.entries) {
                        val text = Expect_jvmKt.rememberComposableLambda(128920987,
                            ProtocolNameText(protocol, 0), composer)
                        // Remembered values are positional, so each loop pass has its own slot.
                        // The click action is rebuilt only when this pass's protocol ordinal
                        // differs from the last composition, or when nothing is stored yet.
                        val changed = composer.changed(protocol.ordinal)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            val action = ProtocolSelectAction(protocol, firstState, secondState, thirdState, 0)
                            composer.updateRememberedValue(action)
                            onClick = action
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(text, onClick as () -> Unit, null, false, null, null,
                            composer, 6, 508)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    for (protocol in NetworkProtocol.entries) {
                        val text = Expect_jvmKt.rememberComposableLambda(-968270173,
                            ProtocolNameText(protocol, 1), composer)
                        val protocolState = firstState
                        // Unlike case 1, this case also keys the cached action on both states, so
                        // a new state object passed in produces a fresh action rather than one
                        // that holds the old states.
                        val changed = composer.changed(protocolState) or composer.changed(protocol.ordinal)
                        val otherState = secondState
                        val anyChanged = changed or composer.changed(otherState)
                        var onClick = composer.rememberedValue()
                        if (anyChanged || onClick === Composer.Empty) {
                            val action = ProtocolSelectAction(protocol, protocolState, otherState, thirdState, 1)
                            composer.updateRememberedValue(action)
                            onClick = action
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(text, onClick as () -> Unit, null, false, null, null,
                            composer, 6, 508)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val scope = p1 as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                val composer = p2 as GapComposer
                var flags = p3 as Int
                // This case mirrors case 0 but uses the edit label, different callback and lambda
                // keys, and nested content with classId 2.
                if ((flags and 6) == 0) {
                    val scopeChanged = if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
                    flags = flags or (if (scopeChanged) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val protocolState = firstState
                    val displayName = (protocolState.value as NetworkProtocol).displayName
                    val modifier = `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.`menuAnchor_2Hz36ac$default`(
                        scope, Modifier.fillMaxWidth(1.0f), "PrimaryNotEditable"
                    )
                    var onValueChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onValueChange === empty) {
                        onValueChange = DomainModuleCallbacks(15)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val expandedState = secondState
                    OutlinedTextFieldKt.OutlinedTextField(displayName, onValueChange as (String) -> Unit, modifier, false,
                        true, null, SortDialogKt.editProtocolFieldLabel, null, null,
                        Expect_jvmKt.rememberComposableLambda(-1187540087,
                            `AndroidMenu_androidKt$$ExternalSyntheticLambda0`(6, expandedState), composer), null,
                        null, false, null, null, null, false, 0, 0, null, null, composer, 806903856, 0, 8388008)
                    val expanded = expandedState.value as Boolean
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = `TooltipKt$$ExternalSyntheticLambda0`(17, expandedState)
                        composer.updateRememberedValue(onDismiss)
                    }
                    scope.ExposedDropdownMenu_vNxi1II(expanded, onDismiss as () -> Unit, null, null, false, null, 0L,
                        0.0f, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(-1565246750,
                            DialogMenuContent(protocolState, thirdState, expandedState, 2), composer),
                        composer, 48, 6 or ((flags shl 3) and 0x70), 1020)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The button appears only when selection mode is off and the set held in
                    // secondState has at least one element; e.g. a set of two items shows it, and
                    // an empty set shows nothing.
                    if (!(firstState.value as SelectionState).isInSelectionMode &&
                        !(secondState.value as Set<*>).isEmpty()
                    ) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between showing and hiding the button replaces that part of
                        // the slot table cleanly.
                        composer.startReplaceGroup(-1112873002)
                        var onClick = composer.rememberedValue()
                        // The click callback is created around thirdState once and reused on later
                        // recompositions.
                        if (onClick === Composer.Empty) {
                            onClick = `ListPreferenceKt$$ExternalSyntheticLambda2`(1, thirdState)
                            composer.updateRememberedValue(onClick)
                        }
                        CardKt.IconButton(onClick as () -> Unit, Modifier.padding(horizontal = 2.dp), false,
                            null, null, CardPreferencesKt.selectionActionIcon, composer, 1572918, 60)
                        composer.end(false)
                    } else {
                        // An empty group is still opened and closed, so the structure stays
                        // balanced when no button is drawn.
                        composer.startReplaceGroup(-1112416527)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
