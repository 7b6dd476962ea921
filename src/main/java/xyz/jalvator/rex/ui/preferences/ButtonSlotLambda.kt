/*
 * Draws one slot row of the reorderable button list from four arguments: the item's reorder scope,
 * its dragging flag, the composer and change flags. It folds the first two arguments into a dirty
 * mask and animates a card elevation from the dragging flag. It builds a drag-handle icon that
 * shares the item scope. It remembers set and clear callbacks that write into buttonSlots at this
 * row's index, then passes everything to ButtonSlotCard. Remembered values are matched by call
 * order, so these steps must not be reordered.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

import sh.calvin.reorderable.ReorderableCollectionItemScopeImpl

class ButtonSlotLambda(
    private val side: String,
    private val button: CustomButton?,
    private val index: Int,
    private val buttonSlots: SnapshotStateList<CustomButton?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, draggingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as ReorderableCollectionItemScopeImpl
        val isDragging = draggingArg as Boolean
        val composer = composerArg as GapComposer
        val flags = (changedArg as Number).toInt()
        var dirty: Int
        if ((flags and 6) == 0) {
            // The composer compares the item scope only when the caller left its change bits
            // empty; 4 marks it different and 2 marks it the same.
            dirty = (if (composer.changed(itemScope)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(isDragging)) 32 else 16)
        }
        // The body is skipped only when the masked bits equal 146 exactly, meaning 2, 16 and 128
        // set and the force bit 1 clear. For example, dirty 18 from two unchanged arguments masks
        // to 18, so the body still runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // Raises the card while it is being dragged
            val elevation = (AnimateAsStateKt.animateFloatAsState(
                if (isDragging) 8.0F else 0.0F,
                ArcSplineKt.spring(0.0F, 1500.0F, null, 5), "elevation", composer, 3120, 20
            ).value as Number).toFloat()
            // SlotIconLambda id 0 uses this item scope to attach the draggable modifier to the
            // handle icon.
            val dragHandle: ComposableLambdaImpl = rememberComposableLambda(
                -472715341,
                SlotIconLambda(0, itemScope),
                composer
            )
            val slotIndex = index
            val indexChanged = composer.changed(slotIndex)
            var onUpdate = composer.rememberedValue()
            val policy = Composer.Empty
            val list = buttonSlots
            // The callback is keyed on index, so after a reorder moves this card, a new
            // SlotSetLambda writes to the new position instead of the old one.
            if (indexChanged || onUpdate == policy) {
                onUpdate = SlotSetLambda(list, slotIndex, 0)
                composer.updateRememberedValue(onUpdate)
            }
            val function = onUpdate as Function1<Any?, Unit>
            val indexChanged1 = composer.changed(slotIndex)
            var onClear = composer.rememberedValue()
            if (indexChanged1 || onClear == policy) {
                onClear = SlotClearLambda(list, slotIndex, 0)
                composer.updateRememberedValue(onClear)
            }
            val function1 = onClear as Function0<Unit>
            // The last argument moves isDragging's change bits into the card's third parameter
            // slot and drops the item scope's bits; dirty 32 becomes 256, stays 256 after masking,
            // and gains 0x6000.
            CodecUtils.ButtonSlotCard(
                side, button, isDragging, elevation, dragHandle, function, function1, composer,
                (dirty shl 3) and 0x380 or 0x6000
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
