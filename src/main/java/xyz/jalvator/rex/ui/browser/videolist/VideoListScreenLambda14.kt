/*
 * Supplies the bodies of five composable lambdas through one Function2 class: each constructor
 * fixes classId and packs its captured values into the slots first to seventh plus flag, and
 * invoke casts those slots back by classId before drawing with the GapComposer passed as obj and
 * the changed bits passed as obj2. Branches 0 and 3 show a tooltip-wrapped action over a
 * non-empty, unhidden list, branch 1 forwards to ToggleFloatingActionButton, branch 2 animates a
 * text field label by blending two TextStyles, branch 4 lays out a show title with season and
 * episode dropdowns, and the remaining branch draws a list preference. A slot means something
 * different in each branch, so invoke must read every slot with the type its own constructor
 * stored there. Instances keep no mutable state of their own; menu open flags and callbacks live
 * in the composer's remembered slots.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`SliderDefaults$$ExternalSyntheticLambda0`
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.material3.internal.`TextFieldImplKt$CommonDecorationBox$3$labelScope$1$1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.SpanStyleKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.BrushStyle
import androidx.compose.ui.text.style.ColorStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Dp
import androidx.sqlite.SQLite
import coil.size.Dimension
import coil.util.`_Utils$$ExternalSyntheticBUOutline0`
import kotlin.collections.CollectionsKt
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlin.text.UStringsKt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.Icons
import xyz.jalvator.rex.database.dao.HybridMediaDao_ImplLambda13
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.SliderItemKtLambda1
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.repository.wyzie.WyzieTvShowDetails
import xyz.jalvator.rex.ui.browser.MainScreenKt
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedScreenKt
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda97
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt
import xyz.jalvator.rex.ui.player.controls.components.sheets.OnlineSubtitleSearchSheetKtLambda14
import xyz.jalvator.rex.ui.preferences.AdvancedPreferencesScreenLambda11
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.PlayerControlsPreferencesScreenLambda85
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda11

/**
 * Shared body of several composable lambdas; [classId] selects the one that runs.
 */
