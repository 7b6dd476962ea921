/*
 * Draws the settings screens' top bars, back buttons, a floating action button and grouped
 * preference rows, choosing one body from lambdaId. Instances nest inside each other. Top-bar
 * bodies (ids 0, 4, 6, 8, 15 and 26, plus the fallback) create a nested instance or a
 * YtdlSettingsScreenLambda9 for their third argument. List-column bodies (10 to 14, 16 and 17)
 * create instances with ids 18 to 24 that emit the rows. backStack is the only constructor input,
 * and every click handler is built from it and remembered per slot. Five vector icons are drawn on
 * first use and then kept in static fields on other classes.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.unit.DpKt
import androidx.core.os.BundleKt
import androidx.core.util.Preconditions
import androidx.core.view.ViewKt
import androidx.navigation3.runtime.NavBackStack
import androidx.room.TransactorKt
import kotlin.collections.CollectionsKt
import me.zhanghai.compose.preference.Icons
import okhttp3.Headers
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.SliderItemKt
import xyz.jalvator.rex.preview.R

// Composable content lambdas of the preference screens; lambdaId selects which one runs.
class LuaScriptsScreenLambda1(val backStack: NavBackStack, val lambdaId: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * Body for lambdaId 24, which the id 13 list column hosts: three rows, player, layout and
     * gesture, in that order. Each row resolves its title and summary, fetches or draws its icon,
     * then remembers a LuaScriptsScreenLambda7 handler built from backStack with codes 18, 19 and
     * 20. It returns Unit whether the body ran or was skipped.
     */
    private fun playerSettingsGroup(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as GapComposer
        val changed = rawChanged as Int
        // Runs the body unless the caller reports unchanged inputs and the composer can skip. With
        // changed = 2, (2 and 3) is 2, so the first argument is false and the composer may skip.
        // With changed = 0 or 3 the first argument is true and the rows are emitted. The casts
        // above throw ClassCastException if invoke receives anything other than a GapComposer and
        // an Int.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val title = TransactorKt.stringResource(R.string.pref_player, composer)
            val summary = TransactorKt.stringResource(R.string.pref_player_summary, composer)
            // Icons are built on first use and cached in static fields
            var icon = BundleKt._playCircle
            // The null check and the assignment at the end of this block bracket the only drawing
            // work, so when the field is already set the row goes straight to its click handler.
            if (icon == null) {
                // Both the default size and the viewport are 24 by 24, so each coordinate that
                // follows is in twenty-fourths of the icon's width.
                val builder = ImageVector.Builder("Outlined.PlayCircle", 24.0f, 24.0f, 24.0f, 24.0f,
                    0L, 0, false, 96)
                val color = SolidColor(Color.Black)
                // Outer disc: starting at the top centre 12,2, the curve and reflective curves
                // pass through 2,12, 12,22 and 22,12 and come back to 12,2. That is a circle of
                // radius 10 about 12,12.
                val path = `IntIntPair$$ExternalSyntheticOutline0`.m(12.0f, 2.0f)
                path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                path.close()
                // Inner circle of radius 8, starting at the bottom point 12,20 and passing through
                // 4,12, 12,4 and 20,12. Together with the outer disc it leaves a ring 2 units
                // wide.
                path.moveTo(12.0f, 20.0f)
                path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                path.reflectiveCurveTo(16.41f, 20.0f, 12.0f, 20.0f)
                path.close()
                // Play triangle: from 9.5,16.5 a step of +7,-4.5 reaches the tip at 16.5,12. A
                // step of -7,-4.5 then reaches 9.5,7.5, and the vertical line back to y 16.5 on
                // the same x closes the shape.
                path.moveTo(9.5f, 16.5f)
                path.lineToRelative(7.0f, -4.5f)
                path.lineToRelative(-7.0f, -4.5f)
                path.verticalLineTo(16.5f)
                path.close()
                // Hands the nodes collected in namesAndValues to the builder with the black
                // SolidColor. The icon is one path, so a single call is enough before build.
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                icon = builder.build()
                // Stores the built icon so the null check above fails on every later pass.
                BundleKt._playCircle = icon
            }
            val stack = backStack
            // Remember pattern, repeated for every click handler in this file. changedInstance
            // compares stack with the value stored in the current slot, and rememberedValue reads
            // the next slot. The handler is rebuilt only when a different backStack object arrives
            // or when the slot holds Composer.Companion.Empty, as it does on first composition.
            // These reads advance through the slots in order, so adding, removing or making any of
            // these calls conditional shifts which stored value each later call sees.
            val changedInstance = composer.changedInstance(stack)
            var onClick = composer.rememberedValue()
            // policy serves only as the identity sentinel for an empty slot, and it is reused by
            // the two later checks in this method.
            val policy = Composer.Companion.Empty
            if (changedInstance || onClick === policy) {
                onClick = LuaScriptsScreenLambda7(stack, 18)
                composer.updateRememberedValue(onClick)
            }
            // First row of the group. The other two rows use MIDDLE and LAST, so a row inserted
            // between them should take MIDDLE to keep that sequence.
            FuzzySearch.PreferenceItem(GroupPosition.FIRST, title, summary, icon, onClick as Function0<*>, composer, 6)
            val layoutTitle = TransactorKt.stringResource(R.string.pref_layout_title, composer)
            val layoutSummary = TransactorKt.stringResource(R.string.pref_layout_summary, composer)
            var layoutIcon = BackHandlerKt._viewQuilt
            if (layoutIcon == null) {
                // Differs from the other icon builders here only in its name and in passing true
                // at the eighth position, which lines up with the AutoMirrored prefix of its name.
                val builder = ImageVector.Builder("AutoMirrored.Outlined.ViewQuilt", 24.0f, 24.0f,
                    24.0f, 24.0f, 0L, 0, true, 96)
                val color = SolidColor(Color.Black)
                // The object returned here receives the path commands below, and its
                // namesAndValues is what the builder gets.
                val path = Headers.Builder(1)
                // Outer frame: from 3,5 down 14 to 3,19, right 18 to 21,19, up to y 5 and back to
                // x 3, a rectangle 18 by 14.
                path.moveTo(3.0f, 5.0f)
                path.verticalLineToRelative(14.0f)
                path.horizontalLineToRelative(18.0f)
                path.verticalLineTo(5.0f)
                path.horizontalLineTo(3.0f)
                path.close()
                // Left pane: from 8.33,17 across to x 5, up to y 7, right 3.33 back to x 8.33 and
                // down to 17. This gives a 3.33 by 10 rectangle inside the frame.
                path.moveTo(8.33f, 17.0f)
                path.horizontalLineTo(5.0f)
                path.verticalLineTo(7.0f)
                path.horizontalLineToRelative(3.33f)
                path.verticalLineTo(17.0f)
                path.close()
                `IntIntPair$$ExternalSyntheticOutline0`.m(path, 13.67f, 17.0f, -3.33f, -4.0f)
                path.horizontalLineToRelative(3.33f)
                path.verticalLineTo(17.0f)
                path.close()
                // Lower-right pane: from 19,17 left 3.33 to x 15.67, up 4 to y 13, right back to
                // 19 and down to 17.
                path.moveTo(19.0f, 17.0f)
                path.horizontalLineToRelative(-3.33f)
                path.verticalLineToRelative(-4.0f)
                path.horizontalLineTo(19.0f)
                path.verticalLineTo(17.0f)
                path.close()
                // Top-right pane: from 19,11 left 8.67 to x 10.33, up to y 7, right to 19 and down
                // to 11. It spans the width above the lower panes.
                path.moveTo(19.0f, 11.0f)
                path.horizontalLineToRelative(-8.67f)
                path.verticalLineTo(7.0f)
                path.horizontalLineTo(19.0f)
                path.verticalLineTo(11.0f)
                path.close()
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                layoutIcon = builder.build()
                BackHandlerKt._viewQuilt = layoutIcon
            }
            // A new changedInstance and rememberedValue pair, not a reuse of the earlier results.
            // Each pair owns its own slots, which is why the layout row keeps a handler separate
            // from the player row's.
            val layoutChangedInstance = composer.changedInstance(stack)
            var layoutOnClick = composer.rememberedValue()
            if (layoutChangedInstance || layoutOnClick === policy) {
                // Code 19 sets this handler apart from the player row's 18 and the gesture row's
                // 20; what each code does is decided inside LuaScriptsScreenLambda7.
                layoutOnClick = LuaScriptsScreenLambda7(stack, 19)
                composer.updateRememberedValue(layoutOnClick)
            }
            // MIDDLE places the layout row between the player row and the gesture row.
            FuzzySearch.PreferenceItem(GroupPosition.MIDDLE, layoutTitle, layoutSummary, layoutIcon,
                layoutOnClick as Function0<*>, composer, 6)
            val gestureTitle = TransactorKt.stringResource(R.string.pref_gesture, composer)
            val gestureSummary = TransactorKt.stringResource(R.string.pref_gesture_summary, composer)
            var gestureIcon = BundleKt._gesture
            if (gestureIcon == null) {
                val builder = ImageVector.Builder("Outlined.Gesture", 24.0f, 24.0f, 24.0f, 24.0f,
                    0L, 0, false, 96)
                val color = SolidColor(Color.Black)
                // The gesture outline is one long closed subpath of relative cubic curves. It
                // starts at 4.59,6.89 and ends with a 1.75,1.71 line step before closing.
                val path = `IntIntPair$$ExternalSyntheticOutline0`.m(4.59f, 6.89f)
                path.curveToRelative(0.7f, -0.71f, 1.4f, -1.35f, 1.71f, -1.22f)
                path.curveToRelative(0.5f, 0.2f, 0.0f, 1.03f, -0.3f, 1.52f)
                path.curveToRelative(-0.25f, 0.42f, -2.86f, 3.89f, -2.86f, 6.31f)
                path.curveToRelative(0.0f, 1.28f, 0.48f, 2.34f, 1.34f, 2.98f)
                path.curveToRelative(0.75f, 0.56f, 1.74f, 0.73f, 2.64f, 0.46f)
                path.curveToRelative(1.07f, -0.31f, 1.95f, -1.4f, 3.06f, -2.77f)
                path.curveToRelative(1.21f, -1.49f, 2.83f, -3.44f, 4.08f, -3.44f)
                path.curveToRelative(1.63f, 0.0f, 1.65f, 1.01f, 1.76f, 1.79f)
                path.curveToRelative(-3.78f, 0.64f, -5.38f, 3.67f, -5.38f, 5.37f)
                path.curveToRelative(0.0f, 1.7f, 1.44f, 3.09f, 3.21f, 3.09f)
                path.curveToRelative(1.63f, 0.0f, 4.29f, -1.33f, 4.69f, -6.1f)
                `Key$$ExternalSyntheticOutline0`.m(path, 21.0f, 14.88f, -2.5f, -2.47f)
                path.curveToRelative(-0.15f, -1.65f, -1.09f, -4.2f, -4.03f, -4.2f)
                path.curveToRelative(-2.25f, 0.0f, -4.18f, 1.91f, -4.94f, 2.84f)
                path.curveToRelative(-0.58f, 0.73f, -2.06f, 2.48f, -2.29f, 2.72f)
                path.curveToRelative(-0.25f, 0.3f, -0.68f, 0.84f, -1.11f, 0.84f)
                path.curveToRelative(-0.45f, 0.0f, -0.72f, -0.83f, -0.36f, -1.92f)
                path.curveToRelative(0.35f, -1.09f, 1.4f, -2.86f, 1.85f, -3.52f)
                path.curveToRelative(0.78f, -1.14f, 1.3f, -1.92f, 1.3f, -3.28f)
                path.curveTo(8.95f, 3.69f, 7.31f, 3.0f, 6.44f, 3.0f)
                path.curveTo(5.12f, 3.0f, 3.97f, 4.0f, 3.72f, 4.25f)
                path.curveToRelative(-0.36f, 0.36f, -0.66f, 0.66f, -0.88f, 0.93f)
                path.lineToRelative(1.75f, 1.71f)
                path.close()
                // Second closed subpath, a small loop starting at 13.88,18.55. It goes into the
                // same node list before the single addPath call.
                path.moveTo(13.88f, 18.55f)
                path.curveToRelative(-0.31f, 0.0f, -0.74f, -0.26f, -0.74f, -0.72f)
                path.curveToRelative(0.0f, -0.6f, 0.73f, -2.2f, 2.87f, -2.76f)
                path.curveToRelative(-0.3f, 2.69f, -1.43f, 3.48f, -2.13f, 3.48f)
                path.close()
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                gestureIcon = builder.build()
                BundleKt._gesture = gestureIcon
            }
            val gestureChangedInstance = composer.changedInstance(stack)
            var gestureOnClick = composer.rememberedValue()
            if (gestureChangedInstance || gestureOnClick === policy) {
                gestureOnClick = LuaScriptsScreenLambda7(stack, 20)
                composer.updateRememberedValue(gestureOnClick)
            }
            // LAST closes the three-row group that opened with FIRST at the player row.
            FuzzySearch.PreferenceItem(GroupPosition.LAST, gestureTitle, gestureSummary, gestureIcon,
                gestureOnClick as Function0<*>, composer, 6)
        } else {
            // Skipping path: the composer jumps over the slots this body wrote last time. Icons,
            // strings and remembered handlers stay as they were, and no rows are emitted again.
            composer.skipToGroupEnd()
        }
        // Unit is returned on both the executed and the skipped path, matching invoke's other
        // branches.
        return Unit
    }

    /**
     * Body for lambdaId 27, placed by the id 26 top bar as its third argument. It emits a single
     * IconButton whose icon content is CodecUtils._lambda$_315658590 and whose click is the
     * remembered back-stack handler.
     */
    private fun settingsSearchBackButton(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as GapComposer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val stack = backStack
            val changedInstance = composer.changedInstance(stack)
            var onClick = composer.rememberedValue()
            if (changedInstance || onClick === Composer.Companion.Empty) {
                // Pairs stack with removeLastOrNull by name and JVM signature. removeLastOrNull
                // returns null instead of throwing when the list is empty. The final 8 is used at
                // no other site: ids 2, 5, 7, 9 and 25 pass 3, 4, 5, 6 and 7.
                val removeLast = `LibrariesScreen$Content$1$1$1$1`(0, stack, CollectionsKt::class.java,
                    "removeLastOrNull", "removeLastOrNull(Ljava/util/List;)Ljava/lang/Object;", 1, 8)
                composer.updateRememberedValue(removeLast)
                onClick = removeLast
            }
            // onClick comes from the slot, so across recompositions the same handler object
            // reaches IconButton until stack changes.
            CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<*>,
                CodecUtils.`_lambda$_315658590`, false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Body for lambdaId 28: one card holding a single group, titled by the blocked-videos string
     * and filled by YtdlSettingsScreenLambda9 with code 1.
     */
    private fun shortsBlockedVideosCard(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as GapComposer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The title goes in as a boxed resource ID rather than a resolved string, unlike the
            // rows elsewhere that call stringResource first.
            val title: Int? = R.string.pref_blocked_videos
            // rememberComposableLambda keys on the fixed integer and stores the wrapper in the
            // composition. The card therefore gets the same ComposableLambdaImpl on each pass,
            // while the freshly built YtdlSettingsScreenLambda9 supplies the current body.
            val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(1564924453,
                YtdlSettingsScreenLambda9(backStack, 1), composer)
            CodecUtils.GroupedPreferenceCard_raE839k(GroupPosition.ONLY, null, title, 0.0f, content, composer, 196614,
                26)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on lambdaId, which is fixed at construction, so a given instance always draws the
     * same content. Every branch returns Unit. Ids 24, 27 and 28 delegate to the private methods
     * above, and any id not listed, including a negative one, falls to the else branch.
     */
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        // Read once so every branch shares the same sentinel, stack and return value.
        val policy = Composer.Companion.Empty
        val stack = backStack
        val unit = Unit
        when (lambdaId) {
            0 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Top bar for id 0. The title content is CodecUtils.lambda$1499669474 and the
                    // third argument is a nested instance with id 2, the back button. Ids 4, 6, 8,
                    // 15 and 26 follow the same shape with their own title and nested id.
                    AppBarKt.TopAppBar_gNPyAyM(CodecUtils.`lambda$1499669474`, null,
                        Expect_jvmKt.rememberComposableLambda(-269802140,
                            LuaScriptsScreenLambda1(stack, 2), composer), null, 0.0f, null,
                        null, null, composer, 390, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            1 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        // Id 1 is the only body here that builds a floating action button; its
                        // handler uses code 0.
                        onClick = LuaScriptsScreenLambda7(stack, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The container colour is read from the current theme through
                    // composer.consume, so it follows whichever MaterialTheme.Values the
                    // surrounding tree provides.
                    CardKt.FloatingActionButton_X_z6DiA(onClick as Function0<*>, null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                        0L, null, CodecUtils.`lambda$933394041`, composer, 12582912, 118)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        // Same back-button construction as settingsSearchBackButton, but with 3 as
                        // the last argument and CodecUtils.lambda$1306045570 as the icon content.
                        val removeLast = `LibrariesScreen$Content$1$1$1$1`(0, stack,
                            CollectionsKt::class.java, "removeLastOrNull",
                            "removeLastOrNull(Ljava/util/List;)Ljava/lang/Object;", 1, 3)
                        composer.updateRememberedValue(removeLast)
                        onClick = removeLast
                    }
                    CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<*>,
                        CodecUtils.`lambda$1306045570`, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            3 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 3 passes prebuilt composable lambdas from CodecUtils as title and summary
                    // instead of strings. It uses Icons.Preference as the row, unlike the other
                    // rows, which use FuzzySearch.PreferenceItem.
                    val title: ComposableLambdaImpl = CodecUtils.`lambda$1662377599`
                    val summary: ComposableLambdaImpl = CodecUtils.`_lambda$_818960133`
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        // Handler code 5, remembered against stack like every other click handler.
                        onClick = LuaScriptsScreenLambda7(stack, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    Icons.Preference(title, null, false, null, summary, null, onClick as Function0<*>, composer, 24582, 46)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            4 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 4: top bar whose nested back button is id 5.
                    AppBarKt.TopAppBar_gNPyAyM(CodecUtils.`_lambda$_1663236934`, null,
                        Expect_jvmKt.rememberComposableLambda(94390204,
                            LuaScriptsScreenLambda1(stack, 5), composer), null, 0.0f, null,
                        null, null, composer, 390, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            5 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        // Back button for id 5, nested in the id 4 top bar; last argument 4.
                        val removeLast = `LibrariesScreen$Content$1$1$1$1`(0, stack,
                            CollectionsKt::class.java, "removeLastOrNull",
                            "removeLastOrNull(Ljava/util/List;)Ljava/lang/Object;", 1, 4)
                        composer.updateRememberedValue(removeLast)
                        onClick = removeLast
                    }
                    CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<*>,
                        CodecUtils.`lambda$480445786`, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            6 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 6: top bar nesting id 7.
                    AppBarKt.TopAppBar_gNPyAyM(CodecUtils.`lambda$625847482`, null,
                        Expect_jvmKt.rememberComposableLambda(617848508,
                            LuaScriptsScreenLambda1(stack, 7), composer), null, 0.0f, null,
                        null, null, composer, 390, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            7 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        // Back button for id 7; last argument 5.
                        val removeLast = `LibrariesScreen$Content$1$1$1$1`(0, stack,
                            CollectionsKt::class.java, "removeLastOrNull",
                            "removeLastOrNull(Ljava/util/List;)Ljava/lang/Object;", 1, 5)
                        composer.updateRememberedValue(removeLast)
                        onClick = removeLast
                    }
                    CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<*>,
                        CodecUtils.`lambda$1524784474`, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            8 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 8: top bar nesting id 9.
                    AppBarKt.TopAppBar_gNPyAyM(CodecUtils.`lambda$1610579982`, null,
                        Expect_jvmKt.rememberComposableLambda(1700640272,
                            LuaScriptsScreenLambda1(stack, 9), composer), null, 0.0f, null,
                        null, null, composer, 390, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            9 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        // Back button for id 9; last argument 6.
                        val removeLast = `LibrariesScreen$Content$1$1$1$1`(0, stack,
                            CollectionsKt::class.java, "removeLastOrNull",
                            "removeLastOrNull(Ljava/util/List;)Ljava/lang/Object;", 1, 6)
                        composer.updateRememberedValue(removeLast)
                        onClick = removeLast
                    }
                    CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<*>,
                        CodecUtils.`_lambda$_1656131410`, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            10 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // List-column bodies map one to one onto row groups: 10 to 21, 11 to 23, 12 to
                    // 18, 13 to 24, 14 to 19, 16 to 20 and 17 to 22. Each passes its own fixed key
                    // to rememberComposableLambda.
                    SliderItemKt.GroupedListColumn(null,
                        Expect_jvmKt.rememberComposableLambda(1715019082,
                            LuaScriptsScreenLambda1(stack, 21), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            11 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 11: column holding the id 23 media-library row.
                    SliderItemKt.GroupedListColumn(null,
                        Expect_jvmKt.rememberComposableLambda(1921611470,
                            LuaScriptsScreenLambda1(stack, 23), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            12 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 12: column holding the id 18 two-row group.
                    SliderItemKt.GroupedListColumn(null,
                        Expect_jvmKt.rememberComposableLambda(-380816469,
                            LuaScriptsScreenLambda1(stack, 18), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            13 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 13: column holding the id 24 player, layout and gesture group.
                    SliderItemKt.GroupedListColumn(null,
                        Expect_jvmKt.rememberComposableLambda(-174224081,
                            LuaScriptsScreenLambda1(stack, 24), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            14 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 14: column holding the id 19 decoder, subtitles and audio group.
                    SliderItemKt.GroupedListColumn(null,
                        Expect_jvmKt.rememberComposableLambda(-277520275,
                            LuaScriptsScreenLambda1(stack, 19), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            15 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 15: top bar nesting id 25.
                    AppBarKt.TopAppBar_gNPyAyM(CodecUtils.`_lambda$_1335241652`, null,
                        Expect_jvmKt.rememberComposableLambda(-990413490,
                            LuaScriptsScreenLambda1(stack, 25), composer), null, 0.0f, null,
                        null, null, composer, 390, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            16 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 16: column holding the id 20 appearance row.
                    SliderItemKt.GroupedListColumn(null,
                        Expect_jvmKt.rememberComposableLambda(2024907664,
                            LuaScriptsScreenLambda1(stack, 20), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            17 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 17: column holding the id 22 single row.
                    SliderItemKt.GroupedListColumn(null,
                        Expect_jvmKt.rememberComposableLambda(1818315276,
                            LuaScriptsScreenLambda1(stack, 22), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            18 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 18: two rows whose titles and summaries are fixed literals, not R.string
                    // resources, so stringResource is not involved. The icons come from shared
                    // getters instead of being drawn here.
                    val videoLibrary = Preconditions.getVideoLibrary()
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        onClick = LuaScriptsScreenLambda7(stack, 13)
                        composer.updateRememberedValue(onClick)
                    }
                    // FIRST with code 13 here and LAST with code 14 below form a two-row group;
                    // there is no MIDDLE because nothing sits between them.
                    FuzzySearch.PreferenceItem(GroupPosition.FIRST, "Jellyfin", "External player sync",
                        videoLibrary, onClick as Function0<*>, composer, 438)
                    val cloudDownload = DpKt.getCloudDownload()
                    val ytdlChangedInstance = composer.changedInstance(stack)
                    var ytdlOnClick = composer.rememberedValue()
                    if (ytdlChangedInstance || ytdlOnClick === policy) {
                        ytdlOnClick = LuaScriptsScreenLambda7(stack, 14)
                        composer.updateRememberedValue(ytdlOnClick)
                    }
                    // LAST closes the two-row group, with handler code 14 in its own slot pair.
                    FuzzySearch.PreferenceItem(GroupPosition.LAST, "yt-dlp",
                        "Manage REX Ytdlp & extractor preferences", cloudDownload, ytdlOnClick as Function0<*>,
                        composer, 438)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            19 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 19: decoder, subtitles and audio rows as FIRST, MIDDLE and LAST, with
                    // handler codes 23, 24 and 25, each remembered in its own slot pair.
                    val decoderTitle = TransactorKt.stringResource(R.string.pref_decoder, composer)
                    val decoderSummary = TransactorKt.stringResource(R.string.pref_decoder_summary, composer)
                    val memory = BundleKt.getMemory()
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        onClick = LuaScriptsScreenLambda7(stack, 23)
                        composer.updateRememberedValue(onClick)
                    }
                    FuzzySearch.PreferenceItem(GroupPosition.FIRST, decoderTitle, decoderSummary, memory,
                        onClick as Function0<*>, composer, 6)
                    val subtitlesTitle = TransactorKt.stringResource(R.string.pref_subtitles, composer)
                    val subtitlesSummary = TransactorKt.stringResource(R.string.pref_subtitles_summary, composer)
                    val subtitles = DpKt.getSubtitles()
                    val subtitlesChangedInstance = composer.changedInstance(stack)
                    var subtitlesOnClick = composer.rememberedValue()
                    if (subtitlesChangedInstance || subtitlesOnClick === policy) {
                        subtitlesOnClick = LuaScriptsScreenLambda7(stack, 24)
                        composer.updateRememberedValue(subtitlesOnClick)
                    }
                    FuzzySearch.PreferenceItem(GroupPosition.MIDDLE, subtitlesTitle, subtitlesSummary, subtitles,
                        subtitlesOnClick as Function0<*>, composer, 6)
                    val audioTitle = TransactorKt.stringResource(R.string.pref_audio, composer)
                    val audioSummary = TransactorKt.stringResource(R.string.pref_audio_summary, composer)
                    val audiotrack = Preconditions.getAudiotrack()
                    val audioChangedInstance = composer.changedInstance(stack)
                    var audioOnClick = composer.rememberedValue()
                    if (audioChangedInstance || audioOnClick === policy) {
                        audioOnClick = LuaScriptsScreenLambda7(stack, 25)
                        composer.updateRememberedValue(audioOnClick)
                    }
                    FuzzySearch.PreferenceItem(GroupPosition.LAST, audioTitle, audioSummary, audiotrack,
                        audioOnClick as Function0<*>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            20 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 20: a single appearance row, hence GroupPosition.ONLY. Its palette icon
                    // is drawn on first use and cached in DpKt._palette.
                    val title = TransactorKt.stringResource(R.string.pref_appearance_title, composer)
                    val summary = TransactorKt.stringResource(R.string.pref_appearance_summary, composer)
                    var icon = DpKt._palette
                    if (icon == null) {
                        val builder = ImageVector.Builder("Outlined.Palette", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96)
                        val black = Color.Black
                        val color = SolidColor(black)
                        // Palette body: from the bottom centre 12,22 round the left half to 12,2,
                        // then a reflective curve of +10,+9 to 22,11. The lower-right curves then
                        // reach 16,17, step left to 14.23,17 and bend back to 12,22.
                        val path = `IntIntPair$$ExternalSyntheticOutline0`.m(12.0f, 22.0f)
                        path.curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
                        path.reflectiveCurveTo(6.49f, 2.0f, 12.0f, 2.0f)
                        path.reflectiveCurveToRelative(10.0f, 4.04f, 10.0f, 9.0f)
                        path.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                        path.horizontalLineToRelative(-1.77f)
                        path.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f)
                        path.curveToRelative(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f)
                        path.curveToRelative(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f)
                        path.curveTo(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f)
                        path.close()
                        // Inner cut-out starting at 12,4. It arcs through 4,12 to 12,20, follows
                        // small curves to 14.23,15, runs a line to 16,15, then curves through
                        // 20,11 back to 12,4, leaving a hollow outline.
                        path.moveTo(12.0f, 4.0f)
                        path.curveToRelative(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f)
                        path.reflectiveCurveToRelative(3.59f, 8.0f, 8.0f, 8.0f)
                        path.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f)
                        path.curveToRelative(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f)
                        path.curveToRelative(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f)
                        path.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                        path.horizontalLineTo(16.0f)
                        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                        path.curveTo(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color,
                            1.0f, 2, 1.0f)
                        // The four paint dots
                        val color1 = SolidColor(black)
                        // Each dot is a full circle of radius 1.5. For this one, MoveTo 6.5,11.5
                        // plus the relative move of -1.5 starts at 5,11.5. One arc of +3 reaches
                        // 8,11.5 and the arc of -3 returns, so the centre is 6.5,11.5. The nodes
                        // are added to a plain list as PathNode objects.
                        val dot1 = ArrayList<Any?>(32)
                        dot1.add(PathNode.MoveTo(6.5f, 11.5f))
                        dot1.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                        dot1.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        dot1.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, dot1, 0, color1, 1.0f, 2, 1.0f)
                        val color2 = SolidColor(black)
                        // Second dot, centred at 9.5,7.5 with the same construction. Each dot gets
                        // its own brush and addPath call, so it is a separate path in the vector.
                        val dot2 = ArrayList<Any?>(32)
                        dot2.add(PathNode.MoveTo(9.5f, 7.5f))
                        dot2.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                        dot2.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        dot2.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, dot2, 0, color2, 1.0f, 2, 1.0f)
                        val color3 = SolidColor(black)
                        // Third dot at 14.5,7.5, mirroring the second about x 12.
                        val dot3 = ArrayList<Any?>(32)
                        dot3.add(PathNode.MoveTo(14.5f, 7.5f))
                        dot3.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                        dot3.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        dot3.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, dot3, 0, color3, 1.0f, 2, 1.0f)
                        val color4 = SolidColor(black)
                        // Fourth dot at 17.5,11.5, mirroring the first about x 12.
                        val dot4 = ArrayList<Any?>(32)
                        dot4.add(PathNode.MoveTo(17.5f, 11.5f))
                        dot4.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                        dot4.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        dot4.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, dot4, 0, color4, 1.0f, 2, 1.0f)
                        // build runs only after all five addPath calls, so the cached icon holds
                        // the outline and the four dots together.
                        icon = builder.build()
                        DpKt._palette = icon
                    }
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        onClick = LuaScriptsScreenLambda7(stack, 22)
                        composer.updateRememberedValue(onClick)
                    }
                    FuzzySearch.PreferenceItem(GroupPosition.ONLY, title, summary, icon, onClick as Function0<*>,
                        composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            21 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 21: advanced and about rows as FIRST and LAST, with codes 16 and 17. The
                    // advanced icon is drawn here and cached in ViewKt._code.
                    val title = TransactorKt.stringResource(R.string.pref_advanced, composer)
                    val summary = TransactorKt.stringResource(R.string.pref_advanced_summary, composer)
                    var icon = ViewKt._code
                    if (icon == null) {
                        val builder = ImageVector.Builder("Outlined.Code", 24.0f, 24.0f, 24.0f,
                            24.0f, 0L, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        val path = `Key$$ExternalSyntheticOutline0`.m(9.4f, 16.6f, 4.8f, 12.0f)
                        // With the start point set on the line above, these steps trace the left
                        // chevron; the -6,6 step from 8,6 puts its tip at 2,12.
                        path.lineToRelative(4.6f, -4.6f)
                        path.lineTo(8.0f, 6.0f)
                        path.lineToRelative(-6.0f, 6.0f)
                        `Key$$ExternalSyntheticOutline0`.`m$3`(path, 6.0f, 6.0f, 1.4f, -1.4f)
                        // Right chevron, the mirror of the left one about x 12. 14.6 equals 24
                        // minus 9.4 and 16 equals 24 minus 8, and the +6,6 step from 16,6 puts the
                        // tip at 22,12.
                        path.moveTo(14.6f, 16.6f)
                        path.lineToRelative(4.6f, -4.6f)
                        path.lineToRelative(-4.6f, -4.6f)
                        path.lineTo(16.0f, 6.0f)
                        path.lineToRelative(6.0f, 6.0f)
                        `Key$$ExternalSyntheticOutline0`.`m$3`(path, -6.0f, 6.0f, -1.4f, -1.4f)
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color,
                            1.0f, 2, 1.0f)
                        icon = builder.build()
                        ViewKt._code = icon
                    }
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        onClick = LuaScriptsScreenLambda7(stack, 16)
                        composer.updateRememberedValue(onClick)
                    }
                    FuzzySearch.PreferenceItem(GroupPosition.FIRST, title, summary, icon, onClick as Function0<*>,
                        composer, 6)
                    // The about row uses a shared icon getter instead of a cached drawing.
                    val aboutTitle = TransactorKt.stringResource(R.string.pref_about_title, composer)
                    val aboutSummary = TransactorKt.stringResource(R.string.pref_about_summary, composer)
                    val info = DpKt.getInfo()
                    val aboutChangedInstance = composer.changedInstance(stack)
                    var aboutOnClick = composer.rememberedValue()
                    if (aboutChangedInstance || aboutOnClick === policy) {
                        aboutOnClick = LuaScriptsScreenLambda7(stack, 17)
                        composer.updateRememberedValue(aboutOnClick)
                    }
                    FuzzySearch.PreferenceItem(GroupPosition.LAST, aboutTitle, aboutSummary, info,
                        aboutOnClick as Function0<*>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            22 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 22: a single row, so ONLY, using the same video-library icon getter as
                    // ids 18 and 23 and handler code 21.
                    val title = TransactorKt.stringResource(R.string.pref_category_rexshorts_settings, composer)
                    val summary = TransactorKt.stringResource(R.string.pref_category_rexshorts_settings_desc,
                        composer)
                    val videoLibrary = Preconditions.getVideoLibrary()
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        onClick = LuaScriptsScreenLambda7(stack, 21)
                        composer.updateRememberedValue(onClick)
                    }
                    FuzzySearch.PreferenceItem(GroupPosition.ONLY, title, summary, videoLibrary,
                        onClick as Function0<*>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            23 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 23: single media-library row with handler code 15.
                    val title = TransactorKt.stringResource(R.string.pref_media_library_title, composer)
                    val summary = TransactorKt.stringResource(R.string.pref_media_library_summary, composer)
                    val videoLibrary = Preconditions.getVideoLibrary()
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        onClick = LuaScriptsScreenLambda7(stack, 15)
                        composer.updateRememberedValue(onClick)
                    }
                    FuzzySearch.PreferenceItem(GroupPosition.ONLY, title, summary, videoLibrary,
                        onClick as Function0<*>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Delegates to playerSettingsGroup; the column body for id 13 is what creates
            // instances with this id.
            24 -> return playerSettingsGroup(rawComposer, rawChanged)

            25 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        // Back button for id 25, nested in the id 15 top bar; last argument 7.
                        val removeLast = `LibrariesScreen$Content$1$1$1$1`(0, stack,
                            CollectionsKt::class.java, "removeLastOrNull",
                            "removeLastOrNull(Ljava/util/List;)Ljava/lang/Object;", 1, 7)
                        composer.updateRememberedValue(removeLast)
                        onClick = removeLast
                    }
                    CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<*>,
                        CodecUtils.`lambda$1570747628`, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            26 -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Id 26: top bar nesting id 27, whose body is settingsSearchBackButton.
                    AppBarKt.TopAppBar_gNPyAyM(CodecUtils.`lambda$939296258`, null,
                        Expect_jvmKt.rememberComposableLambda(1437853060,
                            LuaScriptsScreenLambda1(stack, 27), composer), null, 0.0f, null,
                        null, null, composer, 390, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Back button placed by the id 26 top bar.
            27 -> return settingsSearchBackButton(rawComposer, rawChanged)

            // Blocked-videos card, drawn by its own method.
            28 -> return shortsBlockedVideosCard(rawComposer, rawChanged)

            else -> {
                val composer = rawComposer as GapComposer
                val changed = rawChanged as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Fallback for every id not matched above, including any value above 28 or
                    // below 0. It builds a top bar whose nested content comes from
                    // YtdlSettingsScreenLambda9 with code 2 rather than from this class.
                    AppBarKt.TopAppBar_gNPyAyM(CodecUtils.`_lambda$_308765126`, null,
                        Expect_jvmKt.rememberComposableLambda(-218704836,
                            YtdlSettingsScreenLambda9(stack, 2), composer), null, 0.0f, null,
                        null, null, composer, 390, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
