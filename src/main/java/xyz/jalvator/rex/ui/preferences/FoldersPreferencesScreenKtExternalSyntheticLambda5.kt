/*
 * Draws one folder entry as a Compose row. A full-width clickable outer row holds a weighted inner
 * row and, outside selection mode, a trailing remove button. The inner row shows a checkbox in
 * selection mode, then a column with the folder's last path segment in bold above the full path.
 * Each layout node is emitted by the same steps on the composer, and every node or group that is
 * started must be ended in reverse order of opening.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class FoldersPreferencesScreenKtExternalSyntheticLambda5(
    private val onLongClick: Function0<Unit>,
    private val onClick: Function0<Unit>,
    private val isSelectionMode: Boolean,
    private val onRemove: Function0<Unit>,
    private val isSelected: Boolean,
    private val path: String,
) : Function3<ColumnScope, GapComposer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: GapComposer, changed: Int) {
        // The else branch runs unless shouldExecute asks for the row to be emitted, and then the
        // previous output is kept. For example, changed = 16 gives 16 and 0x11 = 16, so the first
        // argument is false.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The click handlers come before padding, so both tap and long press cover the padded
            // area as well as the content.
            val modifier = Modifier.fillMaxWidth()
                .combinedClickable(onLongClick = onLongClick, onClick = onClick)
                .padding(16.dp)
            val verticalAlignment = Alignment.CenterVertically
            // SpaceBetween puts the weighted content row at the start and the optional remove
            // button at the far end.
            val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, verticalAlignment, composer, 54)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalScope()
            val rowModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // Every node follows these steps: read the key hash, locals and materialized modifier,
            // start a reusable node, then write the measure policy, locals, key hash and modifier
            // into it.
            composer.startReusableNode()
            // inserting is true on first composition, so a node is created then; on later passes
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set_impl(composer, rowLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // init_impl writes the key hash only when the node is created, while set_impl writes
            // whenever the value differs.
            Updater.init_impl(composer, rowKeyHash, setCompositeKeyHash)
            val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile_impl(composer, applyOnDeactivated)
            val setModifier = ComposeUiNode.SetModifier
            Updater.set_impl(composer, rowModifier, setModifier)

            // Weight 1 with fill true gives the inner row all the width the outer row has left
            // after the remove button is measured.
            val weightElement = LayoutWeightElement(1f, true)
            val innerRowPolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
            val innerRowKeyHash = composer.compositeKeyHashCode.hashCode()
            val innerRowLocals = composer.currentCompositionLocalScope()
            val innerRowModifier = composer.materializeModifier(weightElement)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, innerRowPolicy, setMeasurePolicy)
            Updater.set_impl(composer, innerRowLocals, setCompositionLocals)
            Updater.init_impl(composer, innerRowKeyHash, setCompositeKeyHash)
            Updater.reconcile_impl(composer, applyOnDeactivated)
            Updater.set_impl(composer, innerRowModifier, setModifier)

            // In selection mode a checkbox precedes the folder name; otherwise a trailing button is shown.
            if (isSelectionMode) {
                // Each branch opens a group with its own key, so switching selection mode replaces
                // the slot contents instead of matching them against the other branch. The empty
                // group keeps the slot structure the same shape.
                composer.startReplaceGroup(2113292236)
                val checkboxModifier = Modifier.padding(end = 8.dp)
                // The null change callback leaves the checkbox display-only, so its check mark
                // shows only the isSelected value passed in.
                Checkbox(isSelected, null, checkboxModifier, false, null, composer, 432, 56)
                composer.end(false)
            } else {
                composer.startReplaceGroup(2113451762)
                composer.end(false)
            }

            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalScope()
            val columnModifier = composer.materializeModifier(Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
            Updater.set_impl(composer, columnLocals, setCompositionLocals)
            Updater.init_impl(composer, columnKeyHash, setCompositeKeyHash)
            Updater.reconcile_impl(composer, applyOnDeactivated)
            Updater.set_impl(composer, columnModifier, setModifier)

            // Both "/storage/emulated/0/Music" and "Music" show as "Music", because
            // substringAfterLast returns the whole string when there is no '/'. A path ending in
            // '/' gives an empty title.
            val folderName = path.substringAfterLast('/')
            val materialTheme = _localMaterialTheme
            val titleMedium = (composer.consume(materialTheme) as MaterialTheme.Values).typography.titleMedium
            Text_Nvy7gAk(
                folderName, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                titleMedium, composer, 1572864, 0, 131006,
            )
            val bodySmall = (composer.consume(materialTheme) as MaterialTheme.Values).typography.bodySmall
            // The full path goes below the name in bodySmall, tinted with onSurfaceVariant.
            Text_Nvy7gAk(
                path, null, (composer.consume(materialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066,
            )
            // These two ends close the column and then the inner weighted row.
            composer.end(true)
            composer.end(true)

            // The remove button appears only outside selection mode, and a tap on it calls
            // onRemove.
            if (!isSelectionMode) {
                composer.startReplaceGroup(-1752640462)
                val icon = CodecUtils.`_lambda$_1108283643`
                IconButton(1572864, 62, null, null, composer, null, null, onRemove, icon, false)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1752390602)
                composer.end(false)
            }
            // Closes the outer row that was opened first.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
