/*
 * Chooses, by classId, one of eleven Compose UI bodies or a path builder for a single rounded
 * rectangle, and runs it as a three-argument function. The three captured values are cast to
 * whatever the chosen branch needs, so the arguments given to the constructor must match the
 * classId. Composable branches take the composer in p2 and a changed mask in p3. Each one either
 * emits nodes or calls skipToGroupEnd, and most of them hand their captured values on to other
 * lambda classes through rememberComposableLambda or remembered slots.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.MultiChoiceSegmentedButtonScopeWrapper
import androidx.compose.material3.ScrimKt
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.core.view.ViewKt
import androidx.navigation3.runtime.NavBackStack
import androidx.room.TransactorKt
import coil.ImageLoaders
import coil.util._Bitmaps
import com.github.pelriren.fsaf.FileManager
import kotlinx.collections.immutable.ImmutableList
import me.zhanghai.compose.preference.Icons
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.AppearancePreferencesKtLambda2
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SettingsManager
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.presentation.components.SliderItemKt
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.wyzie.WyzieTvShowDetails
import xyz.jalvator.rex.ui.browser.sheets.AutoPlaylistsSheetKtLambda3
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt
import xyz.jalvator.rex.ui.player.controls.components.sheets.OnlineSubtitleSearchSheetKtLambda9
import xyz.jalvator.rex.ui.preferences.AboutScreenLambda20
import xyz.jalvator.rex.ui.preferences.AboutScreenLambda9
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.ControlLayoutEditorScreen
import xyz.jalvator.rex.ui.preferences.PlayerControlsPreferencesScreenLambda17
import xyz.jalvator.rex.ui.preferences.PlayerControlsPreferencesScreenLambda19
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda0
import xyz.jalvator.rex.utils.update.UpdateFeatureKtLambda2

/**
 * Holds three untyped captured values and a classId. Each branch of invoke casts the captured
 * values to its own types, so an instance built with a classId whose branch expects other types
 * fails with a ClassCastException on its first call. Any classId outside 0 to 10 runs the last
 * branch, which expects SubtitlesPreferences, Context and FileManager.
 */
