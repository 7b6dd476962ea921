/*
 * Bundles twenty-six UI callbacks into one function object. Each instance stores up to four
 * captured values and an integer id, and invoke switches on that id, casts the values back to
 * their types and runs the matching action. Values enter only through the constructors, which fix
 * both the slot layout and the id, so the id and the slot contents must agree or the casts in
 * invoke throw. Most branches update Compose state, clear selections or navigate, then hand longer
 * work to a coroutine launched on a supplied scope, several of them on Dispatchers.IO.
 */
package xyz.jalvator.rex

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FloatToVector
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.`ModalBottomSheetKt$ModalBottomSheet$4$1`
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda13`
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.scene.SceneInfo
import androidx.navigationevent.compose.NavigationEventState
import androidx.room.coroutines.`Pool$acquireWithTimeout$2`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.MpvExDatabase
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexCoroutine
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.browser.PathComponent
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteService
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.ui.browser.folderlist.FolderListViewModel
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerMorphState
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailViewModel
import xyz.jalvator.rex.ui.browser.playlist.PlaylistViewModel
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.shorts.ShortPageItemCoroutine
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreenContentCoroutine
import xyz.jalvator.rex.ui.mediainfo.MediaInfoActivity
import xyz.jalvator.rex.ui.player.MediaPlaybackService
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChapterSheetItem
import xyz.jalvator.rex.ui.player.delegates.PlayableUriCoroutine
import xyz.jalvator.rex.ui.player.managers.UnpauseCoroutine
import xyz.jalvator.rex.ui.preferences.LuaScriptsContentCoroutine
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.MediaUtils
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import xyz.jalvator.rex.utils.media.PlayFileIntentCoroutine

/**
 * Shared action holder: [classId] selects which action [invoke] runs on the four captured values.
 */
class MainActivityLambda5 : () -> Any? {
	/**
	 * The four slots are untyped, and classId decides what each one holds. For id 15, first is the
	 * MutableState of the pending playlist and fourth is the CoroutineScope.
	 */
	val first: Any?
	val second: Any?
	val third: Any?
	val fourth: Any?
	val classId: Int

	/**
	 * Fixed to id 25, which no numbered branch matches, so invoke takes the else branch. That
	 * branch expects first to be a MutableState<Boolean>, second a State, third a Context and
	 * fourth a CoroutineScope.
	 */
	constructor(second: State<*>, first: MutableState<*>, scope: CoroutineScope, context: Context) {
		fourth = scope
		this.first = first
		third = context
		this.second = second
		classId = 25
	}

	/**
	 * Fixed to id 0, the back-press branch: first holds the optional back handler, second the back
	 * stack, and fourth the flag that enables the handler.
	 */
	constructor(first: MutableState<*>, stack: NavBackStack<*>, context: Context, fourth: MutableState<*>) {
		this.first = first
		second = stack
		third = context
		this.fourth = fourth
		classId = 0
	}

	/**
	 * Fixed to id 22. The state passed last lands in first and is handed, with the context and
	 * preferences, to the IO coroutine.
	 */
	constructor(scope: CoroutineScope, context: Context, preferences: AdvancedPreferences, state: MutableState<*>) {
		fourth = scope
		third = context
		second = preferences
		first = state
		classId = 22
	}

	/**
	 * Fixed to id 15, the playlist branch. state must hold a non-null playlist by the time invoke
	 * runs.
	 */
	constructor(scope: CoroutineScope, state: MutableState<PlaylistEntity?>, repository: PlaylistRepository, model: PlaylistViewModel) {
		fourth = scope
		first = state
		second = repository
		third = model
		classId = 15
	}

	/**
	 * Each generic overload maps its positional arguments to slots in a different order. A caller
	 * must pick the overload whose order matches the slots its classId branch casts, or invoke
	 * fails with a ClassCastException.
	 */
	constructor(first: Any?, fourth: Any?, second: Any?, third: Any?, classId: Int) {
		this.first = first
		this.fourth = fourth
		this.second = second
		this.third = third
		this.classId = classId
	}

	constructor(fourth: Any?, second: Any?, third: Any?, state: MutableState<*>, classId: Int) {
		this.fourth = fourth
		this.second = second
		this.third = third
		first = state
		this.classId = classId
	}

	constructor(second: Any?, third: Any?, state: MutableState<*>, fourth: MutableState<*>, classId: Int) {
		this.second = second
		this.third = third
		first = state
		this.fourth = fourth
		this.classId = classId
	}

	constructor(first: Any?, fourth: Any?, context: Context, second: Any?, classId: Int) {
		this.first = first
		this.fourth = fourth
		third = context
		this.second = second
		this.classId = classId
	}

	constructor(fourth: Any?, scope: CoroutineScope, state: MutableState<*>, third: Any?, classId: Int) {
		this.fourth = fourth
		second = scope
		first = state
		this.third = third
		this.classId = classId
	}

	/**
	 * This layout fits branch 7, which reads first, third and fourth as State values and second as
	 * the back stack.
	 */
	constructor(second: Any?, state: State<*>, fourth: State<*>, third: State<*>, classId: Int) {
		this.second = second
		first = state
		this.fourth = fourth
		this.third = third
		this.classId = classId
	}

	/**
	 * Dispatches on classId. Every branch casts the slots unchecked, so a slot holding the wrong
	 * type throws, and the result is always Unit.
	 */
	override fun invoke(): Any? {
		when (classId) {
			0 -> {
				val backHandler = first as MutableState<(() -> Unit)?>
				val backStack = second as NavBackStack<Any>
				val context = third as Context
				val backHandlerEnabled = fourth as MutableState<Boolean>
				// The custom handler runs only when it is both enabled and non-null. Otherwise
				// navigateBack is tried on the back stack, and if it returns false an Activity
				// context is moved to the back; with a non-Activity context the safe cast makes
				// that step a no-op.
				if (backHandlerEnabled.value && backHandler.value != null) {
					backHandler.value?.invoke()
				} else {
					if (!OpenDocumentTreeContract.navigateBack(backStack)) {
						(context as? Activity)?.moveTaskToBack(true)
					}
				}
			}
			1 -> {
				val startValue = first as Float
				val initialState = fourth as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
				val endValue = second as Float
				val spec = third as InfiniteRepeatableSpec<Float>
				val finalTarget: Float = endValue
				// Rebuilds the animation only when either end changed. With start 0f and end 1f
				// against a state holding 0f to 0.5f, the target differs, so a new
				// TargetBasedAnimation from 0f to 1f is installed, the parent is flagged for
				// refresh and the state restarts on the next frame. Identical values leave the
				// running animation untouched.
				if (startValue != initialState.initialValue || finalTarget != initialState.targetValue) {
					initialState.initialValue = startValue
					initialState.targetValue = finalTarget
					initialState.animation = TargetBasedAnimation(
						animationSpec = spec,
						typeConverter = FloatToVector,
						initialValue = startValue,
						targetValue = finalTarget,
						initialVelocityVector = null,
					)
					initialState.`this$0`.`refreshChildNeeded$delegate`.value = true
					initialState.isFinished = false
					initialState.startOnTheNextFrame = true
				}
			}
			2 -> {
				val sheetState = first as SheetState
				val scope = fourth as CoroutineScope
				val animatable = second as Animatable<*, *>
				val onDismiss = third as () -> Unit
				// With the sheet expanded and a partially expanded anchor present, two coroutines
				// are launched and onDismiss is not used. In every other case one coroutine is
				// launched, and a completion handler built from sheetState and onDismiss runs only
				// once that job finishes or is cancelled.
				if (sheetState.currentValue == SheetValue.Expanded && sheetState.anchoredDraggableState.anchors.hasPositionFor(SheetValue.PartiallyExpanded)) {
					scope.launch(block = `ModalBottomSheetKt$ModalBottomSheet$4$1`(sheetState, null, 4))
					scope.launch(block = ShortPageItemCoroutine(animatable, null, 2))
				} else {
					scope.launch(block = `ModalBottomSheetKt$ModalBottomSheet$4$1`(sheetState, null, 5)).invokeOnCompletion(`SheetDefaultsKt$$ExternalSyntheticLambda13`(sheetState, onDismiss, 0))
				}
			}
			3 -> {
				// Runs the movable content against the given reader and change list, then restores the composer state.
				val c = first as GapComposer
				val invalidations = fourth as ChangeList
				val reader = second as SlotReader
				val ref = third as MovableContentStateReference
				// The writer's current change list is saved before the given one is swapped in, so
				// the outermost finally can put it back.
				val savedWriter = c.changeListWriter
				val swapList = savedWriter.changeList
				try {
					savedWriter.changeList = invalidations
					val realReader = c.reader
					val overrides = c.nodeCountOverrides
					val updates = c.providerUpdates
					// Clearing the overrides and provider updates keeps the outer composition's
					// values out of the movable content; the saved copies are restored in the
					// finally below.
					c.nodeCountOverrides = null
					c.providerUpdates = null
					try {
						c.reader = reader
						val previousImplicitRootStart = savedWriter.implicitRootStart
						try {
							// implicitRootStart is forced false only for the call. The nested
							// finally blocks unwind in reverse order: flag first, then reader and
							// maps, then change list. This leaves the composer in its prior state
							// even if the lambda throws.
							savedWriter.implicitRootStart = false
							c.invokeMovableContentLambda(ref.content, ref.locals, ref.parameter, true)
						} finally {
							savedWriter.implicitRootStart = previousImplicitRootStart
						}
					} finally {
						c.reader = realReader
						c.nodeCountOverrides = overrides
						c.providerUpdates = updates
					}
				} finally {
					savedWriter.changeList = swapList
				}
			}
			4 -> {
				val holder = first as NavigationEventState<*>
				val currentScene = fourth as SceneInfo<*>
				val backScenes = second as List<SceneInfo<*>>
				val forwardScenes = third as List<SceneInfo<*>>
				// Publishes the current scene and the back and forward scene lists into the
				// holder's three state delegates.
				holder.`currentInfo$delegate`.value = currentScene
				holder.`backInfo$delegate`.value = backScenes
				holder.`forwardInfo$delegate`.value = forwardScenes
			}
			5 -> {
				val currentAction = second as (String) -> Any?
				val action = third as (Any) -> Unit
				// The callback receives the plain text of the field. Only a non-null result is
				// passed to action and hides the dialog, so a null result leaves it visible.
				val textState = first as MutableState<TextFieldValue>
				val visibleState = fourth as MutableState<Boolean>
				(currentAction)(textState.value.annotatedString.text)?.let {
					((action)(it))
					visibleState.value = false
				}
			}
			6 -> {
				val prefs = fourth as JellyfinPreferences
				val client = second as JellyfinRemoteClient
				val ctx = third as Context
				// The name is trimmed and double quotes become single quotes, so   My "TV"   with
				// surrounding spaces becomes My 'TV'. A blank result is stored as an empty string.
				val clean = (first as MutableState<String>).value
					.trim()
					.replace("\"", "'")
				prefs.deviceName = if (clean.isBlank()) "" else clean
				// Only when the jellyfin_enable_remote preference is true is the client
				// disconnected and the remote service started again with the START_REMOTE action.
				// With the flag off, only the stored name changes.
				if (prefs.regularPrefs.getBoolean("jellyfin_enable_remote", false)) {
					client.disconnect()
					ctx.startForegroundService(Intent(ctx, JellyfinRemoteService::class.java).apply { action = "xyz.jalvator.rex.jellyfin.START_REMOTE" })
				}
			}
			7 -> {
				val backStack = second as NavBackStack<Any>
				val flagState = first as State<Boolean>
				val pathState = fourth as State<String?>
				val componentsState = third as State<List<PathComponent>>
				// leaf is the last path component, or null for an empty list. When flagState is
				// true the search opens with no initial path, otherwise with the current path. For
				// example, components a and b with the flag false give SearchScreen(path, "b").
				val leaf = componentsState.value.lastOrNull()
				val initialPath = if (flagState.value) null else pathState.value
				backStack.add(
					SearchScreen(
						initialPath,
						leaf?.name
					)
				)
			}
			8 -> {
				val visibleState = first as MutableState<Boolean>
				val pendingState = fourth as MutableState<Any?>
				val selectionManager = second as SelectionManager
				val viewModel = third as FolderListViewModel
				// Hides the dialog and drops its pending item before clearing the selection and
				// refreshing the list with false.
				visibleState.value = false
				pendingState.value = null
				selectionManager.clear()
				viewModel.refresh(false)
			}
			9 -> {
				val hapticFeedback = first as HapticFeedback
				val morphState = fourth as MiniPlayerMorphState
				val stateManager = second as MiniPlayerStateManager
				val context = third as Context
				// Runs in order: haptic feedback, reset of the docked morph, the optional close
				// handler, stopping the playback service, then clearing the manager's state. A
				// throw from stopService is ignored, so clearState still runs.
				hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
				morphState.resetDocked()
				val onClose = stateManager.onCloseHandler
				onClose?.invoke()
				try {
					context.stopService(Intent(context, MediaPlaybackService::class.java))
				} catch (e: Throwable) {}
				stateManager.clearState()
			}
			10 -> {
				val uri = first as String
				val bp = fourth as BrowserPreferences
				val ctx = third as Context
				// The link moves to the front of the history, with its first existing occurrence
				// removed: [b, a, c] with uri a becomes [a, b, c], and a new link is simply
				// prepended. The list is saved newline-joined before playback starts.
				val cur = (second as State<List<String>>).value.toMutableList().apply {
					remove(uri)
					add(0, uri)
				}
				bp.playedNetworkLinks.set(cur.joinToString("\n"))
				MediaUtils.playFile(uri, ctx, "network_stream")
			}
			11 -> {
				val scope = first as CoroutineScope
				val viewModel = fourth as PlaylistDetailViewModel
				val context = third as Context
				val selectionManager = second as SelectionManager
				// Only launches; the view model, context and selection manager are captured by the
				// coroutine, and nothing else happens synchronously.
				scope.launch(block = `Pool$acquireWithTimeout$2`(viewModel, context, selectionManager, null, 15))
			}
			12 -> {
				val visibleState = first as MutableState<Boolean>
				val pendingState = fourth as MutableState<Any?>
				val selectionManager = second as SelectionManager
				val otherSelectionManager = third as SelectionManager
				visibleState.value = false
				pendingState.value = null
				selectionManager.clear()
				otherSelectionManager.clear()
			}
			13 -> {
				val scope = fourth as CoroutineScope
				val onUrl = second as (String) -> Unit
				val onDone = third as () -> Unit
				val url = (first as MutableState<String>).value.trim()
				// Nothing happens unless the trimmed text is non-blank and passes isURLValid. The
				// coroutine is launched before onUrl and onDone run, so those callbacks do not
				// wait for it.
				if (url.isNotBlank() && MediaUtils.isURLValid(url)) {
					scope.launch(block = PlayableUriCoroutine(url, 1, null))
					(onUrl)(url)
					(onDone)()
				}
			}
			14 -> {
				val pagerState = fourth as PagerState
				val scope = second as CoroutineScope
				val active = third as State<Boolean>
				val items = first as MutableState<List<*>>
				// Guards against a page index past the list end: with three items, page 3 is
				// skipped, as is any page while active is false.
				if (active.value && pagerState.currentPage < items.value.size) {
					scope.launch(block = ShortsScreenContentCoroutine(pagerState, null, 4))
				}
			}
			15 -> {
				val scope = fourth as CoroutineScope
				val state = first as MutableState<PlaylistEntity?>
				val repository = second as PlaylistRepository
				val viewModel = third as PlaylistViewModel
				// Precondition: a playlist must be pending, otherwise the non-null assertion
				// throws. The playlist is copied out before the state is cleared, so the coroutine
				// still receives it while the UI sees null at once.
				val playlistToDelete = state.value!!
				state.value = null
				scope.launch(block = `Pool$acquireWithTimeout$2`(repository, playlistToDelete, viewModel, null, 18))
			}
			16 -> {
				val playlist = second as PlaylistEntity
				val pendingState = first as MutableState<Any?>
				val nameState = fourth as MutableState<String>
				val playlistState = third as MutableState<PlaylistEntity?>
				// Clears the pending value and seeds the name field with the playlist's current
				// name before storing the playlist itself.
				pendingState.value = null
				nameState.value = playlist.name
				playlistState.value = playlist
			}
			17 -> {
				val scope = second as CoroutineScope
				val activity = third as MediaInfoActivity
				val firstState = first as MutableState<*>
				val secondState = fourth as MutableState<*>
				// Only launches: both states go to the coroutine together with the activity.
				scope.launch(block = `Pool$acquireWithTimeout$2`(activity, firstState, secondState, null, 20))
			}
			18 -> {
				val onSelect = first as (PlayerViewModel.LayoutSelection) -> Unit
				val targetRegion = fourth as LayoutRegion
				val currentNode = second as LayoutNode
				val button = third as PlayerButton
				// currentNode must be a LayoutNode.Group, since its id is read after an unchecked
				// cast. The selection pairs that id with the target region and the button.
				onSelect.invoke(PlayerViewModel.LayoutSelection(targetRegion, (currentNode as (LayoutNode.Group)).id, button))
			}
			19 -> {
				val onChange = fourth as (Boolean) -> Unit
				val scope = second as CoroutineScope
				val state = first as MutableState<Boolean>
				val animatable = third as Animatable<*, *>
				// The local flag is reset and the owner is told through onChange before the
				// animatable coroutine is launched.
				state.value = false
				onChange.invoke(false)
				scope.launch(block = ShortPageItemCoroutine(animatable, null, 12))
			}
			20 -> {
				val currentAction = first as ((Int) -> Unit)?
				val chapter = fourth as ChapterSheetItem
				val action = second as (Any?) -> Unit
				val onDismiss = third as () -> Unit
				// Both paths require a ChapterItem. When an index callback is present it receives
				// the chapter index; otherwise action receives the chapter object. onDismiss runs
				// in either case.
				if (currentAction != null) (currentAction)((chapter as ChapterSheetItem.ChapterItem).index)
				else (action)((chapter as ChapterSheetItem.ChapterItem).chapter)
				(onDismiss)()
			}
			21 -> {
				val scope = fourth as CoroutineScope
				val thumbnailRepository = second as ThumbnailRepository
				val context = third as Context
				val state = first as MutableState<*>
				// The thumbnail repository, context and state are handed to a coroutine on
				// Dispatchers.IO, so the caller returns without waiting.
				scope.launch(Dispatchers.IO, block = LuaScriptsContentCoroutine(thumbnailRepository, context, state, null, 4))
			}
			22 -> {
				val scope = fourth as CoroutineScope
				val context = third as Context
				val advancedPreferences = second as AdvancedPreferences
				val refreshKey = first as MutableState<*>
				// Same pattern as branch 21, but with the advanced preferences and the refresh key
				// on Dispatchers.IO.
				scope.launch(Dispatchers.IO, block = UnpauseCoroutine(context, advancedPreferences, refreshKey, null, 2))
			}
			23 -> {
				val foldersPreferences = fourth as FoldersPreferences
				val scope = second as CoroutineScope
				val refreshKey = first as MutableState<Boolean>
				val repository = third as HybridMediaIndexRepository
				// The blacklist is emptied and the refresh key reset before listeners are
				// notified. Only then does the index repository coroutine start on Dispatchers.IO.
				foldersPreferences.blacklistedFolders.set(emptySet())
				refreshKey.value = false
				MediaLibraryEvents.notifyChanged()
				scope.launch(Dispatchers.IO, block = HybridMediaIndexCoroutine(repository, null, 8))
			}
			24 -> {
				val scope = fourth as CoroutineScope
				val database = second as MpvExDatabase
				val context = third as Context
				val state = first as MutableState<*>
				// Same pattern as branch 21, with the database in place of the thumbnail
				// repository.
				scope.launch(Dispatchers.IO, block = LuaScriptsContentCoroutine(database, context, state, null, 7))
			}
			else -> {
				val visibleState = first as MutableState<Boolean>
				val state = second as State<*>
				val context = third as Context
				val scope = fourth as CoroutineScope
				// Handles id 25 and any unlisted id. The dialog is hidden synchronously, then the
				// context and state go to a coroutine on Dispatchers.IO.
				visibleState.value = false
				scope.launch(Dispatchers.IO, block = PlayFileIntentCoroutine(context, state, null, 6))
			}
		}
		return Unit
	}
}
