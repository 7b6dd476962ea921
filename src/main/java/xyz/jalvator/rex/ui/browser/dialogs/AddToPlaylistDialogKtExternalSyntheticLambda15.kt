/*
 * Draws small fixed pieces of the browser screens and dialogs, such as labels, icons and one
 * heading, and also supplies list-key functions. All of this sits behind a single two-argument
 * function object whose classId picks the branch. In the drawing branches p1 is the composer and
 * p2 holds the caller's change flags. Each of those branches runs its body only when shouldExecute
 * allows it, and otherwise calls skipToGroupEnd so that the output from last time stays in place.
 * Branches 20 to 24 instead take an index and an item and return a key. Three icon vectors are
 * built from path commands on first use and then kept in static fields for every later call.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material.icons.filled.CodeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.versionedparcelable.ParcelUtils
import coil.size.Dimension
import kotlin.math.MathKt
import okhttp3.`Headers$Builder`
import org.koin.core.instance.NoClass
import org.slf4j.helpers.Util
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContentKt
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * classId is fixed when the object is built, and invoke writes no instance state, so each call
 * with the same arguments takes the same branch.
 */
class `AddToPlaylistDialogKt$$ExternalSyntheticLambda15` : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own branch, and any other value
     * falls through to the last one, the add_network_connection heading.
     */
    @JvmField
    val classId: Int

    /**
     * The int argument is ignored, so an instance built this way always runs branch 0.
     */
    constructor(ignored: Int) {
        classId = 0
    }

    /**
     * The byte argument only tells this constructor apart from the one above. classId is stored as
     * given; for example, (0, 12) gives the branch that draws the cached grid icon.
     */
    constructor(ignored: Byte, classId: Int) {
        this.classId = classId
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once at the top because the icon branches use it as the base modifier for their
        // fixed 20 dp and 24 dp sizes.
        val companion = `Modifier$Companion`.`$$INSTANCE`
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                p2 as Int
                // The incoming flags in p2 are not used here. AddToPlaylistDragHandle instead gets
                // changed flags computed by updateChangedFlags(1).
                SortDialogKt.AddToPlaylistDragHandle(Updater.updateChangedFlags(1), composer)
                return Unit
            }
            1 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                // shouldExecute receives the low bit of flags and whether the two low bits differ
                // from 2. With flags 2 it gets 0 and false, which lets the composer skip. With
                // flags 3 it gets 1 and true, so the body runs.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A plain label for the invert_selection string, with color and all other
                    // styling left at their defaults.
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.invert_selection, composer), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    // Skipping keeps what this group drew last time. The same pattern closes every
                    // drawing branch below.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The same plain label as branch 1, here for deselect_all.
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.deselect_all, composer), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A 24 dp icon from Util.getClose() with generic_cancel as its content
                    // description, tinted with the secondary color of the MaterialTheme read from
                    // the composer.
                    IconKt.Icon_ww6aTOc_2(
                        Util.getClose(),
                        Dimension.stringResource(R.string.generic_cancel, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary,
                        composer, 384, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A 24 dp icon from LazyDslKt.getPlayArrow() described by play. Among the 24
                    // dp icons, only this one and branch 10 use the primary color.
                    IconKt.Icon_ww6aTOc_2(
                        LazyDslKt.getPlayArrow(),
                        Dimension.stringResource(R.string.play, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                        composer, 384, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A secondary-tinted 24 dp icon from BackHandlerKt.getInfo(), described by the
                    // info string.
                    IconKt.Icon_ww6aTOc_2(
                        BackHandlerKt.getInfo(),
                        Dimension.stringResource(R.string.info, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary,
                        composer, 384, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The NoClass.getDelete() image in the theme's error color. The same image
                    // appears again in branches 9 and 18, with other sizes and tints.
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getDelete(),
                        Dimension.stringResource(R.string.delete, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.error,
                        composer, 384, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A secondary-tinted 24 dp icon from LazyDslKt.getMoreVert() for the
                    // more_options description.
                    IconKt.Icon_ww6aTOc_2(
                        LazyDslKt.getMoreVert(),
                        Dimension.stringResource(R.string.more_options, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary,
                        composer, 384, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The delete label tinted with colorScheme.error, passed in the color slot
                    // that branches 1 and 2 leave at 0L.
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.delete, composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.error,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A 20 dp error-tinted delete icon with a null content description, so it
                    // carries no spoken label of its own.
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getDelete(), null, SizeKt.size_3ABfNKs(companion, 20.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.error,
                        composer, 432, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The same play image and primary tint as branch 4, but described by
                    // play_recently_played_or_first.
                    IconKt.Icon_ww6aTOc_2(
                        LazyDslKt.getPlayArrow(),
                        Dimension.stringResource(R.string.play_recently_played_or_first, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                        composer, 384, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // An icon from NoClass.getSearch() described by search_empty_title, at 24 dp
                    // in the secondary color.
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getSearch(),
                        Dimension.stringResource(R.string.search_empty_title, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary,
                        composer, 384, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Built once, then cached in the shared field
                    var imageVector: ImageVector? = CodeKt._viewComfy
                    if (imageVector == null) {
                        // Declares 24 by 24 dp over a 24 by 24 viewport, so path coordinates map
                        // one to one onto dp. autoMirror is false here, unlike the cached icons in
                        // branches 14 and 16.
                        val builder = `ImageVector$Builder`(
                            "Filled.ViewComfy", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96,
                        )
                        VectorKt.`$r8$clinit`
                        // The fill is solid black, and Icon recolors it through its tint argument
                        // when it draws.
                        val fill = SolidColor(Color.Black)
                        val path = `Headers$Builder`(1, false)
                        // First block: from (2,4) down 7 to (2,11), right 20 to (22,11), up to
                        // (22,4) and back to x 2. This gives a 20 by 7 rectangle across the top.
                        path.moveTo(2.0f, 4.0f)
                        path.verticalLineToRelative(7.0f)
                        path.horizontalLineToRelative(20.0f)
                        path.verticalLineTo(4.0f)
                        path.horizontalLineTo(2.0f)
                        path.close()
                        // Second block: from (10,20) right 12 to (22,20), up 7 to (22,13), left to
                        // x 10 and down to y 20. This gives a 12 by 7 rectangle in the lower
                        // right.
                        path.moveTo(10.0f, 20.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.verticalLineToRelative(-7.0f)
                        path.horizontalLineTo(10.0f)
                        path.verticalLineTo(20.0f)
                        path.close()
                        // The helper call continues the path with the values 2, 20, 6 and -7. The
                        // two lines after it return to x 2 and y 20 before closing.
                        `IntIntPair$$ExternalSyntheticOutline0`.m(path, 2.0f, 20.0f, 6.0f, -7.0f)
                        path.horizontalLineTo(2.0f)
                        path.verticalLineTo(20.0f)
                        path.close()
                        // All three blocks are added as a single path with the solid fill.
                        `ImageVector$Builder`.`addPath_oIyEayM$default`(
                            builder, path.namesAndValues, 0, fill,
                            1.0f, 2, 1.0f,
                        )
                        imageVector = builder.build()
                        CodeKt._viewComfy = imageVector
                    }
                    // The cached vector is drawn with the sort string as its description, at 24 dp
                    // in the secondary color.
                    IconKt.Icon_ww6aTOc_2(
                        imageVector, Dimension.stringResource(R.string.sort, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary,
                        composer, 384, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // From here to branch 18 the icons are 20 dp and pass 0L instead of a theme
                    // color as the tint.
                    IconKt.Icon_ww6aTOc_2(
                        LazyDslKt.getContentCopy(),
                        Dimension.stringResource(R.string.copy, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f), 0L, composer, 384, 8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The same check, build and store pattern as branch 12, kept in
                    // NoClass._driveFileMove.
                    var imageVector: ImageVector? = NoClass._driveFileMove
                    if (imageVector == null) {
                        // autoMirror is true, so Compose flips this image in right-to-left
                        // layouts.
                        val builder = `ImageVector$Builder`(
                            "AutoMirrored.Filled.DriveFileMove",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96,
                        )
                        VectorKt.`$r8$clinit`
                        val fill = SolidColor(Color.Black)
                        val path = `Headers$Builder`(1, false)
                        // Outer outline: it starts at (20,6), runs left 8, then diagonally up-left
                        // by 2 to (10,4), then to (4,4). The four curveToRelative calls round the
                        // corners with 2-unit offsets, so the shape spans x 2 to 22 and y 4 to 20.
                        path.moveTo(20.0f, 6.0f)
                        path.horizontalLineToRelative(-8.0f)
                        path.lineToRelative(-2.0f, -2.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 8.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        // Second subpath: from (14,18) up to (14,15), left to (10,15), up to
                        // (10,11), right to (14,11) and up to (14,8). The helper call then
                        // finishes it with the offsets 5,5 and -5,5.
                        path.moveTo(14.0f, 18.0f)
                        path.verticalLineToRelative(-3.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.verticalLineToRelative(-4.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.lineTo(14.0f, 8.0f)
                        `Key$$ExternalSyntheticOutline0`.`m$3`(path, 5.0f, 5.0f, -5.0f, 5.0f)
                        `ImageVector$Builder`.`addPath_oIyEayM$default`(
                            builder, path.namesAndValues, 0, fill,
                            1.0f, 2, 1.0f,
                        )
                        imageVector = builder.build()
                        NoClass._driveFileMove = imageVector
                    }
                    // The cached vector is shown with the move description at 20 dp.
                    IconKt.Icon_ww6aTOc_2(
                        imageVector, Dimension.stringResource(R.string.move, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f), 0L, composer, 384, 8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    IconKt.Icon_ww6aTOc_2(
                        ParcelUtils.getDriveFileRenameOutline(),
                        Dimension.stringResource(R.string.rename, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f), 0L, composer, 384, 8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Cached in MathKt._playlistAdd by the same check-then-store pattern.
                    var imageVector: ImageVector? = MathKt._playlistAdd
                    if (imageVector == null) {
                        val builder = `ImageVector$Builder`(
                            "AutoMirrored.Filled.PlaylistAdd",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96,
                        )
                        VectorKt.`$r8$clinit`
                        val fill = SolidColor(Color.Black)
                        val path = `Headers$Builder`(1, false)
                        // Two bars, each 11 wide and 2 tall: x 3 to 14 at y 10 to 12, then x 3 to
                        // 14 at y 6 to 8.
                        path.moveTo(14.0f, 10.0f)
                        path.horizontalLineTo(3.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(11.0f)
                        path.verticalLineTo(10.0f)
                        path.close()
                        path.moveTo(14.0f, 6.0f)
                        path.horizontalLineTo(3.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(11.0f)
                        path.verticalLineTo(6.0f)
                        path.close()
                        // A plus sign traced as one outline, starting and ending at (18,14). A
                        // 2-wide vertical bar covers x 16 to 18 over y 10 to 20, and it is crossed
                        // by a 2-tall bar covering x 12 to 22 over y 14 to 16.
                        path.moveTo(18.0f, 14.0f)
                        path.verticalLineToRelative(-4.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(4.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(4.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(-4.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineTo(18.0f)
                        path.close()
                        // A shorter third bar, x 3 to 10 at y 14 to 16, below the two long ones.
                        path.moveTo(3.0f, 16.0f)
                        path.horizontalLineToRelative(7.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineTo(3.0f)
                        path.verticalLineTo(16.0f)
                        path.close()
                        `ImageVector$Builder`.`addPath_oIyEayM$default`(
                            builder, path.namesAndValues, 0, fill,
                            1.0f, 2, 1.0f,
                        )
                        imageVector = builder.build()
                        MathKt._playlistAdd = imageVector
                    }
                    // The cached vector is drawn at 20 dp with the add_to_playlist description.
                    IconKt.Icon_ww6aTOc_2(
                        imageVector, Dimension.stringResource(R.string.add_to_playlist, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f), 0L, composer, 384, 8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // An icon from OpenDocumentTreeContract.getBookmarks() described by mark_as.
                    IconKt.Icon_ww6aTOc_2(
                        OpenDocumentTreeContract.getBookmarks(),
                        Dimension.stringResource(R.string.mark_as, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f), 0L, composer, 384, 8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The delete image again, here at 20 dp with the delete description and no
                    // theme tint, unlike branches 6 and 9.
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getDelete(), Dimension.stringResource(R.string.delete, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f), 0L, composer, 384, 8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Passes null where the other icons pass a size modifier, and uses the primary
                    // color.
                    IconKt.Icon_ww6aTOc_2(
                        LazyDslKt.getDragHandle(),
                        Dimension.stringResource(R.string.drag_to_reorder, composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                        composer, 0, 4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                // Branches 20, 22 and 24 return the same key: whatever
                // UnifiedExplorerContentKt.getItemId gives for the item in p2, whatever the index
                // in p1.
                p1 as Int
                return UnifiedExplorerContentKt.getItemId(p2)
            }
            21 -> {
                // The row key joins the index with the first item's id. For example, index 3 with
                // a first item whose id is a1 gives folder_row_3_a1. The row must not be empty,
                // because first() throws NoSuchElementException on an empty list.
                val index = p1 as Int
                val row = p2 as List<*>
                return "folder_row_" + index + "_" + UnifiedExplorerContentKt.getItemId(row.first())
            }
            22 -> {
                p1 as Int
                return UnifiedExplorerContentKt.getItemId(p2)
            }
            23 -> {
                val index = p1 as Int
                val row = p2 as List<*>
                // The same scheme with the video_row_ prefix, so a folder row and a video row with
                // equal index and first id still get different keys.
                return "video_row_" + index + "_" + UnifiedExplorerContentKt.getItemId(row.first())
            }
            24 -> {
                p1 as Int
                return UnifiedExplorerContentKt.getItemId(p2)
            }
            25 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The field label for the path string. It and the next three labels pass the
                    // same trailing text settings, so they render alike.
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.path, composer), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A literal slash rather than a string resource, styled like the neighboring
                    // field labels.
                    TextKt.Text_Nvy7gAk(
                        "/", null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        null, composer, 6, 24960, 241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The field label for username, with the same settings as the path label.
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.username, composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The field label for password, again with the shared settings.
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.password, composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached by every classId outside 0 to 28.
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A heading for add_network_connection in the theme's headlineSmall style,
                    // with FontWeight.Medium passed separately, which takes precedence over the
                    // style's own weight.
                    val title = Dimension.stringResource(R.string.add_network_connection, composer)
                    val headlineSmall: TextStyle =
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.headlineSmall
                    TextKt.Text_Nvy7gAk(
                        title, null, 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, headlineSmall, composer, 1572864, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
