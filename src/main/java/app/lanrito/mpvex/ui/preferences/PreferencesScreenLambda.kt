/*
 * Supplies the small composable bodies that the preferences screen passes in as slot content:
 * titles, summaries, icons, section headers, dialog button labels and two inline rows. Each of the
 * two classes is a single function object, and its classId, fixed at construction, picks one body
 * inside a when. The first class takes the composer and changed flags directly. The second
 * receives scope, composer and flags as Any? and casts them before use. Every branch asks
 * composer.shouldExecute first and otherwise calls skipToGroupEnd; the two row branches must open
 * a node, apply its updaters, emit children and then close it, in that order, and the only shared
 * state is the folder vector cached in DBUtil._folder.
 */
package app.lanrito.mpvex.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`BiasAlignment$Vertical`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.`LayoutNode$Companion$Constructor$1`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.HandlerCompat
import androidx.room.util.DBUtil
import androidx.tracing.Trace
import androidx.versionedparcelable.ParcelUtils

import okhttp3.`Headers$Builder`

import org.koin.core.instance.NoClass

import xyz.jalvator.rex.preview.R
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding_3ABfNKs
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3._localMaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

// Shared composable slots of the preferences screen; classId selects which one is rendered.
class `ComposableSingletons$PreferencesScreenKt$$ExternalSyntheticLambda0`(
    @JvmField val classId: Int
) : Function2<GapComposer, Int, Unit> {
    /**
     * Renders the body chosen by classId into the given composer; changed carries the caller's
     * change flags, and two values derived from it go to shouldExecute in every branch. A classId
     * outside 0 to 28, negatives included, falls through to the else branch and draws the video
     * library icon.
     */
    override fun invoke(composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                // The test masks changed with 3 and compares against 2. changed = 2 gives false
                // with a bit-0 argument of 0, changed = 3 gives true (3 != 2) with 1, and changed
                // = 0 gives true with 0. Every branch of this class repeats the same test, so a
                // change here should be mirrored in all of them.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The screen title comes from DBUtil.stringResource, which is given the
                    // composer, so the lookup happens within this composition rather than once up
                    // front.
                    val title: String = DBUtil.stringResource(R.string.pref_preferences, composer)
                    // The theme local is read twice below, once for typography and once for the
                    // color scheme. Both casts expect MaterialTheme$Values, and any other provided
                    // type throws ClassCastException.
                    val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
                    val headlineSmall: TextStyle =
                        (composer.consume(local) as `MaterialTheme$Values`).typography.headlineSmall
                    // An explicit weight passed next to a style overrides only the weight, so the
                    // title keeps the rest of headlineSmall but is drawn ExtraBold.
                    val weight: FontWeight = FontWeight.ExtraBold
                    // The primary color, the ExtraBold weight and the headlineSmall style are the
                    // only arguments given here. The trailing integers differ from those of the
                    // plain labels below, because they must match which arguments are supplied.
                    TextKt.Text_Nvy7gAk(
                        title, null,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, 0L, null, weight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002
                    )
                } else {
                    // When shouldExecute declines, skipToGroupEnd moves the composer past this
                    // group and keeps what it emitted last time; every other branch ends the same
                    // way.
                    composer.skipToGroupEnd()
                }
            }

            // Plain label with every optional argument left at its default, so color and style
            // fall back to the Text defaults; branches 2 to 4, 7, 9 to 14, 18, 21 and 24 are built
            // the same way from other resources.
            1 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_player_display_reduce_player_animation, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Orientation label, drawn with the same defaults as branch 1.
            2 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_player_orientation, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Save-position-on-quit label, drawn with the same defaults as branch 1.
            3 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_player_save_position_on_quit, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Close-after-end-of-file label, drawn with the same defaults as branch 1.
            4 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_player_close_after_eof, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Literal English text instead of a resource, so it stays the same whatever string
            // resources are loaded. Literal labels here (branches 5, 6, 8 and 28) pass 6 where the
            // resource labels pass 0.
            5 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        "Autoplay next video",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Literal navigation label, built like branch 5, with 6 as the first flag argument.
            6 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        "Enable next/previous navigation",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Remember-brightness label, drawn with the same defaults as branch 1.
            7 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_player_remember_brightness, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Literal label built like branch 5; it is not looked up in the string resources.
            8 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        "Auto Picture-in-Picture",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Label for the splash ovals shown on double tap to seek; branch 10 is its companion
            // for the time display.
            9 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.show_splash_ovals_on_double_tap_to_seek, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Label for showing time on double tap to seek, drawn with the same defaults as branch
            // 1.
            10 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.show_time_on_double_tap_to_seek, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Precise-seeking label, drawn with the same defaults as branch 1.
            11 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_player_use_precise_seeking, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Title of the show-seekbar-when-seeking entry; its summary is in branch 13.
            12 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_player_show_seekbar_when_seeking_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Summary text, but unlike the summaries in branches 17, 20, 23 and 27 it is given no
            // outline color and looks like the plain titles.
            13 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_player_show_seekbar_when_seeking_summary, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Custom skip duration title, drawn with the same defaults as branch 1.
            14 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_player_custom_skip_duration_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Outlined folder icon whose vector is built by hand on first use and then reused.
            15 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The outlined folder icon is built once and cached.
                    var folder: ImageVector? = DBUtil._folder
                    // Construction runs only while DBUtil._folder is null. Every later pass of
                    // this branch reuses the stored vector, so edits to the path commands below
                    // show up only when nothing has been cached yet.
                    if (folder == null) {
                        // Default size and viewport are both 24 by 24, so the path coordinates
                        // below lie on a 0 to 24 grid; the name string only labels the vector.
                        val imageVector = `ImageVector$Builder`(
                            "Outlined.Folder", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96
                        )
                        // The path is filled solid black; the Icon call below draws it with the
                        // primary tint.
                        val fill = SolidColor(Color.Black)
                        // The Headers$Builder instance collects the path commands, and its
                        // namesAndValues is what addPath receives as the path data.
                        val path = `Headers$Builder`(1)
                        // First subpath, the inner outline. From (9.17,6), a relative step of
                        // (2,2) reaches (11.17,8); it then runs across to x 20, down 10 to y 18,
                        // back to x 4 and up to y 6, and 5.17 to the right returns it to (9.17,6).
                        path.moveTo(9.17f, 6.0f)
                        path.lineToRelative(2.0f, 2.0f)
                        path.horizontalLineTo(20.0f)
                        path.verticalLineToRelative(10.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineTo(6.0f)
                        path.horizontalLineToRelative(5.17f)
                        // Second subpath, the outer shape. From (10,4) it goes to (4,4), curves to
                        // (2.01,6), runs to (2,18), curves to (4,20), goes 16 right to (20,20),
                        // curves to (22,18), rises to y 8, curves to (20,6), goes 8 left to
                        // (12,6), and (-2,-2) brings it back to (10,4).
                        path.moveTo(10.0f, 4.0f)
                        path.horizontalLineTo(4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.lineTo(2.0f, 18.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineTo(8.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.horizontalLineToRelative(-8.0f)
                        path.lineToRelative(-2.0f, -2.0f)
                        // Closing the second subpath finishes the outer outline, which spans x 2
                        // to 22 and y 4 to 20 around the inner one's x 4 to 20 and y 6 to 18.
                        path.close()
                        // Only the path data and the black fill are given; every other path
                        // attribute takes its default.
                        `ImageVector$Builder`.`addPath_oIyEayM$default`(imageVector, path.namesAndValues, 0, fill)
                        // The finished vector goes into the local used below and into
                        // DBUtil._folder, so the next pass skips construction.
                        folder = imageVector.build()
                        DBUtil._folder = folder
                    }
                    // A null contentDescription leaves the icon without an accessibility label;
                    // the tint is the scheme's primary color, read from the theme local on each
                    // pass.
                    IconKt.Icon_ww6aTOc_2(
                        folder, null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                        composer, 48, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Back-arrow icon from ParcelUtils.getArrowBack$1, the only icon in this class tinted
            // with secondary instead of primary or outline.
            16 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(
                        ParcelUtils.`getArrowBack$1`(), null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.secondary,
                        composer, 48, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Folders summary in the outline color. The color argument is filled here, so its last
            // flag value differs from the plain labels.
            17 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_folders_summary, composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Decoder title. Branches 18 to 20 all draw from decoder resources or the memory icon,
            // and the same title, icon and summary pattern repeats for subtitles (21 to 23).
            18 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Icon from DBUtil.getMemory, tinted primary like the other entry icons.
            19 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(
                        DBUtil.getMemory(), null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                        composer, 48, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Decoder summary in the outline color, built like branch 17.
            20 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_summary, composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Subtitles title, drawn with the same defaults as branch 1.
            21 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_subtitles, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Icon from Trace.getSubtitles, tinted primary.
            22 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(
                        Trace.getSubtitles(), null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                        composer, 48, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Subtitles summary in the outline color, built like branch 17.
            23 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_subtitles_summary, composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Audio title; its icon is branch 25 and its summary is branch 27, with the search row
            // of branch 26 numbered between them.
            24 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_audio, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Icon from NoClass.getAudiotrack, tinted primary.
            25 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getAudiotrack(), null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                        composer, 48, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            26 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Row placeholder mimicking a search field: search icon followed by the hint text.
                    val companion: `Modifier$Companion` = `Modifier$Companion`.`$$INSTANCE`
                    // The row takes the full width, with 16 of horizontal and 14 of vertical
                    // padding inside that width.
                    val modifier: Modifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), 16f, 14f)
                    // Start arrangement with vertical centring lines the icon, spacer and hint up
                    // on one baseline area from the start edge.
                    val vertical: `BiasAlignment$Vertical` = `Alignment$Companion`.CenterVertically
                    val rowMeasurePolicy: RowMeasurePolicy =
                        RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
                    // The key hash, the current composition locals and the materialized modifier
                    // are captured before the node opens, and the updaters below write them into
                    // it.
                    val hashCode: Int = composer.compositeKeyHashCode.hashCode()
                    val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materialized: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor: `LayoutNode$Companion$Constructor$1` = `ComposeUiNode$Companion`.Constructor
                    // startReusableNode opens the node's group, and composer.end(true) after the
                    // children must close it, or the group structure is left unbalanced.
                    composer.startReusableNode()
                    // inserting is true the first time this group is composed, so a new layout
                    // node is created; on later passes useNode takes up the node that already
                    // exists.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // set_impl writes a value only when the node is new or the value differs from
                    // the one stored last time. init_impl writes the key hash only when the node
                    // is created, and reconcile_impl runs on every pass.
                    Updater.set_impl(composer, rowMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    // The search icon is drawn in the outline color, the same muted color as the
                    // hint, so the row reads as an inactive field.
                    val search: ImageVector = HandlerCompat.getSearch()
                    val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
                    IconKt.Icon_ww6aTOc_2(
                        search, null, null,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.outline, composer, 48, 4
                    )
                    // A fixed 12-wide spacer separates the icon from the hint text.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12f))
                    val hint: String = DBUtil.stringResource(R.string.settings_search_hint, composer)
                    val bodyLarge: TextStyle = (composer.consume(local) as `MaterialTheme$Values`).typography.bodyLarge
                    // The hint uses bodyLarge with the outline color; both are read from the same
                    // theme local as the icon tint.
                    TextKt.Text_Nvy7gAk(
                        hint, null,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.outline, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 131066
                    )
                    // Closes the row node opened by startReusableNode after its three children
                    // have been emitted.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Audio summary in the outline color, built like branch 17.
            27 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_audio_summary, composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Literal title passed with 6 as the first flag argument, like the other literal
            // labels; it does not come from string resources.
            28 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        "RexShorts Settings",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Fallback for any unmatched classId: the icon from DBUtil.getVideoLibrary, tinted
                // primary.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(
                        DBUtil.getVideoLibrary(), null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                        composer, 48, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

// classId selects which composable body this shared lambda renders.
class PreferencesScreenLambda(val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Unpacks p1 as the scope, p2 as the composer and p3 as the Int changed flags, renders the
     * body chosen by classId, and returns Unit from every branch. A p3 that is null or not an Int,
     * or a p1 of the wrong scope type, throws at the cast before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                // The cast requires callers of this branch to pass a LazyItemScopeImpl; any other
                // value throws ClassCastException.
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The body runs when bit 0 of changed is set, or when changed masked with 17 is
                // anything but 16. For example, 16 masks to 16 and clears bit 0, so both arguments
                // are false. Both 17 and 0 make the first argument true. shouldExecute has the
                // final say, so whether the body is skipped also depends on the composer's own
                // state.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Literal header text goes with 6 as the last argument, while resource-backed
                    // headers such as branch 1 pass 0. Every header in this class keeps that
                    // pairing.
                    PreferenceSectionHeader("Playback & Controls", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                // Function3 must return a value, so each branch ends by returning Unit whether it
                // drew or skipped.
                return Unit
            }

            1 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Decoder section header resolved from resources, so it passes 0 as the last
                    // argument.
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_decoder, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                // Branch 2 requires a RowScope. The cancel label here is identical to the ones in
                // branches 5, 10 and 18, which differ only in the name of their cast variable.
                val alertDialog = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_cancel, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // Only ColumnScopeInstance is accepted here, unlike the RowScope and
                // LazyItemScopeImpl casts of every other branch; yet the body emits a row of its
                // own.
                val button = p1 as ColumnScopeInstance
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Row node emitted inline: folder icon, spacer and the "add folder" label.
                    val companion = Modifier.Companion
                    // Full width comes first and then 16 of padding on every side, so the row
                    // content is inset from both edges of the full width.
                    val modifier = padding_3ABfNKs(fillMaxWidth(companion, 1.0f), 16f)
                    // Center arrangement groups the icon, spacer and label in the middle of the
                    // row, unlike the search row of the other class, which starts at the start
                    // edge.
                    val policy: RowMeasurePolicy = rowMeasurePolicy(
                        Arrangement.Center,
                        Alignment.CenterVertically,
                        composer,
                        54,
                    )
                    // As in the search row of the other class, these three values are captured
                    // before the node opens and are applied by the updaters after it.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materialized = materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // The node group opened here must be closed by composer.end(true) once the
                    // icon, spacer and label are emitted.
                    composer.startReusableNode()
                    // A new layout node is created on the first composition of this group; later
                    // passes reuse it with useNode.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Policy, locals and modifier are written only when the node is new or their
                    // values changed. The key hash is written only at creation, and the
                    // deactivated-node check runs on every pass.
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // ParcelUtils.getFolder supplies the icon, and it and the label below both use
                    // onPrimaryContainer, so they share one color.
                    val folder: ImageVector = ParcelUtils.getFolder()
                    val local = _localMaterialTheme
                    Icon_ww6aTOc_2(
                        folder,
                        null,
                        null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer,
                        composer,
                        48,
                        4,
                    )
                    // The spacer has no size of its own, only 8 of padding on each side, so it
                    // measures 16 by 16 and leaves a 16 gap between icon and label.
                    Spacer(composer, padding_3ABfNKs(companion, 8f))
                    val s = DBUtil.stringResource(R.string.pref_folders_add_folder, composer)
                    // The label uses titleMedium, a larger style than the bodyLarge hint of the
                    // search row.
                    val titleMedium: TextStyle = (composer.consume(local) as MaterialTheme.Values).typography.titleMedium
                    Text_Nvy7gAk(
                        s, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0, 131066,
                    )
                    // Closes the row node after its three children, matching startReusableNode
                    // above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Confirm label inside a RowScope, the only branch here that draws the confirm string.
            4 -> {
                val alertDialog = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_confirm, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Cancel label, the same body as branch 2.
            5 -> {
                val alertDialog = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_cancel, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // OK label; branches 9 and 17 draw the same text from the same resource.
            6 -> {
                val button = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_ok, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Section header for gesture media controls, resolved from resources.
            7 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_gesture_media_title, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Section header for double-tap gestures, resolved from resources.
            8 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_gesture_double_tap_title, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // OK label, the same body as branch 6.
            9 -> {
                val alertDialog = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_ok, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Cancel label, the same body as branch 2.
            10 -> {
                val button = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_cancel, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal header, passed with 6 as the last argument like the other literal headers.
            11 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("Landscape Controls", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal portrait header, built like branch 11.
            12 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("Portrait Controls", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal header, built like branch 11.
            13 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("More Sheet Controls", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal header, built like branch 11.
            14 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("Seekbar Style", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal header, built like branch 11.
            15 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("Controls Layout", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal appearance header, built like branch 11.
            16 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("Appearance", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // OK label, the same body as branch 6.
            17 -> {
                val alertDialog = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_ok, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Cancel label, the same body as branch 2.
            18 -> {
                val button = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_cancel, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Player gestures header resolved from resources, so it passes 0 as the last argument.
            19 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_player_gestures, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal General header; the else branch draws the same header, so classId 20 and
            // every out-of-range classId look alike.
            20 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("General", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Player controls header resolved from resources.
            21 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_player_controls, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Player display header resolved from resources.
            22 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_player_display, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Seeking header resolved from resources.
            23 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_player_seeking_title, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal header, built like branch 11.
            24 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("Media Settings", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal header, built like branch 11.
            25 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("RexShorts", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal header, built like branch 11.
            26 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("Advanced & About", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal header, built like branch 11.
            27 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("UI & Appearance", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Literal header, built like branch 11.
            28 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("File Management", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Fallback for any classId not matched above: it still needs a LazyItemScopeImpl
                // in p1 and draws the same General header as branch 20.
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    PreferenceSectionHeader("General", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
