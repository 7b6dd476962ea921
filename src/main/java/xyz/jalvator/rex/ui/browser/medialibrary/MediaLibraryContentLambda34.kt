/*
 * Draws a floating action button that opens and closes a menu, shown inside a tooltip, through
 * Compose calls written out by hand. The class is a two-argument function taking a GapComposer and
 * an Int of change flags, and it returns Unit. With classId 0 it builds the tooltip and hands it a
 * second instance with classId 1, which passes on the same showFabMenu, scope, items and context.
 * That second instance lays out the toggle button and a full-size overlay that takes pointer
 * input. Both branches read the shared showFabMenu state, so changing it recomposes them.
 */
package xyz.jalvator.rex.ui.browser.medialibrary

import android.content.Context
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material3.FabVisibleModifier
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerKtLambda32
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenContentLambda

// Shared composable body: classId 0 draws the FAB tooltip box, any other id draws the toggle button inside it.
class MediaLibraryContentLambda34(
    val showFabMenu: MutableState<Boolean>,
    val scope: CoroutineScope,
    val items: List<*>,
    val context: Context,
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = obj as GapComposer
                val intValue = obj2 as Int
                // A first argument of false means the low two flag bits equal 2, for example 2,
                // where 3 gives true; when the composer then declines, the group is skipped as a
                // whole.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The first argument switches between 5 and 1 as showFabMenu changes, so the
                    // tooltip position is worked out again when the menu opens or closes.
                    val positionProvider = TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(
                        if (showFabMenu.value) 5 else 1, 384, composer
                    )
                    val tooltipState = TooltipKt.rememberTooltipState(composer)
                    // The lambda is remembered under a fixed key, so the same content wrapper is
                    // kept across recompositions rather than rebuilt each time.
                    val content = Expect_jvmKt.rememberComposableLambda(
                        -924838248,
                        MediaLibraryContentLambda34(showFabMenu, scope, items, context, 1),
                        composer
                    )
                    TooltipKt.TooltipBox(
                        positionProvider, `_lambda$_1372991056`, tooltipState, null, false, content,
                        composer, 100663344, 248
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = obj as GapComposer
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val modifier = FabVisibleModifier(true)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // startReusableNode begins a layout node group that composer.end(true) closes
                    // further down; both calls must stay paired or the composer's groups no longer
                    // line up.
                    composer.startReusableNode()
                    // While inserting, a new node is created; on recomposition the existing node
                    // is reused and only the updater calls below apply changes.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // init_impl writes the key hash only when the node is first set up, unlike the
                    // set_impl calls.
                    Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val expanded = showFabMenu.value
                    var onCheckedChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty marks a slot that has not been filled yet, so the callback is
                    // created once and then reused on later passes.
                    if (onCheckedChange === empty) {
                        onCheckedChange = MiniPlayerKtLambda32(18)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    FloatingActionButtonMenuKt.ToggleFloatingActionButton(
                        expanded, onCheckedChange as Function1<Boolean, Unit>, null, null, null, null, null,
                        `lambda$1367171992`, composer, 12582960
                    )
                    val overlayModifier = BoxScopeInstance.matchParentSize(Modifier)
                    val scopeChanged = composer.changedInstance(scope)
                    // `or` is used instead of `||`, so every changedInstance call runs on each
                    // pass; for example, a new context alone still sets changed and rebuilds the
                    // handler.
                    val itemsChanged = scopeChanged or composer.changedInstance(items)
                    val changed = composer.changedInstance(context) or itemsChanged
                    var pointerHandler = composer.rememberedValue()
                    if (changed || pointerHandler === empty) {
                        pointerHandler = VideoListScreenContentLambda(showFabMenu, scope, items, context, 1)
                        composer.updateRememberedValue(pointerHandler)
                    }
                    // The overlay is the last child of the box and fills the parent's size, so it
                    // covers the toggle button.
                    BoxKt.Box(
                        SuspendingPointerInputFilterKt.pointerInput(
                            overlayModifier, Unit, pointerHandler as PointerInputEventHandler
                        ),
                        composer, 0
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
