/*
 * Packs several unrelated Compose bodies behind one Function3 object. A constructor stores a kind
 * number, two captured objects and a boolean, and invoke uses the kind to pick a body and cast the
 * captures back to their real types. Composable kinds read the composer from p2 and the change
 * bits from p3. The measuring kind reads the scope, measurable and constraints from p1 to p3. The
 * object holds only final fields, so state that lasts across calls lives in the composer's
 * remembered slots. Each kind therefore needs arguments of the right shape, or a cast throws.
 */
package androidx.compose.material3

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda0`
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.`TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.LayoutDirection

import coil.size.Dimension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.MathKt

import okhttp3.Headers

import xyz.jalvator.rex.`MainActivity$$ExternalSyntheticLambda13`
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.presentation.crash.CrashActivity
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.cards.VideoCardKt
import xyz.jalvator.rex.ui.player.controls.NodeRowKt
import xyz.jalvator.rex.ui.player.controls.PlayerButtonContext
import xyz.jalvator.rex.ui.theme.SpacingKt

// Shared holder for several composable lambdas; [kind] selects which body runs.
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
class `SliderKt$$ExternalSyntheticLambda0` : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke. The first two constructors fix it at 0 and 1, and the other
     * two take it from the caller. Any value other than 0 through 6 falls to the final branch,
     * which expects a PlayerButton and a PlayerButtonContext.
     */
    @JvmField
    val kind: Int

    /**
     * First captured object; its type depends on kind. It is an interaction source for 0 and 1, a
     * width state for 2, a CrashActivity for 3, a String for 4, a Video for 5, a LayoutNode for 6
     * and a PlayerButton otherwise. The second field and flag work the same way, and flag's
     * meaning also changes with the kind.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val flag: Boolean

    /**
     * Builds a kind 0 instance. The colors go into second and enabled into flag, and invoke passes
     * both to the default thumb.
     */
    constructor(interactionSource: MutableInteractionSourceImpl, colors: SliderColors, enabled: Boolean) {
        kind = 0
        first = interactionSource
        second = colors
        flag = enabled
    }

    /**
     * Builds a kind 1 instance. The scroller position goes into second and the interaction source
     * into first, which reverses the field roles used by the other constructors. Every field is
     * still assigned exactly once, so the order of these statements has no effect.
     */
    constructor(scrollerPosition: TextFieldScrollerPosition, enabled: Boolean, interactionSource: MutableInteractionSourceImpl) {
        kind = 1
        second = scrollerPosition
        flag = enabled
        first = interactionSource
    }

    /**
     * Takes the kind from the caller, with a PlayerButtonContext in second. That is the shape the
     * kind 6 branch and the final branch read, where flag is passed straight to the button slot.
     */
    constructor(target: Any?, enabled: Boolean, context: PlayerButtonContext, kind: Int) {
        this.kind = kind
        first = target
        flag = enabled
        second = context
    }

    /**
     * General constructor for kinds 2 to 5, where first and second vary widely. The caller must
     * give a kind whose branch casts them to the matching types.
     */
    constructor(enabled: Boolean, target: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        flag = enabled
        first = target
        second = extra
    }

    /**
     * Copies the three fields into locals once and then switches on kind. It returns Unit for
     * composable kinds, a scrollable Modifier for kind 1 and a MeasureResult for kind 2. A
     * mismatch between kind and captured types surfaces as a ClassCastException at the first cast
     * of that branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val flag = this.flag
        val second = this.second
        val first = this.first
        when (kind) {
            // Kind 0 ignores p1 and p3 and draws the default slider thumb, using the stored source
            // and colors with flag as the enabled state.
            0 -> {
                val interactionSource = first as MutableInteractionSourceImpl
                val colors = second as SliderColors
                val composer = p2 as GapComposer
                SliderDefaults.Thumb_9LiSoMs(interactionSource, null, colors, flag, 0L, composer, 196608)
                return unit
            }

            // Kind 1 builds a scroll modifier for a text field from its scroller position. All
            // remembered slots sit inside one replace group, so they are read back in the same
            // order on every recomposition.
            1 -> {
                val scrollerPosition = second as TextFieldScrollerPosition
                val interactionSource = first as MutableInteractionSourceImpl
                val composer = p2 as GapComposer
                composer.startReplaceGroup(-2137546592)
                // Reads the layout direction from the composition local, so the result follows the
                // ambient direction and not a captured value.
                val rtl =
                    composer.consume(CompositionLocalsKt.LocalLayoutDirection) == LayoutDirection.Rtl
                // Vertical scrollers always reverse. Horizontal ones reverse only in left-to-right
                // layouts, so horizontal LTR gives true and horizontal RTL gives false.
                val reverseScrolling =
                    scrollerPosition.orientation == Orientation.Vertical || !rtl
                // The lambda built from the position is remembered and rebuilt only when the
                // position object changes or the slot is still empty.
                val positionChanged = composer.changed(scrollerPosition)
                var value = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (positionChanged || value === empty) {
                    value = `ScrollState$$ExternalSyntheticLambda0`(18, scrollerPosition)
                    composer.updateRememberedValue(value)
                }
                // Wrapping the lambda in rememberUpdatedState lets the long-lived scrollable state
                // below always call the latest lambda. Without it, that state would keep the
                // lambda it captured on first composition.
                val stateRef: MutableState<*> =
                    Updater.rememberUpdatedState(value as Function1<*, *>, composer)
                var scrollable = composer.rememberedValue()
                // The DefaultScrollableState is created only when its slot is empty, so one
                // instance survives every recomposition.
                if (scrollable === empty) {
                    val defaultState =
                        DefaultScrollableState(`MainActivity$$ExternalSyntheticLambda13`(stateRef, 2))
                    composer.updateRememberedValue(defaultState)
                    scrollable = defaultState
                }
                val realScrollableState = scrollable as ScrollableState
                // Uses a non-short-circuit or, so both changed calls always run. Each changed call
                // records its value in the slot table, and skipping one would shift the slots that
                // follow.
                val scrollableChanged =
                    composer.changed(realScrollableState) or composer.changed(scrollerPosition)
                var wrapped = composer.rememberedValue()
                if (scrollableChanged || wrapped === empty) {
                    wrapped =
                        `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`(
                            realScrollableState,
                            scrollerPosition
                        )
                    composer.updateRememberedValue(wrapped)
                }
                // Scrolling is enabled only when flag is set and the scroller's maximum is
                // nonzero. A maximum of 0 leaves the modifier attached but disabled.
                val updatedModifier =
                    ScrollableKt.`scrollable$default`(
                        wrapped as `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`,
                        scrollerPosition.orientation,
                        flag && scrollerPosition.maximum != 0.0f,
                        reverseScrolling,
                        interactionSource
                    )
                // Closes the replace group opened at the start of this branch. Start and end must
                // pair, or the composer's group structure breaks.
                composer.end(false)
                return updatedModifier
            }

            // Kind 2 measures one child to the slider size held in two int states, with p1 to p3
            // as scope, measurable and constraints.
            2 -> {
                val sliderWidth = first as ParcelableSnapshotMutableIntState
                val sliderHeight = second as ParcelableSnapshotMutableIntState
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Clamps the stored width and height into the incoming constraints. For example, a
                // stored width of 500 under a max width of 300 becomes 300, and one of 100 under a
                // min width of 150 becomes 150.
                val sliderMajorAxis =
                    ConstraintsKt.constrainWidth_K40F9xA(
                        sliderWidth.intValue,
                        constraints.value
                    )
                val sliderMinorAxis =
                    ConstraintsKt.constrainHeight_K40F9xA(
                        sliderHeight.intValue,
                        constraints.value
                    )
                // When flag is set, min and max width both become the clamped width, so the child
                // gets that exact width. Otherwise the incoming min and max widths pass through
                // unchanged. With flag set and a clamped width of 300, the child is measured at
                // exactly 300.
                val minWidth =
                    if (flag) sliderMajorAxis else Constraints.getMinWidth_impl(constraints.value)
                val maxWidth =
                    if (!flag) Constraints.getMaxWidth_impl(constraints.value) else sliderMajorAxis
                // The child's height may range from 0 up to the clamped stored height, so it can
                // never be taller than that.
                val sliderPlaceable =
                    measurable.measure_BRTryo0(
                        Constraints.`copy_Zbe2FdA$default`(
                            constraints.value,
                            minWidth,
                            maxWidth,
                            0,
                            sliderMinorAxis,
                            4
                        )
                    )
                // The layout takes the child's measured size, so whatever width and height the
                // child picks become this node's size.
                return measureScope.layout(
                    sliderPlaceable.width,
                    sliderPlaceable.height,
                    emptyMap(),
                    `BadgeKt$$ExternalSyntheticLambda2`(sliderPlaceable, 11)
                )
            }

            // Kind 3 draws the crash screen body inside a scaffold-style content slot: p1 is the
            // content padding and flag decides whether the database hint appears.
            3 -> {
                val activity = first as CrashActivity
                val logs = second as String
                val padding = p1 as PaddingValues
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // When the caller's low bits carry no change information for the padding, the
                // composer compares it itself and records 4 for changed or 2 for unchanged. This
                // keeps the skip check below accurate.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // The body runs only when the change bits and the composer's state allow it.
                // Otherwise skipToGroupEnd reuses the previous output.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val companion = Modifier.Companion
                    // Applies the padding first, then 16 horizontal padding, then vertical
                    // scrolling. The scrolling area therefore sits inside both insets.
                    val modifier = OffsetKt.padding(companion, padding)
                    SpacingKt.getSpacing(composer)
                    val scrollModifier = ImageKt.`verticalScroll$default`(
                        OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, modifier),
                        ImageKt.rememberScrollState(composer),
                        false,
                        14
                    )
                    SpacingKt.getSpacing(composer)
                    // The column places children with 16 spacing between them and aligns them to
                    // the start edge.
                    val policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(
                            16.0f,
                            true,
                            `ScrollState$$ExternalSyntheticLambda3`(2)
                        ),
                        Alignment.Companion.Start,
                        composer,
                        0
                    )
                    // The key hash, the current locals and the materialized modifier are all read
                    // before the node starts, because the updaters below apply them to that node.
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val local = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, scrollModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // On first composition a new layout node is created. On later passes the
                    // existing node is reused and only its changed properties are updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Sets the measure policy, locals, key hash and modifier on the node. The hash
                    // goes through init, which applies it only while inserting.
                    Updater.set_impl(
                        composer,
                        policy,
                        ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer,
                        local,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        hash,
                        ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materialized,
                        ComposeUiNode.Companion.SetModifier
                    )

                    // The leading spacer's height is the top padding taken from p1.
                    OffsetKt.Spacer(
                        composer,
                        SizeKt.height_3ABfNKs(companion, padding.calculateTopPadding_D9Ej5fM())
                    )

                    // The bug-report icon is built once and cached.
                    var bugReport = MathKt._bugReport
                    // Reads the icon from a static field, so the path below is built at most once
                    // per process unless the field is cleared.
                    if (bugReport == null) {
                        val builder = ImageVector.Builder(
                            "Outlined.BugReport", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val color = SolidColor(Color.Black)
                        // Each call below appends one command to the path in order. The order
                        // defines the shape, so commands must not be reordered.
                        val pathBuilder = Headers.Builder(1, false)
                        pathBuilder.moveTo(20.0f, 8.0f)
                        pathBuilder.horizontalLineToRelative(-2.81f)
                        pathBuilder.curveToRelative(-0.45f, -0.78f, -1.07f, -1.45f, -1.82f, -1.96f)
                        pathBuilder.lineTo(17.0f, 4.41f)
                        pathBuilder.lineTo(15.59f, 3.0f)
                        pathBuilder.lineToRelative(-2.17f, 2.17f)
                        pathBuilder.curveTo(12.96f, 5.06f, 12.49f, 5.0f, 12.0f, 5.0f)
                        pathBuilder.reflectiveCurveToRelative(-0.96f, 0.06f, -1.41f, 0.17f)
                        pathBuilder.lineTo(8.41f, 3.0f)
                        pathBuilder.lineTo(7.0f, 4.41f)
                        pathBuilder.lineToRelative(1.62f, 1.63f)
                        pathBuilder.curveTo(7.88f, 6.55f, 7.26f, 7.22f, 6.81f, 8.0f)
                        pathBuilder.lineTo(4.0f, 8.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(2.09f)
                        pathBuilder.curveToRelative(-0.05f, 0.33f, -0.09f, 0.66f, -0.09f, 1.0f)
                        pathBuilder.verticalLineToRelative(1.0f)
                        pathBuilder.lineTo(4.0f, 12.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(1.0f)
                        pathBuilder.curveToRelative(0.0f, 0.34f, 0.04f, 0.67f, 0.09f, 1.0f)
                        pathBuilder.lineTo(4.0f, 16.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(2.81f)
                        pathBuilder.curveToRelative(1.04f, 1.79f, 2.97f, 3.0f, 5.19f, 3.0f)
                        pathBuilder.reflectiveCurveToRelative(4.15f, -1.21f, 5.19f, -3.0f)
                        pathBuilder.lineTo(20.0f, 18.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.horizontalLineToRelative(-2.09f)
                        pathBuilder.curveToRelative(0.05f, -0.33f, 0.09f, -0.66f, 0.09f, -1.0f)
                        pathBuilder.verticalLineToRelative(-1.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.verticalLineToRelative(-1.0f)
                        pathBuilder.curveToRelative(0.0f, -0.34f, -0.04f, -0.67f, -0.09f, -1.0f)
                        `Key$$ExternalSyntheticOutline0`.m(pathBuilder, 20.0f, 10.0f, 20.0f, 8.0f)
                        pathBuilder.moveTo(16.0f, 12.0f)
                        pathBuilder.verticalLineToRelative(3.0f)
                        pathBuilder.curveToRelative(0.0f, 0.22f, -0.03f, 0.47f, -0.07f, 0.7f)
                        pathBuilder.lineToRelative(-0.1f, 0.65f)
                        pathBuilder.lineToRelative(-0.37f, 0.65f)
                        pathBuilder.curveToRelative(-0.72f, 1.24f, -2.04f, 2.0f, -3.46f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(-2.74f, -0.77f, -3.46f, -2.0f)
                        pathBuilder.lineToRelative(-0.37f, -0.64f)
                        pathBuilder.lineToRelative(-0.1f, -0.65f)
                        pathBuilder.curveTo(8.03f, 15.48f, 8.0f, 15.23f, 8.0f, 15.0f)
                        pathBuilder.verticalLineToRelative(-4.0f)
                        pathBuilder.curveToRelative(0.0f, -0.23f, 0.03f, -0.48f, 0.07f, -0.7f)
                        pathBuilder.lineToRelative(0.1f, -0.65f)
                        pathBuilder.lineToRelative(0.37f, -0.65f)
                        pathBuilder.curveToRelative(0.3f, -0.52f, 0.72f, -0.97f, 1.21f, -1.31f)
                        pathBuilder.lineToRelative(0.57f, -0.39f)
                        pathBuilder.lineToRelative(0.74f, -0.18f)
                        pathBuilder.curveToRelative(0.31f, -0.08f, 0.63f, -0.12f, 0.94f, -0.12f)
                        pathBuilder.curveToRelative(0.32f, 0.0f, 0.63f, 0.04f, 0.95f, 0.12f)
                        pathBuilder.lineToRelative(0.68f, 0.16f)
                        pathBuilder.lineToRelative(0.61f, 0.42f)
                        pathBuilder.curveToRelative(0.5f, 0.34f, 0.91f, 0.78f, 1.21f, 1.31f)
                        pathBuilder.lineToRelative(0.38f, 0.65f)
                        pathBuilder.lineToRelative(0.1f, 0.65f)
                        pathBuilder.curveToRelative(0.04f, 0.22f, 0.07f, 0.47f, 0.07f, 0.69f)
                        pathBuilder.verticalLineToRelative(1.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(10.0f, 14.0f)
                        pathBuilder.horizontalLineToRelative(4.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(-4.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(10.0f, 10.0f)
                        pathBuilder.horizontalLineToRelative(4.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(-4.0f)
                        pathBuilder.close()
                        // Adds the finished path to the vector with a solid black fill, and the
                        // built vector is then stored in the static field.
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder, pathBuilder.namesAndValues, 0, color,
                            1.0f, 2, 1.0f
                        )
                        bugReport = builder.build()
                        MathKt._bugReport = bugReport
                    }

                    // Shows the icon at 48 square, tinted with the theme's primary color.
                    val iconModifier = SizeKt.size_3ABfNKs(companion, 48.0f)
                    val primary = MaterialTheme.getColorScheme(composer).primary
                    IconKt.Icon_ww6aTOc_2(bugReport, null, iconModifier, primary, composer, 432, 0)
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.crash_screen_title, composer), null, 0L,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        MaterialTheme.getTypography(composer).headlineLarge, composer, 0, 0, 131070
                    )
                    // The app name is resolved first and passed as the format argument of the
                    // subtitle string.
                    val formatArgs = arrayOf<Any?>(Dimension.stringResource(R.string.app_name, composer))
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.crash_screen_subtitle, formatArgs, composer),
                        null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138
                    )
                    // The database hint appears only when flag is set. The empty group with a
                    // different key in the other branch keeps the group structure distinct between
                    // the two cases.
                    if (flag) {
                        composer.startReplaceGroup(1443794116)
                        TextKt.Text_Nvy7gAk(
                            Dimension.stringResource(R.string.crash_screen_database_hint, composer),
                            null, MaterialTheme.getColorScheme(composer).error, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, MaterialTheme.getTypography(composer).bodyMedium,
                            composer, 0, 0, 131066
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1443999770)
                        composer.end(false)
                    }
                    TextKt.Text_Nvy7gAk(
                        Dimension.stringResource(R.string.crash_screen_logs_title, composer), null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        MaterialTheme.getTypography(composer).headlineSmall, composer, 0, 0, 131070
                    )
                    // The first logs container shows the captured logs string. The second one
                    // below shows the activity's logcat text under a fixed heading.
                    activity.LogsContainer(logs, null, composer, 0)
                    TextKt.Text_Nvy7gAk(
                        "Logcat:", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, MaterialTheme.getTypography(composer).headlineSmall, composer, 6, 0, 131070
                    )
                    activity.LogsContainer(activity.logcat, null, composer, 0)

                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))

                    // Ends the node group started for the column, which closes the layout node
                    // emitted above.
                    composer.end(true)
                } else {
                    // Skipping leaves the previously composed crash content in place.
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Kind 4 shows the stored string as small text under one condition. Flag must be
            // false, the editing state must hold true and the string must not be empty. The
            // state's value is cast to Boolean, so any other value type throws.
            4 -> {
                val initialValue = first as String
                val editing = second as State<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (!flag && editing.value as Boolean && initialValue.length > 0) {
                        composer.startReplaceGroup(1717352052)
                        // Typography and color both come from the material theme composition
                        // local, so the text follows the ambient theme.
                        val local = MaterialThemeKt._localMaterialTheme
                        val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                        TextKt.Text_Nvy7gAk(
                            initialValue,
                            null,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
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
                            bodySmall,
                            composer,
                            0,
                            24960,
                            110586
                        )
                        composer.end(false)
                    } else {
                        // An empty group with its own key stands in when the text is hidden, so
                        // both outcomes leave a group in the same position.
                        composer.startReplaceGroup(1717572369)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Kind 5 adds metadata chips for a video card. Subtitle chips come first, followed by
            // size, resolution or frame rate, and date, each chip shown only under its own
            // setting.
            5 -> {
                val video = first as Video
                val uiSettings = second as UiSettings
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Subtitle chips appear only when flag is set and the video reports its
                    // subtitle indicator as ready.
                    if (flag) {
                        val subtitlesIndicatorReady: Boolean = video.subtitleIndicatorReady
                        val subtitleCodec: String = video.subtitleCodec
                        if (subtitlesIndicatorReady) {
                            composer.startReplaceGroup(1024377277)
                            if (video.hasEmbeddedSubtitles && !subtitleCodec.isBlank()) {
                                composer.startReplaceGroup(1015937962)
                                // Splits the codec text on single spaces and drops blank pieces.
                                // For example, "srt  ass" gives "srt", "" and "ass", which yields
                                // two chips.
                                val subCodecs: List<String> = subtitleCodec.split(" ")
                                val filteredCodecs = ArrayList<String>()
                                for (codec in subCodecs) {
                                    if (!codec.isBlank()) {
                                        filteredCodecs.add(codec)
                                    }
                                }
                                // Each embedded codec becomes one chip in tertiary container
                                // colors.
                                for (nextSubCodec in filteredCodecs) {
                                    val local = MaterialThemeKt._localMaterialTheme
                                    VideoCardKt.MediaMetadataChip_t6yy7ic(
                                        nextSubCodec,
                                        null,
                                        (composer.consume(local) as MaterialTheme.Values).colorScheme.tertiaryContainer,
                                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onTertiaryContainer,
                                        null,
                                        composer,
                                        0,
                                        18
                                    )
                                }
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(1024752873)
                                composer.end(false)
                            }
                            // Audio items skip the external subtitle chips. For other items, each
                            // matching external format becomes a chip in secondary container
                            // colors, and the list is cast to List<String>.
                            if (!video.isAudio) {
                                composer.startReplaceGroup(1015937962)
                                for (format in video.matchingExternalSubtitleFormats as List<String>) {
                                    val local = MaterialThemeKt._localMaterialTheme
                                    VideoCardKt.MediaMetadataChip_t6yy7ic(
                                        format,
                                        null,
                                        (composer.consume(local) as MaterialTheme.Values).colorScheme.secondaryContainer,
                                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSecondaryContainer,
                                        null,
                                        composer,
                                        0,
                                        18
                                    )
                                }
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(1025088169)
                                composer.end(false)
                            }
                            composer.end(false)
                        } else {
                            // Both paths that show no subtitle chips use the same empty group key.
                            composer.startReplaceGroup(1025096105)
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(1025096105)
                        composer.end(false)
                    }
                    val showSizeChip = uiSettings.showSizeChip
                    val showFramerateInResolution = uiSettings.showFramerateInResolution
                    var dateText = "--"
                    // The size chip is shown only when the setting is on and the formatted size is
                    // neither "0 B" nor "--".
                    if (showSizeChip && video.sizeFormatted != "0 B" && video.sizeFormatted != "--") {
                        composer.startReplaceGroup(1025196266)
                        VideoCardKt.MediaMetadataChip_t6yy7ic(
                            video.sizeFormatted,
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            0,
                            30
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1025256809)
                        composer.end(false)
                    }
                    val resolution = video.resolution
                    val dateModified: Long = video.dateModified
                    // Takes the text after "@" in the resolution, or an empty string when there is
                    // none. For example, "1920x1080@30" gives "30".
                    val frameRate = resolution.substringAfter("@", "")
                    if (uiSettings.showResolutionChip && resolution != "--") {
                        composer.startReplaceGroup(1025392372)
                        // Without the frame rate setting, everything from "@" onward is dropped.
                        // For example, "1920x1080@30" shows as "1920x1080" but stays whole when
                        // the setting is on.
                        val displayResolution =
                            if (!showFramerateInResolution) resolution.substringBefore("@") else resolution
                        VideoCardKt.MediaMetadataChip_t6yy7ic(
                            displayResolution,
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            0,
                            30
                        )
                        composer.end(false)
                    } else if (showFramerateInResolution && frameRate.length > 0) {
                        composer.startReplaceGroup(1025639535)
                        VideoCardKt.MediaMetadataChip_t6yy7ic(
                            frameRate + " FPS",
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            0,
                            30
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1025695273)
                        composer.end(false)
                    }
                    // The date chip needs its setting on and a positive modification time. That
                    // time is read as seconds and turned into milliseconds, so 1,000,000 becomes
                    // 1,000,000,000.
                    if (uiSettings.showDateChip && dateModified > 0L) {
                        composer.startReplaceGroup(1025759753)
                        val millis = dateModified * 1000L
                        if (millis > 0L) {
                            val date = Date(millis)
                            // Formats the date as a short month name and two-digit day in the
                            // device's default locale. Otherwise the chip keeps "--".
                            dateText = SimpleDateFormat("MMM dd", Locale.getDefault()).format(date)
                        }
                        VideoCardKt.MediaMetadataChip_t6yy7ic(
                            dateText,
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            0,
                            30
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1025852009)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Kind 6 requires the node to be a LayoutNode.Button, or the cast throws. It passes
            // that node's button, the flag and the context to the button slot.
            6 -> {
                val node = first as LayoutNode
                val context = second as PlayerButtonContext
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    NodeRowKt.ReplicaButtonSlot(
                        (node as LayoutNode.Button).button,
                        flag,
                        context,
                        composer,
                        PlayerButtonContext.`$stable` shl 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            else -> {
                // The final branch does the same as kind 6 but holds the PlayerButton directly, so
                // no node cast is needed.
                val button = first as PlayerButton
                val context = second as PlayerButtonContext
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    NodeRowKt.ReplicaButtonSlot(
                        button,
                        flag,
                        context,
                        composer,
                        PlayerButtonContext.`$stable` shl 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
