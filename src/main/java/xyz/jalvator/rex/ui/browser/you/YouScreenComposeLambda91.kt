/*
 * Draws a centered Box for one of two slots, chosen by classId. Slot 0 shows the profile bitmap
 * cropped to fill, or a 36-size account icon. Any other id shows the bitmap at 184 inside 8
 * padding, or a 36-size spinner. Both slots build their layout node by hand. They open a reusable
 * node, create or reuse it, push the measure policy, composition locals, key hash and modifier
 * through Updater, emit one child in its own replace group, and close with end(true).
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.layout.`ContentScale$Companion`
import androidx.compose.ui.node.`ComposeUiNode$Companion`

import coil.size.Dimension

import xyz.jalvator.rex.preview.R

/**
 * A null bitmap switches either slot to its placeholder, so one instance type covers both the
 * waiting state and the loaded state.
 */
class YouScreenComposeLambda91(
    val bitmap: AndroidImageBitmap?,
    val classId: Int,
) : Function2<GapComposer, Int, Unit> {

    /**
     * The changed bits decide whether anything is drawn. If shouldExecute declines, skipToGroupEnd
     * keeps the prior output. With changed = 2, for example, the first argument is false.
     */
    override fun invoke(composer: GapComposer, changed: Int) {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        // Only 0 selects the avatar layout, and every other value falls through to the padded
        // layout.
        when (classId) {
            0 -> {
                // Centered box with the profile bitmap, or an account icon when there is none.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The alignment is Center and the second argument is false. The resulting
                    // policy is what SetMeasurePolicy writes below.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.Center, false)
                    // The key hash and the local scope are read before the node group opens, and
                    // they are written onto the node once it exists.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    // On first composition inserting is true and a node is built from Constructor.
                    // Later passes reuse the existing node.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These calls act on the node just created or reused, so they must follow that
                    // step. init_impl writes only on insertion, while set_impl also rewrites when
                    // the value changes.
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, `ComposeUiNode$Companion`.SetModifier)
                    val image = bitmap
                    if (image != null) {
                        // Each child sits in its own replace group with a distinct key. Switching
                        // between image and placeholder therefore replaces the child instead of
                        // reusing it.
                        composer.startReplaceGroup(18848659)
                        // FillWholeMaxSize with Crop makes the bitmap cover the whole box and
                        // trims whatever overflows.
                        ImageKt.Image_5h_nEew(
                            image, null, SizeKt.FillWholeMaxSize, `ContentScale$Companion`.Crop,
                            composer, 25008, 232
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(19088816)
                        val accountCircle = LazyDslKt.getAccountCircle()
                        // The tint is read from the current MaterialTheme, so it follows theme
                        // changes.
                        val onPrimaryContainer = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`)
                            .colorScheme.onPrimaryContainer
                        IconKt.Icon_ww6aTOc_2(
                            accountCircle, null, SizeKt.size_3ABfNKs(companion, 36.0f),
                            onPrimaryContainer, composer, 432, 0
                        )
                        composer.end(false)
                    }
                    // end(true) closes the node opened by startReusableNode. The inner end(false)
                    // calls close only the replace groups.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Padded box with the share QR code, or a progress spinner until it is ready.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val alignment = `Alignment$Companion`.Center
                    // The padding goes into the box modifier, so the box measures the child plus 8
                    // on each side: up to 200 across for the 184 image.
                    val padded = OffsetKt.padding_3ABfNKs(companion, 8.0f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, padded)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, `ComposeUiNode$Companion`.SetModifier)
                    val image = bitmap
                    if (image != null) {
                        composer.startReplaceGroup(-1653731209)
                        // The content description comes from the web_share_qr_desc string
                        // resource, and the size is fixed at 184.
                        ImageKt.Image_5h_nEew(
                            image,
                            Dimension.stringResource(R.string.web_share_qr_desc, composer),
                            SizeKt.size_3ABfNKs(companion, 184.0f), null, composer, 384, 248
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1653507885)
                        // The spinner is 36 across with a stroke of 3 and uses the theme's primary
                        // color. It stays until a non-null bitmap arrives.
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                            SizeKt.size_3ABfNKs(companion, 36.0f),
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                            3.0f, 0L, 0, 0.0f, composer, 390, 56
                        )
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
