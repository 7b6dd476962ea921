/*
 * Draws one of eleven Compose fragments, chosen by classId. The fragments include a text button
 * tied to a playlist repository, a positioned box with a context menu, a network video card, an
 * address row with click, long-click and remove actions, and a card. The rest are a quick-action
 * chip, an image and text editor column, double-tap seek ovals, a reorderable grid of player
 * buttons, a preference row, an expandable subtitle filter panel, and by default an update dialog.
 * Each constructor stores its captured values in the slots f0..f4 in its own order, and invoke
 * casts them back for the matching branch. Most branches emit layout nodes in a fixed order: start
 * the node, create or reuse it, set policy, locals, key and modifier, draw the children, then end
 * the node. Callbacks are cached with rememberedValue and rebuilt only when the inputs they are
 * keyed on change.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandlerKt
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.`LazyGridState$prefetchScope$1`
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import coil.decode.`BitmapFactoryDecoder$decode$2$1`
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.Icons
import okhttp3.internal.connection.`ConnectPlan$$ExternalSyntheticLambda0`
import org.slf4j.helpers.Util
import sh.calvin.reorderable.AbsolutePixelPadding
import sh.calvin.reorderable.ReorderableLazyGridState
import sh.calvin.reorderable.ScrollMoveMode
import sh.calvin.reorderable.ScrollerKt
import xyz.jalvator.rex.`MainActivity$$ExternalSyntheticLambda13`
import xyz.jalvator.rex.`MainActivity$$ExternalSyntheticLambda5`
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.PlayerButtonKt
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.repository.wyzie.WyzieEncodings
import xyz.jalvator.rex.repository.wyzie.WyzieFormats
import xyz.jalvator.rex.ui.browser.cards.VideoCardKt
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserScreenKt
import xyz.jalvator.rex.ui.browser.playlist.PlaylistViewModel
import xyz.jalvator.rex.ui.icons.`RexIconKt$$ExternalSyntheticLambda3`
import xyz.jalvator.rex.ui.player.`PlayerViewModel$5$1`
import xyz.jalvator.rex.ui.player.controls.GestureHandlerKt
import xyz.jalvator.rex.ui.player.controls.PlayerControlsKt
import xyz.jalvator.rex.ui.player.controls.`PlayerSheetsKt$$ExternalSyntheticLambda43`
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.ControlLayoutEditorScreen
import xyz.jalvator.rex.ui.preferences.ControlRegion
import xyz.jalvator.rex.ui.preferences.FuzzySearch
import xyz.jalvator.rex.ui.preferences.`YtdlSettingsScreen$$ExternalSyntheticLambda49`
import xyz.jalvator.rex.ui.preferences.components.ThemePickerKt
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$$ExternalSyntheticLambda1`
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$$ExternalSyntheticLambda13`
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$$ExternalSyntheticLambda14`
import xyz.jalvator.rex.utils.update.Release
import xyz.jalvator.rex.utils.update.UpdateFeatureKt

/**
 * Composable lambda bodies of several screens; [classId] selects which body runs
 * and how the captured values f0..f4 are read.
 */
class YouScreenExternalSyntheticLambda4 : Function2<Any?, Any?, Unit> {
    /**
     * Branch selector for invoke. Values 0 through 10 have their own branches, and any other value
     * draws the update dialog. It is fixed at construction, so one instance always renders the
     * same fragment on every call.
     */
    @JvmField val classId: Int
    /**
     * The five slots are untyped. Each branch casts them back to the types its constructor stored,
     * so a constructor and its branch must agree slot by slot, or the cast in invoke throws
     * ClassCastException. The slots are declared in the order f0, f1, f4, f2, f3, and several
     * constructors take their arguments in that same order.
     */
    @JvmField val f0: Any?
    @JvmField val f1: Any?
    @JvmField val f4: Any?
    @JvmField val f2: Any?
    @JvmField val f3: Any?

    constructor(
        text: String,
        detail: String,
        state: State<*>,
        selectedState: MutableState<*>,
        openState: MutableState<*>
    ) {
        // Fixed to branch 9. The two strings go to f1 and f2, the read-only state to f3, and the
        // two mutable states to f0 and f4, which matches the casts that branch 9 performs.
        classId = 9
        f1 = text
        f2 = detail
        f3 = state
        f0 = selectedState
        f4 = openState
    }

    /**
     * Serves branches 0 and 4, which share this layout. target is read as a PlaylistViewModel in
     * branch 0 and as a Context in branch 4, so the classId passed must match what target actually
     * is, or invoke fails on the cast.
     */
    constructor(
        textState: MutableState<*>,
        scope: CoroutineScope,
        playlistRepository: PlaylistRepository,
        target: Any?,
        extraState: MutableState<*>,
        classId: Int
    ) {
        this.classId = classId
        f0 = textState
        f1 = scope
        f2 = playlistRepository
        f3 = target
        f4 = extraState
    }

    /**
     * Fixed to branch 1. The modifier goes into f4 because branch 1 reads f4 as the Modifier that
     * receives the positioning callback, while the state, content and menu provider fill f0 to f2.
     */
    constructor(
        modifier: Modifier,
        state: MutableState<*>,
        content: ComposableLambdaImpl,
        provider: BasicTextContextMenuProvider,
        function: Function0<*>
    ) {
        classId = 1
        f4 = modifier
        f0 = state
        f1 = content
        f2 = provider
        f3 = function
    }

