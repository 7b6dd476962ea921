/*
 * Supplies the small pieces of composable content that the welcome and settings screens pass as
 * slot lambdas: button labels, list section headers, and rows with an icon and a label. One class
 * stands in for many lambdas. The constructor's classId picks a branch of invoke, so each cached
 * ComposableLambdaImpl wraps an instance with a fixed id. Every call gets the receiver scope or
 * value as p1, the composer as p2 and the changed-flags int as p3. Each branch casts these, asks
 * the composer whether it must run, then either emits its content or skips to the end of its
 * group. Two branches build vector icons on first use and store them in shared static fields, so
 * later calls reuse them.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material.icons.filled.CodeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.text.font.FontWeight
import coil.size.Dimension
import kotlin.math.MathKt
import okhttp3.Headers
import org.koin.core.instance.NoClass
import org.slf4j.helpers.Util
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * Composable content lambdas; [classId] selects which content is emitted.
 */
class WelcomeScreenComposableLambda(private val classId: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Runs the branch chosen by classId. The casts set each branch's contract: passing a different
     * scope type, or a p3 that is not an Int, throws ClassCastException before anything is
     * emitted. Every branch returns right after it emits or skips, so one call produces content
     * for exactly one branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The Modifier companion is the empty modifier that the size and width calls below chain
        // onto.
        val companion = Modifier

        // Every branch needs the concrete composer for shouldExecute, consume and the group calls,
        // so the cast is done once, before the when.
        p2 as GapComposer
        when (classId) {
            0 -> {
                p1 as RowScope
                p3 as Int
                // Bit 0 of p3, and whether the flags masked by 17 differ from 16, feed the
                // composer's skip decision. For example, p3 = 16 gives (16 and 17) = 16, so the
                // first argument is false and the composer may skip. p3 = 17 gives 17, which is
                // not 16, so the body runs.
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // The label is resolved from resources through the composer. It is then drawn
                    // in the bodyMedium style and onSurfaceVariant colour read from the local
                    // MaterialTheme.
                    val text = Dimension.stringResource(R.string.welcome_skip_permission, p2)
                    val bodyMedium = p2.consume(MaterialThemeKt._localMaterialTheme).typography.bodyMedium
                    TextKt.Text_Nvy7gAk(text, null, p2.consume(MaterialThemeKt._localMaterialTheme).colorScheme.onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, p2, 0, 0, 131066)
                } else {
                    // When the composer allows a skip, skipToGroupEnd keeps the slot table in step
                    // with the previous composition, so the earlier content stays in place instead
                    // of vanishing.
                    p2.skipToGroupEnd()
                }
                return
            }
            1 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // A plain label with the default style and colour. Case 23 emits the same
                    // generic_cancel text.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.generic_cancel, p2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            2 -> {
                p1 as LazyItemScopeImpl
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // A header for a lazy list item. Unlike the headers in later branches, its
                    // title comes from a string resource rather than a literal.
                    CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.general, p2), null, p2, 0)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            3 -> {
                p1 as LazyItemScopeImpl
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // The title is a literal, so it reads the same in every locale.
                    CodecUtils.PreferenceSectionHeader("Subtitle Search", null, p2, 6)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            4 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // The label is drawn in the theme's error colour, while every other text
                    // branch uses the default colour or onSurfaceVariant.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.delete, p2), null, p2.consume(MaterialThemeKt._localMaterialTheme).colorScheme.error, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262138)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            5 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // Uses the platform's android.R.string.cancel, not the app's own
                    // generic_cancel used by cases 1 and 23.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(android.R.string.cancel, p2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            6 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // The platform OK string, the counterpart of case 5's platform cancel.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(android.R.string.ok, p2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            7 -> {
                p1 as LazyItemScopeImpl
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // Same header form as case 3, with a different literal title.
                    CodecUtils.PreferenceSectionHeader("Extractor Updates", null, p2, 6)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            8 -> {
                p1 as LazyItemScopeImpl
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    CodecUtils.PreferenceSectionHeader("Extractor Diagnostic Tool", null, p2, 6)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            9 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // A literal label, untranslated like the literal section headers.
                    TextKt.Text_Nvy7gAk("Close", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            10 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // The icon is cached in the static LazyDslKt._download field. The first call
                    // builds it and stores it there; later calls and every other instance reuse
                    // that same ImageVector.
                    var icon_download: ImageVector? = LazyDslKt._download
                    if (icon_download == null) {
                        // Size and viewport are both 24 by 24, so the path coordinates below are
                        // in 24-unit space.
                        val imageBuilder = ImageVector.Builder("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        // Headers.Builder(1, false) collects the path commands here; its
                        // namesAndValues is later passed to addPath as the path data.
                        val paint2 = Headers.Builder(1, false)
                        paint2.moveTo(19.0f, 9.0f)
                        paint2.horizontalLineToRelative(-4.0f)
                        paint2.lineTo(15.0f, 3.0f)
                        paint2.lineTo(9.0f, 3.0f)
                        paint2.verticalLineToRelative(6.0f)
                        paint2.lineTo(5.0f, 9.0f)
                        `Key$$ExternalSyntheticOutline0`.`m$3`(paint2, 7.0f, 7.0f, 7.0f, -7.0f)
                        // Each moveTo starts a new subpath. The helper calls in between append
                        // further segments to the same builder.
                        paint2.moveTo(11.0f, 11.0f)
                        paint2.lineTo(11.0f, 5.0f)
                        paint2.horizontalLineToRelative(2.0f)
                        paint2.verticalLineToRelative(6.0f)
                        paint2.horizontalLineToRelative(1.17f)
                        paint2.lineTo(12.0f, 13.17f)
                        `Key$$ExternalSyntheticOutline0`.m(paint2, 9.83f, 11.0f, 11.0f, 11.0f)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(paint2, 5.0f, 18.0f, 14.0f, 2.0f)
                        paint2.lineTo(5.0f, 20.0f)
                        paint2.close()
                        // The collected path is added with a solid black fill at full alpha.
                        ImageVector.Builder.`addPath_oIyEayM$default`(imageBuilder, paint2.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                        // The icon is fully built before it is stored, so the cache field never
                        // holds a partly built icon.
                        icon_download = imageBuilder.build()
                        LazyDslKt._download = icon_download
                    }
                    // An 18dp icon, a 6dp spacer, then the label, placed in sequence inside the
                    // caller's row.
                    IconKt.Icon_ww6aTOc_2(icon_download, null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, p2, 432, 8)
                    OffsetKt.Spacer(p2, SizeKt.width_3ABfNKs(companion, 6.0f))
                    TextKt.Text_Nvy7gAk("Get Add-on", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            11 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // An icon with no label. Case 12 uses the same refresh icon followed by text.
                    IconKt.Icon_ww6aTOc_2(NoClass.getRefresh(), null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, p2, 432, 8)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            12 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    IconKt.Icon_ww6aTOc_2(NoClass.getRefresh(), null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, p2, 432, 8)
                    // This row uses an 8dp gap, where the download and nightly rows use 6dp.
                    OffsetKt.Spacer(p2, SizeKt.width_3ABfNKs(companion, 8.0f))
                    TextKt.Text_Nvy7gAk("Check for Updates", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            13 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // Same build-once cache as case 10, held in CodeKt._systemUpdate.
                    var icon_systemUpdate_filled2: ImageVector? = CodeKt._systemUpdate
                    if (icon_systemUpdate_filled2 == null) {
                        val imageBuilder = ImageVector.Builder("Outlined.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        // The path starts from the helper's result, and the curves and lines below
                        // are appended to it.
                        val fluentPath3 = `Key$$ExternalSyntheticOutline0`.m(17.0f, 1.01f, 7.0f, 1.0f)
                        fluentPath3.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        fluentPath3.verticalLineToRelative(18.0f)
                        fluentPath3.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        fluentPath3.horizontalLineToRelative(10.0f)
                        fluentPath3.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        fluentPath3.lineTo(19.0f, 3.0f)
                        fluentPath3.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f)
                        `IntIntPair$$ExternalSyntheticOutline0`.`m$1`(fluentPath3, 17.0f, 19.0f, 7.0f, 19.0f)
                        `Key$$ExternalSyntheticOutline0`.`m$5`(fluentPath3, 7.0f, 5.0f, 10.0f, 14.0f)
                        fluentPath3.moveTo(16.0f, 13.0f)
                        `Key$$ExternalSyntheticOutline0`.`m$2`(fluentPath3, -3.0f, 13.0f, 8.0f, -2.0f)
                        fluentPath3.verticalLineToRelative(5.0f)
                        fluentPath3.lineTo(8.0f, 13.0f)
                        `Key$$ExternalSyntheticOutline0`.`m$3`(fluentPath3, 4.0f, 4.0f, 4.0f, -4.0f)
                        ImageVector.Builder.`addPath_oIyEayM$default`(imageBuilder, fluentPath3.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                        icon_systemUpdate_filled2 = imageBuilder.build()
                        CodeKt._systemUpdate = icon_systemUpdate_filled2
                    }
                    // This icon is 16dp, smaller than the 18dp icons of cases 10 to 12.
                    IconKt.Icon_ww6aTOc_2(icon_systemUpdate_filled2, null, SizeKt.size_3ABfNKs(companion, 16.0f), 0L, p2, 432, 8)
                    OffsetKt.Spacer(p2, SizeKt.width_3ABfNKs(companion, 6.0f))
                    TextKt.Text_Nvy7gAk("Nightly", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            14 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // A 16dp cloud-download icon with a 6dp gap. Case 15 uses the same icon at
                    // 18dp with an 8dp gap.
                    IconKt.Icon_ww6aTOc_2(OpenDocumentTreeContract.getCloudDownload(), null, SizeKt.size_3ABfNKs(companion, 16.0f), 0L, p2, 432, 8)
                    OffsetKt.Spacer(p2, SizeKt.width_3ABfNKs(companion, 6.0f))
                    TextKt.Text_Nvy7gAk("Reinstall", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            15 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    IconKt.Icon_ww6aTOc_2(OpenDocumentTreeContract.getCloudDownload(), null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, p2, 432, 8)
                    OffsetKt.Spacer(p2, SizeKt.width_3ABfNKs(companion, 8.0f))
                    TextKt.Text_Nvy7gAk("Install yt-dlp", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            16 -> {
                p1 as LazyItemScopeImpl
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // Header branches 16 to 18 differ only in their literal titles.
                    CodecUtils.PreferenceSectionHeader("Stream Quality", null, p2, 6)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            17 -> {
                p1 as LazyItemScopeImpl
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    CodecUtils.PreferenceSectionHeader("URL & Platform Routing", null, p2, 6)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            18 -> {
                p1 as LazyItemScopeImpl
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    CodecUtils.PreferenceSectionHeader("Network & Advanced", null, p2, 6)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            19 -> {
                // Here p1 is a Boolean state, not a scope, so this branch serves content that
                // takes a checked flag.
                val checked = p1 as Boolean
                var dirty = p3 as Int
                // If the caller has not already reported whether p1 changed (both bits in 6 are
                // clear), the composer is asked: a change adds 4, no change adds 2. For example,
                // dirty = 16 with an unchanged value becomes 18, and (18 and 19) = 18, which gives
                // false, so the composer may skip. A changed value gives 20, and the body runs.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (p2.changed(checked)) 4 else 2
                }
                if (p2.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    if (checked) {
                        // Each branch gets its own replace group. Switching between checked and
                        // unchecked therefore replaces the icon's slots rather than reusing the
                        // other branch's.
                        p2.startReplaceGroup(-2018316273)
                        IconKt.Icon_ww6aTOc_2(
                            MathKt.getCheck(),
                            null,
                            SizeKt.size_3ABfNKs(companion, 16.0f),
                            p2.consume(MaterialThemeKt._localMaterialTheme).colorScheme.onPrimaryContainer,
                            p2,
                            48,
                            0
                        )
                        // Each end must pair with the startReplaceGroup of its own branch on every
                        // path, or the composer's group nesting breaks.
                        p2.end(false)
                    } else {
                        p2.startReplaceGroup(-2017930447)
                        // Unchecked shows the close icon in onSurfaceVariant; checked shows the
                        // check icon in onPrimaryContainer. Both are 16dp.
                        IconKt.Icon_ww6aTOc_2(Util.getClose(), null, SizeKt.size_3ABfNKs(companion, 16.0f), p2.consume(MaterialThemeKt._localMaterialTheme).colorScheme.onSurfaceVariant, p2, 48, 0)
                        p2.end(false)
                    }
                    return
                } else {
                    p2.skipToGroupEnd()
                    return
                }
            }
            20 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    val strResource = Dimension.stringResource(R.string.browse, p2)
                    // SemiBold is passed in Text's fontWeight slot; all other style values stay at
                    // their defaults.
                    val bold = FontWeight.SemiBold
                    TextKt.Text_Nvy7gAk(strResource, null, 0L, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 1572864, 0, 262078)
                } else {
                    p2.skipToGroupEnd()
                }
                return
            }
            21 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute(
                        (p3 and 17) != 16,
                        p3 and 1
                    )
                ) {
                    // An info icon, a 6dp gap, then medium-weight text in the theme's bodyMedium
                    // style.
                    IconKt.Icon_ww6aTOc_2(BackHandlerKt.`getInfo$1`(), null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, p2, 432, 8)
                    OffsetKt.Spacer(p2, SizeKt.width_3ABfNKs(companion, 6.0f))
                    val text = Dimension.stringResource(R.string.why_do_i_see_this, p2)
                    val bodyMedium = p2.consume(MaterialThemeKt._localMaterialTheme).typography.bodyMedium
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, p2, 1572864, 0, 131006)
                    return
                } else {
                    p2.skipToGroupEnd()
                    return
                }
            }
            22 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute(
                        (p3 and 17) != 16,
                        p3 and 1
                    )
                ) {
                    // Branches 22 to 26 and the fallback each show a single resource label with
                    // the default style.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.generic_confirm, p2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262142)
                    return
                } else {
                    p2.skipToGroupEnd()
                    return
                }
            }
            23 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute(
                        (p3 and 17) != 16,
                        p3 and 1
                    )
                ) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.generic_cancel, p2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262142)
                    return
                } else {
                    p2.skipToGroupEnd()
                    return
                }
            }
            24 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute(
                        (p3 and 17) != 16,
                        p3 and 1
                    )
                ) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.got_it, p2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262142)
                    return
                } else {
                    p2.skipToGroupEnd()
                    return
                }
            }
            25 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute(
                        (p3 and 17) != 16,
                        p3 and 1
                    )
                ) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.update_download, p2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262142)
                    return
                } else {
                    p2.skipToGroupEnd()
                    return
                }
            }
            26 -> {
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute(
                        (p3 and 17) != 16,
                        p3 and 1
                    )
                ) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.update_ignore, p2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262142)
                    return
                } else {
                    p2.skipToGroupEnd()
                    return
                }
            }
            else -> {
                // Any classId not matched above, including negatives and values over 26, lands
                // here. It shows update_cancel and still requires a RowScope receiver.
                p1 as RowScope
                p3 as Int
                if (p2.shouldExecute(
                        (p3 and 17) != 16,
                        p3 and 1
                    )
                ) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.update_cancel, p2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262142)
                    return
                } else {
                    p2.skipToGroupEnd()
                    return
                }
            }
        }
    }
}
