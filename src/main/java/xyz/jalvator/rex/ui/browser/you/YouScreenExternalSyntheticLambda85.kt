/*
 * Builds the content of a centered Box around an optional bitmap in one of two forms, chosen by
 * the stored variant. Each call takes the composer and the changed flags as untyped arguments and
 * emits one layout node with a Box measure policy. Inside it, a keyed replace group holds either
 * the image or its placeholder, and the group and then the node are closed in reverse order. Both
 * fields are set once at construction and are only read in invoke.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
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
import androidx.room.TransactorKt

import org.slf4j.helpers.Util

import xyz.jalvator.rex.preview.R

/**
 * Centered box that shows [bitmap] when it is loaded. Variant 0 falls back to an account icon,
 * any other variant shows the bitmap as a share QR code with a progress indicator while loading.
 */
class YouScreenBitmapBoxLambda(bitmap: AndroidImageBitmap?, variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 gives a full-size cropped image or a 36 dp icon, and any
     * other value gives a padded 184 dp image or a 36 dp progress indicator.
     */
    @JvmField
    val variant: Int = variant

    /**
     * Null means nothing is loaded yet, and the null check in invoke then picks the placeholder
     * branch; a later non-null value switches to the image group when this recomposes.
     */
    @JvmField
    val bitmap: AndroidImageBitmap? = bitmap

    /**
     * composerArg must be a GapComposer and changedArg an Int, or the casts throw
     * ClassCastException; every path returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val i = variant
        val unit = Unit
        val companion = `Modifier$Companion`.`$$INSTANCE`
        when (i) {
            0 -> {
                val composer = composerArg as GapComposer
                val intValue = changedArg as Int
                // The body runs unless the low two bits of the changed flags equal 2 and the
                // composer may skip. For example, flags 2 while skipping lead to skipToGroupEnd,
                // while flags 0 or 3 rebuild the content; bit 0 is passed on as the force flag.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The policy is cached per alignment; false means children are not forced to
                    // the Box's minimum constraints.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val nodeFactory = `ComposeUiNode$Companion`.Constructor
                    // Opens the node group: a new layout node is created on first insertion and
                    // reused otherwise. The matching end(true) below closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // set_impl writes a value to the node only when it differs from the stored
                    // one, while init_impl below writes the key hash only when the node is new.
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, `ComposeUiNode$Companion`.SetModifier)
                    val bitmap = bitmap
                    if (bitmap != null) {
                        // Each branch has its own group key, so switching between image and icon
                        // discards the other branch's slots instead of reusing them.
                        composer.startReplaceGroup(18848659)
                        // The image fills all the available size and is cropped to keep its aspect
                        // ratio; it has no content description.
                        ImageKt.Image_5h_nEew(bitmap, null, SizeKt.FillWholeMaxSize, `ContentScale$Companion`.Crop,
                                composer, 25008, 232)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(19088816)
                        val accountCircle = Util.getAccountCircle()
                        // The tint is read from the current MaterialTheme colour scheme through
                        // the composition local, so a theme change recomposes this branch.
                        val onPrimaryContainer = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onPrimaryContainer
                        IconKt.Icon_ww6aTOc_2(accountCircle, null, SizeKt.size_3ABfNKs(companion, 36.0f),
                                onPrimaryContainer, composer, 432, 0)
                        composer.end(false)
                    }
                    // Closes the node opened by startReusableNode; it must come after the replace
                    // group's end(false), or the slot table becomes unbalanced.
                    composer.end(true)
                } else {
                    // Keeps the previously emitted node and its children by jumping to the end of
                    // the current group.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = composerArg as GapComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val alignment = `Alignment$Companion`.Center
                    // The 8 dp padding is materialized into the node's modifier below, so it
                    // surrounds both the QR image and the progress indicator.
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 8.0f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeFactory = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier1, `ComposeUiNode$Companion`.SetModifier)
                    val bitmap = bitmap
                    if (bitmap != null) {
                        composer.startReplaceGroup(-1653731209)
                        // The bitmap is shown as a fixed 184 dp square with a localized content
                        // description from R.string.web_share_qr_desc and no explicit content
                        // scale.
                        ImageKt.Image_5h_nEew(bitmap,
                                TransactorKt.stringResource(R.string.web_share_qr_desc, composer),
                                SizeKt.size_3ABfNKs(companion, 184.0f), null, composer, 384, 248)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1653507885)
                        // While the bitmap is null, a 36 dp circular indicator with a 3 dp stroke
                        // is drawn in the theme's primary colour.
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 36.0f),
                                (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                                3.0f, 0L, 0, 0.0f, composer, 390, 56)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