    /**
     * Layout with a State in f2. It matches the branches that cast f2 to State: 3 (address row), 7
     * (seek ovals) and 10 (filter panel). Callers pass values in slot order f0, f4, f1, f2, f3.
     */
    constructor(f0: Any?, f4: Any?, f1: Any?, f2: State<*>, f3: Any?, classId: Int) {
        this.classId = classId
        this.f0 = f0
        this.f4 = f4
        this.f1 = f1
        this.f2 = f2
        this.f3 = f3
    }

    // The first Int parameter is not read.
    constructor(f0: Any?, f4: Any?, f1: Any?, f2: Function0<*>, f3: Any?, unused: Int, classId: Int) {
        // Same slot order, but f2 holds a no-argument callback. This matches branch 2, branch 5
        // and the default update-dialog branch, which all cast f2 to () -> Unit.
        this.classId = classId
        this.f0 = f0
        this.f4 = f4
        this.f1 = f1
        this.f2 = f2
        this.f3 = f3
    }

    constructor(
        textState: MutableState<*>,
        launcher: ManagedActivityResultLauncher<*, *>,
        imageState: MutableState<*>,
        linkedState: MutableState<*>,
        otherLinkedState: MutableState<*>
    ) {
        // Fixed to branch 6. The image state goes into f4 and the two linked states into f2 and
        // f3. Branch 6 hands all three to the remove callback it builds when an image is present.
        classId = 6
        f0 = textState
        f1 = launcher
        f4 = imageState
        f2 = linkedState
        f3 = otherLinkedState
    }

    constructor(
        screen: ControlLayoutEditorScreen,
        modifier: Modifier,
        state: MutableState<*>,
        moveState: MutableState<*>,
        selectionState: MutableState<*>
    ) {
        // Fixed to branch 8. The editor screen in f1 supplies the region that filters the button
        // list, and the modifier in f2 is extended to fill the grid's whole space.
        classId = 8
        f1 = screen
        f2 = modifier
        f0 = state
        f4 = moveState
        f3 = selectionState
    }

