/*
 * Supplies the content slots of the shorts and subtitle preference screens as one function object,
 * and classId picks which slot runs. Each call receives a GapComposer and an Int change mask. It
 * asks the composer whether work is needed, then either emits a single Text or Icon or skips the
 * group. Shorts slots show fixed English labels, while subtitle slots resolve R.string resources
 * through DBUtil.stringResource; several slots also read the Material theme from the composer for
 * colour or typography. Two slots build ImageVector icons on first use and cache them in static
 * fields on BundleKt and Util, so later calls reuse the same vector.
 */
package app.lanrito.mpvex.ui.preferences

import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme.Values
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.BundleKt
import androidx.room.util.DBUtil
import androidx.sqlite.SQLite
import androidx.versionedparcelable.ParcelUtils
import app.lanrito.mpvex.utils.media.OpenDocumentTreeContract
import org.slf4j.helpers.Util
import xyz.jalvator.rex.preview.R

// Composable content lambdas of the shorts and subtitle preference screens; classId selects which one runs.
class ShortsPreferencesLambda(val classId: Int) : Function2<Any?,Any?,Unit>{
    /**
     * The composition calls this with the composer as p1 and the change mask as p2. Both are plain
     * casts, so any other argument types throw ClassCastException before anything is emitted.
     * Every branch returns Unit and emits at most one Text or Icon.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // classId is fixed at construction, so one instance always renders the same slot. Ids 0 to
        // 28 each have their own branch, and every other value, negative ones included, falls
        // through to the final else.
        when (classId) {
            0 -> {
                // Every branch repeats this cast pair before its gate, so the same
                // ClassCastException rule holds for all of them.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The first argument is true unless the two low bits of changed equal 2, and the
                // second argument is the lowest bit. For changed = 2 it passes false and 0; for
                // changed = 3 it passes true and 1; for changed = 0 it passes true and 0. Every
                // branch below uses this same gate, so a change here has to be repeated in all of
                // them.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The label is a literal string rather than an R.string lookup, so unlike the
                    // subtitle labels further down it does not go through resources. All other
                    // styling parameters stay at their defaults.
                    TextKt.Text_Nvy7gAk("Include Short Normal Videos", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    // When the gate says no work is needed, the composer must still be moved past
                    // this group's recorded content. Every branch pairs the gate with this call.
                    composer.skipToGroupEnd()
                }
            }
            
            1 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("Auto Swipe to Next Short", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            2 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The vector comes from SQLite.getRepeat(). It has no content description and
                    // is tinted with the primary colour that composer.consume reads from
                    // MaterialThemeKt._localMaterialTheme.
                    IconKt.Icon_ww6aTOc_2(SQLite.getRepeat(), null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).colorScheme.primary,
                        composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            3 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This is the description line that pairs with the auto swipe label in branch
                    // 1, also a literal rather than a resource.
                    TextKt.Text_Nvy7gAk("Automatically swipe to the next short when current one ends", null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            4 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Horizontal rule icon, built once and cached
                    var vector: ImageVector? = BundleKt._horizontalRule
                    // The vector is built only while the cache is null. Once
                    // BundleKt._horizontalRule holds a value, later calls skip straight to the
                    // Icon call with that same instance.
                    if (vector == null) {
                        // This declares a 24 by 24 viewport named Outlined.HorizontalRule. The
                        // black fill is only the path colour stored in the vector, because the
                        // Icon call below supplies its own tint.
                        val builder = Builder("Outlined.HorizontalRule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.Black)
                        val pathNodes = ArrayList<PathNode>(32)
                        // These steps trace a filled bar. The path starts at (4, 11), moves right
                        // 16 to x = 20, down 2 to y = 13, left 16 back to x = 4, then closes. The
                        // result is a 16 by 2 rectangle spanning x 4 to 20 and y 11 to 13, centred
                        // in the 24 unit box.
                        pathNodes.add(MoveTo(4.0f, 11.0f))
                        pathNodes.add(RelativeHorizontalTo(16.0f))
                        pathNodes.add(RelativeVerticalTo(2.0f))
                        pathNodes.add(RelativeHorizontalTo(-16.0f))
                        pathNodes.add(Close)
                        Builder.`addPath_oIyEayM$default`(builder, pathNodes, 1, fill)
                        vector = builder.build()
                        // Writing the built vector back into the shared static field is what makes
                        // the cache work. Without it, the path would be rebuilt on every
                        // recomposition that executes this branch.
                        BundleKt._horizontalRule = vector
                    }
                    // The icon is tinted with the theme's primary colour, like the repeat icon in
                    // branch 2.
                    IconKt.Icon_ww6aTOc_2(vector, null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).colorScheme.primary,
                        composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            5 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("Show horizontal videos in the feed if they are short", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            6 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("Max Horizontal Duration", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            7 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
            
            8 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("Blocked Videos", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            9 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Block icon, built once and cached
                    var vector: ImageVector? = Util._block
                    // This follows the same build-once pattern as branch 4, but caches in
                    // Util._block.
                    if (vector == null) {
                        val builder = Builder("Outlined.Block", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.Black)
                        // The builder is created from the point (12, 2), and the first subpath's
                        // final reflective curve returns to that point before close. The outline
                        // goes round through (2, 12), (12, 22) and (22, 12).
                        val pathBuilder = `IntIntPair$$ExternalSyntheticOutline0`.m(12.0f, 2.0f)
                        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                        pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                        pathBuilder.close()
                        // The second subpath starts at (4, 12). A relative curve reaches (12, 4),
                        // then another reaches (16.9, 5.69), and a straight line crosses
                        // diagonally to (5.69, 16.9) before curving back to (4, 12).
                        pathBuilder.moveTo(4.0f, 12.0f)
                        pathBuilder.curveToRelative(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
                        pathBuilder.curveToRelative(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f)
                        pathBuilder.lineTo(5.69f, 16.9f)
                        pathBuilder.curveTo(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f)
                        pathBuilder.close()
                        // The third subpath mirrors the second. It goes from (12, 20) to (7.1,
                        // 18.31), along a line to (18.31, 7.1), then curves through (20, 12) back
                        // to (12, 20). The gap between the two straight lines is the diagonal
                        // stroke.
                        pathBuilder.moveTo(12.0f, 20.0f)
                        pathBuilder.curveToRelative(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f)
                        pathBuilder.lineTo(18.31f, 7.1f)
                        pathBuilder.curveTo(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f)
                        pathBuilder.curveToRelative(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f)
                        pathBuilder.close()
                        // namesAndValues hands the nodes accumulated on pathBuilder, all three
                        // closed subpaths, to addPath on the vector builder.
                        Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, fill)
                        vector = builder.build()
                        // Like the horizontal rule cache, this store is what lets later calls
                        // reuse the vector instead of rebuilding it.
                        Util._block = vector
                    }
                    // The icon takes the primary tint, so the fill colour set above does not show.
                    IconKt.Icon_ww6aTOc_2(vector, null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).colorScheme.primary,
                        composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            10 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("View and manage blocked shorts", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            11 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This is the section header. The subtitles title is resolved from
                    // R.string.pref_subtitles via DBUtil.stringResource, which takes the composer.
                    val title = DBUtil.stringResource(R.string.pref_subtitles, composer)
                    val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
                    // The style and the colour below both consume the same composition local held
                    // in local, so they come from one MaterialTheme.
                    val headlineSmall: TextStyle = (composer.consume(local) as Values).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    // The header passes the theme's primary colour, ExtraBold weight and
                    // headlineSmall style. It is the only branch that sets weight or style, which
                    // is why its trailing integers differ from the plain labels.
                    TextKt.Text_Nvy7gAk(title, null,
                        (composer.consume(local) as Values).colorScheme.primary, 0L, null, weight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            12 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("Preferred Formats", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            13 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The back arrow vector comes from ParcelUtils.`getArrowBack$1`(). It is
                    // tinted with the secondary colour, unlike the primary tint of the other icons
                    // without descriptions.
                    IconKt.Icon_ww6aTOc_2(ParcelUtils.`getArrowBack$1`(), null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).colorScheme.secondary,
                        composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            14 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("Preferred Encodings", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            15 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This is tinted with the theme's error colour. Branch 17 shows the same
                    // R.string.pref_subtitles_clear_downloads text in the default colour, so the
                    // two branches are not interchangeable.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.pref_subtitles_clear_downloads, composer),
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).colorScheme.error,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            16 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The summary for clearing downloads uses the default text colour, with
                    // nothing consumed from the theme.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.pref_subtitles_clear_downloads_summary,
                        composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            17 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This is the same resource as branch 15 without the error tint.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.pref_subtitles_clear_downloads, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            18 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The confirmation text for clearing downloads is a plain resource-backed
                    // label.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.pref_subtitles_clear_downloads_confirmation,
                        composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            19 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Branches 19 to 22 and branch 24 share this shape: one resource string in the
                    // default colour, where only the R.string id changes.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.player_sheets_sub_scale_by_window, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            20 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This is the preferred languages title from resources.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.pref_preferred_languages, composer), null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            21 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The placeholder text is also resolved from resources, in the default colour.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.language_codes_placeholder, composer), null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            22 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This is the autoload title, whose summary is branch 23.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.pref_subtitles_autoload_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            23 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The autoload summary is tinted with the theme's outline colour, as are the
                    // summaries in branches 25 and 26.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.pref_subtitles_autoload_summary, composer),
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            24 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This is the title that pairs with the outline-coloured summary in branch 25.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.player_sheets_sub_override_ass, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            25 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This summary is tinted with the outline colour, matching branch 23.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.player_sheets_sub_override_ass_subtitle,
                        composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            26 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This is the outline-coloured summary for the scale-by-window title in branch
                    // 19.
                    TextKt.Text_Nvy7gAk(DBUtil.stringResource(R.string.player_sheets_sub_scale_by_window_summary,
                        composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            27 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike the earlier icons, this one passes a content description resolved
                    // from R.string.reload_fonts, along with the refresh vector from
                    // BackHandlerKt.getRefresh() and a primary tint.
                    IconKt.Icon_ww6aTOc_2(BackHandlerKt.getRefresh(),
                        DBUtil.stringResource(R.string.reload_fonts, composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).colorScheme.primary,
                        composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            28 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This icon has a content description from R.string.clear_font_directory and
                    // the vector from OpenDocumentTreeContract.getClear(). It is the only branch
                    // tinted with the tertiary colour.
                    IconKt.Icon_ww6aTOc_2(OpenDocumentTreeContract.getClear(),
                        DBUtil.stringResource(R.string.clear_font_directory, composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).colorScheme.tertiary,
                        composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            
            else -> {
                // This runs for classId 29 and for any value outside 0 to 28, so an out-of-range
                // id still shows the subtitle sources label rather than failing.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("Subtitle Sources", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
