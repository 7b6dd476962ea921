/*
 * Draws the add-group tile in the layout replica. classId 0 wraps ControlsGroup around a nested
 * instance with classId 1 as its content. classId 1 emits a 44 by 38 dp box with a translucent
 * white border in the given shape and a centered 16 dp add icon. The box node is emitted by hand,
 * so the steps from startReusableNode to endNode must stay in this order.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.controls.components.ControlsGroup

class PlayerControlsReplicaLambda9(
    private val shape: RoundedCornerShape,
    private val classId: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override operator fun invoke(
        scope: Any?,
        composer: Composer,
        changed: Int,
    ) {
        when (classId) {
            0 -> {
                // When changed is 16, masking with 0x11 gives 16, so the composer may skip and the
                // ControlsGroup call with its nested content does not run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The nested content receives the same shape, so the border drawn by classId 1
                    // uses it.
                    ControlsGroup(
                        null,
                        null,
                        composableLambda(composer, -1300943010, true, PlayerControlsReplicaLambda9(shape, 1)),
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier
                        .width(width = 44.dp)
                        .height(height = 38.dp)
                        .border(
                            width = 1.dp,
                            color = Color.White.copy(alpha = 0.35f),
                            shape = shape,
                        )
                    // Centered box holding the "add group" icon.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The key hash, composition locals and materialized modifier are read before
                    // startReusableNode and applied to the node through the Updater below.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    // A node is created only while inserting; on later compositions the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    with(Updater<ComposeUiNode>(composer)) {
                        set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        // init applies the key hash only to a newly created node, while each set
                        // call applies its value when the node is new or the value differs.
                        init(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        set(materialized, ComposeUiNode.SetModifier)
                    }
                    val add = Icons.Filled.Add
                    val contentDescription = stringResource(R.string.player_layout_editor_group, composer)
                    val tint = Color.White.copy(alpha = 0.55f)
                    // The icon is emitted between the box's start and endNode, so it becomes the
                    // box's only child and is centered by the box measure policy.
                    Icon(add, contentDescription, Modifier.size(size = 16.dp), tint, composer, 3456, 0)
                    // This closes the node opened by startReusableNode; the two calls must stay
                    // paired.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
