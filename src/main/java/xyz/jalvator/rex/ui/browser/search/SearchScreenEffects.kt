/*
 * One callback type shared by several screens: each public constructor fixes classId and stores
 * its arguments in slot0 to slot6, and invoke casts the slots back using the layout that belongs
 * to that id. Depending on the id, it closes a destination picker and starts a copy-paste
 * operation, runs a placement block that updates two Animatables and places a layer, launches a
 * playlist coroutine, registers a lifecycle observer, or fills a lazy list. The argument to invoke
 * changes meaning with the id: a destination String, a PlacementScope, or a
 * LazyListIntervalContent. Every branch returns Unit except the lifecycle one.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.`MutatorMutex$mutateWith$2`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.`FloatingActionButtonMenuKt$FloatingActionButtonMenuItem$1$2$1$1$1$1`
import androidx.compose.material3.MenuItemRuler
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda9`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.LifecycleOwner
import androidx.navigation3.runtime.NavBackStack

import coil.intercept.`EngineInterceptor$intercept$2`
import coil.util.ContinuationCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.ui.browser.folderlist.FolderListViewModel
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreen
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreenObserver
import xyz.jalvator.rex.ui.preferences.ExclusionFolderPickerItemContent
import xyz.jalvator.rex.ui.preferences.LibraryRootsItemContent
import xyz.jalvator.rex.ui.preferences.LuaScriptsItemLookup
import xyz.jalvator.rex.ui.welcome.WelcomeScreenOnDispose
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.sort.SortUtilsFunction

// Shared single-argument callback; classId selects which behaviour runs and how the slots are read.
@Suppress("UNCHECKED_CAST")
internal class SearchScreenEffects : Function1<Any?, Any?> {
    /**
     * Used with classId 0: two selection managers go into slot3 and slot4, and slot0 must be the
     * Boolean state that invoke sets to false.
     */
    constructor(
        state: MutableState<Boolean>,
        state2: MutableState<CopyPasteOps.OperationType?>,
        scope: CoroutineScope,
        selectionManager: SelectionManager,
        selectionManager2: SelectionManager,
        state3: MutableState<*>,
        context: Context,
    ) : this(0) {
        this.slot0 = state
        this.slot1 = state2
        this.slot2 = scope
        this.slot3 = selectionManager
        this.slot4 = selectionManager2
        this.slot5 = state3
        this.slot6 = context
    }

    /**
     * Used with classId 1; the argument order differs from the slot order, so slot0 and slot1 hold
     * the two Animatable states and slot4 and slot6 hold their matching specs.
     */
    constructor(
        placeable: Placeable,
        firstAnimatableState: MutableState<Animatable<Float, AnimationVector1D>?>,
        coroutineScope: CoroutineScope,
        spec: FiniteAnimationSpec<Float>,
        secondAnimatableState: MutableState<Animatable<Float, AnimationVector1D>?>,
        spec2: FiniteAnimationSpec<Float>,
        visibleState: MutableState<Boolean>,
    ) : this(1) {
        this.slot3 = placeable
        this.slot0 = firstAnimatableState
        this.slot2 = coroutineScope
        this.slot4 = spec
        this.slot1 = secondAnimatableState
        this.slot6 = spec2
        this.slot5 = visibleState
    }

    /**
     * Used with classId 2; searchQuery lands in slot0 and is handed unchanged to the launched
     * block.
     */
    constructor(
        scope: CoroutineScope,
        repository: PlaylistRepository,
        items: List<*>,
        context: Context,
        onClearSelection: () -> Unit,
        onClearSearch: () -> Unit,
        searchQuery: MutableState<*>,
    ) : this(2) {
        this.slot2 = scope
        this.slot1 = repository
        this.slot5 = items
        this.slot6 = context
        this.slot3 = onClearSelection
        this.slot4 = onClearSearch
        this.slot0 = searchQuery
    }

    /**
     * Used with classId 3; it differs from id 0 by carrying one selection manager and a
     * FolderListViewModel in slot4.
     */
    constructor(
        state: MutableState<Boolean>,
        state2: MutableState<CopyPasteOps.OperationType?>,
        scope: CoroutineScope,
        selectionManager: SelectionManager,
        state3: MutableState<*>,
        context: Context,
        viewModel: FolderListViewModel,
    ) : this(3) {
        this.slot0 = state
        this.slot1 = state2
        this.slot2 = scope
        this.slot3 = selectionManager
        this.slot5 = state3
        this.slot6 = context
        this.slot4 = viewModel
    }

    /**
     * Used with classId 4; the three states go to slot0, slot1 and slot5 and are passed in that
     * order to ShortsScreenObserver.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        navStack: NavBackStack<*>,
        screen: ShortsScreen,
        pagerState: PagerState,
        state: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
    ) : this(4) {
        this.slot2 = lifecycleOwner
        this.slot3 = navStack
        this.slot4 = screen
        this.slot6 = pagerState
        this.slot0 = state
        this.slot1 = state2
        this.slot5 = state3
    }

    /**
     * Uses classId 6, which has no branch of its own and therefore runs the else branch.
     */
    constructor(
        folders: List<*>,
        context: Context,
        state: MutableState<*>,
        foldersPreferences: FoldersPreferences,
        scope: CoroutineScope,
        mediaIndexRepository: HybridMediaIndexRepository,
        showAddFolderDialog: MutableState<*>,
    ) : this(6) {
        this.slot5 = folders
        this.slot6 = context
        this.slot0 = state
        this.slot3 = foldersPreferences
        this.slot2 = scope
        this.slot4 = mediaIndexRepository
        this.slot1 = showAddFolderDialog
    }

    /**
     * Uses classId 5, the list branch that supplies item keys.
     */
    constructor(
        folders: List<*>,
        manualAddedNames: Set<*>,
        folderNameMap: Map<*, *>,
        excludedNames: Set<*>,
        bucketNameMappings: Map<*, *>,
        state: MutableState<*>,
        selectionState: MutableState<*>,
    ) : this(5) {
        this.slot5 = folders
        this.slot2 = manualAddedNames
        this.slot3 = folderNameMap
        this.slot4 = excludedNames
        this.slot6 = bucketNameMappings
        this.slot0 = state
        this.slot1 = selectionState
    }

    /**
     * Reached only through the public constructors, which then fill the slots; classId never
     * changes afterwards.
     */
    private constructor(classId: Int) {
        this.classId = classId
    }

    private val classId: Int
    /**
     * Every public constructor assigns slot0, so reading it at the start of invoke never hits an
     * uninitialised lateinit.
     */
    private lateinit var slot0: MutableState<*>
    /**
     * Untyped slots: if a slot is read as a class other than the one its constructor stored, the
     * cast throws ClassCastException.
     */
    private var slot1: Any? = null
    private var slot2: Any? = null
    private var slot3: Any? = null
    private var slot4: Any? = null
    private var slot5: Any? = null
    private var slot6: Any? = null

    override operator fun invoke(value: Any?): Any? {
        val state = slot0
        when (classId) {
            0 -> {
                val state2 = slot1 as MutableState<CopyPasteOps.OperationType?>
                val coroutineScope = slot2 as CoroutineScope
                val selectionManager = slot3 as SelectionManager
                val selectionManager2 = slot4 as SelectionManager
                val state3 = slot5 as MutableState<*>
                val context = slot6 as Context
                val destination = value as String
                (state as MutableState<Boolean>).value = false
                // The picker state has already been set to false, so it closes even when no
                // operation type is chosen; in that case nothing else happens.
                val operation = state2.value
                if (operation != null) {
                    // The copy runs inside the coroutine, so invoke returns at once; both
                    // selection managers, state3 and the destination are handed to
                    // copySearchResults.
                    coroutineScope.launch {
                        copySearchResults(
                            selectionManager,
                            selectionManager2,
                            state3,
                            operation,
                            context,
                            destination,
                        )
                    }
                }

                return Unit
            }

            1 -> {
                val currentPlaceable = slot3 as Placeable
                val coroutineScope = slot2 as CoroutineScope
                val specToggle = slot4 as FiniteAnimationSpec<Float>
                val state2 = slot1 as MutableState<Animatable<Float, AnimationVector1D>?>
                val specLaunch = slot6 as FiniteAnimationSpec<Float>
                val state3 = slot5 as MutableState<Boolean>
                val scope2 = value as Placeable.PlacementScope
                val animationState = state as MutableState<Animatable<Float, AnimationVector1D>?>
                // The ruler is read during placement, with positive infinity as the fallback when
                // no ruler value is provided, so the target is 1 only when the position is at or
                // below zero. Example: a ruler at -5 gives target 1, while a ruler at 12, or no
                // ruler at all, gives 0.
                val rulerPosition = with(scope2) { MenuItemRuler.current(Float.POSITIVE_INFINITY) }
                val targetVisibility = if (rulerPosition <= 0.0f) 1.0f else 0.0f

                // On the first placement the Animatable is created already at the target, so
                // nothing animates; later, a coroutine is launched only when the new target
                // differs from the one already set, which avoids relaunching on every placement
                // pass.
                val currentStar = animationState.value
                val starAnim: Animatable<Float, AnimationVector1D>
                if (currentStar != null) {
                    starAnim = currentStar
                    if (currentStar.targetValue != targetVisibility) {
                        coroutineScope.launch(
                            block = `FloatingActionButtonMenuKt$FloatingActionButtonMenuItem$1$2$1$1$1$1`(
                                currentStar,
                                targetVisibility,
                                specToggle,
                                null,
                                0,
                            ) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                } else {
                    starAnim = Animatable(targetVisibility, Float.VectorConverter)
                }
                // Written back on every pass so the next placement finds the same Animatable.
                animationState.value = starAnim

                // The second Animatable follows the same rules, but uses specLaunch.
                val currentLaunch = state2.value
                val launchAnim: Animatable<Float, AnimationVector1D>
                if (currentLaunch != null) {
                    launchAnim = currentLaunch
                    if (currentLaunch.targetValue != targetVisibility) {
                        coroutineScope.launch(
                            block = `FloatingActionButtonMenuKt$FloatingActionButtonMenuItem$1$2$1$1$1$1`(
                                currentLaunch,
                                targetVisibility,
                                specLaunch,
                                null,
                                1,
                            ) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                } else {
                    launchAnim = Animatable(targetVisibility, Float.VectorConverter)
                }
                state2.value = launchAnim

                // Visibility comes from the current value of the second Animatable, not its
                // target, so the item stays placed while that value is non-zero, for example
                // midway from 1 to 0, and is dropped only once it reaches 0.
                state3.value = launchAnim.value != 0.0f
                if (state3.value) {
                    // Placed at the origin with a layer built from launchAnim; when hidden,
                    // nothing is placed at all.
                    with(scope2) {
                        currentPlaceable.placeWithLayer(
                            0,
                            0,
                            layerBlock = `SearchBarKt$$ExternalSyntheticLambda9`(launchAnim, 1),
                        )
                    }
                }
                return Unit
            }

            2 -> {
                val coroutineScope = slot2 as CoroutineScope
                val playlistRepository = slot1 as PlaylistRepository
                val items = slot5 as List<*>
                val context = slot6 as Context
                val onClearSelection = slot3 as () -> Unit
                val onClearSearch = slot4 as () -> Unit
                // value is the input String; all other work runs inside the launched block, which
                // also receives the searchQuery state from slot0, so invoke returns before any
                // work is done.
                val input = value as String
                coroutineScope.launch(
                    block = `EngineInterceptor$intercept$2`(
                        playlistRepository,
                        input,
                        items,
                        context,
                        onClearSelection,
                        onClearSearch,
                        state,
                        null,
                        7,
                    ) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }

            3 -> {
                val operationType = slot1 as MutableState<CopyPasteOps.OperationType?>
                val coroutineScope = slot2 as CoroutineScope
                val selectionManager = slot3 as SelectionManager
                val state2 = slot5 as MutableState<*>
                val context = slot6 as Context
                val folderListViewModel = slot4 as FolderListViewModel
                val destination = value as String
                (state as MutableState<Boolean>).value = false
                // Same order as branch 0: the picker state is cleared first, and the launch is
                // skipped when no operation type is set.
                val operation = operationType.value
                if (operation != null) {
                    // Only one SelectionManager is passed here, together with the
                    // FolderListViewModel.
                    coroutineScope.launch(
                        block = `MutatorMutex$mutateWith$2`(
                            selectionManager,
                            operation,
                            destination,
                            state2,
                            context,
                            folderListViewModel,
                            null,
                        ) as suspend CoroutineScope.() -> Unit,
                    )
                }

                return Unit
            }

            4 -> {
                val lifecycleOwner = slot2 as LifecycleOwner
                val navStack = slot3 as NavBackStack<*>
                val screen = slot4 as ShortsScreen
                val pagerState = slot6 as PagerState
                val state2 = slot1 as MutableState<*>
                val state3 = slot5 as MutableState<*>
                // value is ignored; the observer gets the navigation stack, screen, pager state
                // and the three states, and is added to the owner's lifecycle at once.
                val observer = ShortsScreenObserver(navStack, screen, pagerState, state, state2, state3)
                lifecycleOwner.lifecycle.addObserver(observer)
                // The only branch that returns something other than Unit: a WelcomeScreenOnDispose
                // holding the owner and the observer.
                return WelcomeScreenOnDispose(16, lifecycleOwner, observer)
            }

            5 -> {
                val folders = slot5 as List<*>
                val manualAddedNames = slot2 as Set<*>
                val folderNameMap = slot3 as Map<*, *>
                val excludedNames = slot4 as Set<*>
                val bucketNameMappings = slot6 as Map<*, *>
                val selectionState = slot1 as MutableState<*>
                // value must be a LazyListIntervalContent; folders.size is read once, so the
                // registered item count reflects folders as they are at this call.
                val content = value as LazyListIntervalContent
                val keySelector = SortUtilsFunction(0.toByte(), 20)
                val size = folders.size
                // Keys come from folders through keySelector, and content types from folders
                // together with manualAddedNames.
                val key = ContinuationCallback(24, keySelector, folders)
                val contentType = ContinuationCallback(25, folders, manualAddedNames)
                val itemContent = ExclusionFolderPickerItemContent(
                    folders,
                    manualAddedNames,
                    folderNameMap,
                    excludedNames,
                    folders,
                    bucketNameMappings,
                    state,
                    selectionState,
                )
                content.items(size, key, contentType, ComposableLambdaImpl(itemContent, true, 2039820996))
                return Unit
            }

            else -> {
                // Library-roots list for classId 6; keys are passed as null, so rows are
                // identified by position and row state follows the index when the list changes
                // order.
                val folders = slot5 as List<*>
                val context = slot6 as Context
                val foldersPreferences = slot3 as FoldersPreferences
                val coroutineScope2 = slot2 as CoroutineScope
                val mediaIndexRepository = slot4 as HybridMediaIndexRepository
                val showAddFolderDialog = slot1 as MutableState<*>
                val content = value as LazyListIntervalContent
                val size = folders.size
                // Only the content type is derived, and it uses folders alone.
                val contentType = LuaScriptsItemLookup(folders, 24)
                val itemContent = LibraryRootsItemContent(
                    folders,
                    context,
                    state,
                    foldersPreferences,
                    coroutineScope2,
                    mediaIndexRepository,
                    showAddFolderDialog,
                )
                content.items(size, null, contentType, ComposableLambdaImpl(itemContent, true, 802480018))
                return Unit
            }
        }
    }
}
