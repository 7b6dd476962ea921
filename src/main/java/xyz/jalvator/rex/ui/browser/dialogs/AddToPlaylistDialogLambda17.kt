/*
 * Dispatches on classId to one of thirty branches. In most branches, first is a GapComposer and
 * second is an Int of flags, and the branch draws one themed icon or one label text. Ids 16 and 17
 * instead turn an Int index and a list into a string key and return it, and id 0 forwards to
 * SortDialogKt.EmptyPlaylistsMessage. Every drawing branch checks composer.shouldExecute before
 * drawing and calls skipToGroupEnd when it refuses. Ids 10 and 12 build their vector on first use
 * and keep it in a static field for later calls.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import androidx.versionedparcelable.ParcelUtils

import okhttp3.Headers

import org.koin.core.instance.NoClass
import org.slf4j.helpers.Util

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContentKt

/**
 * marker is accepted but never stored or read; classId alone chooses the branch.
 */
class AddToPlaylistDialogLambda17(
    marker: Byte,
    private val classId: Int,
) : (Any, Any) -> Any {
    // This constructor always selects the first case; its argument is ignored.
    constructor(flags: Int) : this(0, 0)

    override fun invoke(
        first: Any,
        second: Any,
    ): Any {
        // Used by the branches that size an icon; the other branches leave it unused.
        val companion = Modifier
        when (classId) {
            0 -> {
                val composer = first as GapComposer
                // The cast only checks that second is an Int and throws ClassCastException
                // otherwise. Its value is not passed on, because EmptyPlaylistsMessage always
                // receives updateChangedFlags(1).
                second as Int
                SortDialogKt.EmptyPlaylistsMessage(Updater.updateChangedFlags(1), composer)
            }
            1 -> {
                val composer = first as GapComposer
                val flags = second as Int
                // Every drawing branch uses this guard. The first argument is false only when
                // flags and 3 equals 2: flags 2 gives false, and flags 0 or 3 give true. Flags and
                // 1 is passed alongside it.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Play icon from Util.getPlayArrow(), described by R.string.play, 24 units
                    // square, tinted with the primary color of the theme read through
                    // _localMaterialTheme.
                    IconKt.Icon_ww6aTOc_2(
                        Util.getPlayArrow(),
                        TransactorKt.stringResource(R.string.play, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                        composer,
                        384,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Icon from BackHandlerKt.getInfo() with the info description, 24 units,
                    // tinted with the secondary color of the theme.
                    IconKt.Icon_ww6aTOc_2(
                        BackHandlerKt.getInfo(),
                        TransactorKt.stringResource(R.string.info, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary,
                        composer,
                        384,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Delete icon at 24 units in the error color, described by the delete string.
                    // Id 6 draws the same icon at 20 units with no description, and id 14 draws it
                    // at 20 units with 0L for the color.
                    IconKt.Icon_ww6aTOc_2(
                        Util.getDelete(),
                        TransactorKt.stringResource(R.string.delete, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
                        composer,
                        384,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Icon from BackHandlerKt.getMoreVert() described by R.string.more_options, 24
                    // units, secondary tint.
                    IconKt.Icon_ww6aTOc_2(
                        BackHandlerKt.getMoreVert(),
                        TransactorKt.stringResource(R.string.more_options, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary,
                        composer,
                        384,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Draws text instead of an icon: the delete label in the error color, with
                    // every other styling slot left null or zero.
                    TextKt.Text_Nvy7gAk(
                        TransactorKt.stringResource(R.string.delete, composer),
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262138,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Passes null for the description, so this icon carries no text of its own. It
                    // also passes 432 where the other sized icons pass 384.
                    IconKt.Icon_ww6aTOc_2(
                        Util.getDelete(),
                        null,
                        SizeKt.size_3ABfNKs(companion, 20.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
                        composer,
                        432,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Icon from BackHandlerKt.getArrowBack() described by R.string.back, 24 units,
                    // secondary tint.
                    IconKt.Icon_ww6aTOc_2(
                        BackHandlerKt.getArrowBack(),
                        TransactorKt.stringResource(R.string.back, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary,
                        composer,
                        384,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Looks the same as id 1, primary tint and 24 units; only the description
                    // string differs.
                    IconKt.Icon_ww6aTOc_2(
                        Util.getPlayArrow(),
                        TransactorKt.stringResource(R.string.play_recently_played_or_first, composer),
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                        composer,
                        384,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Ids 9 to 14 share one form: 20 units, 0L where the earlier icons pass a
                    // theme color, and 8 as the last argument instead of 0.
                    IconKt.Icon_ww6aTOc_2(
                        ParcelUtils.getContentCopy(),
                        TransactorKt.stringResource(R.string.copy, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f),
                        0L,
                        composer,
                        384,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Builds the icon once and caches it.
                    var vector = Util._driveFileMove
                    // On the first pass Util._driveFileMove is null, so the vector is built and
                    // stored. Later passes find it set and go straight to drawing.
                    if (vector == null) {
                        val builder =
                            ImageVector.Builder(
                                "AutoMirrored.Filled.DriveFileMove",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                true,
                                96,
                            )
                        val color = SolidColor(Color.Black)
                        val pathBuilder = Headers.Builder(1)
                        // The path uses the 24 by 24 viewport. It starts at (20,6), goes 8 left to
                        // (12,6), moves by (-2,-2) to (10,4), then lines to (4,4) and runs through
                        // curves and lines around the outer shape before close(). The second
                        // subpath starts at (14,18) and goes 3 up, 4 left, 4 up and 4 right to
                        // reach (14,11), then lines to (14,8).
                        pathBuilder.moveTo(20.0f, 6.0f)
                        pathBuilder.horizontalLineToRelative(-8.0f)
                        pathBuilder.lineToRelative(-2.0f, -2.0f)
                        pathBuilder.lineTo(4.0f, 4.0f)
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.verticalLineToRelative(12.0f)
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.horizontalLineToRelative(16.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.lineTo(22.0f, 8.0f)
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(14.0f, 18.0f)
                        pathBuilder.verticalLineToRelative(-3.0f)
                        pathBuilder.horizontalLineToRelative(-4.0f)
                        pathBuilder.verticalLineToRelative(-4.0f)
                        pathBuilder.horizontalLineToRelative(4.0f)
                        pathBuilder.lineTo(14.0f, 8.0f)
                        // Runs on the builder before namesAndValues is read, so whatever it adds
                        // is part of the nodes handed over in the next call.
                        `Key$$ExternalSyntheticOutline0`.`m$3`(pathBuilder, 5.0f, 5.0f, -5.0f, 5.0f)
                        // The nodes collected in pathBuilder.namesAndValues become a single path
                        // painted with the solid black color made above.
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder,
                            pathBuilder.namesAndValues,
                            0,
                            color,
                            1.0f,
                            2,
                            1.0f,
                        )
                        // The static field is assigned only after build() returns, so a partly
                        // built vector is never stored.
                        vector = builder.build()
                        Util._driveFileMove = vector
                    }
                    // Draws at 20 units with the move description, whether the vector was just
                    // built or taken from the field.
                    IconKt.Icon_ww6aTOc_2(
                        vector,
                        TransactorKt.stringResource(R.string.move, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f),
                        0L,
                        composer,
                        384,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Icon from NoClass.getDriveFileRenameOutline() described by R.string.rename,
                    // in the shared 20-unit form.
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getDriveFileRenameOutline(),
                        TransactorKt.stringResource(R.string.rename, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f),
                        0L,
                        composer,
                        384,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Builds the icon once and caches it.
                    var vector = NoClass._playlistAdd
                    // Uses the same build-once pattern as id 10, with NoClass._playlistAdd as the
                    // field.
                    if (vector == null) {
                        val builder =
                            ImageVector.Builder(
                                "AutoMirrored.Filled.PlaylistAdd",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                true,
                                96,
                            )
                        val color = SolidColor(Color.Black)
                        val pathBuilder = Headers.Builder(1)
                        // Four closed subpaths. Two are bars from x 3 to 14 and 2 units tall, at y
                        // 10 to 12 and y 6 to 8. The third is a 2-unit-thick cross spanning x 12
                        // to 22 and y 10 to 20, starting at (18,14). The fourth is a bar from x 3
                        // to 10 at y 14 to 16.
                        pathBuilder.moveTo(14.0f, 10.0f)
                        pathBuilder.horizontalLineTo(3.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(11.0f)
                        pathBuilder.verticalLineTo(10.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(14.0f, 6.0f)
                        pathBuilder.horizontalLineTo(3.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(11.0f)
                        pathBuilder.verticalLineTo(6.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(18.0f, 14.0f)
                        pathBuilder.verticalLineToRelative(-4.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.verticalLineToRelative(4.0f)
                        pathBuilder.horizontalLineToRelative(-4.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(4.0f)
                        pathBuilder.verticalLineToRelative(4.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(-4.0f)
                        pathBuilder.horizontalLineToRelative(4.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.horizontalLineTo(18.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(3.0f, 16.0f)
                        pathBuilder.horizontalLineToRelative(7.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.horizontalLineTo(3.0f)
                        pathBuilder.verticalLineTo(16.0f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder,
                            pathBuilder.namesAndValues,
                            0,
                            color,
                            1.0f,
                            2,
                            1.0f,
                        )
                        vector = builder.build()
                        NoClass._playlistAdd = vector
                    }
                    // Draws at 20 units with the add_to_playlist description, whether the vector
                    // is new or cached.
                    IconKt.Icon_ww6aTOc_2(
                        vector,
                        TransactorKt.stringResource(R.string.add_to_playlist, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f),
                        0L,
                        composer,
                        384,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Icon from ParcelUtils.getBookmarks() described by R.string.mark_as, in the
                    // shared 20-unit form.
                    IconKt.Icon_ww6aTOc_2(
                        ParcelUtils.getBookmarks(),
                        TransactorKt.stringResource(R.string.mark_as, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f),
                        0L,
                        composer,
                        384,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Delete icon in the shared 20-unit form, with no theme color, unlike ids 3
                    // and 6.
                    IconKt.Icon_ww6aTOc_2(
                        Util.getDelete(),
                        TransactorKt.stringResource(R.string.delete, composer),
                        SizeKt.size_3ABfNKs(companion, 20.0f),
                        0L,
                        composer,
                        384,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Passes null where other branches pass a size modifier, keeps the primary
                    // tint, and ends with 0 and 4 as its last arguments.
                    IconKt.Icon_ww6aTOc_2(
                        BackHandlerKt.getDragHandle(),
                        TransactorKt.stringResource(R.string.drag_to_reorder, composer),
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                        composer,
                        0,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                // Key of a row of folders in the lazy list
                val index = first as Int
                // The list must be non-empty, because list.first() throws NoSuchElementException
                // on an empty list. For example, index 3 and a first item whose id is "a" give
                // "folder_row_3_a".
                val list = second as List<*>
                // Returns early, so ids 16 and 17 are the only branches whose result is not Unit.
                return "folder_row_" + index + "_" + UnifiedExplorerContentKt.getItemId(list.first())
            }
            17 -> {
                // Key of a row of videos in the lazy list
                val index = first as Int
                val list = second as List<*>
                // Uses the same format as id 16 but with the video_row_ prefix, so a folder row
                // and a video row with equal index and first id still get distinct keys.
                return "video_row_" + index + "_" + UnifiedExplorerContentKt.getItemId(list.first())
            }
            18 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The label texts for ids 18 to 27 share the same trailing arguments (2,
                    // false, 1 and then 24960, 241662); only the string differs. Ids 19 and 26
                    // pass literal strings with 6 where the others pass 0.
                    TextKt.Text_Nvy7gAk(
                        TransactorKt.stringResource(R.string.path, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A literal rather than a string resource, so it is the same in every locale.
                    TextKt.Text_Nvy7gAk(
                        "/",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        6,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Label from R.string.username, in the shared label form.
                    TextKt.Text_Nvy7gAk(
                        TransactorKt.stringResource(R.string.username, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Label from R.string.password, in the shared label form.
                    TextKt.Text_Nvy7gAk(
                        TransactorKt.stringResource(R.string.password, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A heading rather than a label: add_network_connection in the headlineSmall
                    // style of the theme with FontWeight.Medium, passed with 1572864 and 131006
                    // instead of the label arguments.
                    val text = TransactorKt.stringResource(R.string.add_network_connection, composer)
                    val headlineSmall =
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineSmall
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        0L,
                        FontWeight.Medium,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headlineSmall,
                        composer,
                        1572864,
                        0,
                        131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Label from R.string.name, in the shared label form.
                    TextKt.Text_Nvy7gAk(
                        TransactorKt.stringResource(R.string.name, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Label from R.string.protocol, in the shared label form.
                    TextKt.Text_Nvy7gAk(
                        TransactorKt.stringResource(R.string.protocol, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Label from R.string.host_ip_address, in the shared label form.
                    TextKt.Text_Nvy7gAk(
                        TransactorKt.stringResource(R.string.host_ip_address, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A literal host string, not a resource, so it reads the same in every locale.
                    TextKt.Text_Nvy7gAk(
                        "192.168.1.100",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        6,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Label from R.string.port, in the shared label form.
                    TextKt.Text_Nvy7gAk(
                        TransactorKt.stringResource(R.string.port, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The only branch using headlineMedium: add_to_playlist in bold.
                    val text = TransactorKt.stringResource(R.string.add_to_playlist, composer)
                    val headlineMedium =
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineMedium
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        0L,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headlineMedium,
                        composer,
                        1572864,
                        0,
                        131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for id 29 and for any id outside 0 to 28, including negative ones. It
                // draws create_new_playlist in headlineSmall bold.
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val text = TransactorKt.stringResource(R.string.create_new_playlist, composer)
                    val headlineSmall =
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineSmall
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        0L,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headlineSmall,
                        composer,
                        1572864,
                        0,
                        131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Reached by every branch except 16 and 17, which return their key first.
        return Unit
    }
}
