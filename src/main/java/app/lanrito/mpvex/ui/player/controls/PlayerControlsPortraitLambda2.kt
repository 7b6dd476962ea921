/*
 * Draws the row body of the portrait top bar: a back button of size 40 wired to onBack, then a Box
 * that takes the rest of the row width. The Box is clipped to a circle, made clickable, and holds
 * a Surface whose content shows title with viewModel. The interaction source and the click lambda
 * live in the composer's remembered slots, so they persist across recompositions. The click lambda
 * is rebuilt only when onTap or onSwipe changes, and the Box node opened with startReusableNode
 * must be closed by end(true) before invoke returns.
 */
package app.lanrito.mpvex.ui.player.controls

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.RippleKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.versionedparcelable.ParcelUtils

import app.lanrito.mpvex.ui.player.PlayerViewModel
import app.lanrito.mpvex.ui.player.controls.components.SeekbarKt

/**
 * Row content of the portrait top bar: a back button followed by a clickable,
 * circle-clipped surface that fills the remaining width.
 */
class PlayerControlsPortraitLambda2(
    @JvmField val onBack: Function0<*>,
    @JvmField val enabled: Boolean,
    @JvmField val onTap: Function0<*>,
    @JvmField val onSwipe: Function1<*, *>,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val border: BorderStroke?,
    @JvmField val title: String,
    @JvmField val viewModel: PlayerViewModel,
) : Function3<RowScope, GapComposer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: GapComposer, changed: Int) {
        var flags = changed
        // If the caller left the scope bits under mask 6 unset, the composer is asked directly,
        // and 4 (changed) or 2 (same) is recorded.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped only when the masked flags equal 18 and the composer agrees; for
        // example changed 0 with an unchanged scope gives flags 2, and 2 and 0x13 is 2, so the
        // body still runs.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val arrowBack = ParcelUtils.getArrowBack()
            val size = 40f
            val companion = `Modifier$Companion`.`$$INSTANCE`
            val buttonModifier = SizeKt.size_3ABfNKs(companion, size)
            SeekbarKt.ControlsButton_FV1VA1c(arrowBack, onBack, buttonModifier, null, composer, 384, 56)
            val rememberedSource = composer.rememberedValue()
            val empty = `Composer$Companion`.Empty
            // On first composition the slot holds Empty, so a fresh interaction source is
            // obtained; later passes reuse the stored instance, letting the ripple and the click
            // share one source.
            val interactionSource = (if (rememberedSource === empty)
                `IntIntPair$$ExternalSyntheticOutline0`.m(composer) else rememberedSource) as MutableInteractionSourceImpl
            // Weight 1 gives the Box all the width left after the back button, at the same height
            // of 40.
            val weight = scope.weight(SizeKt.height_3ABfNKs(companion, size), 1.0f)
            val circleShape = RoundedCornerShapeKt.CircleShape
            val clipped = ClipKt.clip(weight, circleShape)
            val ripple = RippleKt.`ripple_H2RKhps$default`(0.0f, 6, 0L, true)
            val onTap = this.onTap
            val tapChanged = composer.changed(onTap)
            val onSwipe = this.onSwipe
            val callbacksChanged = tapChanged or composer.changed(onSwipe)
            var onClick = composer.rememberedValue()
            // Checking the identity of both callbacks avoids building a new click lambda, and with
            // it a new clickable modifier, on every recomposition.
            if (callbacksChanged || onClick === empty) {
                onClick = PlayerControlsSharedLambda0(2, onTap, onSwipe)
                composer.updateRememberedValue(onClick)
            }
            // When enabled is false the Box still draws but ignores taps.
            val clickable = ImageKt.`clickable_O2vRcR0$default`(
                clipped, interactionSource, ripple, enabled, null, onClick as Function0<*>, 24
            )
            val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalScope = composer.currentCompositionLocalScope()
            val materializeModifier = ZIndexModifierKt.materializeModifier(composer, clickable)
            val constructor = `ComposeUiNode$Companion`.Constructor
            // On first composition inserting is true and a node is created; afterwards the
            // existing node is reused and only its properties are set below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, maybeCachedBoxMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
            Updater.set_impl(composer, currentCompositionLocalScope, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
            Updater.init_impl(composer, compositeKeyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
            val surfaceModifier = SizeKt.fillMaxHeight(companion, 1.0f)
            val elevation = 0f
            val content = Expect_jvmKt.rememberComposableLambda(
                450696962, PlayerControlsSharedLambda11(title, viewModel, 2), composer
            )
            // The Surface uses the same circle shape as the clip, with zero tonal and shadow
            // elevation, and fills the Box height.
            SurfaceKt.Surface_T9BRK9s(
                surfaceModifier, circleShape, containerColor, contentColor, elevation, elevation, border, content,
                composer, 12804102, 0
            )
            // Closes the node opened by startReusableNode; leaving it out would unbalance the
            // composer's groups.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
