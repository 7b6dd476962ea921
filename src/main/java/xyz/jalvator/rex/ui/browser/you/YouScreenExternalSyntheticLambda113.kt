/*
 * Draws small composable pieces for one Video, chosen by an integer variant: a duration badge in
 * two paddings, a placeholder icon, a delete-confirmation body and a details block. Each instance
 * is invoked with a GapComposer and the changed-flags Int, and every branch checks those flags and
 * skips to the group end when nothing must be redrawn. The two column branches open a layout node,
 * configure it, emit their texts and close it with end(true). The texts therefore appear top to
 * bottom in the order they are written.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.versionedparcelable.ParcelUtils
import coil.size.Dimension
import kotlin.text.UStringsKt
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preview.R

/**
 * video and variant are fixed at construction, so an instance always draws the same branch for the
 * same Video. Variants 0 to 3 have their own cases, and any other number falls to the details
 * block.
 */
class YouScreenExternalSyntheticLambda113(@JvmField val video: Video, @JvmField val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * composer is always cast to GapComposer and changed to Int, so other argument types throw
     * ClassCastException; the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val companion = Modifier.Companion
        when (variant) {
            0 -> {
                val gapComposerStartRestartGroup = composer as GapComposer
                val flags = changed as Int
                // The first argument to shouldExecute is false only when the low two bits of
                // changed are 2. For example, changed = 6 gives 6 and 3 = 2, so the composer may
                // skip.
                if (gapComposerStartRestartGroup.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val durationFormatted = video.durationFormatted
                    // Shows the video's preformatted duration in medium labelSmall, with 6
                    // horizontal and 2 vertical padding.
                    TextKt.Text_Nvy7gAk(durationFormatted, OffsetKt.padding_VpY3zN4(companion, 6.0f, 2.0f), 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, (gapComposerStartRestartGroup.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelSmall, gapComposerStartRestartGroup, 1572912, 0, 131004)
                } else {
                    gapComposerStartRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val gapComposerStartRestartGroup2 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup2.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Audio entries get the music note and everything else the play arrow, both 48
                    // units wide and tinted with the theme's secondary colour.
                    val vector = if (video.isAudio) ParcelUtils.getMusicNote() else LazyDslKt.getPlayArrow()
                    IconKt.Icon_ww6aTOc_2(vector, null, SizeKt.size_3ABfNKs(companion, 48.0f), (gapComposerStartRestartGroup2.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary, gapComposerStartRestartGroup2, 432, 0)
                } else {
                    gapComposerStartRestartGroup2.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val gapComposerStartRestartGroup3 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup3.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val durationFormatted2 = video.durationFormatted
                    // Same badge as branch 0, but with 7 instead of 6 horizontal padding.
                    TextKt.Text_Nvy7gAk(durationFormatted2, OffsetKt.padding_VpY3zN4(companion, 7.0f, 2.0f), 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, (gapComposerStartRestartGroup3.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelSmall, gapComposerStartRestartGroup3, 1572912, 0, 131004)
                } else {
                    gapComposerStartRestartGroup3.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val gapComposerStartRestartGroup4 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup4.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Stacks the children top to bottom and start-aligned, in one layout node.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, gapComposerStartRestartGroup4, 0)
                    val compositeKeyHash = gapComposerStartRestartGroup4.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = gapComposerStartRestartGroup4.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(gapComposerStartRestartGroup4, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The node must be started, then created on first composition or reused
                    // afterwards, before the Updater calls write its measure policy, locals, key
                    // hash and modifier. end(true) below closes it after the texts.
                    gapComposerStartRestartGroup4.startReusableNode()
                    if (gapComposerStartRestartGroup4.inserting) {
                        gapComposerStartRestartGroup4.createNode(constructor)
                    } else {
                        gapComposerStartRestartGroup4.useNode()
                    }
                    Updater.set_impl(gapComposerStartRestartGroup4, columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposerStartRestartGroup4, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(gapComposerStartRestartGroup4, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposerStartRestartGroup4, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposerStartRestartGroup4, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // The confirmation message gets only a bottom padding of 8; the mask 7 leaves
                    // start, top and end at their defaults.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.delete_short_confirm_message, gapComposerStartRestartGroup4), OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, 8.0f, 7), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup4, 48, 0, 262140)
                    // A bold 12 sp label, made of the resource text plus a colon, is followed by
                    // the raw path in the theme's outline colour at the same size.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.path, gapComposerStartRestartGroup4) + ":", null, 0L, UStringsKt.getSp(12), FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup4, 1597440, 0, 262062)
                    val str = video.path
                    val sp = UStringsKt.getSp(12)
                    val colorScheme = (gapComposerStartRestartGroup4.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(str, null, colorScheme.outline, sp, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup4, 24576, 0, 262122)
                    // Pairs with startReusableNode above; the three texts must be emitted between
                    // the two.
                    gapComposerStartRestartGroup4.end(true)
                } else {
                    gapComposerStartRestartGroup4.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val gapComposerStartRestartGroup5 = composer as GapComposer
                val flags = changed as Int
                if (gapComposerStartRestartGroup5.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Same node setup as branch 3, this time holding three lines separated by
                    // 4-unit spacers.
                    val columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, gapComposerStartRestartGroup5, 0)
                    val compositeKeyHash2 = gapComposerStartRestartGroup5.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope2 = gapComposerStartRestartGroup5.currentCompositionLocalScope()
                    val materializedModifier2 = ZIndexModifierKt.materializeModifier(gapComposerStartRestartGroup5, companion)
                    val constructor2 = ComposeUiNode.Companion.Constructor
                    gapComposerStartRestartGroup5.startReusableNode()
                    if (gapComposerStartRestartGroup5.inserting) {
                        gapComposerStartRestartGroup5.createNode(constructor2)
                    } else {
                        gapComposerStartRestartGroup5.useNode()
                    }
                    Updater.set_impl(gapComposerStartRestartGroup5, columnMeasurePolicy2, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposerStartRestartGroup5, currentCompositionLocalScope2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(gapComposerStartRestartGroup5, compositeKeyHash2, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposerStartRestartGroup5, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposerStartRestartGroup5, materializedModifier2, ComposeUiNode.Companion.SetModifier)
                    // The bold name line appends displayName after the resource text and ": ".
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.name, gapComposerStartRestartGroup5) + ": " + video.displayName, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup5, 1572864, 0, 262078)
                    OffsetKt.Spacer(gapComposerStartRestartGroup5, SizeKt.height_3ABfNKs(companion, 4.0f))
                    // Width and height are boxed as the two format arguments, so a 1920 by 1080
                    // video passes 1920 and then 1080 to R.string.shorts_video_info_resolution.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.shorts_video_info_resolution, arrayOf<Any?>(Integer.valueOf(video.width), Integer.valueOf(video.height)), gapComposerStartRestartGroup5), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup5, 0, 0, 262142)
                    OffsetKt.Spacer(gapComposerStartRestartGroup5, SizeKt.height_3ABfNKs(companion, 4.0f))
                    // Unlike branch 3, the path shares one line with its label and uses the
                    // default colour at 12 sp.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.path, gapComposerStartRestartGroup5) + ": " + video.path, null, 0L, UStringsKt.getSp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposerStartRestartGroup5, 24576, 0, 262126)
                    gapComposerStartRestartGroup5.end(true)
                } else {
                    gapComposerStartRestartGroup5.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