    /**
     * Called by Compose with the composer as p1 and, for branches that read it, the changed-flags
     * Int as p2. Those branches follow one pattern: shouldExecute decides whether the body must
     * run, and otherwise skipToGroupEnd keeps the UI emitted last time. Branches 2 and 5 and the
     * default branch ignore p2. They always forward to another composable with a fixed flag value
     * and leave skipping to it.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?) {
        // p1 is cast to GapComposer before any branch runs, so every branch, including the
        // forwarding ones, needs that composer type.
        val composer = p1 as GapComposer
        when (classId) {
            0 -> {
                val textState = f0 as MutableState<*>
                val scope = f1 as CoroutineScope
                val playlistRepository = f2 as PlaylistRepository
                val viewModel = f3 as PlaylistViewModel
                val extraState = f4 as MutableState<*>
                val changed = p2 as Int
                // The first argument is true unless the low two bits of changed equal 2. For
                // example, changed = 6 (low bits 10) passes false and allows a skip, while changed
                // = 7 (low bits 11) passes true. Bit 0 goes in separately as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The button is enabled only while the text is not blank. An empty string or "
                    // " leaves it disabled. The cast assumes textState always holds a String.
                    val enabled = (textState.value as String).isNotBlank()
                    // The checks are joined with a non-short-circuit or, so every changed and
                    // changedInstance call runs on every composition. Each call reads and updates
                    // its own slot in the composer, so skipping some of them would shift the slots
                    // that later calls compare against.
                    val shouldUpdate = composer.changed(textState) or composer.changedInstance(scope) or
                        composer.changedInstance(playlistRepository) or composer.changedInstance(viewModel)
                    // On first composition the remembered slot holds Composer.Empty, so a handler
                    // is always built then. Afterwards it is rebuilt only when one of the four
                    // tracked values changed. extraState is captured but not tracked, so a new
                    // extraState instance alone keeps the old handler.
                    var clickHandler = composer.rememberedValue()
                    if (shouldUpdate || clickHandler === Composer.Empty) {
                        val handler = YouScreenExternalSyntheticLambda12(
                            scope,
                            extraState,
                            textState,
                            playlistRepository,
                            viewModel,
                            4
                        )
                        composer.updateRememberedValue(handler)
                        clickHandler = handler
                    }

                    // The label comes from a shared singleton lambda, so between compositions only
                    // the click handler and the enabled flag can change.
                    CardKt.TextButton(
                        clickHandler as () -> Unit,
                        null,
                        enabled,
                        null,
                        null,
                        null,
                        `ComposableSingletons$YouScreenKt`.`_lambda$_348944657`,
                        composer,
                        805306368,
                        506
                    )
                } else {
                    // Nothing in this group is re-run, so the remembered handler and the button
                    // from the previous composition stay as they are.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val modifier = f4 as Modifier
                val state = f0 as MutableState<*>
                val content = f1 as ComposableLambdaImpl
                val provider = f2 as BasicTextContextMenuProvider
                val function = f3 as () -> Unit
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Remembered with no keys. The callback is built once around the first state
                    // instance and keeps using it even if a later composition passes a different
                    // state.
                    var sizeModifier = composer.rememberedValue()
                    if (sizeModifier === Composer.Empty) {
                        sizeModifier = `MainActivity$$ExternalSyntheticLambda13`(state, 7)
                        composer.updateRememberedValue(sizeModifier)
                    }

                    // The remembered callback is attached to the incoming modifier and is called
                    // with the box's layout coordinates after it is placed.
                    val onGloballyPositioned = RulerKt.onGloballyPositioned(
                        modifier,
                        sizeModifier as Function1<Any?, Unit>
                    )

                    // Top-start alignment with min-constraint propagation enabled, so the box's
                    // minimum constraints are passed on to its children.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    // The 64-bit composite key is folded into an Int by XOR-ing its high and low
                    // halves. For example, a key of 0x1_00000002 becomes 1 xor 2 = 3.
                    val compositeKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val compositionLocals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, onGloballyPositioned)

                    // A node is created only while the composer is inserting; on later
                    // compositions the existing node is reused and the Updater calls write only
                    // values that differ. The order of start, create or use, the setters and the
                    // closing end(true) must match, or the slot table and node tree go out of
                    // step.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKey, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)

                    // The content is emitted first and then the context menu, both as children of
                    // the same box node. The menu callback comes from f3.
                    content.invoke(composer, 0)
                    provider.ContextMenu(function, composer, 6)
                    // end(true) closes the node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Forwards directly to the card with a fixed flag value. p2 is not read here, so
                // whether to skip is decided inside NetworkVideoCard.
                VideoCardKt.NetworkVideoCard(
                    f0 as NetworkFile,
                    f4 as NetworkConnection,
                    f1 as UiSettings,
                    f2 as () -> Unit,
                    f3 as Shape,
                    composer,
                    Updater.updateChangedFlags(24577)
                )
            }
            3 -> {
                val manager = f0 as ClipboardManager
                val url = f4 as String
                val context = f1 as Context
                val state = f2 as State<*>
                val preferences = f3 as BrowserPreferences
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fillMaxWidth = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    // Each callback is keyed on exactly the values it captures. The click callback
                    // uses manager, url and context; the long-click callback uses state, url,
                    // preferences and context; the remove callback further down uses state, url
                    // and preferences. A change to one value rebuilds only the callbacks that
                    // capture it.
                    val needsUpdate = composer.changedInstance(manager) or composer.changed(url) or
                        composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    if (needsUpdate || onClick === Composer.Empty) {
                        onClick = `ConnectPlan$$ExternalSyntheticLambda0`(manager, url, context, 22)
                        composer.updateRememberedValue(onClick)
                    }
                    val needsUpdateLongClick = composer.changed(state) or composer.changed(url) or
                        composer.changedInstance(preferences) or composer.changedInstance(context)
                    var onLongClick = composer.rememberedValue()
                    if (needsUpdateLongClick || onLongClick === Composer.Empty) {
                        onLongClick = `MainActivity$$ExternalSyntheticLambda5`(url, preferences, context, state, 10)
                        composer.updateRememberedValue(onLongClick)
                    }

                    // The click and long-click modifier wraps the full-width modifier, and padding
                    // is applied afterwards. The padded area is therefore inside the touch target,
                    // so taps on the row's margin still fire.
                    val filledContext = ImageKt.`combinedClickable_hoGz1lA$default`(
                        fillMaxWidth,
                        onClick as () -> Unit,
                        null,
                        onLongClick as () -> Unit,
                        239
                    )
                    // 12 dp horizontal and 10 dp vertical padding inside the clickable area.
                    val paddedContext = OffsetKt.padding_VpY3zN4(filledContext, 12.0f, 10.0f)

                    // The row lays its three children from the start, centered vertically: a
                    // circular icon surface, a text column and a remove button.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.Start_2,
                        Alignment.CenterVertically,
                        composer,
                        48
                    )
                    // Same node sequence as in branch 1, now for the row. The row stays open until
                    // the last end(true) of this branch.
                    val compositeKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val compositionLocals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, paddedContext)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKey, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)

                    // A 36 dp circle filled with the theme's surfaceContainerHighest color. Its
                    // icon comes from a shared lambda, so only the theme can change how it looks.
                    val shape = RoundedCornerShapeKt.CircleShape
                    val local = MaterialThemeKt._localMaterialTheme
                    val surfaceContainerHighest =
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHighest
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.size_3ABfNKs(Modifier, 36.0f),
                        shape,
                        surfaceContainerHighest,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        NetworkBrowserScreenKt.`_lambda$_854326645`,
                        composer,
                        12582918,
                        120
                    )

                    // The text column gets weight 1 with fill enabled, so it takes all width the
                    // icon and button leave free, plus 12 dp horizontal padding.
                    val modifier1 = OffsetKt.`padding_VpY3zN4$default`(
                        12.0f,
                        0.0f,
                        2,
                        LayoutWeightElement(1.0f, true)
                    )
                    // A 2 dp vertical gap separates the name line from the full address line.
                    val spacedByCentered = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(2.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        Alignment.Start,
                        composer,
                        6
                    )
                    val compositeKey2 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val compositionLocals2 = composer.currentCompositionLocalScope()
                    val materialized2 = ZIndexModifierKt.materializeModifier(composer, modifier1)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, spacedByCentered, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, compositionLocals2, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKey2, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized2, ComposeUiNode.SetModifier)

                    val uri = Uri.parse(url)
                    val fileName = uri.lastPathSegment
                    // Falls back to the full address when the path has no usable last segment
                    val displayName = if (fileName.isNullOrBlank()) url else fileName

                    // The theme is consumed once per property. Each consume reads the same
                    // composition local, so a theme change recomposes both text lines.
                    val bodyMedium = (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium
                    TextKt.Text_Nvy7gAk(
                        displayName,
                        null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface,
                        0L,
                        FontWeight.Medium,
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
                        bodyMedium,
                        composer,
                        1572864,
                        24960,
                        110522
                    )

                    val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                    // The second line always shows the raw address in onSurfaceVariant with
                    // bodySmall, even when the first line already shows the full address.
                    TextKt.Text_Nvy7gAk(
                        url,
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

                    // Closes the text column. The remove button below becomes the row's third
                    // child, after the column.
                    composer.end(true)

                    // Remove callback over url, preferences and state. It is rebuilt when any of
                    // them changes, so it never acts on a stale address.
                    val needsUpdateRemove = composer.changed(state) or composer.changed(url) or
                        composer.changedInstance(preferences)
                    var transform = composer.rememberedValue()
                    if (needsUpdateRemove || transform === Composer.Empty) {
                        transform = `ConnectPlan$$ExternalSyntheticLambda0`(url, preferences, state, 23)
                        composer.updateRememberedValue(transform)
                    }
                    // 28 dp icon button with a shared icon lambda. It is still inside the row,
                    // which the next end(true) closes.
                    CardKt.IconButton(
                        1572912,
                        60,
                        null,
                        null,
                        composer,
                        SizeKt.size_3ABfNKs(Modifier, 28.0f),
                        null,
                        transform as () -> Unit,
                        NetworkBrowserScreenKt.`_lambda$_2136870296`,
                        false
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val textState = f0 as MutableState<*>
                val scope = f1 as CoroutineScope
                val playlistRepository = f2 as PlaylistRepository
                val context = f3 as Context
                val extraState = f4 as MutableState<*>
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A full-width card with 16 dp padding on every side and the theme's
                    // extraLarge corner shape.
                    val paddedModifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier, 1.0f), 16.0f)
                    val shapeValue = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                        .shapes.extraLarge
                    // The card body is remembered under a fixed key. Card receives the same lambda
                    // object on every composition while the body sees the latest context, states,
                    // scope and repository.
                    val cardContent = Expect_jvmKt.rememberComposableLambda(
                        -361927854,
                        `WelcomeScreen$$ExternalSyntheticLambda13`(context, textState, extraState, scope, playlistRepository),
                        composer
                    )
                    // The card itself holds no state. Anything the body changes goes through the
                    // captured states, scope and repository.
                    CardKt.Card(
                        paddedModifier,
                        shapeValue,
                        null,
                        null,
                        null,
                        cardContent,
                        composer,
                        196614,
                        28
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Delegates to the YouScreen instance in f0. As in branch 2, p2 is not read and the
            // flag value is fixed.
            5 -> (f0 as YouScreen).CompactQuickActionChip(
                f4 as ImageVector,
                f1 as String,
                f2 as () -> Unit,
                f3 as Modifier,
                composer,
                Updater.updateChangedFlags(24577)
            )
            6 -> {
                val textState = f0 as MutableState<*>
                val launcher = f1 as ManagedActivityResultLauncher<*, *>
                val imageState = f4 as MutableState<*>
                val linkedState = f2 as MutableState<*>
                val otherLinkedState = f3 as MutableState<*>
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A full-width column with only 8 dp of top padding. The other sides keep
                    // their defaults.
                    val paddingModifier = OffsetKt.`padding_qDBjuR0$default`(
                        SizeKt.fillMaxWidth(Modifier, 1.0f),
                        0.0f,
                        8.0f,
                        0.0f,
                        0.0f,
                        13
                    )
                    // 16 dp gaps, centered horizontally, between the column's three children: the
                    // image box, the button row and the text field.
                    val centeredColumn = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(16.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        Alignment.CenterHorizontally,
                        composer,
                        54
                    )
                    val key1 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val locals1 = composer.currentCompositionLocalScope()
                    val mod1 = ZIndexModifierKt.materializeModifier(composer, paddingModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, centeredColumn, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, locals1, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, key1, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, mod1, ComposeUiNode.SetModifier)

                    // Bottom-end alignment places the later 28 dp surface over the bottom-end
                    // corner of the 88 dp one.
                    val boxMeasure = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.BottomEnd, false)
                    val key2 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val locals2 = composer.currentCompositionLocalScope()
                    val mod2 = ZIndexModifierKt.materializeModifier(composer, Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxMeasure, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, locals2, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, key2, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, mod2, ComposeUiNode.SetModifier)

                    val shapeValue = RoundedCornerShapeKt.CircleShape
                    val local = MaterialThemeKt._localMaterialTheme
                    val containerColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.primaryContainer
                    // The 88 dp circle is clipped before the 1.5 dp outlineVariant border is
                    // drawn, so both the content and the border follow the circle.
                    val sizedModifier = SizeKt.size_3ABfNKs(Modifier, 88.0f)
                    val clipped = ClipKt.clip(sizedModifier, shapeValue)
                    val outlineColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.outlineVariant
                    val bordered = ImageKt.border_xT4_qwU(clipped, 1.5f, outlineColor, shapeValue)

                    // Three click callbacks are built from the same launcher, each with a
                    // different selector value. Each one is rebuilt only when the launcher
                    // instance changes.
                    val launcherChanged = composer.changedInstance(launcher)
                    var clickable1 = composer.rememberedValue()
                    if (launcherChanged || clickable1 === Composer.Empty) {
                        clickable1 = `WelcomeScreen$$ExternalSyntheticLambda1`(launcher, 3)
                        composer.updateRememberedValue(clickable1)
                    }
                    // The large surface's content is a remembered lambda over imageState, so it
                    // shows whatever the image state holds at that composition.
                    SurfaceKt.Surface_T9BRK9s(
                        ImageKt.`clickable_oSLSa3U$default`(bordered, false, null, null, clickable1 as () -> Unit, 15),
                        shapeValue,
                        containerColor,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1841977694,
                            YouScreenExternalSyntheticLambda5(imageState, 22),
                            composer
                        ),
                        composer,
                        12582912,
                        120
                    )

                    // The small surface uses primary as its fill and onPrimary as its content
                    // color, with 2 dp of shadow elevation to lift it over the large circle.
                    val primary = (composer.consume(local) as MaterialTheme.Values).colorScheme.primary
                    val onPrimary = (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimary
                    val sizedModifier2 = SizeKt.size_3ABfNKs(Modifier, 28.0f)
                    val clipped2 = ClipKt.clip(sizedModifier2, shapeValue)
                    val launcherChanged2 = composer.changedInstance(launcher)
                    var clickable2 = composer.rememberedValue()
                    if (launcherChanged2 || clickable2 === Composer.Empty) {
                        clickable2 = `WelcomeScreen$$ExternalSyntheticLambda1`(launcher, 4)
                        composer.updateRememberedValue(clickable2)
                    }

                    SurfaceKt.Surface_T9BRK9s(
                        ImageKt.`clickable_oSLSa3U$default`(clipped2, false, null, null, clickable2 as () -> Unit, 15),
                        shapeValue,
                        primary,
                        onPrimary,
                        0.0f,
                        2.0f,
                        null,
                        `ComposableSingletons$YouScreenKt`.`_lambda$_736834151`,
                        composer,
                        12779520,
                        80
                    )
                    // Closes the box, so the button row below becomes the column's second child.
                    composer.end(true)

                    // Buttons are spaced 8 dp apart and centered vertically.
                    val labeledRow = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(8.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    val key4 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val locals4 = composer.currentCompositionLocalScope()
                    val mod4 = ZIndexModifierKt.materializeModifier(composer, Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, labeledRow, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, locals4, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, key4, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, mod4, ComposeUiNode.SetModifier)

                    val launcherChanged3 = composer.changedInstance(launcher)
                    var clickable3 = composer.rememberedValue()
                    if (launcherChanged3 || clickable3 === Composer.Empty) {
                        clickable3 = `WelcomeScreen$$ExternalSyntheticLambda1`(launcher, 5)
                        composer.updateRememberedValue(clickable3)
                    }
                    // The outlined button uses the third launcher callback. Its label is a
                    // remembered lambda over imageState, so the label can follow whether an image
                    // is set.
                    CardKt.OutlinedButton(
                        clickable3 as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        PaddingValuesImpl(12.0f, 6.0f, 12.0f, 6.0f),
                        Expect_jvmKt.rememberComposableLambda(
                            -515729449,
                            YouScreenExternalSyntheticLambda57(imageState, 0),
                            composer
                        ),
                        composer,
                        817889280,
                        382
                    )

                    // The remove button is composed only while an image bitmap is present. The two
                    // replace groups with different keys keep the present and absent cases apart
                    // in the slot table, so setting or clearing the image inserts or removes only
                    // this button.
                    if ((imageState.value as AndroidImageBitmap?) != null) {
                        composer.startReplaceGroup(2065794977)
                        // Remembered without keys. It is built once around the first instances of
                        // imageState, linkedState and otherLinkedState.
                        var clickable4 = composer.rememberedValue()
                        if (clickable4 === Composer.Empty) {
                            clickable4 = YouScreenExternalSyntheticLambda33(imageState, linkedState, otherLinkedState, 1)
                            composer.updateRememberedValue(clickable4)
                        }
                        val onRemove = clickable4 as () -> Unit
                        val buttonPadding = ButtonDefaults.ContentPadding
                        // The button's text uses the theme's error color and the same 12 by 6 dp
                        // content padding as the outlined button beside it.
                        CardKt.TextButton(
                            onRemove,
                            null,
                            false,
                            null,
                            ButtonDefaults.textButtonColors_ro_MJ88(
                                (composer.consume(local) as MaterialTheme.Values).colorScheme.error,
                                composer
                            ),
                            PaddingValuesImpl(12.0f, 6.0f, 12.0f, 6.0f),
                            `ComposableSingletons$YouScreenKt`.`lambda$379170749`,
                            composer,
                            817889286,
                            366
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2066559933)
                        composer.end(false)
                    }
                    // Closes the button row.
                    composer.end(true)

                    // The field shows textState's String. Edits go through a callback that is
                    // rebuilt only when textState changes, so typing writes back into the same
                    // state the field reads.
                    val value = textState.value as String
                    val columnModifier1 = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    val textChanged = composer.changed(textState)
                    var onValueChange = composer.rememberedValue()
                    if (textChanged || onValueChange === Composer.Empty) {
                        onValueChange = `RexIconKt$$ExternalSyntheticLambda3`(textState, 1)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val valueChangeHandler = onValueChange as Function1<Any?, Unit>
                    val fieldContent = Expect_jvmKt.rememberComposableLambda(
                        -522384200,
                        YouScreenExternalSyntheticLambda5(textState, 23),
                        composer
                    )
                    // A full-width field whose two decoration slots come from shared lambdas and
                    // one from the remembered lambda over textState.
                    CardKt.OutlinedTextField(
                        value,
                        valueChangeHandler,
                        columnModifier1,
                        false,
                        false,
                        null,
                        `ComposableSingletons$YouScreenKt`.`_lambda$_242893669`,
                        `ComposableSingletons$YouScreenKt`.`lambda$1095598586`,
                        null,
                        fieldContent,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        819462528,
                        12582912,
                        8256824
                    )
                    // Closes the outer column opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // All four inputs are States read during composition, so the ovals recompose
                // whenever any of them changes value.
                val interactionSource = f0 as MutableInteractionSourceImpl
                val seekState = f4 as State<*>
                val accumulatedSeek = f1 as State<*>
                val showSeekIcon = f2 as State<*>
                val emphasizeSeek = f3 as State<*>
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // seekState is passed through a PlayerControls helper rather than being read
                    // directly. The other States are unwrapped with casts to String and Boolean,
                    // which throw if they hold another type.
                    GestureHandlerKt.DoubleTapToSeekOvals(
                        PlayerControlsKt.`PlayerControls$lambda$21`(seekState),
                        accumulatedSeek.value as String,
                        showSeekIcon.value as Boolean,
                        emphasizeSeek.value as Boolean,
                        emphasizeSeek.value as Boolean,
                        interactionSource,
                        null,
                        composer,
                        196608
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val screen = f1 as ControlLayoutEditorScreen
                // The region of the edited screen decides which player buttons the grid offers.
                val region = screen.region
                val modifier = f2 as Modifier
                val state = f0 as MutableState<*>
                val moveState = f4 as MutableState<*>
                val selectionState = f3 as MutableState<*>
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The grid's scroll position starts at the first item with no offset and is
                    // remembered across compositions.
                    val gridState = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 3)
                    // The list is keyed only on the region's ordinal and rebuilt when it changes.
                    // For PORTRAIT_BOTTOM or MORE_SHEET, both NONE and MORE_OPTIONS are dropped;
                    // for every other region only NONE is dropped.
                    val regionChanged = composer.changed(region.ordinal)
                    var filteredList = composer.rememberedValue()
                    if (regionChanged || filteredList === Composer.Empty) {
                        val list = ArrayList<Any?>()
                        for (item in PlayerButtonKt.allPlayerButtons) {
                            val button = item as PlayerButton
                            // The more-options button is not offered in regions that already are the overflow
                            if (button != PlayerButton.NONE &&
                                (region != ControlRegion.PORTRAIT_BOTTOM && region != ControlRegion.MORE_SHEET ||
                                    button != PlayerButton.MORE_OPTIONS)
                            ) {
                                list.add(item)
                            }
                        }
                        filteredList = list
                        composer.updateRememberedValue(filteredList)
                    }
                    val buttons = filteredList as List<*>

                    // Remembered once with no keys. The move handler is built around the first
                    // moveState instance.
                    var moveHandler = composer.rememberedValue()
                    if (moveHandler === Composer.Empty) {
                        moveHandler = `PlayerViewModel$5$1`(moveState, null, 2)
                        composer.updateRememberedValue(moveHandler)
                    }
                    val onMove = moveHandler as Function4<Any?, Any?, Any?, Any?, Any?>
                    // The nested replace groups build a reorderable grid state. In order they
                    // create a scroll-amount provider, a scroller, pixel paddings and then the
                    // ReorderableLazyGridState.
                    composer.startReplaceGroup(1209098259)
                    val paddingVals = PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f)
                    composer.startReplaceGroup(-1246997158)
                    val gridStateChanged = composer.changed(gridState)
                    var scrollAmount = composer.rememberedValue()
                    // The scroll-amount provider depends only on the grid state and is rebuilt
                    // when that instance changes.
                    if (gridStateChanged || scrollAmount === Composer.Empty) {
                        scrollAmount = `BitmapFactoryDecoder$decode$2$1`(20, gridState)
                        composer.updateRememberedValue(scrollAmount)
                    }
                    val scrollAmountProvider = scrollAmount as () -> Float
                    composer.end(false)
                    val scroller = ScrollerKt.rememberScroller(gridState, scrollAmountProvider, composer)
                    val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                    // 48 dp converted to pixels with the current density, passed as the scroll
                    // threshold. For example, at density 2.0 it is 96 px.
                    val scrollThresholdPx = density.toPx_0680j_4(48.0f)

                    // A coroutine scope tied to this composition is created once and wrapped in a
                    // canceller, which cancels the scope when the remembered value leaves the
                    // composition. The reorder state receives this scope.
                    var coroutineState = composer.rememberedValue()
                    if (coroutineState === Composer.Empty) {
                        val scope = Updater.createCompositionCoroutineScope(composer)
                        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
                        composer.updateRememberedValue(canceller)
                        coroutineState = canceller
                    }
                    val coroutineScope = (coroutineState as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    // rememberUpdatedState lets the reorder state always call the latest onMove
                    // without being rebuilt when the handler changes.
                    val onMoveState = Updater.rememberUpdatedState(onMove, composer)
                    val layoutDir = composer.consume(CompositionLocalsKt.LocalLayoutDirection) as LayoutDirection
                    // All four paddings are zero, so every pixel value is 0 at any density or
                    // layout direction. Start and end still go through the direction-aware
                    // helpers.
                    val startPaddingPx = density.toPx_0680j_4(OffsetKt.calculateStartPadding(paddingVals, layoutDir))
                    val endPaddingPx = density.toPx_0680j_4(OffsetKt.calculateEndPadding(paddingVals, layoutDir))
                    val topPaddingPx = density.toPx_0680j_4(0.0f)
                    val bottomPaddingPx = density.toPx_0680j_4(0.0f)
                    val padding = AbsolutePixelPadding(startPaddingPx, endPaddingPx, topPaddingPx, bottomPaddingPx)

                    composer.startReplaceGroup(-1246964004)
                    // Rebuilt when the scope, grid state, threshold, padding values or scroller
                    // change. onMoveState is not a key because it is a State that already follows
                    // the latest handler.
                    val changed1 = composer.changed(coroutineScope) or composer.changed(gridState) or
                        composer.changed(48.0f)
                    val changed2 = composer.changed(paddingVals) or changed1 or composer.changed(scroller)
                    var autoScrollHandler = composer.rememberedValue()
                    if (changed2 || autoScrollHandler === Composer.Empty) {
                        autoScrollHandler = ReorderableLazyGridState(
                            `LazyGridState$prefetchScope$1`(gridState),
                            coroutineScope,
                            onMoveState,
                            scrollThresholdPx,
                            padding,
                            scroller,
                            ScrollMoveMode.SWAP,
                            layoutDir,
                            null,
                            768
                        )
                        composer.updateRememberedValue(autoScrollHandler)
                    }
                    // Both replace groups close right after the state is built, which keeps the
                    // group structure the same on every composition.
                    val reorderableState = autoScrollHandler as ReorderableLazyGridState
                    composer.end(false)
                    composer.end(false)

                    // Adaptive columns. The following check guards the 72 dp minimum cell size;
                    // since 72 dp is greater than zero, the exception branch is never taken.
                    val gridCells = GridCells.Adaptive()
                    if (Dp.compareTo_0680j_4(72.0f, 0.0f) <= 0) {
                        InlineClassHelperKt.throwIllegalArgumentException(
                            "Provided min size should be larger than zero."
                        )
                    }
                    // 16 dp content padding and 4 dp gaps. For a 360 dp wide grid, 328 dp remain.
                    // The column count is (328 + 4) / (72 + 4) = 4 after flooring, and each cell
                    // is (328 - 3 * 4) / 4 = 79 dp wide.
                    val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                    val horizontalArrangement =
                        Arrangement.SpacedAligned(4.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2))
                    val verticalArrangement =
                        Arrangement.SpacedAligned(4.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2))
                    val gridModifier = modifier.then(SizeKt.FillWholeMaxSize)
                    // The grid content is rebuilt when the reorder state, screen, button list
                    // instance or state changes. moveState and selectionState are captured but are
                    // not keys.
                    val contentChanged = composer.changed(reorderableState) or composer.changed(screen) or
                        composer.changedInstance(buttons) or composer.changed(state)
                    var gridContent = composer.rememberedValue()
                    if (contentChanged || gridContent === Composer.Empty) {
                        val content = YouScreenExternalSyntheticLambda86(
                            moveState,
                            reorderableState,
                            screen,
                            selectionState,
                            buttons,
                            state
                        )
                        composer.updateRememberedValue(content)
                        gridContent = content
                    }
                    // The grid and the reorder state share gridState, so drag handling and
                    // automatic scrolling work on the same scroll position.
                    BackHandlerKt.LazyVerticalGrid(
                        gridCells,
                        gridModifier,
                        gridState,
                        contentPadding,
                        horizontalArrangement,
                        verticalArrangement,
                        null,
                        false,
                        null,
                        gridContent as Function1<Any?, Unit>,
                        composer,
                        1772544,
                        912
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val text = f1 as String
                val detail = f2 as String
                val state = f3 as State<*>
                val selectedState = f0 as MutableState<*>
                val openState = f4 as MutableState<*>
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The title is a shared lambda. The summary is a remembered lambda over text,
                    // detail, state and selectedState, so it follows changes to them without
                    // rebuilding the row.
                    val title = CodecUtils.`_lambda$_1280409593`
                    val summary = Expect_jvmKt.rememberComposableLambda(
                        -892467957,
                        YouScreenExternalSyntheticLambda8(text, detail, state, selectedState, 26),
                        composer
                    )
                    // Remembered without keys. The click callback stays bound to the first
                    // openState instance.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = `WelcomeScreen$$ExternalSyntheticLambda14`(openState, 18)
                        composer.updateRememberedValue(onClick)
                    }
                    Icons.Preference(title, null, false, null, summary, null, onClick as () -> Unit, composer, 1597446, 46)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val expandedState = f0 as MutableState<*>
                val preferences = f4 as SubtitlesPreferences
                val switchState = f1 as State<*>
                val formatsState = f2 as State<*>
                val encodingsState = f3 as State<*>
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    // The outer column holds a clickable header row and, only while expanded, the
                    // filter content below it.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val compositeKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val compositionLocals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKey, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)

                    val headerModifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    // The toggle callback is remembered once around expandedState and is used as
                    // the header's click action.
                    var onToggle = composer.rememberedValue()
                    if (onToggle === Composer.Empty) {
                        onToggle = `WelcomeScreen$$ExternalSyntheticLambda14`(expandedState, 20)
                        composer.updateRememberedValue(onToggle)
                    }
                    // The click modifier comes before the 16 dp padding, so the padding lies
                    // inside the full-width header's touch area.
                    val clickableHeader = OffsetKt.padding_3ABfNKs(
                        ImageKt.`clickable_oSLSa3U$default`(headerModifier, false, null, null, onToggle as () -> Unit, 15),
                        16.0f
                    )
                    // SpaceBetween places the title at the start and the arrow icon at the end of
                    // the header.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween,
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    val compositeKey2 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val compositionLocals2 = composer.currentCompositionLocalScope()
                    val materialized2 = ZIndexModifierKt.materializeModifier(composer, clickableHeader)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, compositionLocals2, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKey2, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized2, ComposeUiNode.SetModifier)

                    val local = MaterialThemeKt._localMaterialTheme
                    val labelLarge = (composer.consume(local) as MaterialTheme.Values).typography.labelLarge
                    TextKt.Text_Nvy7gAk(
                        "Advanced Search Filters",
                        null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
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
                        null,
                        labelLarge,
                        composer,
                        1572870,
                        0,
                        131002
                    )
                    // Shows an up arrow while expanded and a down arrow while collapsed. Because
                    // expandedState is read here, toggling it redraws the icon.
                    IconKt.Icon_ww6aTOc_2(
                        if (expandedState.value as Boolean) LazyDslKt.getKeyboardArrowUp() else Util.getKeyboardArrowDown(),
                        null,
                        null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                        composer,
                        48,
                        4
                    )
                    composer.end(true)

                    // Reading expandedState here subscribes this scope, so a toggle recomposes it
                    // and inserts or removes the filter column. The two replace groups keep the
                    // expanded and collapsed slot layouts separate.
                    if (expandedState.value as Boolean) {
                        composer.startReplaceGroup(376320873)
                        // 16 dp horizontal padding only. The vertical padding keeps its default.
                        val contentModifier = OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, Modifier)
                        val contentPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                        val compositeKey3 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val compositionLocals3 = composer.currentCompositionLocalScope()
                        val materialized3 = ZIndexModifierKt.materializeModifier(composer, contentModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, contentPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater.set_impl(composer, compositionLocals3, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, compositeKey3, ComposeUiNode.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized3, ComposeUiNode.SetModifier)

                        // The switch shows switchState's Boolean. Changes go to a callback over
                        // preferences, which is rebuilt only when the preferences instance
                        // changes.
                        val switchChecked = switchState.value as Boolean
                        val preferencesChanged = composer.changedInstance(preferences)
                        var onSwitchChange = composer.rememberedValue()
                        if (preferencesChanged || onSwitchChange === Composer.Empty) {
                            onSwitchChange = `PlayerSheetsKt$$ExternalSyntheticLambda43`(preferences, 14)
                            composer.updateRememberedValue(onSwitchChange)
                        }
                        ThemePickerKt.SwitchPreference(
                            switchChecked,
                            onSwitchChange as Function1<Any?, Unit>,
                            CodecUtils.`_lambda$_915533846`,
                            CodecUtils.`_lambda$_2064237205`,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            3456,
                            2032
                        )
                        CodecUtils.PreferenceDivider(null, composer, 0)

                        // Formats and encodings follow the same pattern. The options are the full
                        // ALL collection, the current choice is read as a Set from a State, and
                        // the change callback is built from preferences with its own selector
                        // value.
                        val formatsTitle = CodecUtils.`lambda$2000226358`
                        val formatsSummary = Expect_jvmKt.rememberComposableLambda(
                            1457922901,
                            `YtdlSettingsScreen$$ExternalSyntheticLambda49`(formatsState, 12),
                            composer
                        )
                        val formats = WyzieFormats.ALL
                        // The cast requires formatsState to hold a Set. An empty set is passed
                        // through as it is.
                        val selectedFormats = formatsState.value as Set<*>
                        val preferencesChanged1 = composer.changedInstance(preferences)
                        var onFormatsChange = composer.rememberedValue()
                        if (preferencesChanged1 || onFormatsChange === Composer.Empty) {
                            onFormatsChange = `PlayerSheetsKt$$ExternalSyntheticLambda43`(preferences, 15)
                            composer.updateRememberedValue(onFormatsChange)
                        }
                        FuzzySearch.MultiChoicePreference(
                            formatsTitle,
                            formatsSummary,
                            formats,
                            selectedFormats,
                            onFormatsChange as Function1<Any?, Unit>,
                            true,
                            composer,
                            196662
                        )
                        CodecUtils.PreferenceDivider(null, composer, 0)

                        val encodingsTitle = CodecUtils.`_lambda$_1357830419`
                        val encodingsSummary = Expect_jvmKt.rememberComposableLambda(
                            1474557516,
                            `YtdlSettingsScreen$$ExternalSyntheticLambda49`(encodingsState, 13),
                            composer
                        )
                        val encodings = WyzieEncodings.ALL
                        // Same as the formats picker. The selected encodings must be a Set, and an
                        // empty one is passed through unchanged.
                        val selectedEncodings = encodingsState.value as Set<*>
                        val preferencesChanged2 = composer.changedInstance(preferences)
                        var onEncodingsChange = composer.rememberedValue()
                        if (preferencesChanged2 || onEncodingsChange === Composer.Empty) {
                            onEncodingsChange = `PlayerSheetsKt$$ExternalSyntheticLambda43`(preferences, 16)
                            composer.updateRememberedValue(onEncodingsChange)
                        }
                        FuzzySearch.MultiChoicePreference(
                            encodingsTitle,
                            encodingsSummary,
                            encodings,
                            selectedEncodings,
                            onEncodingsChange as Function1<Any?, Unit>,
                            true,
                            composer,
                            196662
                        )
                        // A 16 dp spacer after the last picker keeps space below the expanded
                        // content.
                        OffsetKt.Spacer(composer, SizeKt.size_3ABfNKs(Modifier, 16.0f))
                        // The first end closes the filter column node; the second closes its
                        // replace group.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(378533095)
                        composer.end(false)
                    }
                    // Closes the outer column opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for any classId outside 0 through 10. p2 is not read, and the dialog
                // gets a fixed flag value along with the three callbacks from f1, f2 and f3.
                UpdateFeatureKt.UpdateDialog(
                    f0 as Release,
                    f4 as String,
                    f1 as () -> Unit,
                    f2 as () -> Unit,
                    f3 as () -> Unit,
                    composer,
                    Updater.updateChangedFlags(57)
                )
            }
        }
    }
}