class VideoListScreenLambda14 : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke; the five constructors set it to 0 to 4 or 5, and invoke sends
     * any value other than 0 to 4 to the list preference branch, which only 5 reaches.
     */
    @JvmField val classId: Int
    /**
     * first to seventh are untyped slots whose meaning depends on classId; for example second is
     * the hide state in branches 0 and 3, the modifier in branch 1, the fraction state in branch
     * 2, the icon callback in branch 4 and the PlayerPreferences in the last branch, so a new
     * constructor must store each value where its branch reads it.
     */
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val second: Any?
    @JvmField val fifth: Any?
    @JvmField val flag: Boolean
    @JvmField val fourth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?

    constructor(
        startStyle: TextStyle,
        endStyle: TextStyle,
        fractionState: Transition<*>.TransitionAnimationState<*, *>,
        decorationColorState: Transition<*>.TransitionAnimationState<*, *>,
        flag: Boolean,
        textColorState: Transition<*>.TransitionAnimationState<*, *>,
        labelContent: Function3<*, *, *, *>,
        labelScope: `TextFieldImplKt$CommonDecorationBox$3$labelScope$1$1`,
    ) {
        // Feeds the label animation branch; the three transition states are stored as they are and
        // read through value inside invoke, so every recomposition sees the current animated
        // fraction and colors.
        classId = 2
        first = startStyle
        third = endStyle
        // fractionState goes in second and textColorState in fourth, matching the reads in branch
        // 2; swapping them would make the cast of a Color state's value to Number fail.
        second = fractionState
        fifth = decorationColorState
        // In branch 2 flag decides whether textColorState overrides the label color; the other
        // branches use it to hide content or disable a control.
        this.flag = flag
        fourth = textColorState
        sixth = labelContent
        seventh = labelScope
    }

    /**
     * Takes the composer as obj and the changed bitmask as obj2, and returns Unit from every
     * branch except one early null return in branch 2; branch 1 never reads obj2.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Composer.Empty is what rememberedValue returns for a slot that was never written; the
        // checks against it below create remembered states and callbacks once and reuse them
        // afterwards.
        val empty = Composer.Companion.Empty
        val unit = Unit
        when (classId) {
            0 -> {
                val videos = first as List<*>
                val hideState = second as State<*>
                val primaryState = third as MutableState<*>
                val manager = fourth as SelectionManager
                val secondaryState = fifth as MutableState<*>
                val scope = sixth as CoroutineScope
                val context = seventh as Context
                val composer = obj as GapComposer
                val changed = obj2 as Int
                // Compose skip check: when the low bits of changed equal 2 the inputs count as
                // unchanged, and if the composer also permits skipping, skipToGroupEnd keeps what
                // was drawn before instead of running the body again.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reads the navigation bar height from a composition local and hands it to the
                    // tooltip content; reading it here also subscribes this scope, so a new height
                    // triggers recomposition.
                    val navigationBarHeight = (composer.consume(MainScreenKt.LocalNavigationBarHeight) as Dp).value
                    // The action appears only when all three hold: the hide state is false, videos
                    // has at least one entry and flag is false; an empty list or a set flag falls
                    // through to the empty group.
                    if (!(hideState.value as Boolean) && !videos.isEmpty() && !flag) {
                        // Each side of the condition opens a replace group with its own key, so
                        // the composer can tell which side ran last time and drop the tooltip's
                        // slots when switching to the empty side.
                        composer.startReplaceGroup(1006013980)
                        val positionProvider = TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(1, 384, composer)
                        val tooltipState = TooltipKt.rememberTooltipState(composer)
                        // The content lambda is remembered under a fixed key and captures the
                        // navigation bar height, both states, the selection manager, the scope,
                        // the video list and the context, so these values reach the tooltip's
                        // content.
                        val content = Expect_jvmKt.rememberComposableLambda(
                            -2007159226,
                            VideoListScreenLambda66(navigationBarHeight, primaryState, manager, secondaryState, scope, videos, context),
                            composer,
                        )
                        // Wraps the remembered content in a TooltipBox placed by the remembered
                        // position provider and showing a shared tooltip body from
                        // VideoListScreenKt.
                        TooltipKt.TooltipBox(
                            positionProvider, VideoListScreenKt.`lambda$262909486`, tooltipState, null, false, content,
                            composer, 100663344, 248,
                        )
                        // end(false) closes the replace group opened above; every
                        // startReplaceGroup in this method is paired with exactly one end so the
                        // group nesting stays balanced.
                        composer.end(false)
                    } else {
                        // Opening and closing an empty group keeps the slot table consistent when
                        // nothing is shown.
                        composer.startReplaceGroup(1009804164)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                // Forwards the stored arguments straight to ToggleFloatingActionButton with no
                // skip check of its own; the first, third, fourth and sixth slots hold function
                // values and the fifth an Alignment.
                val action = first as Function1<*, *>
                val modifier = second as Modifier
                val firstMapping = third as Function1<*, *>
                val alignment = fifth as Alignment
                val secondMapping = fourth as Function1<*, *>
                val thirdMapping = sixth as Function1<*, *>
                val content = seventh as ComposableLambdaImpl
                val composer = obj as GapComposer
                // The changed flags handed on are derived from a fixed value rather than from
                // obj2, so the incoming changed bits are not passed through.
                val updateChangedFlags = Updater.updateChangedFlags(12582961)
                FloatingActionButtonMenuKt.ToggleFloatingActionButton(
                    flag, action, modifier, firstMapping, alignment, secondMapping, thirdMapping, content, composer,
                    updateChangedFlags,
                )
                return unit
            }
            2 -> {
                // Rebuilds the label TextStyle on every run from startStyle and endStyle at the
                // current fraction, then draws the label through a Decoration using that style.
                val startStyle = first as TextStyle
                val endStyle = third as TextStyle
                val fractionState = second as State<*>
                val decorationColorState = fifth as State<*>
                val textColorState = fourth as State<*>
                val labelContent = sixth as Function3<*, *, *, *>
                val labelScope = seventh as `TextFieldImplKt$CommonDecorationBox$3$labelScope$1$1`
                val composer = obj as GapComposer
                val changed = obj2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Interpolate every span and paragraph attribute between the two label styles
                    val fraction = (fractionState.value as Number).toFloat()
                    // Span attributes come first; each is either blended numerically, picked whole
                    // from one side, or filled from a default when one side is null, and the
                    // results meet in a single SpanStyle further down.
                    val startSpanStyle = startStyle.spanStyle
                    val endSpanStyle = endStyle.spanStyle
                    val startForeground = startSpanStyle.textForegroundStyle
                    val endForeground = endSpanStyle.textForegroundStyle
                    // Foreground has three cases: two plain colors blend as colors, two brushes
                    // blend as a brush plus a separately blended alpha, and a color paired with a
                    // brush cannot be blended, so one side is taken whole.
                    val startIsBrush = startForeground is BrushStyle
                    var foreground: TextForegroundStyle = TextForegroundStyle.Unspecified
                    // For two color foregrounds the colors are mixed at fraction, for example
                    // halfway at 0.5; a result of 16L leaves foreground at Unspecified, and any
                    // other value is wrapped in a ColorStyle.
                    if (!startIsBrush && endForeground !is BrushStyle) {
                        val color = ColorKt.lerp_jxsXWHM(
                            startForeground.getColor_0d7_KjU(),
                            endForeground.getColor_0d7_KjU(),
                            fraction,
                        )
                        if (color != 16L) {
                            foreground = ColorStyle(color)
                        }
                    } else if (startIsBrush && endForeground is BrushStyle) {
                        // The brush itself switches discretely, while its alpha comes from
                        // SQLite.lerp over the two BrushStyle alphas.
                        val startBrushStyle = startForeground as BrushStyle
                        val brush = SpanStyleKt.lerpDiscrete(startBrushStyle.value, endForeground.value, fraction) as Brush?
                        val alpha = SQLite.lerp(startBrushStyle.alpha, endForeground.alpha, fraction)
                        if (brush != null) {
                            // A SolidColor result goes back to a ColorStyle after modulate_DxMtmZc
                            // is applied to the alpha and the brush color, with the same 16L check
                            // as the color case; a ShaderBrush keeps the blended alpha inside a
                            // BrushStyle.
                            if (brush is SolidColor) {
                                val modulated = UStringsKt.modulate_DxMtmZc(alpha, brush.value)
                                if (modulated != 16L) {
                                    foreground = ColorStyle(modulated)
                                }
                            } else {
                                if (brush !is ShaderBrush) {
                                    `_Utils$$ExternalSyntheticBUOutline0`.`m$1`()
                                    return null
                                }
                                foreground = BrushStyle(brush, alpha)
                            }
                        }
                    } else {
                        // A color mixed with a brush lands here; lerpDiscrete returns the start
                        // value while fraction is below 0.5 and the end value from 0.5 on, so at
                        // fraction 0.3 the start foreground is kept unchanged.
                        foreground = SpanStyleKt.lerpDiscrete(startForeground, endForeground, fraction) as TextForegroundStyle
                    }
                    // Font family, style, synthesis, feature settings, locale list, text
                    // decoration and draw style all switch the same discrete way, since they have
                    // no values in between; background colors, by contrast, are blended as colors.
                    val fontFamily = SpanStyleKt.lerpDiscrete(startSpanStyle.fontFamily, endSpanStyle.fontFamily, fraction) as FontFamily?
                    val fontSize = SpanStyleKt.lerpTextUnitInheritable_C3pnCVY(startSpanStyle.fontSize, endSpanStyle.fontSize, fraction)
                    // A missing weight counts as FontWeight.Normal on that side, so a null weight
                    // can still be blended with an explicit one.
                    val startWeight = startSpanStyle.fontWeight ?: FontWeight.Normal
                    val endWeight = endSpanStyle.fontWeight ?: FontWeight.Normal
                    // The blended number passes through Dimension.coerceIn with bounds 1 and 1000
                    // before FontWeight is built from it.
                    val weight = Dimension.coerceIn(SQLite.lerp(fraction, startWeight.weight, endWeight.weight), 1, 1000)
                    val fontWeight = FontWeight(weight)
                    val fontStyle = SpanStyleKt.lerpDiscrete(startSpanStyle.fontStyle, endSpanStyle.fontStyle, fraction) as FontStyle?
                    val fontSynthesis = SpanStyleKt.lerpDiscrete(startSpanStyle.fontSynthesis, endSpanStyle.fontSynthesis, fraction) as FontSynthesis?
                    val fontFeatureSettings = SpanStyleKt.lerpDiscrete(
                        startSpanStyle.fontFeatureSettings,
                        endSpanStyle.fontFeatureSettings,
                        fraction,
                    ) as String?
                    val letterSpacing = SpanStyleKt.lerpTextUnitInheritable_C3pnCVY(
                        startSpanStyle.letterSpacing,
                        endSpanStyle.letterSpacing,
                        fraction,
                    )
                    // A null baseline shift counts as multiplier 0 on that side, so a shift grows
                    // or shrinks gradually; the result always becomes a non-null BaselineShift.
                    val startBaselineShift = startSpanStyle.baselineShift
                    val startMultiplier = if (startBaselineShift != null) startBaselineShift.multiplier else 0.0f
                    val endBaselineShift = endSpanStyle.baselineShift
                    val multiplier = SQLite.lerp(
                        startMultiplier,
                        if (endBaselineShift != null) endBaselineShift.multiplier else 0.0f,
                        fraction,
                    )
                    // Null geometric transforms become TextGeometricTransform.None before scaleX
                    // and skewX are blended; endTransform starts as None and serves as the start
                    // fallback first, so it must be copied into startTransform before the end
                    // style's transform overwrites it.
                    var startTransform = startSpanStyle.textGeometricTransform
                    var endTransform = TextGeometricTransform.None
                    if (startTransform == null) {
                        startTransform = endTransform
                    }
                    val spanEndTransform = endSpanStyle.textGeometricTransform
                    if (spanEndTransform != null) {
                        endTransform = spanEndTransform
                    }
                    val scaleX = SQLite.lerp(startTransform.scaleX, endTransform.scaleX, fraction)
                    val skewX = SQLite.lerp(startTransform.skewX, endTransform.skewX, fraction)
                    val geometricTransform = TextGeometricTransform(scaleX, skewX)
                    val localeList = SpanStyleKt.lerpDiscrete(startSpanStyle.localeList, endSpanStyle.localeList, fraction) as LocaleList?
                    val background = ColorKt.lerp_jxsXWHM(startSpanStyle.background, endSpanStyle.background, fraction)
                    val textDecoration = SpanStyleKt.lerpDiscrete(
                        startSpanStyle.textDecoration,
                        endSpanStyle.textDecoration,
                        fraction,
                    ) as TextDecoration?
                    val startShadow = startSpanStyle.shadow
                    val endShadow = endSpanStyle.shadow
                    // Shadows blend pairwise; when only one side has a shadow, the missing side is
                    // a copy of it whose color gets 0.0f as alpha, so the shadow fades in or out
                    // rather than appearing at once, and two null shadows give none.
                    val shadow: Shadow? = when {
                        startShadow == null -> if (endShadow == null) {
                            null
                        } else {
                            val transparent = Color.`copy_wmQWz5c$default`(0.0f, endShadow.color)
                            ColorKt.lerp(Shadow(transparent, endShadow.offset, endShadow.blurRadius), endShadow, fraction)
                        }
                        endShadow == null -> {
                            val transparent = Color.`copy_wmQWz5c$default`(0.0f, startShadow.color)
                            ColorKt.lerp(startShadow, Shadow(transparent, startShadow.offset, startShadow.blurRadius), fraction)
                        }
                        else -> ColorKt.lerp(startShadow, endShadow, fraction)
                    }
                    val startPlatformSpanStyle = startSpanStyle.platformStyle
                    val endPlatformSpanStyle = endSpanStyle.platformStyle
                    // Platform span style is not blended: null on both sides stays null, a null
                    // start becomes PlatformSpanStyle.Default, and otherwise the start value is
                    // kept even when the end differs.
                    val platformSpanStyle = if (startPlatformSpanStyle == null && endPlatformSpanStyle == null) {
                        null
                    } else if (startPlatformSpanStyle == null) {
                        PlatformSpanStyle.Default
                    } else {
                        startPlatformSpanStyle
                    }
                    val drawStyle = SpanStyleKt.lerpDiscrete(startSpanStyle.drawStyle, endSpanStyle.drawStyle, fraction) as DrawStyle?
                    val baselineShift = BaselineShift(multiplier)
                    val spanStyle = SpanStyle(
                        foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                        letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration,
                        shadow, platformSpanStyle, drawStyle,
                    )
                    // Paragraph attributes follow; align, direction, line break and hyphens are
                    // held as raw values, so each is wrapped in its value class for lerpDiscrete
                    // and unwrapped again with value or mask.
                    val startParagraph = startStyle.paragraphStyle
                    val endParagraph = endStyle.paragraphStyle
                    val startAlign = TextAlign(startParagraph.textAlign)
                    val textAlign = (SpanStyleKt.lerpDiscrete(startAlign, TextAlign(endParagraph.textAlign), fraction) as TextAlign).value
                    val startDirection = TextDirection(startParagraph.textDirection)
                    val textDirection = (SpanStyleKt.lerpDiscrete(
                        startDirection,
                        TextDirection(endParagraph.textDirection),
                        fraction,
                    ) as TextDirection).value
                    // Line height and both indent lengths use the same TextUnit-aware blend as
                    // font size and letter spacing.
                    val lineHeight = SpanStyleKt.lerpTextUnitInheritable_C3pnCVY(
                        startParagraph.lineHeight,
                        endParagraph.lineHeight,
                        fraction,
                    )
                    // A null indent counts as TextIndent.None, so an indent can grow from nothing.
                    var startIndent = startParagraph.textIndent
                    if (startIndent == null) {
                        startIndent = TextIndent.None
                    }
                    var endIndent = endParagraph.textIndent
                    if (endIndent == null) {
                        endIndent = TextIndent.None
                    }
                    val firstLine = SpanStyleKt.lerpTextUnitInheritable_C3pnCVY(startIndent.firstLine, endIndent.firstLine, fraction)
                    val restLine = SpanStyleKt.lerpTextUnitInheritable_C3pnCVY(startIndent.restLine, endIndent.restLine, fraction)
                    val textIndent = TextIndent(firstLine, restLine)
                    var startPlatformStyle = startParagraph.platformStyle
                    var endPlatformStyle = endParagraph.platformStyle
                    // Stays null only when both sides are null; otherwise a missing side becomes
                    // PlatformParagraphStyle.Default, and a new style is built only when
                    // includeFontPadding differs, so when it matches the start style or Default is
                    // used as is and emojiSupportMatch is not blended.
                    if (startPlatformStyle == null && endPlatformStyle == null) {
                        startPlatformStyle = null
                    } else {
                        val defaultPlatformStyle = PlatformParagraphStyle.Default
                        if (startPlatformStyle == null) {
                            startPlatformStyle = defaultPlatformStyle
                        }
                        val includeFontPadding = startPlatformStyle.includeFontPadding
                        if (endPlatformStyle == null) {
                            endPlatformStyle = defaultPlatformStyle
                        }
                        val endIncludeFontPadding = endPlatformStyle.includeFontPadding
                        // Example: start padding true, end padding false, fraction 0.6;
                        // lerpDiscrete picks the end for both values, giving the end's emoji match
                        // with padding false.
                        if (includeFontPadding != endIncludeFontPadding) {
                            val startMatch = EmojiSupportMatch(startPlatformStyle.emojiSupportMatch)
                            val emojiSupportMatch = (SpanStyleKt.lerpDiscrete(
                                startMatch,
                                EmojiSupportMatch(endPlatformStyle.emojiSupportMatch),
                                fraction,
                            ) as EmojiSupportMatch).value
                            val fontPadding = SpanStyleKt.lerpDiscrete(includeFontPadding, endIncludeFontPadding, fraction) as Boolean
                            startPlatformStyle = PlatformParagraphStyle(emojiSupportMatch, fontPadding)
                        }
                    }
                    val lineHeightStyle = SpanStyleKt.lerpDiscrete(
                        startParagraph.lineHeightStyle,
                        endParagraph.lineHeightStyle,
                        fraction,
                    ) as LineHeightStyle?
                    val startLineBreak = LineBreak(startParagraph.lineBreak)
                    val lineBreak = (SpanStyleKt.lerpDiscrete(startLineBreak, LineBreak(endParagraph.lineBreak), fraction) as LineBreak).mask
                    val startHyphens = Hyphens(startParagraph.hyphens)
                    val hyphens = (SpanStyleKt.lerpDiscrete(startHyphens, Hyphens(endParagraph.hyphens), fraction) as Hyphens).value
                    val textMotion = SpanStyleKt.lerpDiscrete(startParagraph.textMotion, endParagraph.textMotion, fraction) as TextMotion?
                    val paragraphStyle = ParagraphStyle(
                        textAlign, textDirection, lineHeight, textIndent, startPlatformStyle, lineHeightStyle,
                        lineBreak, hyphens, textMotion,
                    )
                    // The blended style now covers every span and paragraph attribute; flag
                    // decides next whether its color survives.
                    val lerpedStyle = TextStyle(spanStyle, paragraphStyle)
                    // With flag set only the color is replaced, by the current value of
                    // textColorState, and every other blended attribute stays; with flag clear the
                    // color blended from the two styles is used.
                    val labelStyle = if (flag) {
                        TextStyle.`copy_p1EtxEg$default`(
                            lerpedStyle, (textColorState.value as Color).value, 0L, null, null, null, 0L, 0L, null,
                            null, 16777214,
                        )
                    } else {
                        lerpedStyle
                    }
                    // Decoration draws the label with the animated decoration color and the chosen
                    // style; its content lambda is remembered under a fixed key and wraps
                    // labelContent together with labelScope.
                    ShapeUtilKt.Decoration_3J_VO9M(
                        (decorationColorState.value as Color).value,
                        labelStyle,
                        Expect_jvmKt.rememberComposableLambda(
                            1157484991,
                            `CombinedContext$$ExternalSyntheticLambda0`(23, labelContent, labelScope),
                            composer,
                        ),
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                // Works like branch 0 but reads the list from itemsState on each run, so the
                // action hides as soon as that state empties without a new instance; its slots
                // differ from branch 0, with the secondary state in first and the primary state in
                // fifth.
                val hideState = second as State<*>
                val itemsState = third as MutableState<*>
                val primaryState = fifth as MutableState<*>
                val manager = fourth as SelectionManager
                val secondaryState = first as MutableState<*>
                val scope = sixth as CoroutineScope
                val context = seventh as Context
                val composer = obj as GapComposer
                val changed = obj2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val navigationBarHeight = (composer.consume(MainScreenKt.LocalNavigationBarHeight) as Dp).value
                    // Same three conditions as branch 0: not hidden, at least one item, flag
                    // false.
                    if (!(hideState.value as Boolean) && !(itemsState.value as List<*>).isEmpty() && !flag) {
                        composer.startReplaceGroup(-2044572834)
                        val positionProvider = TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(1, 384, composer)
                        val tooltipState = TooltipKt.rememberTooltipState(composer)
                        // This content comes from SliderItemKtLambda1 and gets no list, only the
                        // height, both states, the manager, the scope and the context.
                        val content = Expect_jvmKt.rememberComposableLambda(
                            584246272,
                            SliderItemKtLambda1(navigationBarHeight, primaryState, manager, secondaryState, scope, context),
                            composer,
                        )
                        // The tooltip body here is a shared lambda from RecentlyPlayedScreenKt,
                        // not the one branch 0 uses.
                        TooltipKt.TooltipBox(
                            positionProvider, RecentlyPlayedScreenKt.`lambda$520591128`, tooltipState, null, false,
                            content, composer, 100663344, 248,
                        )
                        composer.end(false)
                    } else {
                        // Empty group for the hidden case, keyed apart from the shown case.
                        composer.startReplaceGroup(-2040609670)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                // Emits a Row by hand: it starts a reusable node, creates or reuses the layout
                // node, writes measure policy, composition locals, key hash and modifier through
                // Updater before any child, and closes the node with end(true) after the last
                // child.
                val details = first as WyzieTvShowDetails
                val onIconClick = second as Function0<*>
                val season = third as WyzieSeason?
                val onSeasonSelected = fifth as Function1<*, *>
                val episode = fourth as WyzieEpisode?
                val episodes = sixth as ImmutableList<*>
                val onEpisodeSelected = seventh as Function1<*, *>
                val composer = obj as GapComposer
                val changed = obj2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val companion = Modifier.Companion
                    // Pads the row by 12 horizontally and 8 vertically; children are spaced 8
                    // apart and centered vertically.
                    val rowModifier = OffsetKt.padding_VpY3zN4(companion, 12.0f, 8.0f)
                    val vertical = Alignment.Companion.CenterVertically
                    val spacingAlignment = `ScrollState$$ExternalSyntheticLambda3`(2)
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(8.0f, true, spacingAlignment),
                        vertical,
                        composer,
                        54,
                    )
                    // Key hash, current locals and materialized modifier are read before the node
                    // starts and written into it right after it exists.
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // While inserting, a new layout node is created; on later passes the existing
                    // node is reused and the Updater calls write only what changed.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, rowKeyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, rowMaterialized, setModifier)
                    // The show name is bold on the theme's bodyMedium style and, through a weight
                    // of 1, takes all width the pickers leave.
                    val name = details.name
                    val local = MaterialThemeKt._localMaterialTheme
                    val bodyMedium = (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium
                    val weight = FontWeight.Bold
                    TextKt.Text_Nvy7gAk(
                        name, LayoutWeightElement(1.0f, true), 0L, 0L, weight, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, bodyMedium, composer, 1572864, 24960, 110524,
                    )

                    // Season picker
                    var seasonMenuValue = composer.rememberedValue()
                    // The season menu's open flag is a MutableState created once with false and
                    // kept in the composer across recompositions.
                    if (seasonMenuValue === empty) {
                        seasonMenuValue = Updater.`mutableStateOf$default`(false)
                        composer.updateRememberedValue(seasonMenuValue)
                    }
                    val seasonMenuState = seasonMenuValue as MutableState<*>
                    val alignment = Alignment.Companion.TopStart
                    // A TopStart Box holds the season chip and its dropdown, so the menu is placed
                    // relative to that chip.
                    val seasonBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val seasonKeyHash = composer.compositeKeyHashCode.hashCode()
                    val seasonLocals = composer.currentCompositionLocalScope()
                    val seasonMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, seasonBoxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, seasonLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(seasonKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, seasonMaterialized, setModifier)
                    val shape = RoundedCornerShapeKt.CircleShape
                    val seasonSurface = (composer.consume(local) as MaterialTheme.Values).colorScheme.surface
                    val seasonModifier = SizeKt.height_3ABfNKs(companion, 32.0f)
                    // Open and dismiss callbacks capture only the remembered menu state, whose
                    // identity never changes, so they are created once and never replaced.
                    var openSeasonMenu = composer.rememberedValue()
                    if (openSeasonMenu === empty) {
                        openSeasonMenu = AdvancedPreferencesScreenLambda11(seasonMenuState, 23)
                        composer.updateRememberedValue(openSeasonMenu)
                    }
                    // A 32-high circle-shaped surface in the theme's surface color runs the
                    // remembered open callback on click; its content receives the season, which
                    // may be null.
                    SurfaceKt.Surface_o_FOJdg(
                        openSeasonMenu as Function0<*>, seasonModifier, false, shape, seasonSurface, 0L, 0.0f, 0.0f,
                        null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1295645123,
                            OnlineSubtitleSearchSheetKtLambda14(season, 0),
                            composer,
                        ),
                        composer, 54, 996,
                    )
                    // Expansion is read from the state on each run, so the open and dismiss
                    // callbacks recompose this lambda and show or hide the menu.
                    val seasonMenuExpanded = seasonMenuState.value as Boolean
                    var dismissSeasonMenu = composer.rememberedValue()
                    if (dismissSeasonMenu === empty) {
                        dismissSeasonMenu = AdvancedPreferencesScreenLambda11(seasonMenuState, 24)
                        composer.updateRememberedValue(dismissSeasonMenu)
                    }
                    // Caps menu height at 250; its items come from YouScreenLambda97, which
                    // receives details, onSeasonSelected and the menu state.
                    AndroidMenu_androidKt.DropdownMenu_IlH_yew(
                        seasonMenuExpanded, dismissSeasonMenu as Function0<*>,
                        SizeKt.`heightIn_VpY3zN4$default`(0.0f, 250.0f, 1, companion), 0L, null, null, null, 0L, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            2070478877,
                            YouScreenLambda97(details, onSeasonSelected, seasonMenuState, 3),
                            composer,
                        ),
                        composer, 432, 2040,
                    )
                    // Closes the season Box node so the episode Box becomes its sibling inside the
                    // Row.
                    composer.end(true)

                    // Episode picker, usable only once a season is chosen
                    var episodeMenuValue = composer.rememberedValue()
                    // The episode picker repeats the season layout with its own remembered open
                    // flag, so the two menus open independently.
                    if (episodeMenuValue === empty) {
                        episodeMenuValue = Updater.`mutableStateOf$default`(false)
                        composer.updateRememberedValue(episodeMenuValue)
                    }
                    val episodeMenuState = episodeMenuValue as MutableState<*>
                    val episodeBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val episodeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val episodeLocals = composer.currentCompositionLocalScope()
                    val episodeMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, episodeBoxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, episodeLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(episodeKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, episodeMaterialized, setModifier)
                    // Example: with season null, or with flag true, the episode chip is disabled;
                    // only a chosen season together with flag false makes it clickable.
                    val episodeEnabled = season != null && !flag
                    val episodeSurface = (composer.consume(local) as MaterialTheme.Values).colorScheme.surface
                    val episodeModifier = SizeKt.height_3ABfNKs(companion, 32.0f)
                    var openEpisodeMenu = composer.rememberedValue()
                    if (openEpisodeMenu === empty) {
                        openEpisodeMenu = AdvancedPreferencesScreenLambda11(episodeMenuState, 25)
                        composer.updateRememberedValue(openEpisodeMenu)
                    }
                    // The chip content receives flag and the current episode, which may be null.
                    SurfaceKt.Surface_o_FOJdg(
                        openEpisodeMenu as Function0<*>, episodeModifier, episodeEnabled, shape, episodeSurface, 0L,
                        0.0f, 0.0f, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -608187526,
                            `SliderDefaults$$ExternalSyntheticLambda0`(flag, episode, 10),
                            composer,
                        ),
                        composer, 54, 992,
                    )
                    val episodeMenuExpanded = episodeMenuState.value as Boolean
                    var dismissEpisodeMenu = composer.rememberedValue()
                    if (dismissEpisodeMenu === empty) {
                        dismissEpisodeMenu = AdvancedPreferencesScreenLambda11(episodeMenuState, 26)
                        composer.updateRememberedValue(dismissEpisodeMenu)
                    }
                    // The episode menu also caps height at 250 and adds a minimum width of 180;
                    // its entries come from the episodes list.
                    AndroidMenu_androidKt.DropdownMenu_IlH_yew(
                        episodeMenuExpanded, dismissEpisodeMenu as Function0<*>,
                        SizeKt.`widthIn_VpY3zN4$default`(
                            180.0f, 0.0f, 2,
                            SizeKt.`heightIn_VpY3zN4$default`(0.0f, 250.0f, 1, companion),
                        ),
                        0L, null, null, null, 0L, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            977707860,
                            YouScreenLambda97(episodes, onEpisodeSelected, episodeMenuState, 4),
                            composer,
                        ),
                        composer, 432, 2040,
                    )
                    // Closes the episode Box node.
                    composer.end(true)
                    // A 24-size icon button ends the row and calls onIconClick.
                    CardKt.IconButton(
                        1572912, 60, null, null, composer, SizeKt.size_3ABfNKs(companion, 24.0f), null, onIconClick,
                        ChaptersSheetKt.`_lambda$_1308456176`, false,
                    )
                    // This end(true) closes the Row node opened at the top; without it the Row
                    // would stay open and the group structure would no longer match.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Reached by classId 5, this branch shows a list preference whose choices are
                // options followed by an extra -1 entry.
                val options = first as List<*>
                val selectionState = third as MutableState<*>
                val preferences = second as PlayerPreferences
                val firstText = fourth as String
                val secondText = sixth as String
                val firstState = fifth as MutableState<*>
                val secondState = seventh as MutableState<*>
                val composer = obj as GapComposer
                val changed = obj2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Example: with flag true the selection is -1 whatever selectionState holds,
                    // so the appended entry shows as chosen; with flag false and selectionState at
                    // 2, the value 2 is selected.
                    val selected = if (flag) -1 else (selectionState.value as Number).toInt()
                    // options itself is left untouched; plus builds a new list on every run with
                    // -1 at the end.
                    val values = CollectionsKt.plus(options, Dimension.listOf(Integer.valueOf(-1)))
                    // The change callback is rebuilt when selectionState or the preferences
                    // instance differs from the last run, so it never holds a previous pair;
                    // otherwise the remembered callback is reused.
                    val selectionChanged = composer.changed(selectionState) or composer.changedInstance(preferences)
                    var onValueChange = composer.rememberedValue()
                    if (selectionChanged || onValueChange === empty) {
                        // The callback captures preferences, selectionState and both extra states.
                        onValueChange = WelcomeScreenLambda11(
                            preferences as Any,
                            selectionState as Any,
                            firstState as Any,
                            secondState as Any,
                            22,
                        )
                        composer.updateRememberedValue(onValueChange)
                    }
                    val valueChangeAction = onValueChange as Function1<*, *>
                    val title = CodecUtils.`lambda$144545361`
                    // The summary lambda is remembered under a fixed key and receives firstText,
                    // flag and selectionState.
                    val summary = Expect_jvmKt.rememberComposableLambda(
                        1541521493,
                        PlayerControlsPreferencesScreenLambda85(firstText, flag, selectionState, 0),
                        composer,
                    )
                    // The value-to-text mapping depends on both strings and is recreated whenever
                    // either of them changes.
                    val textChanged = composer.changed(firstText) or composer.changed(secondText)
                    var valueToText = composer.rememberedValue()
                    if (textChanged || valueToText === empty) {
                        valueToText = HybridMediaDao_ImplLambda13(5, firstText, secondText)
                        composer.updateRememberedValue(valueToText)
                    }
                    // ListPreference receives the selected value, the change callback, the value
                    // list, a shared title lambda, the summary and the text mapping.
                    Icons.ListPreference(
                        selected, valueChangeAction, values, title, null, false, null, summary, null,
                        valueToText as Function1<*, *>, null, composer, 12585984, 1392,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    /**
     * Builds the branch 0 instance; videos is stored in first and read directly, so a changed list
     * needs a new instance, unlike branch 3, which reads its list from a state.
     */
    constructor(
        videos: List<*>,
        flag: Boolean,
        hideState: MutableState<*>,
        primaryState: MutableState<*>,
        manager: SelectionManager,
        secondaryState: MutableState<*>,
        scope: CoroutineScope,
        context: Context,
    ) {
        classId = 0
        first = videos
        this.flag = flag
        second = hideState
        third = primaryState
        fourth = manager
        fifth = secondaryState
        sixth = scope
        seventh = context
    }

    /**
     * Builds the season and episode row; season and episode may be null, and flag disables the
     * episode chip.
     */
    constructor(
        details: WyzieTvShowDetails,
        onIconClick: Function0<*>,
        season: WyzieSeason?,
        onSeasonSelected: Function1<*, *>,
        flag: Boolean,
        episode: WyzieEpisode?,
        episodes: ImmutableList<*>,
        onEpisodeSelected: Function1<*, *>,
    ) {
        // episode goes in fourth and onSeasonSelected in fifth, matching the reads in branch 4.
        classId = 4
        first = details
        second = onIconClick
        third = season
        fifth = onSeasonSelected
        this.flag = flag
        fourth = episode
        sixth = episodes
        seventh = onEpisodeSelected
    }

    /**
     * Builds the branch 3 instance; hideState goes in second, itemsState in third and
     * secondaryState in first, which differs from the branch 0 layout.
     */
    constructor(
        flag: Boolean,
        hideState: MutableState<*>,
        itemsState: MutableState<*>,
        primaryState: MutableState<*>,
        manager: SelectionManager,
        secondaryState: MutableState<*>,
        scope: CoroutineScope,
        context: Context,
    ) {
        classId = 3
        this.flag = flag
        second = hideState
        third = itemsState
        fifth = primaryState
        fourth = manager
        first = secondaryState
        sixth = scope
        seventh = context
    }

    /**
     * Builds the list preference instance; invoke sends any classId outside 0 to 4 to the same
     * branch, and this constructor uses 5.
     */
    constructor(
        flag: Boolean,
        options: List<*>,
        selectionState: MutableState<*>,
        preferences: PlayerPreferences,
        firstText: String,
        secondText: String,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) {
        classId = 5
        this.flag = flag
        first = options
        third = selectionState
        second = preferences
        fourth = firstText
        sixth = secondText
        fifth = firstState
        seventh = secondState
    }

    /**
     * Builds the floating action button toggle; alignment is stored in fifth and secondMapping in
     * fourth, matching the reads in branch 1.
     */
    constructor(
        flag: Boolean,
        action: Function1<*, *>,
        modifier: Modifier,
        firstMapping: Function1<*, *>,
        alignment: Alignment,
        secondMapping: Function1<*, *>,
        thirdMapping: Function1<*, *>,
        content: ComposableLambdaImpl,
        i: Int,
    ) {
        classId = 1
        this.flag = flag
        first = action
        second = modifier
        third = firstMapping
        fifth = alignment
        fourth = secondMapping
        sixth = thirdMapping
        seventh = content
    }
}
