/*
 * Packs eleven separate Compose bodies into one Function3 and picks which one runs in invoke from
 * the classId stored at construction. Each constructor only copies its captured values into six
 * fields: one MutableState and five untyped slots. The matching branch of invoke casts those slots
 * back to the types it expects and hands them on to child lambdas, remembered callbacks or
 * directly built layout nodes. Ten branches are composable content that take the composer and
 * changed flags as the second and third arguments; branch 1 is a measure block that measures one
 * child and returns its layout. Inside a branch, every node or group start must stay paired with
 * its end call, in nested order.
 */
package xyz.jalvator.rex.ui.browser

import android.content.Context
import androidx.activity.compose.BackHandlerKt
import androidx.collection.MutableScatterSet
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`CardKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.room.TransactorKt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import me.zhanghai.compose.preference.Icons
import org.slf4j.helpers.Util
import xyz.jalvator.rex.MainActivity_Lambda5
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.di.DomainModule_Lambda0
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient
import xyz.jalvator.rex.jellyfin.ui.`ComposableSingletons$JellyfinSettingsScreenKt`
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.presentation.components.ExposedTextDropDownMenu_Lambda7
import xyz.jalvator.rex.presentation.components.SliderItemKt
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.search.SearchScreen_Lambda13
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreen_Lambda7
import xyz.jalvator.rex.ui.browser.you.`ComposableSingletons$YouScreenKt`
import xyz.jalvator.rex.ui.browser.you.YouScreen
import xyz.jalvator.rex.ui.browser.you.YouScreen_Lambda1
import xyz.jalvator.rex.ui.browser.you.YouScreen_Lambda42
import xyz.jalvator.rex.ui.browser.you.YouScreen_Lambda5
import xyz.jalvator.rex.ui.browser.you.YouScreen_Lambda80
import xyz.jalvator.rex.ui.mediainfo.MediaInfoActivity
import xyz.jalvator.rex.ui.preferences.AboutScreen_Lambda5
import xyz.jalvator.rex.ui.welcome.WelcomeScreen_Lambda1
import xyz.jalvator.rex.ui.welcome.WelcomeScreen_Lambda11
import xyz.jalvator.rex.utils.media.MediaInfoOps.MediaInfoData
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import xyz.jalvator.rex.utils.update.UpdateFeature_Lambda2
import xyz.jalvator.rex.utils.update.UpdateViewModel
import xyz.jalvator.rex.utils.update.UpdateViewModel.UpdateState.Idle

// Each classId selects one of the composable bodies merged into this class.
class MainScreenExternalSyntheticLambda7 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. The six typed constructors hard-code 8, 1, 2, 5, 10 and 6. The
     * two generic constructors take the id as a parameter, and they are the only way to reach
     * branches 0, 3, 4, 7 and 9. Any value not matched by 0 through 9 lands in the last branch,
     * which reads the slots in the id-10 layout.
     */
    @JvmField
    val classId: Int

    /**
     * The one captured value typed as MutableState. Branch 3 reads it as the switch position,
     * branch 4 as the expanded flag and branch 6 as the loading flag. Branch 1 hands it to the
     * placement block, and the other branches pass it unread to child lambdas, some also using it
     * as a remember key.
     */
    @JvmField
    val state3: MutableState<*>

    /**
     * slot0, slot1, slot2, slot4 and slot5 hold the other captured values as Any?, and state3
     * fills the position between slot2 and slot4. Which type sits in which slot depends on
     * classId, and constructors do not fill slots in parameter order. For example, the id-8
     * constructor puts its first argument in slot4. Check the matching branch of invoke before
     * moving an argument, because a wrong type only fails with ClassCastException when invoke
     * runs.
     */
    @JvmField
    val slot0: Any?

    @JvmField
    val slot1: Any?

    @JvmField
    val slot2: Any?

    @JvmField
    val slot4: Any?

    @JvmField
    val slot5: Any?

    constructor(
        state: MutableState<*>,
        preferences: AdvancedPreferences,
        state1: MutableState<*>,
        context: Context,
        stack: NavBackStack<*>,
        state2: MutableState<*>
    ) {
        // Slots here match branch 8: the settings state goes to slot4, AdvancedPreferences to
        // slot0, Context to slot1, the back stack to slot2 and the selection state to slot5.
        // state1 becomes state3, which branch 8 both keys on and passes into the list content.
        classId = 8
        slot4 = state
        slot0 = preferences
        state3 = state1
        slot1 = context
        slot2 = stack
        slot5 = state2
    }

    /**
     * Builds the measure block of branch 1. The scope, both animation specs and the two extra
     * states reach the placement lambda unchanged, and the first state parameter becomes state3.
     */
    constructor(
        state: MutableState<*>,
        scope: CoroutineScope,
        spec: FiniteAnimationSpec<*>,
        state1: MutableState<*>,
        secondSpec: FiniteAnimationSpec<*>,
        state2: MutableState<*>
    ) {
        classId = 1
        state3 = state
        slot0 = scope
        slot1 = spec
        slot2 = state1
        slot4 = secondSpec
        slot5 = state2
    }

    /**
     * Generic constructor with state3 in fourth place. It and the next constructor set the same
     * fields and differ only in where the MutableState sits. If a call has MutableState values at
     * both the fourth and the sixth position, neither overload is more specific, and Kotlin
     * rejects the call as ambiguous unless one argument is cast to Any?.
     */
    constructor(
        slot0: Any?,
        slot1: Any?,
        slot2: Any?,
        state3: MutableState<*>,
        slot4: Any?,
        slot5: Any?,
        classId: Int
    ) {
        this.classId = classId
        this.slot0 = slot0
        this.slot1 = slot1
        this.slot2 = slot2
        this.state3 = state3
        this.slot4 = slot4
        this.slot5 = slot5
    }

    /**
     * Same as the previous constructor with state3 moved to sixth place. The classId argument is
     * stored without a range check, so ids outside 0 to 9 are accepted and routed to the last
     * branch of invoke.
     */
    constructor(
        slot0: Any?,
        slot1: Any?,
        slot2: Any?,
        slot4: Any?,
        slot5: Any?,
        state3: MutableState<*>,
        classId: Int
    ) {
        this.classId = classId
        this.slot0 = slot0
        this.slot1 = slot1
        this.slot2 = slot2
        this.slot4 = slot4
        this.slot5 = slot5
        this.state3 = state3
    }

    /**
     * Feeds branch 2. The two sets and the key go into the disposable effect, list holds the
     * decorators, and entry is the NavEntry to wrap. state becomes state3, which is both a
     * remember key and an argument of the effect callback.
     */
    constructor(
        set: Set<*>,
        key: Any?,
        set1: Set<*>,
        state: MutableState<*>,
        list: List<*>,
        entry: NavEntry<*>
    ) {
        classId = 2
        slot0 = set
        slot1 = key
        slot4 = set1
        state3 = state
        slot2 = list
        slot5 = entry
    }

    /**
     * Feeds branch 5. The parameter named state3 shadows the field, so the field is written
     * through this. The first state becomes the field and reaches the rename callback. state1,
     * state2 and state3 go to slot2, slot4 and slot5, which branch 5 reads as sheetState,
     * renameDialogState and deleteDialogState.
     */
    constructor(
        entity: PlaylistEntity,
        stack: NavBackStack<*>,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>
    ) {
        classId = 5
        slot0 = entity
        slot1 = stack
        this.state3 = state
        slot2 = state1
        slot4 = state2
        slot5 = state3
    }

    /**
     * Feeds the last branch as id 10. The three read-only states go to slot4, slot5 and slot1 in
     * that order. The two MutableState parameters fill state3 and slot2, and the last branch casts
     * slot2 back to MutableState.
     */
    constructor(
        preferences: BrowserPreferences,
        state: State<*>,
        state1: State<*>,
        state2: State<*>,
        state3: MutableState<*>,
        state4: MutableState<*>
    ) {
        classId = 10
        slot0 = preferences
        slot4 = state
        slot5 = state1
        slot1 = state2
        this.state3 = state3
        slot2 = state4
    }

    /**
     * Feeds branch 6. The activity supplies the content composables and state becomes the loading
     * flag in state3. The other four states land in slot1, slot2, slot4 and slot5, where branch 6
     * reads them as error, media info, name and detail.
     */
    constructor(
        activity: MediaInfoActivity,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>
    ) {
        classId = 6
        slot0 = activity
        this.state3 = state
        slot1 = state1
        slot2 = state2
        slot4 = state3
        slot5 = state4
    }

    /**
     * The arguments change meaning by branch. In composable branches, p2 is the composer and p3
     * the changed flags, while p1 is unused, a dropdown scope or PaddingValues. In branch 1 they
     * are the MeasureScope, the Measurable and the boxed Constraints. Composable branches return
     * Unit, and branch 1 returns the MeasureResult from layout.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            // Branch 0 hosts the tab pages: a full-size Box whose only child is an AnimatedContent
            // keyed on the selected tab index.
            0 -> {
                val density = slot0 as Density
                val selectedTab = slot1 as ParcelableSnapshotMutableIntState
                val tabs = slot2 as List<*>
                val screenState = slot4 as State<*>
                val settingsState = slot5 as State<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The composer decides from the changed flags whether this body must run. When it
                // may be skipped, skipToGroupEnd keeps the output of the last composition
                // unchanged, and none of the code below executes.
                if (!composer.shouldExecute(
                        changed and 17 != 16,
                        changed and 1
                    )
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // From here to composer.end(true) the branch emits one Box layout node by
                    // hand. It first builds the measure policy, key hash, composition locals and
                    // materialized modifier, then opens the node, then pushes each value onto the
                    // node through Updater.
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    val measurePolicy =
                        BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val peek = composer.currentCompositionLocalScope()
                    val materializeModifier =
                        ZIndexModifierKt.materializeModifier(composer, fillMaxSize)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A node is created only while the composer is inserting, that is, on the
                    // first composition of this spot. Later passes reuse the existing node, and
                    // only the Updater calls below touch it.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater.set_impl(
                        composer,
                        measurePolicy,
                        ComposeUiNode.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer,
                        peek,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        hash,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materializeModifier,
                        ComposeUiNode.SetModifier
                    )
                    // Reading intValue during composition subscribes this body to the tab index,
                    // so a tab change recomposes it and gives AnimatedContent a new target.
                    val pageIndex = selectedTab.intValue
                    val changed3 = composer.changed(density)
                    // The transition spec built from density is cached across passes. It is
                    // rebuilt only when density changes, or on first composition while the slot
                    // still holds Composer.Empty. For example, a density change from 2.0 to 3.0
                    // creates a new MainScreen_Lambda10, while a tab change reuses the old one.
                    var rememberedValue = composer.rememberedValue()
                    if (changed3 || rememberedValue === Composer.Empty) {
                        rememberedValue = MainScreen_Lambda10(density, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // rememberComposableLambda keeps one lambda per key at this call site and
                    // swaps in the newly built body each pass. As a result, tabs, selectedTab and
                    // the states captured in MainScreen_Lambda11 stay current while the lambda
                    // identity AnimatedContent sees stays stable.
                    CrossfadeKt.AnimatedContent(
                        pageIndex,
                        null,
                        rememberedValue as Function1<*, *>,
                        null,
                        "tab_animation",
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1633400691,
                            MainScreen_Lambda11(tabs, state3, selectedTab, screenState, settingsState),
                            composer
                        ),
                        composer,
                        1597440,
                        42
                    )
                    // Closes the Box node opened by startReusableNode. Throughout this class, each
                    // startReusableNode is paired with one end(true) and each startReplaceGroup
                    // with one end(false), nested in reverse order. Dropping or reordering one
                    // breaks the composer's group structure.
                    composer.end(true)
                }
                Unit
            }
            1 -> {
                // Branch 1 is a measure block for a single child. It reads no composer and does
                // not recompose; it runs on each measure pass.
                val scope = slot0 as CoroutineScope
                val spec = slot1 as FiniteAnimationSpec<*>
                val firstState = slot2 as MutableState<*>
                val secondSpec = slot4 as FiniteAnimationSpec<*>
                val secondState = slot5 as MutableState<*>
                val measure = p1 as MeasureScope
                // Constraints is a value class, so p3 arrives boxed, and value unwraps the packed
                // Long. The child is then measured with the parent's constraints as given.
                val placeable = (p2 as Measurable).measure_BRTryo0((p3 as Constraints).value)
                val width = placeable.width
                val height = placeable.height
                // Placement is deferred. SearchScreen_Lambda13 receives the placeable, state3, the
                // scope, both animation specs and both states, and runs only when the layout
                // places its children.
                val placement = SearchScreen_Lambda13(
                    placeable,
                    state3,
                    scope,
                    spec,
                    firstState,
                    secondSpec,
                    secondState
                )
                // The layout takes exactly the child's size, so a child measured at 300 by 48
                // pixels yields a 300 by 48 layout. The empty map reports no alignment lines.
                measure.layout(width, height, emptyMap(), placement)
            }
            // Branch 2 renders one NavEntry after registering a disposable effect and wrapping the
            // entry in each distinct decorator.
            2 -> {
                val firstSet = slot0 as Set<*>
                val effectKey = slot1
                val secondSet = slot4 as Set<*>
                val decorators = slot2 as List<*>
                var entry = slot5 as NavEntry<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (!composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // The effect callback is rebuilt when either set, the key or state3 changes.
                    // changedInstance compares the captured objects by reference, while changed
                    // compares the state by equality.
                    val changedInstance = composer.changedInstance(firstSet) or
                            composer.changedInstance(effectKey) or
                            composer.changedInstance(secondSet)
                    val changed2 = changedInstance or composer.changed(state3)
                    var rememberedValue = composer.rememberedValue()
                    if (changed2 || rememberedValue === Composer.Empty) {
                        rememberedValue = WelcomeScreen_Lambda11(
                            firstSet,
                            effectKey,
                            secondSet,
                            state3,
                            7
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // DisposableEffect is keyed on effectKey alone. Its callback runs on entering
                    // composition and again, after disposing the previous result, whenever
                    // effectKey changes. A callback rebuilt above while effectKey stays the same
                    // does not re-run the effect.
                    Updater.DisposableEffect(
                        effectKey,
                        rememberedValue as Function1<*, *>,
                        composer
                    )
                    // The deduplication and wrapping run inside their own replace group, so the
                    // lambdas remembered per decorator keep a fixed place among this branch's
                    // groups.
                    composer.startReplaceGroup(358947325)
                    val distinct: List<*>
                    // For RandomAccess lists, duplicates are removed by index with a scatter set
                    // instead of an iterator. Both paths keep the first occurrence in its original
                    // order, so [a, b, a, c] becomes [a, b, c].
                    if (decorators is RandomAccess) {
                        val seen = MutableScatterSet<Any?>(decorators.size)
                        val unique = ArrayList<Any?>(decorators.size)
                        distinct = unique
                        val size = decorators.size
                        var index = 0
                        while (index < size) {
                            val item = decorators[index]
                            if (seen.add(item)) {
                                unique.add(item)
                            }
                            index++
                        }
                    } else {
                        distinct = decorators.distinct()
                    }
                    // Wrap the entry with each decorator, the first decorator outermost.
                    if (!distinct.isEmpty()) {
                        // A list iterator started at size walks backward, so the last decorator is
                        // visited first. With [a, b, c], c wraps the original entry, then b wraps
                        // that result, and a ends up on the outside.
                        val listIterator =
                            distinct.listIterator(distinct.size)
                        while (listIterator.hasPrevious()) {
                            val entryDecorator = listIterator.previous() as NavEntryDecorator<*>
                            // Each new NavEntry takes the current entry and a content lambda from
                            // WelcomeScreen_Lambda1 holding the decorator and the entry being
                            // wrapped. The chain therefore grows by one level per decorator.
                            entry = NavEntry(
                                entry,
                                Expect_jvmKt.rememberComposableLambda(
                                    -330823412,
                                    WelcomeScreen_Lambda1(9, entryDecorator, entry),
                                    composer
                                )
                            )
                        }
                    }
                    composer.end(false)
                    // The outermost entry draws the whole chain. With an empty decorator list it
                    // is the original entry from slot5, drawn without wrapping.
                    entry.Content(0, composer)
                }
                Unit
            }
            // Branch 3 builds a settings card as one padded column. The column holds a header row
            // with a title, caption and switch, then a URL text field, a row of two buttons, a
            // third button and a help text.
            3 -> {
                val context = slot0 as Context
                val preferences = slot1 as JellyfinPreferences
                val jellyfinRemoteClient = slot2 as JellyfinRemoteClient
                val urlState = slot4 as MutableState<*>
                val buttonEnabledState = slot5 as State<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (!composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column has 16 dp padding on every side and 8 dp between children,
                    // aligned to the start.
                    val m =
                        OffsetKt.padding_3ABfNKs(Modifier, 16.0f)
                    val verticalArrangement =
                        Arrangement.SpacedAligned(8.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3))
                    val start =
                        Alignment.Start
                    val modifier = ColumnKt.columnMeasurePolicy(
                        verticalArrangement,
                        start,
                        composer,
                        6
                    )
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val peek = composer.currentCompositionLocalScope()
                    val materializeModifier =
                        ZIndexModifierKt.materializeModifier(composer, m)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setBlock = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, modifier, setBlock)
                    Updater.set_impl(
                        composer,
                        peek,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        hash,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materializeModifier,
                        ComposeUiNode.SetModifier
                    )
                    // The header row spans the full width and pushes its two children, the text
                    // column and the switch, to opposite ends, centred vertically.
                    val modifier1 =
                        Modifier
                    val m1 = SizeKt.fillMaxWidth(modifier1, 1.0f)
                    val spaceBetween =
                        OffsetKt.SpaceBetween
                    val centerVertically =
                        Alignment.CenterVertically
                    val modifier2 = RowKt.rowMeasurePolicy(
                        spaceBetween,
                        centerVertically,
                        composer,
                        54
                    )
                    val hash1 = composer.compositeKeyHashCode.hashCode()
                    val peek1 = composer.currentCompositionLocalScope()
                    val materializeModifier1 =
                        ZIndexModifierKt.materializeModifier(composer, m1)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setBlock1 = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, modifier2, setBlock1)
                    Updater.set_impl(
                        composer,
                        peek1,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        hash1,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materializeModifier1,
                        ComposeUiNode.SetModifier
                    )
                    // The inner column stacks the title and its outline-coloured caption from the
                    // top and wraps its content.
                    val modifier3 =
                        Modifier
                    val top =
                        OffsetKt.Top
                    val modifier4 = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val hash2 = composer.compositeKeyHashCode.hashCode()
                    val peek2 = composer.currentCompositionLocalScope()
                    val materializeModifier2 =
                        ZIndexModifierKt.materializeModifier(composer, modifier3)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setBlock2 = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, modifier4, setBlock2)
                    Updater.set_impl(
                        composer,
                        peek2,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        hash2,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materializeModifier2,
                        ComposeUiNode.SetModifier
                    )
                    // Typography and colours are read from the theme composition local at each
                    // use, so a theme change recomposes these texts.
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    TextKt.Text_Nvy7gAk(
                        "Enable remote target",
                        null,
                        0L,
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
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.titleSmall,
                        composer,
                        6,
                        0,
                        131070
                    )
                    val bodySmall =
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodySmall
                    val outline =
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.outline
                    TextKt.Text_Nvy7gAk(
                        "Appear in Jellyfin Play on list",
                        null,
                        outline,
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
                        bodySmall,
                        composer,
                        6,
                        0,
                        131066
                    )
                    // Closes the text column, so the switch below becomes the header row's second
                    // child.
                    composer.end(true)
                    // The switch shows state3 cast to Boolean; any other value there throws
                    // ClassCastException.
                    val booleanValue = state3.value as Boolean
                    // The toggle callback is rebuilt only when the preferences, context or client
                    // instance changes. state3 is not among its captured values.
                    val flag = composer.changedInstance(preferences) or
                            composer.changedInstance(context) or
                            composer.changedInstance(jellyfinRemoteClient)
                    var rememberedValue = composer.rememberedValue()
                    if (flag || rememberedValue === Composer.Empty) {
                        rememberedValue = ShortsScreen_Lambda7(
                            preferences,
                            context,
                            jellyfinRemoteClient,
                            20
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    SwitchKt.Switch(
                        booleanValue,
                        rememberedValue as Function1<*, *>,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        0,
                        124
                    )
                    // Closes the header row; the text field and everything after it are children
                    // of the outer column.
                    composer.end(true)
                    // The field shows urlState as a String. Its change handler is remembered with
                    // no keys, so it is built once on first composition and keeps the urlState
                    // captured then.
                    val string = urlState.value as String
                    val m2 = SizeKt.fillMaxWidth(modifier1, 1.0f)
                    var rememberedValue1 = composer.rememberedValue()
                    if (rememberedValue1 === Composer.Empty) {
                        rememberedValue1 = `TooltipKt$$ExternalSyntheticLambda7`(
                            urlState,
                            13
                        )
                        composer.updateRememberedValue(rememberedValue1)
                    }
                    val lambdaOnChange = rememberedValue1 as Function1<*, *>
                    // This composable slot is built from urlState, and its fixed key keeps one
                    // lambda identity across passes.
                    val composableLambda = Expect_jvmKt.rememberComposableLambda(
                        1629515536,
                        YouScreen_Lambda5(urlState, 8),
                        composer
                    )
                    CardKt.OutlinedTextField(
                        string,
                        lambdaOnChange,
                        m2,
                        false,
                        false,
                        null,
                        `ComposableSingletons$JellyfinSettingsScreenKt`.`lambda$739266109`,
                        `ComposableSingletons$JellyfinSettingsScreenKt`.`lambda$600480702`,
                        null,
                        null,
                        null,
                        composableLambda,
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
                        14156208,
                        12583296,
                        8253240
                    )
                    // The second row puts 8 dp between its two buttons and aligns them to the top.
                    // It uses the plain Modifier, so it wraps its content instead of filling the
                    // width.
                    val m3 = Arrangement.SpacedAligned(8.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3))
                    val top1 =
                        Alignment.Top
                    val modifier5 = RowKt.rowMeasurePolicy(m3, top1, composer, 6)
                    val hash3 = composer.compositeKeyHashCode.hashCode()
                    val peek3 = composer.currentCompositionLocalScope()
                    val materializeModifier3 =
                        ZIndexModifierKt.materializeModifier(composer, modifier3)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setBlock3 = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, modifier5, setBlock3)
                    Updater.set_impl(
                        composer,
                        peek3,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        hash3,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materializeModifier3,
                        ComposeUiNode.SetModifier
                    )
                    // The first button's action captures preferences, client, context and
                    // urlState. It is rebuilt when any of the first three instances changes;
                    // urlState is not a key.
                    val flag1 = composer.changedInstance(preferences) or
                            composer.changedInstance(jellyfinRemoteClient) or
                            composer.changedInstance(context)
                    var rememberedValue2 = composer.rememberedValue()
                    if (flag1 || rememberedValue2 === Composer.Empty) {
                        rememberedValue2 = `GapComposer$$ExternalSyntheticLambda0`(
                            preferences,
                            jellyfinRemoteClient,
                            context,
                            urlState,
                            5
                        )
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    CardKt.Button(
                        rememberedValue2 as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$JellyfinSettingsScreenKt`.`_lambda$_500327764`,
                        composer,
                        805306368,
                        510
                    )
                    // The second button's action captures preferences and urlState but is re-keyed
                    // only on preferences.
                    val changed6 = composer.changedInstance(preferences)
                    var rememberedValue3 = composer.rememberedValue()
                    if (changed6 || rememberedValue3 === Composer.Empty) {
                        rememberedValue3 = YouScreen_Lambda1(
                            11,
                            preferences,
                            urlState
                        )
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    CardKt.Button(
                        rememberedValue3 as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$JellyfinSettingsScreenKt`.`lambda$811852949`,
                        composer,
                        805306368,
                        510
                    )
                    composer.end(true)
                    // The third button sits in the outer column below the row. Its enabled flag is
                    // read from buttonEnabledState on each pass, and its action is rebuilt only
                    // when the context instance changes.
                    val changed8 = composer.changedInstance(context)
                    var rememberedValue4 = composer.rememberedValue()
                    if (changed8 || rememberedValue4 === Composer.Empty) {
                        rememberedValue4 = MainActivity_Lambda5(context, 1)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    CardKt.Button(
                        rememberedValue4 as Function0<*>,
                        null,
                        buttonEnabledState.value as Boolean,
                        null,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$JellyfinSettingsScreenKt`.`lambda$482676903`,
                        composer,
                        805306368,
                        506
                    )
                    val bodySmall2 =
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodySmall
                    val outline2 =
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.outline
                    // This caption uses the same bodySmall style and outline colour as the header
                    // subtitle.
                    TextKt.Text_Nvy7gAk(
                        "Registers mpvRex as remote player via /Sessions/Capabilities and opens WebSocket. Check logcat JellyfinRemote.",
                        null,
                        outline2,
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
                        bodySmall2,
                        composer,
                        6,
                        0,
                        131066
                    )
                    // Closes the outer column opened at the start of this branch.
                    composer.end(true)
                }
                Unit
            }
            // Branch 4 is the content of an exposed dropdown menu box: a full-width anchored text
            // field showing the selection, and a menu listing the options.
            4 -> {
                val selectedText = slot0 as String
                val leadingIcon = slot1 as Function2<*, *, *>
                val label = slot2 as String
                val options = slot4 as ImmutableList<*>
                val onOptionSelected = slot5 as Function1<*, *>
                val expandedState = state3
                val exposedDropdownMenuBoxScope = p1 as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // The caller may leave the scope's bits of changed empty, as tested with the 6
                // mask. In that case the branch compares the scope itself, using changed or
                // changedInstance according to the 8 mask. It records 4 when the scope differs and
                // 2 when it matches, so the skip test below can use the result.
                if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) {
                        composer.changed(exposedDropdownMenuBoxScope)
                    } else {
                        composer.changedInstance(exposedDropdownMenuBoxScope)
                    }
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                if (!composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    val colors = MaterialTheme.colors(6, composer)
                    // menuAnchor ties the field to the dropdown so the menu is placed against it,
                    // then fillMaxWidth stretches the anchored field across the box.
                    val modifier = SizeKt.fillMaxWidth(
                        `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.`menuAnchor_2Hz36ac$default`(
                            exposedDropdownMenuBoxScope,
                            Modifier,
                            "PrimaryEditable"
                        ),
                        1.0f
                    )
                    // The text change handler is created once and never rebuilt, because it
                    // captures nothing from this branch.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = DomainModule_Lambda0(20)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The two composable slots built here from label and expandedState use fixed
                    // keys, so their identities stay stable. The leadingIcon from slot1 and the
                    // colours are passed as they are.
                    CardKt.OutlinedTextField(
                        selectedText,
                        rememberedValue as Function1<*, *>,
                        modifier,
                        false,
                        true,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -987600476,
                            UpdateFeature_Lambda2(label, 4),
                            composer
                        ),
                        null,
                        leadingIcon,
                        Expect_jvmKt.rememberComposableLambda(
                            1624864321,
                            YouScreen_Lambda5(expandedState, 9),
                            composer
                        ),
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        colors,
                        composer,
                        806903856,
                        0,
                        4193448
                    )
                    // The menu reads expandedState on each pass, so setting it recomposes this
                    // body to open or close the menu.
                    val booleanValue = expandedState.value as Boolean
                    // The dismiss callback is built once, captures expandedState and is handed to
                    // the menu below.
                    var rememberedValue1 = composer.rememberedValue()
                    if (rememberedValue1 === Composer.Empty) {
                        rememberedValue1 = `TooltipKt$$ExternalSyntheticLambda0`(
                            expandedState,
                            18
                        )
                        composer.updateRememberedValue(rememberedValue1)
                    }
                    // heightIn sets no minimum and a 300 dp maximum, so the menu is never taller
                    // than 300 dp however many options there are. Its items come from
                    // ExposedTextDropDownMenu_Lambda7 with the options, the selection callback and
                    // expandedState.
                    exposedDropdownMenuBoxScope.ExposedDropdownMenu_vNxi1II(
                        booleanValue,
                        rememberedValue1 as Function0<*>,
                        SizeKt.`heightIn_VpY3zN4$default`(0.0f, 300.0f, 1, Modifier),
                        null,
                        false,
                        null,
                        0L,
                        0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            -1201845432,
                            ExposedTextDropDownMenu_Lambda7(
                                options,
                                onOptionSelected,
                                expandedState,
                                0
                            ),
                            composer
                        ),
                        composer,
                        432,
                        6 or ((changed shl 3) and 0x70),
                        1016
                    )
                }
                Unit
            }
            // Branch 5 lays out a playlist action sheet. A header holds an icon, the playlist name
            // and its type, followed by a divider and then play, rename and delete items.
            5 -> {
                val source = slot0 as PlaylistEntity
                val backStack = slot1 as NavBackStack<*>
                val sheetState = slot2 as MutableState<*>
                val renameDialogState = slot4 as MutableState<*>
                val deleteDialogState = slot5 as MutableState<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (!composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column spans the width, with 12 dp of padding at the bottom only.
                    val m =
                        OffsetKt.`padding_qDBjuR0$default`(SizeKt.fillMaxWidth(Modifier, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7)
                    val top =
                        OffsetKt.Top
                    val start =
                        Alignment.Start
                    val modifier = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val peek = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, m)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setBlock = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, modifier, setBlock)
                    Updater.set_impl(
                        composer,
                        peek,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        hash,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materializeModifier,
                        ComposeUiNode.SetModifier
                    )
                    // The header row has 20 dp horizontal and 12 dp vertical padding, and 14 dp
                    // between the circle and the text column, centred vertically.
                    val modifier1 = OffsetKt.padding_VpY3zN4(
                        SizeKt.fillMaxWidth(Modifier, 1.0f),
                        20.0f,
                        12.0f
                    )
                    val spacedBy = Arrangement.SpacedAligned(
                        14.0f,
                        true,
                        `ScrollState$$ExternalSyntheticLambda3`(3)
                    )
                    val centerVertically =
                        Alignment.CenterVertically
                    val modifier2 =
                        RowKt.rowMeasurePolicy(spacedBy, centerVertically, composer, 54)
                    val hash1 = composer.compositeKeyHashCode.hashCode()
                    val peek1 = composer.currentCompositionLocalScope()
                    val materializeModifier1 =
                        ZIndexModifierKt.materializeModifier(composer, modifier1)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setBlock1 = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, modifier2, setBlock1)
                    Updater.set_impl(
                        composer,
                        peek1,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        hash1,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materializeModifier1,
                        ComposeUiNode.SetModifier
                    )
                    // A 44 dp circle filled with primaryContainer; its content is a fixed
                    // singleton lambda.
                    val shape = RoundedCornerShapeKt.CircleShape
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    val primaryContainer =
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.primaryContainer
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.size_3ABfNKs(Modifier, 44.0f),
                        shape,
                        primaryContainer,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        `ComposableSingletons$YouScreenKt`.`lambda$101681188`,
                        composer,
                        12582918,
                        120
                    )
                    // A weight of 1 with fill makes the text column take all the row width left
                    // after the 44 dp circle and the 14 dp gap.
                    val weight = LayoutWeightElement(1.0f, true)
                    val modifier3 = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val hash2 = composer.compositeKeyHashCode.hashCode()
                    val peek2 = composer.currentCompositionLocalScope()
                    val materializeModifier2 = ZIndexModifierKt.materializeModifier(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setBlock2 = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, modifier3, setBlock2)
                    Updater.set_impl(
                        composer,
                        peek2,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        hash2,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materializeModifier2,
                        ComposeUiNode.SetModifier
                    )
                    val name = source.name
                    val titleMedium =
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.titleMedium
                    TextKt.Text_Nvy7gAk(
                        name,
                        null,
                        0L,
                        0L,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        titleMedium,
                        composer,
                        1572864,
                        24960,
                        110526
                    )
                    // isM3uPlaylist true gives "Network Playlist" and false gives "Local
                    // Playlist". Unlike the action labels below, this text does not come from
                    // string resources.
                    val playlistType = if (source.isM3uPlaylist)
                        "Network Playlist"
                    else
                        "Local Playlist"
                    val bodySmall = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodySmall
                    val outline = (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.outline
                    TextKt.Text_Nvy7gAk(
                        playlistType,
                        null,
                        outline,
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
                        bodySmall,
                        composer,
                        0,
                        0,
                        131066
                    )
                    // The first end closes the text column and the second closes the header row,
                    // so the divider and actions below are children of the outer column.
                    composer.end(true)
                    composer.end(true)
                    // The divider gets 4 dp of space above and below and spans the outer column.
                    CardKt.HorizontalDivider_9IZ8Weo(
                        OffsetKt.`padding_VpY3zN4$default`(0.0f, 4.0f, 1, Modifier),
                        0.0f,
                        0L,
                        composer,
                        6,
                        6
                    )
                    val screen = YouScreen
                    val playlistPlay = Util.getPlaylistPlay()
                    val stringResource = TransactorKt.stringResource(R.string.playlists, composer)
                    // The play action is rebuilt when the playlist or back stack instance changes.
                    // It also receives sheetState, which is not a key.
                    val flag = composer.changedInstance(source) or composer.changedInstance(backStack)
                    var rememberedValue = composer.rememberedValue()
                    if (flag || rememberedValue === Composer.Empty) {
                        rememberedValue = YouScreen_Lambda42(source, backStack, sheetState, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    screen.ActionSheetItem_yrwZFoE(
                        196608,
                        24,
                        0L,
                        composer,
                        null,
                        playlistPlay,
                        stringResource,
                        rememberedValue as Function0<*>
                    )
                    val edit = OpenDocumentTreeContract.getEdit()
                    val stringResource1 = TransactorKt.stringResource(R.string.rename, composer)
                    // The rename action is keyed on the playlist and state3, and it receives the
                    // playlist, sheetState, state3 and renameDialogState.
                    val changedInstance = composer.changedInstance(source)
                    val flag1 = changedInstance or composer.changed(state3)
                    var rememberedValue1 = composer.rememberedValue()
                    if (flag1 || rememberedValue1 === Composer.Empty) {
                        rememberedValue1 = `GapComposer$$ExternalSyntheticLambda0`(
                            source,
                            sheetState,
                            state3,
                            renameDialogState,
                            14
                        )
                        composer.updateRememberedValue(rememberedValue1)
                    }
                    screen.ActionSheetItem_yrwZFoE(
                        196608,
                        24,
                        0L,
                        composer,
                        null,
                        edit,
                        stringResource1,
                        rememberedValue1 as Function0<*>
                    )
                    val delete = Util.getDelete()
                    val stringResource2 = TransactorKt.stringResource(R.string.delete, composer)
                    // Delete is drawn in the theme error colour. Its action is keyed on the
                    // playlist only and captures sheetState and deleteDialogState.
                    val errorColor = (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.error
                    val changedInstance1 = composer.changedInstance(source)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changedInstance1 || rememberedValue2 === Composer.Empty) {
                        rememberedValue2 = YouScreen_Lambda42(
                            source,
                            sheetState,
                            deleteDialogState,
                            2
                        )
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    screen.ActionSheetItem_yrwZFoE(
                        196608,
                        8,
                        errorColor,
                        composer,
                        null,
                        delete,
                        stringResource2,
                        rememberedValue2 as Function0<*>
                    )
                    // Closes the outer column.
                    composer.end(true)
                }
                Unit
            }
            // Branch 6 is scaffold content for the media info screen. It fills the area inside the
            // given padding and shows loading, error or info content, or nothing.
            6 -> {
                val mediaInfoActivity = slot0 as MediaInfoActivity
                val errorState = slot1 as State<*>
                val mediaInfoState = slot2 as State<*>
                val nameState = slot4 as State<*>
                val detailState = slot5 as State<*>
                val loadingState = state3
                val paddingValues = p1 as PaddingValues
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // If the caller did not report whether paddingValues changed, the branch compares
                // it itself and sets 4 for changed or 2 for unchanged before the skip test.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (!composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    // Padding is applied after fillMaxSize, so the box fills the space left inside
                    // the given insets.
                    val m = OffsetKt.padding(fillMaxSize, paddingValues)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val peek = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, m)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater.set_impl(
                        composer,
                        measurePolicy,
                        ComposeUiNode.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer,
                        peek,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        hash,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materializeModifier,
                        ComposeUiNode.SetModifier
                    )
                    // The checks run in priority order: loading first, then a non-null error, then
                    // non-null data. With loading true and an error set, only LoadingContent
                    // shows. Once loading is false and the error is null, non-null data is shown.
                    if (loadingState.value as Boolean) {
                        // Each outcome has its own replace group key, so moving from one case to
                        // another drops the old content instead of reusing its slots.
                        composer.startReplaceGroup(1712839876)
                        mediaInfoActivity.LoadingContent(0, composer)
                        composer.end(false)
                    } else if (errorState.value as String? != null) {
                        composer.startReplaceGroup(1712841289)
                        val string1 = errorState.value as String
                        mediaInfoActivity.ErrorContent(string1, composer, 0)
                        composer.end(false)
                    } else if (mediaInfoState.value as MediaInfoData? != null) {
                        composer.startReplaceGroup(1712843022)
                        val value = mediaInfoState.value as MediaInfoData
                        mediaInfoActivity.MediaInfoContent(
                            value,
                            nameState.value as String?,
                            detailState.value as String?,
                            composer,
                            0
                        )
                        composer.end(false)
                    } else {
                        // With loading false, no error and no data, an empty group is emitted and
                        // the box stays blank.
                        composer.startReplaceGroup(1558591790)
                        composer.end(false)
                    }
                    composer.end(true)
                }
                Unit
            }
            // Branch 7 is scaffold content for the about and update screen. Every value the view
            // model supplies is collected as state before the screen body is built.
            7 -> {
                // A null in slot0 is accepted here because of the nullable cast. In the other
                // branches, a non-null cast of a null slot throws.
                val viewModel = slot0 as UpdateViewModel?
                val clipboardManager = slot1 as ClipboardManager
                val message = slot2 as String
                val backStack = slot4 as NavBackStack<*>
                val context = slot5 as Context
                val paddingValues = p1 as PaddingValues
                val composer = p2 as GapComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (!composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    val colorScheme = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    val primaryContainer = colorScheme.primaryContainer
                    val secondaryContainer = colorScheme.secondaryContainer
                    // Without a view model every flow falls back to a fixed default.
                    val autoUpdateFlow = viewModel?.isAutoUpdateEnabled ?: MutableStateFlow(false)
                    // collectAsState starts from the flow's current value, so the first frame
                    // shows the stored value rather than a placeholder. Later emissions recompose
                    // this body.
                    val autoUpdateEnabled = Updater.collectAsState(
                        autoUpdateFlow,
                        autoUpdateFlow.value,
                        composer,
                        0,
                        0
                    )
                    val companionInstalledFlow = viewModel?.isCompanionInstalled ?: MutableStateFlow(false)
                    val companionInstalled = Updater.collectAsState(
                        companionInstalledFlow,
                        companionInstalledFlow.value,
                        composer,
                        0,
                        0
                    )
                    val companionUpdateFlow = viewModel?.companionUpdateState ?: MutableStateFlow(Idle)
                    val companionUpdateState = Updater.collectAsState(
                        companionUpdateFlow,
                        companionUpdateFlow.value,
                        composer,
                        0,
                        0
                    )
                    val ytdlpAutoUpdateFlow = viewModel?.isYtdlpAutoUpdateEnabled ?: MutableStateFlow(false)
                    val ytdlpAutoUpdateEnabled = Updater.collectAsState(
                        ytdlpAutoUpdateFlow,
                        ytdlpAutoUpdateFlow.value,
                        composer,
                        0,
                        0
                    )
                    // An infinite transition animates a float from 0 to 1 over 5000 ms and back,
                    // because RepeatMode.Reverse plays every other pass backwards. A full 0, 1, 0
                    // cycle therefore takes 10 seconds.
                    val animatedValue = ArcSplineKt.animateFloat(
                        ArcSplineKt.rememberInfiniteTransition(null, composer, 1),
                        0.0f,
                        1.0f,
                        ArcSplineKt.`infiniteRepeatable_9IiC70o$default`(
                            4,
                            0L,
                            ArcSplineKt.`tween$default`(5000, 0, null, 6),
                            RepeatMode.Reverse
                        ),
                        null,
                        composer,
                        4536,
                        8
                    )
                    // ProvidePreferenceLocals wraps the whole screen body. The body receives the
                    // padding, the animated value, the colours, the clipboard, the message, the
                    // back stack, the context, the view model, the four collected states and
                    // state3.
                    Icons.ProvidePreferenceLocals(
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1526627286,
                            AboutScreen_Lambda5(
                                paddingValues,
                                animatedValue,
                                primaryContainer,
                                secondaryContainer,
                                clipboardManager,
                                colorScheme,
                                message,
                                backStack,
                                context,
                                viewModel,
                                autoUpdateEnabled,
                                state3,
                                companionInstalled,
                                ytdlpAutoUpdateEnabled,
                                companionUpdateState
                            ),
                            composer
                        ),
                        composer,
                        384,
                        3
                    )
                }
                Unit
            }
            // Branch 8 is scaffold content: a lazy list of settings that fills the padded area.
            8 -> {
                val settingsState = slot4 as State<*>
                val preferences = slot0 as AdvancedPreferences
                val context = slot1 as Context
                val backStack = slot2 as NavBackStack<*>
                val selectionState = slot5 as MutableState<*>
                val paddingValues = p1 as PaddingValues
                val composer = p2 as GapComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (!composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // For a navigation bar 80 dp high, the list gets 96 dp of bottom content
                    // padding, 16 dp more than the bar, and no content padding on the other sides.
                    val navigationBarHeight = (composer.consume(LocalNavigationBarHeight) as Dp).value
                    val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
                    // Keep the last item clear of the navigation bar.
                    val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(
                        0.0f,
                        0.0f,
                        0.0f,
                        navigationBarHeight + 16.0f,
                        7
                    )
                    // The list content is rebuilt when the settings state, preferences, state3,
                    // context or back stack changes. selectionState is captured but is not a key.
                    val flag = composer.changed(settingsState) or composer.changedInstance(preferences)
                    val flag2 = flag or composer.changed(state3) or composer.changedInstance(context) or
                            composer.changedInstance(backStack)
                    var rememberedValue = composer.rememberedValue()
                    if (flag2 || rememberedValue === Composer.Empty) {
                        rememberedValue = YouScreen_Lambda80(
                            selectionState,
                            settingsState,
                            preferences,
                            state3,
                            context,
                            backStack
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The LazyColumn gets the padded full-size modifier, the bottom content
                    // padding and the remembered content lambda.
                    BackHandlerKt.LazyColumn(
                        modifier,
                        null,
                        contentPadding,
                        null,
                        null,
                        null,
                        false,
                        null,
                        rememberedValue as Function1<*, *>,
                        composer,
                        0,
                        506
                    )
                }
                Unit
            }
            // Branch 9 wraps a grouped list column around one content lambda built from the
            // browser preferences, the coroutine scope, the media index repository and three
            // states.
            9 -> {
                val preferences = slot0 as BrowserPreferences
                val scope = slot1 as CoroutineScope
                val repository = slot2 as HybridMediaIndexRepository
                val firstState = slot4 as State<*>
                val secondState = slot5 as State<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (!composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // No remember is used here. rememberComposableLambda keeps the lambda at this
                    // key and refreshes its captured values on each pass.
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            395015472,
                            `CardKt$$ExternalSyntheticLambda0`(
                                preferences,
                                scope,
                                repository,
                                firstState,
                                secondState,
                                state3,
                                13
                            ),
                            composer
                        ),
                        composer,
                        48,
                        1
                    )
                }
                Unit
            }
            else -> {
                // Reached for id 10 and for any id not listed above. The slots are read in the
                // id-10 constructor's layout, so an unknown id whose slots hold other types fails
                // on the first cast.
                val preferences = slot0 as BrowserPreferences
                val firstState = slot4 as State<*>
                val secondState = slot5 as State<*>
                val thirdState = slot1 as State<*>
                val mutableState = slot2 as MutableState<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (!composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the same grouped list shell as branch 9 with a different content
                    // lambda. That lambda is built from the browser preferences, the three
                    // read-only states, state3 and the MutableState in slot2.
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1087212050,
                            `CardKt$$ExternalSyntheticLambda0`(
                                preferences,
                                firstState,
                                secondState,
                                thirdState,
                                state3,
                                mutableState,
                                15
                            ),
                            composer
                        ),
                        composer,
                        48,
                        1
                    )
                }
                Unit
            }
        }
    }
}
