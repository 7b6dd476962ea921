/*
 * Runs one of five callbacks chosen by classId, and each case casts the captured constructor
 * values to the types it needs, so what a slot holds depends on the id. Cases 0 and 3 take a
 * picked path, reset mutableState to false and launch a coroutine only when a pending
 * OperationType is set. Case 2 launches a coroutine with an entered playlist name. Case 1 runs
 * during placement, moving two Animatables toward 0 or 1 and placing the item only while it is
 * visible. Case 4 registers a lifecycle observer, and any other id adds the entries to a lazy
 * list.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.`MutatorMutex$mutateWith$2`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.`FloatingActionButtonMenuKt$FloatingActionButtonMenuItem$1$2$1$1$1$1`
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda9`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation3.runtime.NavBackStack
import coil.intercept.`EngineInterceptor$intercept$2`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.ui.browser.folderlist.FolderListViewModel
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreen
import xyz.jalvator.rex.ui.browser.shorts.`ShortsScreen$$ExternalSyntheticLambda15`
import xyz.jalvator.rex.ui.preferences.`LibraryRootsPreferencesScreen$Content$lambda$12$0$1$0$$inlined$items$default$4`
import xyz.jalvator.rex.ui.preferences.`LuaScriptsScreen$Content$lambda$14$0$0$$inlined$items$default$3`
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`
import xyz.jalvator.rex.utils.media.CopyPasteOps.OperationType

/** Single-argument callbacks selected by [classId]; the captured values mean different things per case. */
internal class SearchScreenActionCallback(
    private val classId: Int,
    private val mutableState: MutableState<Any?>,
    private val capturedState: Any?,
    private val capturedScope: Any?,
    private val capturedTarget: Any?,
    private val capturedDependency: Any?,
    private val capturedExtra: Any?,
    private val capturedContext: Any?,
) : (Any?) -> Any? {
    /**
     * The type of arg depends on the case: a String path in cases 0 and 3, a PlacementScope in
     * case 1, a String name in case 2, a LazyListIntervalContent in the fallback, and unused in
     * case 4; a wrong type throws ClassCastException at the cast.
     */
    override fun invoke(arg: Any?): Any? {
        when (classId) {
            0 -> {
                val state = capturedState as MutableState<Any?>
                val scope = capturedScope as CoroutineScope?
                val manager = capturedTarget as SelectionManager?
                val manager1 = capturedDependency as SelectionManager?
                val state1 = capturedExtra as MutableState<Any?>?
                val context = capturedContext as Context?
                val path = arg as String
                // The flag is reset before the operation type is checked, so it becomes false even
                // when nothing is launched.
                mutableState.value = false
                // A null operation type means no operation is pending, and the callback then ends
                // without starting a coroutine.
                val type = state.value as OperationType?
                if (type != null) {
                    // scope is only dereferenced once an operation type exists, so a null scope
                    // throws only in that case.
                    scope!!.launch(
                        block = `SearchScreen$Content$15$1$1`(manager, manager1, state1, type, context, path, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            // Called while the item is being placed, so this runs again on every placement pass
            // and must not restart animations needlessly.
            1 -> {
                val placeable = capturedTarget as Placeable
                val scope = capturedScope as CoroutineScope
                val spec = capturedDependency as FiniteAnimationSpec<Float>?
                val state1 = capturedState as MutableState<Any?>
                val spec1 = capturedContext as FiniteAnimationSpec<Float>?
                val state2 = capturedExtra as MutableState<Boolean>
                val placementScope = arg as PlacementScope
                val converter = ArcSplineKt.FloatToVector
                // Animate towards 1 while the menu item ruler is at or below zero, else towards 0
                val target = if (with(placementScope) {
                        // If the ruler has no value here, the default of positive infinity is
                        // above zero, so the target becomes 0.
                        FloatingActionButtonMenuKt.MenuItemRuler.current(Float.POSITIVE_INFINITY)
                    } <= 0.0f) 1.0f else 0.0f
                // On the first pass there is no Animatable yet, so one is created already at the
                // target and nothing animates; later passes launch an animation only when the
                // target changed, for example from a targetValue of 0 to a new target of 1.
                val value = mutableState.value as Animatable<Float, *>?
                val animatable: Animatable<Float, *>
                if (value != null) {
                    if (value.targetValue == target) {
                        animatable = value
                    } else {
                        animatable = value
                        // A running animation toward the same target is left alone, because the
                        // equality check above skips this launch.
                        scope.launch(
                            block = `FloatingActionButtonMenuKt$FloatingActionButtonMenuItem$1$2$1$1$1$1`(
                                value, target, spec, null, 0
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } else {
                    animatable = Animatable(target, converter)
                }
                // Storing the Animatable back lets the next placement pass compare against its
                // targetValue.
                mutableState.value = animatable
                // The second Animatable follows the same rules with the same target but its own
                // spec, spec1.
                val value1 = state1.value as Animatable<Float, *>?
                val animatable1: Animatable<Float, *>
                if (value1 != null) {
                    if (value1.targetValue == target) {
                        animatable1 = value1
                    } else {
                        animatable1 = value1
                        scope.launch(
                            block = `FloatingActionButtonMenuKt$FloatingActionButtonMenuItem$1$2$1$1$1$1`(
                                value1, target, spec1, null, 1
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } else {
                    animatable1 = Animatable(target, converter)
                }
                state1.value = animatable1
                // The item counts as visible while the second Animatable's current value is
                // anything but exactly 0, so a value of 0.3 during a move toward 0 still places
                // it.
                state2.value = animatable1.value != 0.0f
                if (state2.value) {
                    with(placementScope) {
                        // The item is placed at the origin with a layer block built from
                        // animatable1, and is not placed at all once that value reaches 0.
                        placeable.placeWithLayer(
                            0,
                            0,
                            layerBlock = `SearchBarKt$$ExternalSyntheticLambda9`(animatable1, 1)
                                as GraphicsLayerScope.() -> Unit
                        )
                    }
                }
            }
            2 -> {
                val scope = capturedScope as CoroutineScope?
                val repository = capturedState as PlaylistRepository?
                val selected = capturedExtra as List<*>?
                val context = capturedContext as Context?
                val onHideProgress = capturedTarget as Function0<*>?
                val onRefresh = capturedDependency as Function0<*>?
                val playlistName = arg as String
                // Unlike cases 0 and 3 this launch has no precondition, so a null scope always
                // throws here; mutableState is handed to the coroutine instead of being changed
                // here.
                scope!!.launch(
                    block = `EngineInterceptor$intercept$2`(
                        repository, playlistName, selected, context, onHideProgress, onRefresh, mutableState, null, 5
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            3 -> {
                val state3 = capturedState as MutableState<Any?>
                val scope = capturedScope as CoroutineScope?
                val manager = capturedTarget as SelectionManager?
                val state4 = capturedExtra as MutableState<Any?>?
                val context2 = capturedContext as Context?
                val viewModel1 = capturedDependency as FolderListViewModel?
                val path1 = arg as String
                // Same reset-then-check order as case 0, but the coroutine receives the
                // FolderListViewModel instead of a second SelectionManager.
                mutableState.value = false
                val type2 = state3.value as OperationType?
                if (type2 != null) {
                    scope!!.launch(
                        block = `MutatorMutex$mutateWith$2`(manager, type2, path1, state4, context2, viewModel1, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            4 -> {
                // Only the lifecycle owner is cast as non-null; every value passed to the observer
                // may be null.
                val lifecycleOwner = capturedScope as LifecycleOwner
                val backStack = capturedTarget as NavBackStack<*>?
                val screen = capturedDependency as ShortsScreen?
                val pagerState = capturedContext as PagerState?
                val onPlaybackStateChanged = capturedState as MutableState<Any?>?
                val onPlayWhenReadyChanged = capturedExtra as MutableState<Any?>?
                val defaultLifecycleObserver = `ShortsScreen$$ExternalSyntheticLambda15`(backStack, screen, pagerState, mutableState, onPlaybackStateChanged, onPlayWhenReadyChanged)
                // The observer is added as soon as this case runs, so each call registers a new
                // one.
                lifecycleOwner.lifecycle.addObserver(defaultLifecycleObserver)
                // This case returns early with an object built from the owner and the observer,
                // making it the only case whose result is not Unit.
                return `WelcomeScreen$Content$lambda$10$0$$inlined$onDispose$1`(16, lifecycleOwner, defaultLifecycleObserver)
            }
            else -> {
                // The entry list is required, while the other captured values may be null.
                val entries = capturedExtra as List<*>
                val context3 = capturedContext as Context?
                val foldersPreferences = capturedTarget as FoldersPreferences?
                val coroutineScope = capturedScope as CoroutineScope?
                val mediaIndexer = capturedDependency as HybridMediaIndexRepository?
                val onGroupClick = capturedState as MutableState<Any?>?
                val lazyListScope = arg as LazyListIntervalContent
                // The item count is the number of entries, so an empty list adds no items.
                val size = entries.size
                val listDefaultCallback = `LuaScriptsScreen$Content$lambda$14$0$0$$inlined$items$default$3`(entries, 23)
                val listStableCallback = `LibraryRootsPreferencesScreen$Content$lambda$12$0$1$0$$inlined$items$default$4`(entries, context3, mutableState, foldersPreferences, coroutineScope, mediaIndexer, onGroupClick)
                // No key function is passed, so items are keyed by position; the content lambda
                // wraps listStableCallback, which captures the entries and the services.
                lazyListScope.items(size, null, listDefaultCallback, ComposableLambdaImpl(listStableCallback, true, 802480018))
            }
        }
        return Unit
    }
}
