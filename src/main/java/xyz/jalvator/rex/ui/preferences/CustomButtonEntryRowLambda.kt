/*
 * Draws one of two preference-screen pieces, chosen by classId. The first is a padded row holding
 * a rounded tile with a code icon, a title, a script preview or hint, and a trailing chevron. The
 * second is a bold title followed by a tinted badge surface. In both, the whole body is skipped
 * when the changed flags and the composer allow it. The row branch builds its nested row, box and
 * column nodes by hand, and each goes through the same steps: start the node, apply the measure
 * policy, locals, key hash and modifier, then end it. The code icon vector is built on first use
 * and then kept in a static field that every later call reads.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import org.koin.core.instance.NoClass
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.controls.components.sheets.ClipExportSheetBadgeLambda
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

// Shared holder for two composable lambdas; classId picks which one runs.
class CustomButtonEntryRowLambda private constructor(
    val classId: Int,
    val isEnabled: Boolean, val title: String, val detail: String,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * classId 0 stores name as title and code as detail. Because the Boolean comes first here,
     * Kotlin can tell this overload apart from the next one.
     */
    constructor(isEnabled: Boolean, name: String, code: String) : this(0, isEnabled, name, code)
    /**
     * classId 1 takes the title first. Both constructors have the same parameter types, so only
     * their order selects which one is called.
     */
    constructor(title: String, isEnabled: Boolean, subtitle: String) : this(1, isEnabled, title, subtitle)

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> { // Lua editor entry row: ColumnScope.(Composer, Int) -> Unit
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // The mask 0x11 keeps bits 0 and 4 of changed, and the body may be skipped only
                // when the result is exactly 16. For example, changed = 16 gives 16, so
                // shouldExecute can skip; changed = 17 gives 17, which is not 16, so the body
                // runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val companion = Modifier
                    // Adds 14 dp of padding on every side of the whole row.
                    val rowModifier = OffsetKt.padding_3ABfNKs(companion, 14.0f)
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, Alignment.Top, composer, 48)
                    // The key hash, the composition locals and the materialized modifier are read
                    // before startReusableNode, so they describe the position where the new node
                    // is being placed.
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val materializedRow = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // While inserting, which means composing this position for the first time, a
                    // new node is created. Otherwise the existing node is reused, and only the
                    // updates below touch it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set applies a value only on insert or when it differs from the
                    // remembered one, so repeated recompositions leave the node alone unless the
                    // value changed.
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // init applies the key hash only while the node is being inserted.
                    Updater.init_impl(composer, rowHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    // reconcile runs its block on every pass, not just on insert.
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, materializedRow, setModifier)

                    // The 36 dp tile is clipped to 10 dp rounded corners before the background is
                    // drawn, so the fill follows the rounded outline.
                    val iconBoxModifier = ClipKt.clip(
                        SizeKt.size_3ABfNKs(companion, 36.0f),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(10.0f),
                    )
                    val background: Long
                    // Each colour choice sits in its own replace group with its own key. This
                    // keeps the slot contents of the two branches apart when isEnabled changes
                    // between compositions.
                    if (isEnabled) {
                        composer.startReplaceGroup(-1492418208)
                        // When enabled, the tile is primary at 10% alpha; when disabled, it is
                        // plain surfaceVariant.
                        background = Color.`copy_wmQWz5c$default`(0.1f, MaterialTheme.getColorScheme(composer).primary)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1492415844)
                        background = MaterialTheme.getColorScheme(composer).surfaceVariant
                        composer.end(false)
                    }
                    // A rectangle shape is enough for the fill, because the clip applied above
                    // already rounds the corners.
                    val boxModifier = ImageKt.background_bw27NRU(iconBoxModifier, background, ColorKt.RectangleShape)
                    // The box centres its child, so the 20 dp icon sits inside the 36 dp tile with
                    // (36 - 20) / 2 = 8 dp on each side.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalScope()
                    val materializedBox = ZIndexModifierKt.materializeModifier(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, boxLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(boxHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, materializedBox, setModifier)

                    // Builds the Filled.Code icon once and caches it.
                    var vector = OpenDocumentTreeContract._code
                    if (vector == null) {
                        // The default size and the viewport are both 24 by 24, so path coordinates
                        // map one to one onto the icon's default size.
                        val builder = ImageVector.Builder(
                            "Filled.Code", 24.0f, 24.0f, 24.0f,
                            24.0f, 0L, 0, false, 96,
                        )
                        val fill = SolidColor(Color.Black)
                        val path = `Key$$ExternalSyntheticOutline0`.m(9.4f, 16.6f, 4.8f, 12.0f)
                        path.lineToRelative(4.6f, -4.6f)
                        path.lineTo(8.0f, 6.0f)
                        path.lineToRelative(-6.0f, 6.0f)
                        `Key$$ExternalSyntheticOutline0`.`m$3`(path, 6.0f, 6.0f, 1.4f, -1.4f)
                        // The second chevron goes from (14.6, 16.6) to (19.2, 12), back to (14.6,
                        // 7.4), then to (16, 6) and out to the tip at (22, 12). It mirrors the
                        // first chevron about x = 12: 9.4 pairs with 14.6, 8 with 16, and 2 with
                        // 22.
                        path.moveTo(14.6f, 16.6f)
                        path.lineToRelative(4.6f, -4.6f)
                        path.lineToRelative(-4.6f, -4.6f)
                        path.lineTo(16.0f, 6.0f)
                        path.lineToRelative(6.0f, 6.0f)
                        `Key$$ExternalSyntheticOutline0`.`m$3`(path, -6.0f, 6.0f, -1.4f, -1.4f)
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder, path.namesAndValues, 0, fill,
                            1.0f, 2, 1.0f,
                        )
                        // The static field is written only after build returns, so any later
                        // reader gets a finished vector.
                        vector = builder.build()
                        OpenDocumentTreeContract._code = vector
                    }
                    val iconModifier = SizeKt.size_3ABfNKs(companion, 20.0f)
                    val tint: Long
                    // The tint uses the same enabled test as the tile: primary when enabled,
                    // outline when disabled.
                    if (isEnabled) {
                        composer.startReplaceGroup(-1570561317)
                        tint = MaterialTheme.getColorScheme(composer).primary
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1570559429)
                        tint = MaterialTheme.getColorScheme(composer).outline
                        composer.end(false)
                    }
                    // A null content description marks the icon as decorative for accessibility
                    // services.
                    IconKt.Icon_ww6aTOc_2(vector, null, iconModifier, tint, composer, 432, 0)
                    // Closes the box node that was opened for the icon tile.
                    composer.end(true)

                    // Leaves a 12 dp gap between the tile and the text column.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0f))
                    // Weight 1 with fill set to true gives the text column all the row width left
                    // over after the tile, the spacer and the chevron, which pushes the chevron to
                    // the end of the row.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val materializedColumn = ZIndexModifierKt.materializeModifier(composer, weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(columnHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, materializedColumn, setModifier)

                    val labelLarge = MaterialTheme.getTypography(composer).labelLarge
                    val weight = FontWeight.SemiBold
                    val onSurface = MaterialTheme.getColorScheme(composer).onSurface
                    TextKt.Text_Nvy7gAk(
                        title, null, onSurface, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        labelLarge, composer, 1572864, 0, 131002,
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 4.0f))
                    // Enabled rows show a preview of the script; disabled rows show a hint string
                    // instead.
                    if (isEnabled) {
                        composer.startReplaceGroup(373292152)
                        // First three lines of the script as a monospace preview.
                        val preview = detail.lines().take(3).joinToString("\n")
                        // Starts from bodySmall and overrides only the size, to 12 sp, and the
                        // font family, to monospace.
                        val style = TextStyle.`copy_p1EtxEg$default`(
                            MaterialTheme.getTypography(composer).bodySmall,
                            0L, TransactorKt.getSp(12), null, null, FontFamily.Monospace, 0L, 0L, null,
                            16777181,
                        )
                        TextKt.Text_Nvy7gAk(
                            preview, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 3, 0, style, composer, 0, 24576, 114682,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(373752068)
                        // The hint is dimmed to 60% of onSurfaceVariant so it stands apart from
                        // real script text.
                        val hint = TransactorKt.stringResource(R.string.custom_button_lua_editor_hint, composer)
                        val bodySmall = MaterialTheme.getTypography(composer).bodySmall
                        TextKt.Text_Nvy7gAk(
                            hint, null,
                            Color.`copy_wmQWz5c$default`(0.6f, MaterialTheme.getColorScheme(composer).onSurfaceVariant),
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066,
                        )
                        composer.end(false)
                    }
                    // Closes the text column node.
                    composer.end(true)

                    // The down-arrow icon is rotated by -90 degrees so that it points towards the
                    // end of the row and serves as a chevron.
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getKeyboardArrowDown(), null, ClipKt.rotate(companion, -90.0f),
                        Color.`copy_wmQWz5c$default`(0.5f, MaterialTheme.getColorScheme(composer).onSurfaceVariant),
                        composer, 48, 0,
                    )
                    // Closes the outer row node. The three end(true) calls match the three
                    // startReusableNode calls, closing the box, the column and then the row.
                    composer.end(true)
                } else {
                    // When the body is skipped, the nodes emitted earlier for this row stay as
                    // they are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> { // title with a tinted badge: FlowRowScope.(Composer, Int) -> Unit
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Uses the same 0x11 mask test as the row branch.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val local = MaterialThemeKt._localMaterialTheme
                    // The theme is read straight from the composition local, with one consume call
                    // for each value read.
                    val titleSmall = (composer.consume(local) as MaterialTheme.Values).typography.titleSmall
                    val weight = FontWeight.Bold
                    val onSurface = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface
                    TextKt.Text_Nvy7gAk(
                        title, null, onSurface, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        titleSmall, composer, 1572864, 0, 131002,
                    )
                    // The badge has 6 dp rounded corners.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(6.0f)
                    val color: Long
                    // The badge fill is primary at 12% alpha when enabled and secondary at 12%
                    // alpha when disabled, each in its own replace group.
                    if (isEnabled) {
                        composer.startReplaceGroup(1299443716)
                        color = Color.`copy_wmQWz5c$default`(
                            0.12f,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1299532066)
                        color = Color.`copy_wmQWz5c$default`(
                            0.12f,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.secondary,
                        )
                        composer.end(false)
                    }
                    // The badge content is a remembered composable lambda built from detail and
                    // isEnabled. Keeping it under a fixed key means recomposition reuses the same
                    // lambda object and only updates what it captures.
                    SurfaceKt.Surface_T9BRK9s(
                        null, shape, color, 0L, 0.0f, 0.0f, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -210625968,
                            ClipExportSheetBadgeLambda(detail, 0, isEnabled),
                            composer,
                        ),
                        composer, 12582912, 121,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