class YouScreenLambda91(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
    @JvmField val classId: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Returns Unit on every branch. p1 is read only where a branch needs it: the path in case 1,
     * the segmented-button scope in case 2, and padding values in case 9 and in the last branch.
     * p2 is the composer in every composable branch but is the size in case 1, and p3 is the
     * changed mask.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val companion = Modifier.Companion
        // Sentinel that rememberedValue yields for a slot that has not been filled yet. Branches
        // compare against it by identity so that a remembered value is built only once.
        val emptyMarker = Composer.Companion.Empty
        // classId selects which of the merged composable bodies runs
        when (classId) {
            // Icon badge row: draws the captured ImageVector, title and subtitle inside one row
            // padded 16 dp on every side.
            0 -> {
                val icon = capturedFirst as ImageVector
                val title = capturedSecond as String
                val subtitle = capturedThird as String
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // When shouldExecute reports that nothing needs drawing, the else branch calls
                // skipToGroupEnd so the composer's groups stay balanced. The same guard wraps
                // every composable branch below.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Row: round icon badge followed by a title/subtitle column
                    val rowModifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
                    val centerVertically = Alignment.Companion.CenterVertically
                    // Children sit 14 dp apart and are centered vertically within the row.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(14.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        centerVertically, composer, 54
                    )
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // startReusableNode opens the row's layout node. A new node is created while
                    // inserting and the existing one is reused otherwise. That node stays open
                    // until the second end(true) below, so the badge and the text column become
                    // its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // Measure policy, resolved composition locals, composite key hash and
                    // materialized modifier are written to the node in this order before any child
                    // is emitted.
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, rowKeyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, rowMaterialized, setModifier)
                    val circle = RoundedCornerShapeKt.CircleShape
                    val themeLocal = MaterialThemeKt._localMaterialTheme
                    val surfaceContainerHigh =
                        (composer.consume(themeLocal) as MaterialTheme.Values).colorScheme.surfaceContainerHigh
                    // The circular surface is 42 dp square, filled with the theme's
                    // surfaceContainerHigh color, and holds content built from the captured icon.
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.size_3ABfNKs(companion, 42.0f), circle, surfaceContainerHigh,
                        0L, 0.0f, 0.0f, null,
                        Expect_jvmKt.rememberComposableLambda(-380220257, YouScreenLambda96(icon, 0), composer),
                        composer, 12582918, 120
                    )
                    // The text column stacks the title above the subtitle with 2 dp between them
                    // and aligns both to the start edge. Its node uses the same constructor and
                    // setters as the row.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(2.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        Alignment.Companion.Start, composer, 6
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    // Initializes the column's key hash and applies the deactivated-node reconcile
                    // in one helper call, matching the two separate Updater calls made for the
                    // row.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, columnMaterialized, setModifier)
                    val bodyMedium = (composer.consume(themeLocal) as MaterialTheme.Values).typography.bodyMedium
                    val weight = FontWeight.SemiBold
                    // The title uses bodyMedium at SemiBold weight in onSurface. The subtitle
                    // below uses bodySmall in the outline color.
                    TextKt.Text_Nvy7gAk(
                        title, null,
                        (composer.consume(themeLocal) as MaterialTheme.Values).colorScheme.onSurface, 0L, weight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 1572864, 0, 131002
                    )
                    val bodySmall = (composer.consume(themeLocal) as MaterialTheme.Values).typography.bodySmall
                    TextKt.Text_Nvy7gAk(
                        subtitle, null,
                        (composer.consume(themeLocal) as MaterialTheme.Values).colorScheme.outline, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
                    )
                    // The first end(true) closes the column node and the second closes the row.
                    // Dropping or reordering them would attach later nodes to the wrong parent.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Path builder: adds one rounded rectangle to the given path, covering the given size,
            // with all four corners using the same radius.
            1 -> {
                val density = capturedFirst as Density
                val radiusFor = capturedSecond as (Any?) -> Any?
                val currentValue = capturedThird as () -> Any?
                val path = p1 as AndroidPath
                val size = p2 as Size
                // The radius is found by passing the current value to radiusFor and converting the
                // resulting Dp to pixels with the captured density. For example, 12 dp at density
                // 2 gives 24 px.
                val radiusPx = density.toPx_0680j_4((radiusFor(currentValue()) as Dp).value)
                // The rectangle is built from a zero offset and the packed value of the size.
                val rect = ViewKt.Rect_tz77jQw(0L, size.packedValue)
                // Corner radius packed as x in the high 32 bits and y in the low 32 bits
                val packedRadius = (radiusPx.toRawBits().toLong() shl 32) or
                    (radiusPx.toRawBits().toLong() and 0xffffffffL)
                // Unpacking gives radiusX and radiusY both equal to radiusPx, because the same
                // bits fill both halves. With 24 px, the corner is 24 by 24.
                val radiusX = Float.fromBits((packedRadius shr 32).toInt())
                val radiusY = Float.fromBits((packedRadius and 0xffffffffL).toInt())
                val left = rect.left
                val top = rect.top
                val right = rect.right
                val bottom = rect.bottom
                // corner is re-packed from those two radii and used for all four corners. A 200 by
                // 100 size with 24 px therefore becomes a 200 by 100 rectangle with four 24 px
                // rounded corners.
                val corner = (radiusX.toRawBits().toLong() shl 32) or
                    (radiusY.toRawBits().toLong() and 0xffffffffL)
                AndroidPath.`addRoundRect$default`(path, RoundRect(left, top, right, bottom, corner, corner, corner, corner))
                return Unit
            }
            // Segmented buttons: emits one button per label inside the wrapper's multi-choice
            // scope. A button is checked when its index appears in selectedIndices.
            2 -> {
                val labels = capturedFirst as ImmutableList<Any?>
                val selectedIndices = capturedSecond as ImmutableList<Any?>
                val onSelectionChange = capturedThird as (Any?) -> Any?
                val wrapper = p1 as MultiChoiceSegmentedButtonScopeWrapper
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // When the caller left these bits at zero, the wrapper is compared here. A changed
                // wrapper sets 4 and an unchanged one sets 2, so both the test below and the bits
                // passed to each SegmentedButton reflect it.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(wrapper)) 2 else 4
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    var index = 0
                    for (item in labels) {
                        val nextIndex = index + 1
                        // index turns negative only after wrapping past Int.MAX_VALUE, and that
                        // case throws instead of continuing the loop.
                        if (index < 0) {
                            ImageLoaders.throwIndexOverflow()
                        }
                        val label = item as String
                        // Membership compares the boxed Int index with the list's elements, so
                        // selectedIndices must hold Int values for a segment to show as checked.
                        val isChecked = selectedIndices.contains(index)
                        // The change handler is remembered per iteration and rebuilt when
                        // onSelectionChange or the index changes. This keeps each button's handler
                        // built from its own index.
                        val invalid = composer.changed(onSelectionChange) or composer.changed(index)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered === emptyMarker) {
                            remembered = AppearancePreferencesKtLambda2(index, 0, onSelectionChange)
                            composer.updateRememberedValue(remembered)
                        }
                        val onCheckedChange = remembered as (Boolean) -> Unit
                        val itemCount = labels.size
                        // The base shape is the theme's list shape, cast to RoundedCornerShape.
                        // The cast throws if the theme supplies any other shape type.
                        val baseShape = ShapesKt.getValue(ListTokens.Shape, composer) as RoundedCornerShape
                        var shape: Shape = baseShape
                        // First and last segments keep only their outer corners rounded
                        if (itemCount != 1) {
                            // With three labels, index 0 squares its top-end and bottom-end
                            // corners, index 2 squares its top-start and bottom-start corners, and
                            // index 1 becomes a plain rectangle. A single label skips this block
                            // and keeps the full base shape.
                            shape = if (index == 0) {
                                val cornerNone = ShapeDefaults.CornerNone
                                RoundedCornerShape.`copy$default`(baseShape, null, cornerNone, cornerNone, null, 9)
                            } else if (index == itemCount - 1) {
                                val cornerNone = ShapeDefaults.CornerNone
                                RoundedCornerShape.`copy$default`(baseShape, cornerNone, null, null, cornerNone, 6)
                            } else {
                                ColorKt.RectangleShape
                            }
                        }
                        // Each button gets the label as its text content and receives only the
                        // wrapper's bits of the changed mask.
                        ScrimKt.SegmentedButton(
                            wrapper, isChecked, onCheckedChange, shape, null, false, null, null, null, null,
                            Expect_jvmKt.rememberComposableLambda(-1718795146, UpdateFeatureKtLambda2(label, 3), composer),
                            composer, changed and 0xe
                        )
                        // index advances only after the button is emitted, so the checked state,
                        // handler and shape above all use the current position.
                        index = nextIndex
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Auto playlists sheet body: a full-width column with 32 dp bottom padding. It holds a
            // header and a grouped list whose content is built from the browser preferences and
            // two states.
            3 -> {
                val browserPreferences = capturedFirst as BrowserPreferences
                val firstState = capturedSecond as State<*>
                val secondState = capturedThird as State<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val outerModifier = OffsetKt.`padding_qDBjuR0$default`(
                        SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 0.0f, 0.0f, 32.0f, 7
                    )
                    val top = OffsetKt.Top
                    val start = Alignment.Companion.Start
                    val outerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val outerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val outerLocals = composer.currentCompositionLocalScope()
                    val outerMaterialized = ZIndexModifierKt.materializeModifier(composer, outerModifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, outerKeyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, outerMaterialized, setModifier)
                    // Header column with title and description
                    val headerModifier = OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.`padding_VpY3zN4$default`(24.0f, 0.0f, 2, SizeKt.fillMaxWidth(companion, 1.0f)),
                        0.0f, 0.0f, 0.0f, 16.0f, 7
                    )
                    val headerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val headerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val headerLocals = composer.currentCompositionLocalScope()
                    val headerMaterialized = ZIndexModifierKt.materializeModifier(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, headerPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, headerLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(headerKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, headerMaterialized, setModifier)
                    // Title and description come from string resources. The title uses
                    // headlineSmall at ExtraBold in primary, and the description uses bodyMedium
                    // in outline.
                    val title = TransactorKt.stringResource(R.string.auto_playlists, composer)
                    val themeLocal = MaterialThemeKt._localMaterialTheme
                    val headlineSmall = (composer.consume(themeLocal) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    TextKt.Text_Nvy7gAk(
                        title, null,
                        (composer.consume(themeLocal) as MaterialTheme.Values).colorScheme.primary, 0L, weight, null,
                        0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002
                    )
                    val description = TransactorKt.stringResource(R.string.auto_playlists_desc, composer)
                    val bodyMedium = (composer.consume(themeLocal) as MaterialTheme.Values).typography.bodyMedium
                    TextKt.Text_Nvy7gAk(
                        description, null,
                        (composer.consume(themeLocal) as MaterialTheme.Values).colorScheme.outline, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 131066
                    )
                    // Closes only the header node, so the grouped list that follows becomes the
                    // header's sibling inside the outer column. The next end(true) closes that
                    // outer column.
                    composer.end(true)
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -2075297554,
                            AutoPlaylistsSheetKtLambda3(browserPreferences, firstState, secondState, 0),
                            composer
                        ), composer, 48, 1
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Season menu: emits one dropdown item per entry in details.seasons. An empty list
            // emits no items.
            4 -> {
                val details = capturedFirst as WyzieTvShowDetails
                val onSeasonSelected = capturedSecond as (Any?) -> Any?
                val expandedState = capturedThird as MutableState<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Each item's text content is built from its season, and its click handler is
                    // built from onSeasonSelected, the season and expandedState.
                    for (season in details.seasons) {
                        val itemText = Expect_jvmKt.rememberComposableLambda(
                            -873765587, OnlineSubtitleSearchSheetKtLambda9(season, 1), composer
                        )
                        // The click handler is remembered per season and rebuilt when
                        // onSeasonSelected changes or a different season instance sits at this
                        // position. changedInstance compares seasons by identity.
                        val invalid = composer.changed(onSeasonSelected) or composer.changedInstance(season)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered === emptyMarker) {
                            remembered = YouScreenLambda42(onSeasonSelected, season, expandedState, 11)
                            composer.updateRememberedValue(remembered)
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(
                            itemText, remembered as () -> Unit, null, null, false, null, null,
                            composer, 6, 508
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Three icon buttons in fixed order. Each is bound to one captured action, and each
            // position has its own fixed icon content, so swapping the captured actions swaps
            // which icon triggers which action.
            5 -> {
                val firstAction = capturedFirst as () -> Unit
                val secondAction = capturedSecond as () -> Unit
                val thirdAction = capturedThird as () -> Unit
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    CardKt.IconButton(
                        1572864, 62, null, null, composer, null, null, firstAction,
                        ChaptersSheetKt.`lambda$1967171421`, false
                    )
                    CardKt.IconButton(
                        1572864, 62, null, null, composer, null, null, secondAction,
                        ChaptersSheetKt.`_lambda$_1952488300`, false
                    )
                    CardKt.IconButton(
                        1572864, 62, null, null, composer, null, null, thirdAction,
                        ChaptersSheetKt.`_lambda$_1850011307`, false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Wraps a grouped list whose content is built from the two activity result launchers
            // and the settings manager. This branch only forwards them.
            6 -> {
                val firstLauncher = capturedFirst as ManagedActivityResultLauncher<*, *>
                val settingsManager = capturedSecond as SettingsManager
                val secondLauncher = capturedThird as ManagedActivityResultLauncher<*, *>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1865254086,
                            AboutScreenLambda9(firstLauncher, settingsManager, secondLauncher, 5),
                            composer
                        ),
                        composer, 48, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Reads the selected and enabled Lua script preferences as states in this body. It
            // passes both, together with the back stack and the screen state, into the grouped
            // list content.
            7 -> {
                val advancedPreferences = capturedFirst as AdvancedPreferences
                val backStack = capturedSecond as NavBackStack
                val screenState = capturedThird as State<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val selectedScripts = _Bitmaps.collectAsState(advancedPreferences.selectedLuaScripts, composer)
                    val scriptsEnabled = _Bitmaps.collectAsState(advancedPreferences.enableLuaScripts, composer)
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1561899842,
                            YouScreenLambda4(advancedPreferences, scriptsEnabled, backStack, screenState, selectedScripts, 12),
                            composer
                        ), composer, 48, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Reads the tap-thumbnail-to-select and network-thumbnail preferences as states. It
            // forwards them, with both preference objects and the mutable screen state, into the
            // grouped list content.
            8 -> {
                val gesturePreferences = capturedFirst as GesturePreferences
                val appearancePreferences = capturedSecond as AppearancePreferences
                val screenState = capturedThird as MutableState<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val tapToSelect = _Bitmaps.collectAsState(gesturePreferences.tapThumbnailToSelect, composer)
                    val networkThumbnails = _Bitmaps.collectAsState(appearancePreferences.showNetworkThumbnails, composer)
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1655607682,
                            YouScreenLambda4(gesturePreferences, tapToSelect, appearancePreferences, networkThumbnails, screenState),
                            composer
                        ), composer, 48, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Control layout editor content: the padding values arrive in p1. They are compared
            // for the changed mask as in case 2, then passed with the editor screen and two
            // mutable states into content wrapped by ProvidePreferenceLocals.
            9 -> {
                val editorScreen = capturedFirst as ControlLayoutEditorScreen
                val firstState = capturedSecond as MutableState<*>
                val secondState = capturedThird as MutableState<*>
                val paddingValues = p1 as PaddingValues
                val composer = p2 as GapComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(paddingValues)) 2 else 4
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    Icons.ProvidePreferenceLocals(
                        null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1135038684,
                            YouScreenLambda8(editorScreen, paddingValues, firstState, secondState, 19),
                            composer
                        ),
                        composer, 384, 3
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Player controls preferences: collects appearance and player preference states and
            // works out whether the hide timeout is custom. It also shows a custom-timeout dialog
            // while its remembered flag is true.
            10 -> {
                val appearancePreferences = capturedFirst as AppearancePreferences
                val playerPreferences = capturedSecond as PlayerPreferences
                val context = capturedThird as Context
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val bounceAnimation = _Bitmaps.collectAsState(appearancePreferences.enableBounceAnimation, composer)
                    val hideButtonsBackground =
                        _Bitmaps.collectAsState(appearancePreferences.hidePlayerButtonsBackground, composer)
                    val nextPreviousButtons =
                        _Bitmaps.collectAsState(appearancePreferences.showNextPreviousButtons, composer)
                    val glassControls = _Bitmaps.collectAsState(appearancePreferences.enableGlassPlayerControls, composer)
                    val glassSeekbarBackground =
                        _Bitmaps.collectAsState(appearancePreferences.enableGlassSeekbarBackground, composer)
                    val alwaysDarkMode = _Bitmaps.collectAsState(appearancePreferences.playerAlwaysDarkMode, composer)
                    val timeToDisappear = _Bitmaps.collectAsState(playerPreferences.playerTimeToDisappear, composer)
                    // The presets run from 0 to 5000 in steps of 500, eleven values in all.
                    val timeoutPresets = ImageLoaders.listOf(0, 500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500, 5000)
                    // A timeout outside the presets counts as a custom value
                    val isCustomTimeout = !timeoutPresets.contains((timeToDisappear.value as Number).toInt())
                    val offLabel = TransactorKt.stringResource(R.string.generic_off, composer)
                    val customLabel = TransactorKt.stringResource(R.string.generic_custom, composer)
                    // Dialog visibility starts false and the input text starts empty. Both are
                    // remembered without keys, so they keep their values across recompositions.
                    var rememberedDialog = composer.rememberedValue()
                    if (rememberedDialog === emptyMarker) {
                        rememberedDialog = Updater.`mutableStateOf$default`(false)
                        composer.updateRememberedValue(rememberedDialog)
                    }
                    val showCustomDialog = rememberedDialog as MutableState<Any?>
                    // Remembered slots are read by position, so this remember must stay after the
                    // dialog flag's remember. Reordering them would hand each state the other's
                    // slot.
                    var rememberedInput = composer.rememberedValue()
                    if (rememberedInput === emptyMarker) {
                        rememberedInput = Updater.`mutableStateOf$default`("")
                        composer.updateRememberedValue(rememberedInput)
                    }
                    val customInput = rememberedInput as MutableState<Any?>
                    val showControlsOnPlay = _Bitmaps.collectAsState(playerPreferences.showControlsOnPlay, composer)
                    val gradientOpacity = _Bitmaps.collectAsState(playerPreferences.playerGradientOpacity, composer)
                    // The grouped list content receives every collected state, the preset list,
                    // both labels, the custom flag, the input state and the dialog flag.
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            83882393,
                            PlayerControlsPreferencesScreenLambda17(
                                appearancePreferences, bounceAnimation, hideButtonsBackground, nextPreviousButtons,
                                glassControls, glassSeekbarBackground, context, alwaysDarkMode, playerPreferences,
                                showControlsOnPlay, gradientOpacity, isCustomTimeout, timeoutPresets, timeToDisappear,
                                offLabel, customLabel, customInput, showCustomDialog
                            ), composer
                        ), composer, 48, 1
                    )
                    // The dialog branch and the empty branch each sit in a replace group with its
                    // own key. Toggling the flag therefore swaps whole groups instead of
                    // misaligning the remembered slots inside them.
                    if (showCustomDialog.value as Boolean) {
                        composer.startReplaceGroup(1707931758)
                        // The dismiss handler is built once from showCustomDialog and reused on
                        // later compositions.
                        var rememberedDismiss = composer.rememberedValue()
                        if (rememberedDismiss === emptyMarker) {
                            rememberedDismiss = WelcomeScreenLambda0(showCustomDialog, 3)
                            composer.updateRememberedValue(rememberedDismiss)
                        }
                        // The dialog's other content lambdas are built from the player
                        // preferences, the input state and the dialog flag.
                        CardKt.AlertDialog_Oix01E0(
                            rememberedDismiss as () -> Unit,
                            Expect_jvmKt.rememberComposableLambda(
                                2030909094,
                                PlayerControlsPreferencesScreenLambda19(playerPreferences, customInput, showCustomDialog, 0),
                                composer
                            ), null,
                            Expect_jvmKt.rememberComposableLambda(
                                -1641276060, AboutScreenLambda20(showCustomDialog, 26), composer
                            ), null,
                            CodecUtils.`_lambda$_1018493918`,
                            Expect_jvmKt.rememberComposableLambda(
                                -707102847, AboutScreenLambda20(customInput, 27), composer
                            ), null, 0L, 0L, 0L,
                            0L, 0.0f, null, composer, 1772598, 0, 16276
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1710546639)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Fallback for any other classId: subtitles preferences content. The padding
                // values from p1 are compared as in case 2, then passed with the context and file
                // manager into content wrapped by ProvidePreferenceLocals.
                val subtitlesPreferences = capturedFirst as SubtitlesPreferences
                val context = capturedSecond as Context
                val fileManager = capturedThird as FileManager
                val paddingValues = p1 as PaddingValues
                val composer = p2 as GapComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(paddingValues)) 2 else 4
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    Icons.ProvidePreferenceLocals(
                        null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1748268086,
                            YouScreenLambda8(subtitlesPreferences, context, fileManager, paddingValues, 28),
                            composer
                        ), composer, 384, 3
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
