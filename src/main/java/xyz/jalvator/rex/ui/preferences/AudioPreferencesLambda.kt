/*
 * Renders one small piece of the preferences UI, either a text label, an icon or a short column of
 * warning text, chosen by the integer classId given at construction. Each invocation casts p1 to
 * GapComposer and p2 to Int, checks whether the body should run, and either emits content through
 * the composer or calls skipToGroupEnd. Text comes from R.string ids looked up through
 * Dimension.stringResource, or from a few literal strings, and colors, typography and shapes are
 * read from the MaterialTheme values that the composer consumes. The only state shared across
 * instances is the cached language ImageVector stored in NoClass._language.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material.icons.filled.CodeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.`LayoutNode$Companion$Constructor$1`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.versionedparcelable.ParcelUtils

import coil.size.Dimension

import okhttp3.`Headers$Builder`

import org.koin.core.instance.NoClass

import xyz.jalvator.rex.preview.R

// Shared composable lambda body; classId selects which preference content is emitted.
class AudioPreferencesLambda(val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Body used for classId 26. It is kept out of the when block and reached through a one-line
     * delegation, and it uses the same gate-or-skip pattern as the inline branches. It draws the
     * volume normalization title in the default text color.
     */
    private fun invokeLambda5(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // p1 must be a GapComposer and p2 an Int, otherwise the casts throw. Bit 0 of changed is
        // passed as the second gate argument, and the first argument is false only when the low
        // two bits equal 2. For example, changed = 2 gives 2 and 3 = 2, which is false, while
        // changed = 3 gives 3, which is true. The shouldExecute result decides between emitting
        // content and skipping.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Every argument except the text and the composer is left at a null, zero or false
            // default. Within this file the trailing integer changes together with the arguments
            // that are set, so update it whenever you pass a color, weight or style here.
            TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_audio_volume_normalization_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            // When the gate says not to run, skipToGroupEnd moves the composer past this group and
            // emits nothing new.
            composer.skipToGroupEnd()
        }
        // Unit is returned on both paths because the Function2 result type is Any? and callers get
        // no value back.
        return Unit
    }

    /**
     * Body for classId 27. It draws the volume normalization summary in the theme's outline color,
     * so it appears muted next to the title that classId 26 draws.
     */
    private fun invokeLambda6(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // consume reads the value of the MaterialTheme composition local. The cast throws if
            // that local holds anything other than MaterialTheme$Values.
            TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_audio_volume_normalization_summary, composer), null, (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Body for classId 28, which shows the audio channels label with default styling.
     */
    private fun invokeLambda7(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_audio_channels, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on classId, which is fixed for the life of the instance, so a given instance
     * always renders the same branch. Ids 26 to 28 go to the private helpers and every id not
     * matched below falls into the else branch.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // The bare Modifier companion is the starting modifier for the column layouts in branches
        // 1 and 2 and is unused elsewhere.
        val companion: `Modifier$Companion` = `Modifier$Companion`.`$$INSTANCE`
        // Returned by every inline branch, so invoke always yields Unit.
        val unit = Unit
        when (this.classId) {
            // Preferred languages title in the default style.
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_preferred_languages, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Builds a Column by hand: node start, node updates, two error texts, then node end.
            // Both the gate and the skip path return Unit.
            1 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Pads the column by 8.0f on the Modifier companion. Branch 2 does not add
                    // this padding.
                    val modifier: Modifier = OffsetKt.padding_3ABfNKs(companion, 8.0f)
                    // Children stack from the top and are aligned to the start edge.
                    val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, `Alignment$Companion`.Start, composer, 0)
                    // Folds the Long key hash to an Int with the JDK rule, value xor (value ushr
                    // 32). For example, a key whose high 32 bits are 1 and whose low 32 bits are 2
                    // yields 1 xor 2 = 3.
                    val hashCode: Int = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    // Captures the composition locals in scope now so they can be attached to the
                    // node below.
                    val map: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    // The modifier is materialized against this composer before the node is
                    // started, and the result is written to the node afterwards.
                    val resolvedModifier: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val factory: `LayoutNode$Companion$Constructor$1` = `ComposeUiNode$Companion`.Constructor
                    // Opens the layout node group. It must be balanced by composer.end(true) after
                    // the children, or the composer's group structure goes out of step.
                    composer.startReusableNode()
                    // During first insertion a new node is created from the constructor factory.
                    // On recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are written after the node
                    // is started and before any child is emitted, so the children attach to a
                    // configured node.
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    // Runs the deactivated-node assertion step between the key hash write and the
                    // modifier write. Keep this order when adding further updates.
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, resolvedModifier, `ComposeUiNode$Companion`.SetModifier)
                    // First child is the incompatibility heading.
                    val incompatibility: String = Dimension.stringResource(R.string.pref_anime4k_incompatibility, composer)
                    val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
                    val titleSmall: TextStyle = (composer.consume(local) as `MaterialTheme$Values`).typography.titleSmall
                    // Both texts use the onErrorContainer color. This one is styled with
                    // titleSmall and the next with bodySmall.
                    TextKt.Text_Nvy7gAk(incompatibility, null, (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onErrorContainer, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleSmall, composer, 0, 0, 131066)
                    // Second child gives the gpu-next error detail.
                    val gpuNextError: String = Dimension.stringResource(R.string.pref_anime4k_gpu_next_error, composer)
                    val bodySmall: TextStyle = (composer.consume(local) as `MaterialTheme$Values`).typography.bodySmall
                    TextKt.Text_Nvy7gAk(gpuNextError, null, (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onErrorContainer, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 131066)
                    // Closes the node opened by startReusableNode. Everything emitted between the
                    // two calls becomes a child of this column.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Second hand-built column with two warning texts and a tinted Surface as its three
            // children.
            2 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A spaced arrangement puts 8.0f between consecutive children rather than
                    // stacking them flush.
                    val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(`Arrangement$SpacedAligned`(8.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)), `Alignment$Companion`.Start, composer, 6)
                    val hashCode: Int = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val map: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    // The modifier is the bare companion, so this column gets no padding.
                    val modifier: Modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val factory: `LayoutNode$Companion$Constructor$1` = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, `ComposeUiNode$Companion`.SetModifier)
                    // Both warning lines use the default color and style, unlike the error-colored
                    // texts in branch 1.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_decoder_gpu_next_warning, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_decoder_gpu_next_purple_screen_fix, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
                    // The errorContainer color is read once into a local, while the small shape is
                    // read inline in the Surface call.
                    val errorContainer: Long = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.errorContainer
                    // The Surface draws the content CodecUtils.`lambda$787410033` on the
                    // errorContainer color with the small theme shape, and it becomes the third
                    // spaced child of the column.
                    SurfaceKt.Surface_T9BRK9s(null, (composer.consume(local) as `MaterialTheme$Values`).shapes.small, errorContainer, 0L, 0.0f, 0.0f, null, CodecUtils.`lambda$787410033`, composer, 12582912, 121)
                    // Ends the column node started at the startReusableNode call above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // yuv420p decoder option title.
            3 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_decoder_yuv420p_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // yuv420p summary in the muted outline color, matching the other summary branches.
            4 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_decoder_yuv420p_summary, composer), null, (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Debanding option title.
            5 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_decoder_debanding_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Anime4K option title.
            6 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_anime4k_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // The label is a literal string rather than a resource, so it is not localized. This
            // call passes 6 where the resource-based texts pass 0.
            7 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("HDR-to-SDR Tone Mapping (hdr-toys)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // The two leading spaces indent this label visually beneath the tone mapping heading
            // from branch 7.
            8 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("  Tone Mapping Algorithm", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Same two-space indent as branch 8, so the two sub-labels line up.
            9 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("  Gamut Mapping Algorithm", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Language title as a headline, using headlineSmall with FontWeight.Bold passed
            // explicitly.
            10 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title: String = Dimension.stringResource(R.string.pref_appearance_language_title, composer)
                    val headlineSmall: TextStyle = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.headlineSmall
                    TextKt.Text_Nvy7gAk(title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineSmall, composer, 1572864, 0, 131006)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Same language title string as branch 10, but with the default style, for a plain row
            // label.
            11 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_appearance_language_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Draws the language icon in the primary color, building the vector on first use.
            12 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Builds the outlined language icon once and caches it.
                    var vector: ImageVector? = NoClass._language
                    // NoClass._language is a static field shared by all instances, so only the
                    // first execution of this branch builds the path and later ones reuse it.
                    if (vector == null) {
                        // The vector is named "Outlined.Language" and uses a 24.0f by 24.0f size
                        // and viewport.
                        val vectorBuilder = `ImageVector$Builder`("Outlined.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        // The path is filled with black here, and the Icon call below applies the
                        // primary tint when drawing.
                        val color = SolidColor(Color.Black)
                        // Starts the path through a helper that returns a Headers$Builder. Its
                        // namesAndValues collects the path commands that are later handed to
                        // addPath.
                        val pathBuilder: `Headers$Builder` = `IntIntPair$$ExternalSyntheticOutline0`.m(11.99f, 2.0f)
                        pathBuilder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        pathBuilder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                        pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                        // Each close ends a subpath and the following moveTo starts the next one,
                        // so commands must stay in this order for the outline to come out the
                        // same.
                        pathBuilder.close()
                        pathBuilder.moveTo(18.92f, 8.0f)
                        pathBuilder.horizontalLineToRelative(-2.95f)
                        pathBuilder.curveToRelative(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
                        pathBuilder.curveToRelative(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 4.04f)
                        pathBuilder.curveToRelative(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
                        pathBuilder.horizontalLineToRelative(-3.82f)
                        pathBuilder.curveToRelative(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
                        pathBuilder.close()
                        pathBuilder.moveTo(4.26f, 14.0f)
                        pathBuilder.curveTo(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
                        pathBuilder.reflectiveCurveToRelative(0.1f, -1.36f, 0.26f, -2.0f)
                        pathBuilder.horizontalLineToRelative(3.38f)
                        pathBuilder.curveToRelative(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(0.06f, 1.34f, 0.14f, 2.0f)
                        // The helper calls take the same builder and append further commands to
                        // it, just like the direct calls around them.
                        `Key$$ExternalSyntheticOutline0`.`m$4`(pathBuilder, 4.26f, 14.0f, 5.08f, 16.0f)
                        pathBuilder.horizontalLineToRelative(2.95f)
                        pathBuilder.curveToRelative(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
                        pathBuilder.curveToRelative(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
                        `IntIntPair$$ExternalSyntheticOutline0`.`m$1`(pathBuilder, 8.03f, 8.0f, 5.08f, 8.0f)
                        pathBuilder.curveToRelative(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
                        pathBuilder.curveTo(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 19.96f)
                        pathBuilder.curveToRelative(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
                        pathBuilder.horizontalLineToRelative(3.82f)
                        pathBuilder.curveToRelative(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
                        `IntIntPair$$ExternalSyntheticOutline0`.`m$1`(pathBuilder, 14.34f, 14.0f, 9.66f, 14.0f)
                        pathBuilder.curveToRelative(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
                        pathBuilder.reflectiveCurveToRelative(0.07f, -1.35f, 0.16f, -2.0f)
                        pathBuilder.horizontalLineToRelative(4.68f)
                        pathBuilder.curveToRelative(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(-0.07f, 1.34f, -0.16f, 2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(14.59f, 19.56f)
                        pathBuilder.curveToRelative(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
                        pathBuilder.horizontalLineToRelative(2.95f)
                        pathBuilder.curveToRelative(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
                        pathBuilder.close()
                        pathBuilder.moveTo(16.36f, 14.0f)
                        pathBuilder.curveToRelative(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
                        pathBuilder.reflectiveCurveToRelative(-0.06f, -1.34f, -0.14f, -2.0f)
                        pathBuilder.horizontalLineToRelative(3.38f)
                        pathBuilder.curveToRelative(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(-0.1f, 1.36f, -0.26f, 2.0f)
                        pathBuilder.horizontalLineToRelative(-3.38f)
                        pathBuilder.close()
                        // Adds all collected commands as a single path filled with the black color
                        // at alpha 1.0f.
                        `ImageVector$Builder`.`addPath_oIyEayM$default`(vectorBuilder, pathBuilder.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                        // The cache is written only after build returns, so NoClass._language
                        // holds either null or a finished vector.
                        vector = vectorBuilder.build()
                        NoClass._language = vector
                    }
                    // Icon with a null content description, tinted with the theme's primary color.
                    IconKt.Icon_ww6aTOc_2(vector, null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // AMOLED mode title.
            13 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_appearance_amoled_mode_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // AMOLED mode summary in the outline color.
            14 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_appearance_amoled_mode_summary, composer), null, (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // System font option title.
            15 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_appearance_use_system_font_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // System font summary in the outline color.
            16 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_appearance_use_system_font_summary, composer), null, (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Title for the option to hide the play button and show it in the header.
            17 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_appearance_hide_play_fab_show_in_header_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Unlike most summaries in this class, this one keeps the default color instead of the
            // outline color.
            18 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_appearance_hide_play_fab_show_in_header_summary, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Compact list headers title.
            19 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_appearance_compact_list_headers_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Compact list headers summary, also in the default color rather than outline.
            20 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_appearance_compact_list_headers_summary, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Motion preset title.
            21 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_appearance_motion_preset_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Swap-vertical icon from CodeKt.getSwapVert, tinted with the primary color like the
            // other icons.
            22 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(CodeKt.getSwapVert(), null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Icon taken from ParcelUtils.getLanguage, tinted primary. It does not use the
            // NoClass._language cache built in branch 12.
            23 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(ParcelUtils.getLanguage(), null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Pitch correction title.
            24 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_audio_pitch_correction_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Pitch correction summary in the outline color.
            25 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_audio_pitch_correction_summary, composer), null, (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Ids 26 to 28 reuse the private helpers above, which follow the same gate-and-skip
            // logic.
            26 -> {
                return invokeLambda5(p1, p2)
            }
            27 -> {
                return invokeLambda6(p1, p2)
            }
            28 -> {
                return invokeLambda7(p1, p2)
            }
            else -> {
                // Any classId outside 0 to 28, including negative values, lands here and shows the
                // volume boost cap label.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.pref_audio_volume_boost_cap, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
