/*
 * Draws the content of the refresh box: a full-size Box filled with the background colour, holding
 * a LazyColumn driven by listState. The Box layout node is emitted directly through the composer.
 * The column's item builder, a YouScreenLambda65, is remembered and rebuilt only when one of its
 * compared inputs changes. The node opened with startReusableNode stays open while the LazyColumn
 * composes into it, and end(true) closes it.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack

// Refresh box content: a full-size background box holding the You screen list.
class YouScreenLambda52(
    val backgroundColor: Long,
    val listState: LazyListState,
    val contentState1: State<Any?>,
    val bitmap: AndroidImageBitmap,
    val editableState1: MutableState<Any?>,
    val contentState2: State<Any?>,
    val contentState3: State<Any?>,
    val backStack: NavBackStack,
    val contentState4: State<Any?>,
    val contentState5: State<Any?>,
    val contentState6: State<Any?>,
    val contentState7: State<Any?>,
    val contentKey: Int,
    val contentState8: State<Any?>,
    val context: Context,
    val contentState9: State<Any?>,
    val editableState2: MutableState<Any?>,
    val editableState3: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        // When shouldExecute allows skipping, skipToGroupEnd keeps the last output; the first
        // parameter, the box scope, is never read.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val fillModifier = Modifier.fillMaxSize()
            // backgroundColor already holds the packed Color value, so wrapping it rebuilds the
            // same colour with no conversion.
            val modifier = fillModifier.background(Color(backgroundColor.toULong()), RectangleShape)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materialized = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // Inlined box layout node
            composer.startReusableNode()
            // On first insertion a new layout node is created; on recomposition the existing node
            // is reused and the updater only pushes values that differ.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // init applies the key hash only when the node is first inserted, while each set call
            // reapplies its value whenever it differs from the remembered one.
            updater.init(keyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            updater.set(materialized, ComposeUiNode.SetModifier)
            // Places the list items 8 dp apart.
            val arrangement = Arrangement.SpacedAligned(8.dp, true, `ScrollState$$ExternalSyntheticLambda3`(2))
            // The checks are joined with `or` so all of them run and store current values. changed
            // compares by equality, while changedInstance compares the bitmap, back stack and
            // context by identity.
            val anyChanged = composer.changed(contentState1) or
                composer.changedInstance(bitmap) or
                composer.changed(editableState1) or
                composer.changed(contentState2) or
                composer.changed(contentState3) or
                composer.changedInstance(backStack) or
                composer.changed(contentState4) or
                composer.changed(contentState5) or
                composer.changed(contentState6) or
                composer.changed(contentState7) or
                composer.changed(contentKey) or
                composer.changed(contentState8) or
                composer.changedInstance(context) or
                composer.changed(contentState9)
            var listContent = composer.rememberedValue()
            if (anyChanged || listContent === Composer.Empty) {
                val lambda = YouScreenLambda65(
                    bitmap, editableState1, backStack, contentState1, contentState2, contentState3, contentState4,
                    contentState5, contentState8, context, contentState6, contentState7, contentKey, editableState2,
                    editableState3, contentState9,
                )
                composer.updateRememberedValue(lambda)
                listContent = lambda
            }
            // fillModifier is reused here without the background, so the column fills the box; the
            // remembered item builder becomes the list content.
            LazyColumn(
                fillModifier, listState, null, arrangement, null, null, false, null,
                listContent as Function1<*, *>, composer, 24582, 492,
            )
            // Closes the node begun with startReusableNode; leaving it open would unbalance the
            // composer's groups.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
