/*
 * Provides four composable bodies that share one MutableState. classId 0 draws a centered icon
 * whose image and tint follow the state's Boolean value. classIds 1 and 2 draw text buttons, and
 * any other classId draws a filled tonal button with 12dp rounded corners. The three buttons'
 * click handlers are WelcomeScreenLambda0 instances built around the same state with codes 12, 19
 * and 18. The composer comes in as p1 and the change flags as p2. Each branch first asks
 * shouldExecute whether it may skip and, when it may, calls skipToGroupEnd so the earlier output
 * stays.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.foundation.layout.FillWholeMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.versionedparcelable.ParcelUtils
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

// Composable bodies driven by a single state; classId selects which body runs.
class WelcomeScreenLambda4(
    private val state: MutableState<Any?>,
    private val classId: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Composer.Empty is the value rememberedValue returns for an unfilled slot. The button
        // branches compare against it to build their handler only once.
        val policy = Composer.Empty
        return when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The body may be skipped only when changed masked with 3 equals 2. For example,
                // changed = 0 gives 0, which is not 2, so the body runs. changed = 2 lets the
                // composer skip if nothing else forces execution.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Centered box filling the available size, emitted node by node.
                    val fillModifier = FillWholeMaxSize
                    // Box policy with centered alignment and propagateMinConstraints false, so the
                    // icon keeps its own 22dp size instead of being stretched to the minimum
                    // constraints.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The key hash and composition locals are captured before the node starts, so
                    // they describe this call site rather than the node's children.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = composer.materializeModifier(fillModifier)
                    val factory = ComposeUiNode.Constructor
                    // A reusable node group opens here and must be closed by end(true) further
                    // down. A node is created on first insertion and reused on later passes.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only on insertion or when it differs from the
                    // last one. init runs only on insertion, and reconcile runs on every pass.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).init(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // state.value must be a Boolean here. true picks the vector from
                    // ParcelUtils.getCheck(), and false picks the one from
                    // OpenDocumentTreeContract.getFolder().
                    val vector =
                        if (state.value as Boolean) ParcelUtils.getCheck() else OpenDocumentTreeContract.getFolder()
                    val iconModifier = Modifier.size(22.dp)
                    val tint: Color
                    // Each tint branch sits in its own replace group with a distinct key. Flipping
                    // the Boolean therefore replaces that group rather than reusing the other
                    // branch's slots.
                    if (state.value as Boolean) {
                        composer.startReplaceGroup(242162787)
                        tint = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimaryContainer
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(242262049)
                        tint = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onSecondaryContainer
                        composer.end(false)
                    }
                    // The content description is null, so the icon gets no accessibility label of
                    // its own.
                    Icon(
                        vector,
                        null,
                        iconModifier,
                        tint,
                        composer,
                        432,
                        0
                    )
                    // Closes the node opened by startReusableNode. Leaving this out would leave
                    // the group stack unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The handler is built once per slot and then reused, so the button sees the
                    // same onClick instance on each recomposition.
                    var onClick = composer.rememberedValue()
                    if (onClick == policy) {
                        onClick =
                            WelcomeScreenLambda0(
                                state,
                                12
                            )
                        composer.updateRememberedValue(onClick)
                    }
                    // The button's label comes from a shared composable held by CodecUtils, passed
                    // as the content argument.
                    TextButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        CodecUtils.`lambda$450183413`,
                        composer,
                        805306374,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick == policy) {
                        onClick =
                            WelcomeScreenLambda0(
                                state,
                                19
                            )
                        composer.updateRememberedValue(onClick)
                    }
                    // This is the same structure as branch 1, but the handler is built with code
                    // 19 and the label comes from the welcome screen's shared composables.
                    TextButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        `ComposableSingletons$WelcomeScreenKt`.`lambda$1162712558`,
                        composer,
                        805306374,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick == policy) {
                        onClick =
                            WelcomeScreenLambda0(
                                state,
                                18
                            )
                        composer.updateRememberedValue(onClick)
                    }
                    // This is the only button given an explicit 12dp rounded shape. The other
                    // optional parameters stay at their defaults.
                    FilledTonalButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        RoundedCornerShape(12.dp),
                        null,
                        null,
                        null,
                        `ComposableSingletons$WelcomeScreenKt`.`lambda$2016612202`,
                        composer,
                        805306374,
                        502
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
