/*
 * Implements the composable content lambdas for the You screen and its sheets as one
 * three-argument function object. invoke takes a scope, the GapComposer and the change flags, and
 * the classId chosen by the constructor decides which of six bodies runs. Each constructor packs
 * its arguments into sharedState and seven generic slots in a fixed order, and each body casts
 * those slots back, so a constructor's layout and its body must stay in step. Every body runs the
 * same way: it uses the change flags to decide whether to run or skip, remembers click actions
 * keyed on their inputs, then emits layout nodes and Material components.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.filled.CodeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation3.runtime.NavBackStack
import androidx.versionedparcelable.ParcelUtils
import coil.size.Dimension
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import okhttp3.Headers
import org.koin.core.instance.NoClass
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.MainActivityBackStackAction
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.feature.webshare.WebShareManager
import xyz.jalvator.rex.feature.webshare.WebShareSheetContextAction
import xyz.jalvator.rex.feature.webshare.WebShareSheetKt
import xyz.jalvator.rex.feature.webshare.WebShareSheetLauncherContent
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogKt
import xyz.jalvator.rex.ui.browser.search.SearchScreenFolderItems
import xyz.jalvator.rex.ui.browser.search.SearchScreenLauncherAction
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.selection.SelectionState
import xyz.jalvator.rex.ui.browser.states.EmptyStateKt
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.CustomButtonScreenAction
import xyz.jalvator.rex.ui.preferences.ExclusionFolderPickerAction
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLauncherAction
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

// Several composable content lambdas share this class; classId selects which body invoke runs:
//   0 = profile header item, 1 = web share sheet column, 2 = add-to-playlist dialog column,
//   3 = browser bottom bar, 4 = custom button icon, other = library roots content.
@Suppress("UNCHECKED_CAST")
class YouScreenContentLambdas private constructor(
	private val classId: Int,
	private val first: Any?,
	private val sharedState: MutableState<*>,
	private val second: Any?,
	private val third: Any?,
	private val fourth: Any?,
	private val fifth: Any?,
	private val sixth: Any?,
	private val seventh: Any?,
) : (Any?, Any?, Any?) -> Any? {

	/**
	 * Builds the web share sheet column (classId 1). The slots are reordered: bitmap goes to first
	 * and context to second. invoke's case 1 therefore reads function from third, s from fourth,
	 * state1 from fifth as the flag whose true value hides the launcher section, launcher from
	 * sixth and state2 from seventh as the link state. state becomes sharedState and must hold a
	 * WebShareManager.WebShareState, because case 1 casts its value to that type several times.
	 */
	constructor(
		context: Context,
		function: () -> Unit,
		s: String,
		state: MutableState<*>,
		bitmap: AndroidImageBitmap,
		state1: MutableState<*>,
		launcher: ManagedActivityResultLauncher<*, *>,
		state2: MutableState<*>,
	) : this(1, bitmap, state, context, function, s, state1, launcher, state2)

	/**
	 * Builds the custom button icon (classId 4). function goes to first and s to second, then
	 * state1 to state5 fill third to seventh. Inside invokeCustomButtonIcon the local named state
	 * is therefore this constructor's state1, the local state1 is state2, and so on, while this
	 * constructor's state becomes sharedState.
	 */
	constructor(
		state: MutableState<*>,
		state1: MutableState<*>,
		state2: MutableState<*>,
		state3: MutableState<*>,
		state4: MutableState<*>,
		state5: MutableState<*>,
		s: String,
		function: Function1<*, *>,
	) : this(4, function, state, s, state1, state2, state3, state4, state5)

	/**
	 * Generic constructor for classId 0 (profile header) or 3 (bottom bar). classId must match the
	 * argument layout that body casts to. Case 0 expects an AndroidImageBitmap first and a
	 * NavBackStack second. Case 3 expects a SelectionManager and a launcher, and it also casts
	 * state1 to state5 to MutableState. A mismatch is not caught here; it throws
	 * ClassCastException later, when invoke runs.
	 */
	constructor(
		first: Any?,
		state: MutableState<*>,
		second: Any?,
		state1: State<*>,
		state2: State<*>,
		state3: State<*>,
		state4: State<*>,
		state5: State<*>,
		classId: Int,
	) : this(classId, first, state, second, state1, state2, state3, state4, state5)

	/**
	 * Builds the library roots content (classId 5, which falls into invoke's else branch). state
	 * becomes sharedState and must hold a Set of roots, whose emptiness picks between the empty
	 * state and the list. state1 goes to seventh and is read as the SelectionState that hides the
	 * summary and the add card.
	 */
	constructor(
		list: List<*>,
		context: Context,
		state: MutableState<*>,
		preferences: FoldersPreferences,
		scope: CoroutineScope,
		repository: HybridMediaIndexRepository,
		launcher: ManagedActivityResultLauncher<*, *>,
		state1: MutableState<*>,
	) : this(5, list, state, context, preferences, scope, repository, launcher, state1)

	/**
	 * Builds the add-to-playlist dialog column (classId 2). list holds the videos whose count the
	 * dialog shows, and list1 holds the existing playlists that fill the lazy list. function
	 * becomes the dismiss action in sixth, and function1 becomes the confirm action in seventh.
	 * state becomes sharedState and is captured only by the outlined button's click action.
	 */
	constructor(
		list: List<*>,
		list1: List<*>,
		repository: PlaylistRepository,
		scope: CoroutineScope,
		context: Context,
		state: MutableState<*>,
		function: () -> Unit,
		function1: () -> Unit,
	) : this(2, list, state, list1, repository, scope, context, function, function1)

	/**
	 * Body for classId 3: renders BrowserBottomBar with six click actions. Each action is cached
	 * in the composition, so the bar receives the same lambda instances across recompositions
	 * unless their inputs change. Remembered values and changed comparisons occupy slots by
	 * position. The order of the changed and rememberedValue calls must therefore stay fixed,
	 * because inserting, removing or reordering one shifts every later slot.
	 */
	private fun invokeBrowserBottomBar(p1: Any?, p2: Any?, p3: Any?): Any? {
		val manager = first as SelectionManager
		val launcher = second as ManagedActivityResultLauncher<*, *>
		val settingsState = third as MutableState<*>
		val searchState = fourth as MutableState<*>
		val refreshState = fifth as MutableState<*>
		val actionState = sixth as MutableState<*>
		val createState = seventh as MutableState<*>
		p1 as AnimatedVisibilityScope
		val composer = p2 as GapComposer
		val changedFlags = p3 as Int
		// Runs the body unless the flags allow a skip. The first argument is true when bit 0x01
		// is set or bit 0x10 is clear. Example: flags 16 give 16 and 0x11 = 16, so the argument is
		// false and the composer may skip when nothing changed. Flags 17 give 17, so the argument
		// is true and the body runs.
		if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
			val singleSelection = manager.isSingleSelection
			val selectionState = sharedState
			// The sort and view actions both depend on sharedState and the launcher.
			// composer.changed stores each compared value in its own slot, so the same pair of
			// checks is repeated for each action rather than computed once and shared.
			val invalidSort = composer.changed(selectionState) or composer.changedInstance(launcher)
			var sortAction = composer.rememberedValue()
			val policy = Composer.Companion.Empty
			if (invalidSort || sortAction === policy) {
				// Only the trailing argument differs from the view action built below, so both
				// callbacks capture the same actionState, selectionState and launcher.
				sortAction = SearchScreenLauncherAction(actionState, selectionState, launcher, 6)
				composer.updateRememberedValue(sortAction)
			}
			// The slot stores Any, so the cached object is cast back to a no-argument callback
			// before it reaches the bar.
			val onSortClick = sortAction as () -> Unit
			val invalidView = composer.changed(selectionState) or composer.changedInstance(launcher)
			var viewAction = composer.rememberedValue()
			if (invalidView || viewAction === policy) {
				viewAction = SearchScreenLauncherAction(actionState, selectionState, launcher, 7)
				composer.updateRememberedValue(viewAction)
			}
			val onViewToggle = viewAction as () -> Unit
			val settingsChanged = composer.changed(settingsState)
			var settingsAction = composer.rememberedValue()
			if (settingsChanged || settingsAction === policy) {
				// The settings, search and refresh actions each capture just their own state. Each
				// is rebuilt only when composer.changed reports that its state differs from the
				// value stored on the previous run.
				settingsAction = YouScreenStateAction(settingsState, 3)
				composer.updateRememberedValue(settingsAction)
			}
			val onSettingsClick = settingsAction as () -> Unit
			val searchChanged = composer.changed(searchState)
			var searchAction = composer.rememberedValue()
			if (searchChanged || searchAction === policy) {
				searchAction = YouScreenStateAction(searchState, 4)
				composer.updateRememberedValue(searchAction)
			}
			val onSearchClick = searchAction as () -> Unit
			val refreshChanged = composer.changed(refreshState)
			var refreshAction = composer.rememberedValue()
			if (refreshChanged || refreshAction === policy) {
				refreshAction = YouScreenStateAction(refreshState, 5)
				composer.updateRememberedValue(refreshAction)
			}
			val onRefreshClick = refreshAction as () -> Unit
			// The create action has no key check. It is built on the first composition and kept
			// for the life of this group, so it keeps the createState instance it saw then.
			var createAction = composer.rememberedValue()
			if (createAction === policy) {
				createAction = YouScreenStateAction(createState, 6)
				composer.updateRememberedValue(createAction)
			}
			// singleSelection is read from the manager on every run of this body rather than
			// remembered, so the bar follows the current selection after each recomposition. The
			// create callback is passed last among the actions, after the fixed flags.
			BrowserTopBarKt.BrowserBottomBar(
				onSortClick,
				onViewToggle,
				onSettingsClick,
				onSearchClick,
				onRefreshClick,
				null,
				false,
				false,
				singleSelection,
				false,
				false,
				createAction as () -> Unit,
				composer,
				6,
				384,
				3520,
			)
		} else {
			// Skip path: the composer keeps the bar emitted last time, and none of the actions
			// above are rebuilt.
			composer.skipToGroupEnd()
		}
		return Unit
	}

	/**
	 * Body for classId 4: an IconButton whose click runs a CustomButtonScreenAction built from the
	 * function, the string, sharedState and all five states. The icon content is shared, and only
	 * the click handler differs between instances.
	 */
	private fun invokeCustomButtonIcon(p1: Any?, p2: Any?, p3: Any?): Any? {
		val function = first as Function1<*, *>
		val s = second as String
		val state = third as MutableState<*>
		val state1 = fourth as MutableState<*>
		val state2 = fifth as MutableState<*>
		val state3 = sixth as MutableState<*>
		val state4 = seventh as MutableState<*>
		p1 as RowScope
		val composer = p2 as GapComposer
		val changedFlags = p3 as Int
		// Same skip test as the other bodies. For example, flags 16 let the composer reuse the
		// earlier button, while any flags with bit 0x01 set force the body to run.
		if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
			val buttonState = sharedState
			// The action is rebuilt when any of these seven compared inputs changes. Otherwise the
			// cached one is reused, so IconButton keeps receiving the same lambda and can skip its
			// own work.
			val invalid = composer.changed(buttonState) or composer.changed(function) or composer.changed(s) or
				composer.changed(state) or composer.changed(state1) or composer.changed(state2) or
				composer.changed(state3)
			var onClick = composer.rememberedValue()
			if (invalid || onClick === Composer.Companion.Empty) {
				val action = CustomButtonScreenAction(function, s, buttonState, state, state1, state2, state3, state4, 3)
				composer.updateRememberedValue(action)
				onClick = action
			}
			// The icon drawn inside the button is the shared CodecUtils.customButtonIconContent.
			// Only onClick varies with the constructor arguments.
			CardKt.IconButton(
				1572864,
				62,
				null,
				null,
				composer,
				null,
				null,
				onClick as () -> Unit,
				CodecUtils.customButtonIconContent,
				false,
			)
		} else {
			composer.skipToGroupEnd()
		}
		return Unit
	}

	/**
	 * Dispatches on classId, and every branch returns Unit. Each branch reads p1 as its scope, p2
	 * as the GapComposer and p3 as the Int change flags, casting without checks, so callers must
	 * pass exactly these types or a ClassCastException is thrown.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		// sharedState means something different in each branch: an action input in cases 0, 3 and
		// 4, the web share state in case 1, the outlined button's captured state in case 2, and
		// the set of roots in the else branch.
		val state = sharedState
		val companion = Modifier.Companion
		val policy = Composer.Companion.Empty
		when (classId) {
			// Profile header item inside a lazy list. It reads a name, two list sizes and two
			// flags from State slots, and wires five click actions, four of which are navigation
			// actions built on the back stack.
			0 -> {
				val bitmap = first as AndroidImageBitmap
				val stack = second as NavBackStack<*>
				val nameState = third as State<*>
				val firstListState = fourth as State<*>
				val secondListState = fifth as State<*>
				val firstFlagState = sixth as State<*>
				val secondFlagState = seventh as State<*>
				p1 as LazyItemScopeImpl
				val composer = p2 as GapComposer
				val changedFlags = p3 as Int
				if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
					// Reading each State's value during composition subscribes this item to it, so
					// a change to the name, either list or either flag recomposes this item. The
					// name may be null and is passed on as is.
					val name = nameState.value as String?
					val stateChanged = composer.changed(state)
					var stateAction = composer.rememberedValue()
					if (stateChanged || stateAction === policy) {
						stateAction = YouScreenStateAction(state, 17)
						composer.updateRememberedValue(stateAction)
					}
					val onStateAction = stateAction as () -> Unit
					// Only the sizes reach the header. For example, a list of 12 entries is shown
					// as the count 12, and an empty list as 0.
					val firstCount = (firstListState.value as List<*>).size
					val secondCount = (secondListState.value as List<*>).size
					// Each navigation action captures the back stack and is rebuilt only when a
					// different NavBackStack instance arrives. The trailing numbers 21 to 24 are
					// the only thing that distinguishes the four actions.
					val stackChanged = composer.changedInstance(stack)
					var firstNavigation = composer.rememberedValue()
					if (stackChanged || firstNavigation === policy) {
						firstNavigation = MainActivityBackStackAction(stack, 21)
						composer.updateRememberedValue(firstNavigation)
					}
					val onFirstNavigation = firstNavigation as () -> Unit
					val stackChanged1 = composer.changedInstance(stack)
					var secondNavigation = composer.rememberedValue()
					if (stackChanged1 || secondNavigation === policy) {
						secondNavigation = MainActivityBackStackAction(stack, 22)
						composer.updateRememberedValue(secondNavigation)
					}
					val onSecondNavigation = secondNavigation as () -> Unit
					// The two flags decide whether the third and fourth actions exist. When a flag
					// is true, the header receives null instead of a callback for that entry.
					val firstFlag = firstFlagState.value as Boolean
					var onFourthNavigation: (() -> Unit)? = null
					val onThirdNavigation: (() -> Unit)?
					if (!firstFlag) {
						// The two replace groups use different keys, so the remembered slot for
						// the third action exists only in the false branch. Without them, toggling
						// the flag would shift the slots of everything that follows.
						composer.startReplaceGroup(1285552299)
						val stackChanged2 = composer.changedInstance(stack)
						var thirdNavigation = composer.rememberedValue()
						if (stackChanged2 || thirdNavigation === policy) {
							thirdNavigation = MainActivityBackStackAction(stack, 23)
							composer.updateRememberedValue(thirdNavigation)
						}
						onThirdNavigation = thirdNavigation as () -> Unit
						composer.end(false)
					} else {
						composer.startReplaceGroup(1285601619)
						// An empty group keeps the structure the same in both branches, so the
						// composer can swap between them cleanly.
						composer.end(false)
						onThirdNavigation = null
					}
					if (!(secondFlagState.value as Boolean)) {
						// In this second block both branches open a group, and the single end
						// after the if closes whichever one was started.
						composer.startReplaceGroup(1285664147)
						val stackChanged2 = composer.changedInstance(stack)
						var fourthNavigation = composer.rememberedValue()
						if (stackChanged2 || fourthNavigation === policy) {
							fourthNavigation = MainActivityBackStackAction(stack, 24)
							composer.updateRememberedValue(fourthNavigation)
						}
						onFourthNavigation = fourthNavigation as () -> Unit
					} else {
						composer.startReplaceGroup(1285705779)
					}
					composer.end(false)
					// The header receives the name, the bitmap, the state action, both counts and
					// the four navigation callbacks, of which the third and fourth may be null.
					YouScreen.YouProfileHeader(
						name,
						bitmap,
						onStateAction,
						firstCount,
						secondCount,
						onFirstNavigation,
						onSecondNavigation,
						onThirdNavigation,
						onFourthNavigation,
						null,
						composer,
						0,
					)
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}

			// Web share sheet column. It contains a header row, the bitmap on a white square
			// surface, optional launcher, received-files, URL and no-network sections, a two-step
			// guide and a full-width action button.
			1 -> {
				val context = second as Context
				val function = third as () -> Unit
				val s = fourth as String
				val bitmap = first as AndroidImageBitmap
				val flagState = fifth as MutableState<*>
				val launcher = sixth as ManagedActivityResultLauncher<*, *>
				val linkState = seventh as MutableState<*>
				p1 as ColumnScope
				val composer = p2 as GapComposer
				val changedFlags = p3 as Int
				if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
					// The column fills the width, with 24 horizontal padding and 32 bottom
					// padding. It scrolls vertically with a remembered scroll state, so the
					// position survives recomposition.
					val modifier = ImageKt.`verticalScroll$default`(
						OffsetKt.`padding_qDBjuR0$default`(
							OffsetKt.`padding_VpY3zN4$default`(24f, 0f, 2, SizeKt.fillMaxWidth(companion, 1f)),
							0f,
							0f,
							0f,
							32f,
							7,
						),
						ImageKt.rememberScrollState(composer),
						false,
						14,
					)
					val centerHorizontally = Alignment.CenterHorizontally
					val top = OffsetKt.Top
					val columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48)
					val columnHash = composer.compositeKeyHashCode.hashCode()
					val columnLocals = composer.currentCompositionLocalScope()
					val columnModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
					val constructor = ComposeUiNode.Constructor
					// Each layout node follows the same sequence: startReusableNode, create the
					// node on first insertion or reuse the existing one, then set the measure
					// policy, composition locals, composite key hash and modifier. Every such node
					// must be closed by composer.end(true), and the nesting below relies on those
					// ends matching.
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
					Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
					val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
					Updater.set_impl(composer, columnLocals, setCompositionLocals)
					val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
					Updater.init_impl(composer, columnHash, setCompositeKeyHash)
					val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
					Updater.reconcile_impl(composer, applyOnDeactivated)
					val setModifier = ComposeUiNode.SetModifier
					Updater.set_impl(composer, columnModifier, setModifier)
					val centerVertically = Alignment.CenterVertically
					// The header row spaces its children 12 apart and centres them vertically.
					val headerArrangement = Arrangement.SpacedAligned(12f, true, `ScrollState$$ExternalSyntheticLambda3`(2))
					val headerModifier = OffsetKt.`padding_qDBjuR0$default`(
						SizeKt.fillMaxWidth(companion, 1f),
						0f,
						0f,
						0f,
						6f,
						7,
					)
					val headerPolicy = RowKt.rowMeasurePolicy(headerArrangement, centerVertically, composer, 54)
					val headerHash = composer.compositeKeyHashCode.hashCode()
					val headerLocals = composer.currentCompositionLocalScope()
					val headerMaterialized = ZIndexModifierKt.materializeModifier(composer, headerModifier)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, headerPolicy, setMeasurePolicy)
					Updater.set_impl(composer, headerLocals, setCompositionLocals)
					`IntIntPair$$ExternalSyntheticOutline0`.m(headerHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
					Updater.set_impl(composer, headerMaterialized, setModifier)
					// A 40-square badge in primaryContainer with the medium shape, which centres
					// the share icon tinted with primary.
					val iconBoxModifier = ImageKt.background_bw27NRU(
						SizeKt.size_3ABfNKs(companion, 40f),
						MaterialTheme.getColorScheme(composer).primaryContainer,
						MaterialTheme.getShapes(composer).medium,
					)
					val iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
					val iconBoxHash = composer.compositeKeyHashCode.hashCode()
					val iconBoxLocals = composer.currentCompositionLocalScope()
					val iconBoxMaterialized = ZIndexModifierKt.materializeModifier(composer, iconBoxModifier)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, iconBoxPolicy, setMeasurePolicy)
					Updater.set_impl(composer, iconBoxLocals, setCompositionLocals)
					`IntIntPair$$ExternalSyntheticOutline0`.m(iconBoxHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
					Updater.set_impl(composer, iconBoxMaterialized, setModifier)
					IconKt.Icon_ww6aTOc_2(
						OpenDocumentTreeContract.getShare(),
						null,
						null,
						MaterialTheme.getColorScheme(composer).primary,
						composer,
						48,
						4,
					)
					// Closes the icon box. The title column that follows is its sibling inside the
					// header row.
					composer.end(true)
					// Weight 1 with fill gives the title column all the row width left after the
					// 40 badge and the 12 spacing.
					val weightElement = LayoutWeightElement(1f, true)
					val start = Alignment.Start
					val titlePolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
					val titleHash = composer.compositeKeyHashCode.hashCode()
					val titleLocals = composer.currentCompositionLocalScope()
					val titleMaterialized = ZIndexModifierKt.materializeModifier(composer, weightElement)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, titlePolicy, setMeasurePolicy)
					Updater.set_impl(composer, titleLocals, setCompositionLocals)
					`IntIntPair$$ExternalSyntheticOutline0`.m(titleHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
					Updater.set_impl(composer, titleMaterialized, setModifier)
					val title = Dimension.stringResource(R.string.web_share_title, composer)
					val titleLarge = MaterialTheme.getTypography(composer).titleLarge
					val bold = FontWeight.Bold
					TextKt.Text_Nvy7gAk(
						title, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, bold,
						null, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge, composer, 1572864, 0,
						131002,
					)
					val groupKey: Int
					val fileLabelRes: Int
					// The singular label is used for exactly one file, and the plural label for
					// any other count, including zero. Each choice has its own group key, so the
					// two string lookups keep separate slots.
					if ((state.value as WebShareManager.WebShareState).files.size == 1) {
						groupKey = -495671713
						fileLabelRes = R.string.web_share_file
					} else {
						groupKey = -495601250
						fileLabelRes = R.string.web_share_files
					}
					val fileLabel = `Level$EnumUnboxingLocalUtility`.m(composer, groupKey, fileLabelRes, composer, false)
					// Example: with 3 files the line reads the count 3, the plural label, a bullet
					// and then s. With 1 file it uses the singular label.
					val summary = "${(state.value as WebShareManager.WebShareState).files.size} $fileLabel \u2022 $s"
					val bodySmall = MaterialTheme.getTypography(composer).bodySmall
					TextKt.Text_Nvy7gAk(
						summary, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null,
						null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 131066,
					)
					// These two ends close the title column and then the header row.
					composer.end(true)
					composer.end(true)
					OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 14f))
					val codeShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16f)
					val white = Color.White
					// The bitmap is drawn inside a 200-square surface with 16 rounded corners. The
					// surface is white whatever the theme, and its content lambda is remembered
					// under a fixed key so it is created once.
					SurfaceKt.Surface_T9BRK9s(
						SizeKt.size_3ABfNKs(companion, 200f), codeShape, white, 0L, 0f, 2f,
						null,
						Expect_jvmKt.rememberComposableLambda(112335203, YouScreenBitmapContent(bitmap, 1), composer),
						composer, 12779910, 88,
					)
					// The launcher section needs both the flag to be false and API level 33 or
					// newer, so on older devices it never appears.
					if (!(flagState.value as Boolean) && Build.VERSION.SDK_INT >= 33) {
						composer.startReplaceGroup(-488534814)
						OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12f))
						val launcherShape = MaterialTheme.getShapes(composer).medium
						// Background is primaryContainer at 45 percent alpha, and the content
						// lambda receives only the launcher.
						val launcherColor = Color.`copy_wmQWz5c$default`(
							0.45f,
							MaterialTheme.getColorScheme(composer).primaryContainer,
						)
						SurfaceKt.Surface_T9BRK9s(
							SizeKt.fillMaxWidth(companion, 1f), launcherShape, launcherColor, 0L, 0f, 0f,
							null,
							Expect_jvmKt.rememberComposableLambda(-1716114818, WebShareSheetLauncherContent(launcher, 0), composer),
							composer, 12582918, 120,
						)
						composer.end(false)
					} else {
						composer.startReplaceGroup(-486451366)
						composer.end(false)
					}
					OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12f))
					val infoShape = MaterialTheme.getShapes(composer).medium
					val infoColor = Color.`copy_wmQWz5c$default`(0.35f, MaterialTheme.getColorScheme(composer).surfaceVariant)
					// The info surface always appears. Its content is built from context and
					// sharedState, at 35 percent surfaceVariant.
					SurfaceKt.Surface_T9BRK9s(
						SizeKt.fillMaxWidth(companion, 1f), infoShape, infoColor, 0L, 0f, 0f,
						null,
						Expect_jvmKt.rememberComposableLambda(
							651321178,
							`CombinedContext$$ExternalSyntheticLambda0`(28, context, state),
							composer,
						),
						composer, 12582918, 120,
					)
					// The received-files section appears only when the share state lists at least
					// one received file.
					if (!(state.value as WebShareManager.WebShareState).receivedFiles.isEmpty()) {
						composer.startReplaceGroup(-483490277)
						OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 10f))
						val receivedShape = MaterialTheme.getShapes(composer).medium
						val receivedColor = Color.`copy_wmQWz5c$default`(
							0.5f,
							MaterialTheme.getColorScheme(composer).secondaryContainer,
						)
						SurfaceKt.Surface_T9BRK9s(
							SizeKt.fillMaxWidth(companion, 1f), receivedShape, receivedColor, 0L, 0f, 0f,
							null,
							Expect_jvmKt.rememberComposableLambda(152475061, YouScreenStateContent(state, 7), composer),
							composer, 12582918, 120,
						)
						composer.end(false)
					} else {
						composer.startReplaceGroup(-481953638)
						composer.end(false)
					}
					// Reading serverUrl into a local lets the null check carry over to the URL
					// surface, which receives the non-null value.
					val serverUrl = (state.value as WebShareManager.WebShareState).serverUrl
					if (serverUrl == null) {
						composer.startReplaceGroup(-481834568)
						composer.end(false)
					} else {
						// The URL surface is shown only for a non-null URL, and its content gets
						// the URL, context and linkState.
						composer.startReplaceGroup(-481834567)
						OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 10f))
						val urlShape = MaterialTheme.getShapes(composer).medium
						val urlColor = Color.`copy_wmQWz5c$default`(0.5f, MaterialTheme.getColorScheme(composer).surfaceVariant)
						SurfaceKt.Surface_T9BRK9s(
							SizeKt.fillMaxWidth(companion, 1f), urlShape, urlColor, 0L, 0f, 0f,
							null,
							Expect_jvmKt.rememberComposableLambda(
								-387358449,
								`MenuKt$$ExternalSyntheticLambda1`(serverUrl, context, linkState, 8),
								composer,
							),
							composer, 12582918, 120,
						)
						composer.end(false)
					}
					// The no-network warning row appears only when networkType is exactly NONE.
					// Any other network type shows nothing here.
					if ((state.value as WebShareManager.WebShareState).networkType == WebShareManager.NetworkType.NONE) {
						composer.startReplaceGroup(-480033498)
						OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8f))
						val warningPolicy = RowKt.rowMeasurePolicy(
							Arrangement.SpacedAligned(6f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
							centerVertically,
							composer,
							54,
						)
						val warningHash = composer.compositeKeyHashCode.hashCode()
						val warningLocals = composer.currentCompositionLocalScope()
						val warningMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(constructor)
						} else {
							composer.useNode()
						}
						Updater.set_impl(composer, warningPolicy, setMeasurePolicy)
						Updater.set_impl(composer, warningLocals, setCompositionLocals)
						`IntIntPair$$ExternalSyntheticOutline0`.m(warningHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
						Updater.set_impl(composer, warningMaterialized, setModifier)
						// Builds the warning icon once and caches it
						var warningIcon = ParcelUtils._warning
						// The cache is a static field, so once the vector is built every later
						// composition and every sheet instance reuses the same ImageVector.
						if (warningIcon == null) {
							val iconBuilder = ImageVector.Builder("Filled.Warning", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
							val fill = SolidColor(Color.Black)
							val pathBuilder = Headers.Builder(1, false)
							pathBuilder.moveTo(1f, 21f)
							pathBuilder.horizontalLineToRelative(22f)
							pathBuilder.lineTo(12f, 2f)
							`Key$$ExternalSyntheticOutline0`.`m$4`(pathBuilder, 1f, 21f, 13f, 18f)
							pathBuilder.horizontalLineToRelative(-2f)
							pathBuilder.verticalLineToRelative(-2f)
							pathBuilder.horizontalLineToRelative(2f)
							pathBuilder.verticalLineToRelative(2f)
							pathBuilder.close()
							`IntIntPair$$ExternalSyntheticOutline0`.m(pathBuilder, 13f, 14f, -2f, -4f)
							pathBuilder.horizontalLineToRelative(2f)
							pathBuilder.verticalLineToRelative(4f)
							pathBuilder.close()
							// The finished path is filled with solid black, but the Icon call
							// below tints it with the theme error colour.
							ImageVector.Builder.`addPath_oIyEayM$default`(iconBuilder, pathBuilder.namesAndValues, 0, fill, 1f, 2, 1f)
							warningIcon = iconBuilder.build()
							ParcelUtils._warning = warningIcon
						}
						val errorColor = MaterialTheme.getColorScheme(composer).error
						// The icon is drawn at 16, smaller than its 24 viewport, beside the
						// message in the error colour.
						IconKt.Icon_ww6aTOc_2(warningIcon, null, SizeKt.size_3ABfNKs(companion, 16f), errorColor, composer, 432, 0)
						val noNetwork = Dimension.stringResource(R.string.web_share_no_network, composer)
						val warningStyle = MaterialTheme.getTypography(composer).bodySmall
						TextKt.Text_Nvy7gAk(
							noNetwork, null, MaterialTheme.getColorScheme(composer).error, 0L, null, null,
							0L, null, null, 0L, 0, false, 0, 0, null, warningStyle, composer, 0, 0, 131066,
						)
						// Closes the warning row, then the replace group.
						composer.end(true)
						composer.end(false)
					} else {
						composer.startReplaceGroup(-479429990)
						composer.end(false)
					}
					OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12f))
					// Steps column with 4 horizontal padding and children 6 apart. Each step is a
					// row holding an 18-square badge and a line of text.
					val stepsModifier = OffsetKt.`padding_VpY3zN4$default`(4f, 0f, 2, SizeKt.fillMaxWidth(companion, 1f))
					val stepsPolicy = ColumnKt.columnMeasurePolicy(
						Arrangement.SpacedAligned(6f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
						start,
						composer,
						6,
					)
					val stepsHash = composer.compositeKeyHashCode.hashCode()
					val stepsLocals = composer.currentCompositionLocalScope()
					val stepsMaterialized = ZIndexModifierKt.materializeModifier(composer, stepsModifier)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, stepsPolicy, setMeasurePolicy)
					Updater.set_impl(composer, stepsLocals, setCompositionLocals)
					`IntIntPair$$ExternalSyntheticOutline0`.m(stepsHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
					Updater.set_impl(composer, stepsMaterialized, setModifier)
					// Each step row spaces its badge and text 8 apart and centres them vertically.
					// The badge background is primary at 12 percent alpha with the extraSmall
					// shape.
					val stepOnePolicy = RowKt.rowMeasurePolicy(
						Arrangement.SpacedAligned(8f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
						centerVertically,
						composer,
						54,
					)
					val stepOneHash = composer.compositeKeyHashCode.hashCode()
					val stepOneLocals = composer.currentCompositionLocalScope()
					val stepOneMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, stepOnePolicy, setMeasurePolicy)
					Updater.set_impl(composer, stepOneLocals, setCompositionLocals)
					`IntIntPair$$ExternalSyntheticOutline0`.m(stepOneHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
					Updater.set_impl(composer, stepOneMaterialized, setModifier)
					val stepOneShape = MaterialTheme.getShapes(composer).extraSmall
					val stepOneColor = Color.`copy_wmQWz5c$default`(0.12f, MaterialTheme.getColorScheme(composer).primary)
					SurfaceKt.Surface_T9BRK9s(
						SizeKt.size_3ABfNKs(companion, 18f), stepOneShape, stepOneColor, 0L, 0f, 0f,
						null, WebShareSheetKt.stepOneBadgeContent, composer, 12582918, 120,
					)
					val stepOne = Dimension.stringResource(R.string.web_share_step_1, composer)
					val stepOneStyle = MaterialTheme.getTypography(composer).bodySmall
					TextKt.Text_Nvy7gAk(
						stepOne, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null,
						null, 0L, null, null, 0L, 0, false, 0, 0, null, stepOneStyle, composer, 0, 0, 131066,
					)
					// Closes step one's row. Step two below has the same shape, with its own badge
					// content and string.
					composer.end(true)
					val stepTwoPolicy = RowKt.rowMeasurePolicy(
						Arrangement.SpacedAligned(8f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
						centerVertically,
						composer,
						54,
					)
					val stepTwoHash = composer.compositeKeyHashCode.hashCode()
					val stepTwoLocals = composer.currentCompositionLocalScope()
					val stepTwoMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, stepTwoPolicy, setMeasurePolicy)
					Updater.set_impl(composer, stepTwoLocals, setCompositionLocals)
					`IntIntPair$$ExternalSyntheticOutline0`.m(stepTwoHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
					Updater.set_impl(composer, stepTwoMaterialized, setModifier)
					val stepTwoShape = MaterialTheme.getShapes(composer).extraSmall
					val stepTwoColor = Color.`copy_wmQWz5c$default`(0.12f, MaterialTheme.getColorScheme(composer).primary)
					SurfaceKt.Surface_T9BRK9s(
						SizeKt.size_3ABfNKs(companion, 18f), stepTwoShape, stepTwoColor, 0L, 0f,
						0f, null, WebShareSheetKt.stepTwoBadgeContent, composer, 12582918, 120,
					)
					val stepTwo = Dimension.stringResource(R.string.web_share_step_2, composer)
					val stepTwoStyle = MaterialTheme.getTypography(composer).bodySmall
					TextKt.Text_Nvy7gAk(
						stepTwo, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null,
						null, 0L, null, null, 0L, 0, false, 0, 0, null, stepTwoStyle, composer, 0, 0, 131066,
					)
					composer.end(true)
					// Closes step two's row, then the steps column.
					composer.end(true)
					OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16f))
					val contentPadding = ButtonDefaults.ContentPadding
					// The action button uses an errorContainer background with onErrorContainer
					// content, is 48 high and spans the full width.
					val buttonColors = ButtonDefaults.buttonColors_ro_MJ88(
						MaterialTheme.getColorScheme(composer).errorContainer,
						MaterialTheme.getColorScheme(composer).onErrorContainer,
						0L,
						0L,
						composer,
						12,
					)
					val buttonShape = MaterialTheme.getShapes(composer).medium
					val buttonModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1f), 48f)
					// The click action pairs context with function and is rebuilt when either
					// changes. changedInstance compares the context by identity.
					val invalid = composer.changedInstance(context) or composer.changed(function)
					var onClick = composer.rememberedValue()
					if (invalid || onClick === policy) {
						onClick = WebShareSheetContextAction(context, function, 0)
						composer.updateRememberedValue(onClick)
					}
					CardKt.Button(
						onClick as () -> Unit, buttonModifier, false, buttonShape, buttonColors, null, null, null,
						WebShareSheetKt.actionButtonContent, composer, 805306416, 484,
					)
					// Closes the outer scrolling column opened at the start of this branch.
					composer.end(true)
				} else {
					// Skip path: the previously emitted sheet stays, and none of the groups above
					// are entered.
					composer.skipToGroupEnd()
				}
				return Unit
			}

			// Add-to-playlist dialog column. It shows a title, a count line and a full-width
			// outlined button. Below those comes either a 300-high list of existing playlists or
			// an empty state, followed by a right-aligned row of dismiss and confirm buttons.
			2 -> {
				val videos = first as List<*>
				val playlists = second as List<*>
				val repository = third as PlaylistRepository
				val scope = fourth as CoroutineScope
				val context = fifth as Context
				val onDismiss = sixth as () -> Unit
				val onConfirm = seventh as () -> Unit
				p1 as ColumnScope
				val composer = p2 as GapComposer
				val changedFlags = p3 as Int
				if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
					// Padding is 24 on start, end and bottom, with none on top, and children are
					// spaced 16 apart.
					val modifier = OffsetKt.`padding_qDBjuR0$default`(
						SizeKt.fillMaxWidth(companion, 1f),
						24f,
						0f,
						24f,
						24f,
						2,
					)
					val arrangement = Arrangement.SpacedAligned(16f, true, `ScrollState$$ExternalSyntheticLambda3`(2))
					val start = Alignment.Start
					val columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, start, composer, 6)
					val columnHash = composer.compositeKeyHashCode.hashCode()
					val columnLocals = composer.currentCompositionLocalScope()
					val columnModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
					val constructor = ComposeUiNode.Constructor
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
					Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
					val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
					Updater.set_impl(composer, columnLocals, setCompositionLocals)
					val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
					Updater.init_impl(composer, columnHash, setCompositeKeyHash)
					val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
					Updater.reconcile_impl(composer, applyOnDeactivated)
					val setModifier = ComposeUiNode.SetModifier
					Updater.set_impl(composer, columnModifier, setModifier)
					val title = Dimension.stringResource(R.string.add_to_playlist, composer)
					val titleLarge = MaterialTheme.getTypography(composer).titleLarge
					val bold = FontWeight.Bold
					TextKt.Text_Nvy7gAk(
						title, null, 0L, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						titleLarge, composer, 1572864, 0, 131006,
					)
					val contentModifier = SizeKt.fillMaxWidth(companion, 1f)
					val contentPolicy = ColumnKt.columnMeasurePolicy(
						Arrangement.SpacedAligned(16f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
						start,
						composer,
						6,
					)
					val contentHash = composer.compositeKeyHashCode.hashCode()
					val contentLocals = composer.currentCompositionLocalScope()
					val contentMaterialized = ZIndexModifierKt.materializeModifier(composer, contentModifier)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, contentPolicy, setMeasurePolicy)
					Updater.set_impl(composer, contentLocals, setCompositionLocals)
					`IntIntPair$$ExternalSyntheticOutline0`.m(contentHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
					Updater.set_impl(composer, contentMaterialized, setModifier)
					val countText: String
					// Exactly one video selects the singular string. Otherwise the plural string
					// receives the count as its format argument: for example, 4 videos format it
					// with 4, and an empty list formats it with 0.
					if (videos.size == 1) {
						countText = `Level$EnumUnboxingLocalUtility`.m(
							composer,
							128640078,
							R.string.adding_one_video_to_playlist,
							composer,
							false,
						)
					} else {
						composer.startReplaceGroup(128724770)
						countText = Dimension.stringResource(
							R.string.adding_n_videos_to_playlist,
							arrayOf<Any>(videos.size),
							composer,
						)
						composer.end(false)
					}
					val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
					TextKt.Text_Nvy7gAk(
						countText, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null,
						null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 131066,
					)
					// Remembered only on the first composition, with no key check, so it keeps the
					// sharedState instance captured then.
					var outlinedClick = composer.rememberedValue()
					if (outlinedClick === policy) {
						outlinedClick = `TooltipKt$$ExternalSyntheticLambda0`(state, 24)
						composer.updateRememberedValue(outlinedClick)
					}
					CardKt.OutlinedButton(
						outlinedClick as () -> Unit, SizeKt.fillMaxWidth(companion, 1f), false,
						MaterialTheme.getShapes(composer).extraLarge, null, null, null,
						SortDialogKt.playlistOutlinedButtonContent, composer, 805306422, 500,
					)
					// With at least one playlist the list is shown. An empty playlists list shows
					// the empty state instead, in a 220-high box.
					if (!playlists.isEmpty()) {
						composer.startReplaceGroup(129617663)
						val existing = Dimension.stringResource(R.string.existing_playlists, composer)
						val labelLarge = MaterialTheme.getTypography(composer).labelLarge
						TextKt.Text_Nvy7gAk(
							existing, null, MaterialTheme.getColorScheme(composer).primary, 0L, bold,
							null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer, 1572864, 0,
							131002,
						)
						val listModifier = SizeKt.height_3ABfNKs(companion, 300f)
						val listArrangement = Arrangement.SpacedAligned(8f, true, `ScrollState$$ExternalSyntheticLambda3`(2))
						val listPadding = OffsetKt.`PaddingValues_YgX7TsA$default`(0f, 4f, 1)
						// The list content is rebuilt when any of the five captured inputs is a
						// different instance. changedInstance compares by identity, so a new list
						// with equal contents still rebuilds it.
						val invalid = composer.changedInstance(playlists) or composer.changedInstance(repository) or
							composer.changedInstance(scope) or composer.changedInstance(videos) or
							composer.changedInstance(context)
						var listContent = composer.rememberedValue()
						if (invalid || listContent === policy) {
							listContent = YouScreenPlaylistItems(playlists, repository, scope, videos, context)
							composer.updateRememberedValue(listContent)
						}
						// The fixed height of 300 bounds the lazy list inside the dialog column,
						// and items are spaced 8 apart.
						LazyDslKt.LazyColumn(
							listModifier, null, listPadding, listArrangement, null, null, false, null,
							listContent as (Any?) -> Unit, composer, 24966, 490,
						)
						composer.end(false)
					} else {
						composer.startReplaceGroup(130931257)
						val emptyModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1f), 220f)
						val emptyPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
						val emptyHash = composer.compositeKeyHashCode.hashCode()
						val emptyLocals = composer.currentCompositionLocalScope()
						val emptyMaterialized = ZIndexModifierKt.materializeModifier(composer, emptyModifier)
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(constructor)
						} else {
							composer.useNode()
						}
						Updater.set_impl(composer, emptyPolicy, setMeasurePolicy)
						Updater.set_impl(composer, emptyLocals, setCompositionLocals)
						`IntIntPair$$ExternalSyntheticOutline0`.m(emptyHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
						Updater.set_impl(composer, emptyMaterialized, setModifier)
						EmptyStateKt.EmptyState(
							NoClass.getPlaylistAdd(),
							Dimension.stringResource(R.string.no_playlists_yet, composer),
							Dimension.stringResource(R.string.create_first_playlist_above, composer),
							null,
							composer,
							0,
						)
						composer.end(true)
						composer.end(false)
					}
					// Closes the inner content column. The button row that follows is a sibling in
					// the outer column.
					composer.end(true)
					val buttonsModifier = SizeKt.fillMaxWidth(companion, 1f)
					val end = Alignment.End
					// The buttons sit at the end of the row, 8 apart and vertically centred.
					val buttonsPolicy = RowKt.rowMeasurePolicy(
						Arrangement.SpacedAligned(8f, true, `ComposerKt$$ExternalSyntheticLambda0`(3, end)),
						Alignment.CenterVertically,
						composer,
						54,
					)
					val buttonsHash = composer.compositeKeyHashCode.hashCode()
					val buttonsLocals = composer.currentCompositionLocalScope()
					val buttonsMaterialized = ZIndexModifierKt.materializeModifier(composer, buttonsModifier)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					Updater.set_impl(composer, buttonsPolicy, setMeasurePolicy)
					Updater.set_impl(composer, buttonsLocals, setCompositionLocals)
					`IntIntPair$$ExternalSyntheticOutline0`.m(buttonsHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
					Updater.set_impl(composer, buttonsMaterialized, setModifier)
					// Dismiss calls onDismiss directly, with no remembered wrapper.
					CardKt.TextButton(
						onDismiss, null, false, MaterialTheme.getShapes(composer).extraLarge, null,
						null, SortDialogKt.playlistTextButtonContent, composer, 805306368, 502,
					)
					val contentPadding = ButtonDefaults.ContentPadding
					val buttonColors = ButtonDefaults.buttonColors_ro_MJ88(
						MaterialTheme.getColorScheme(composer).primary,
						0L,
						0L,
						0L,
						composer,
						14,
					)
					val extraLarge = MaterialTheme.getShapes(composer).extraLarge
					// The confirm action captures both callbacks and is rebuilt when either
					// changes.
					val invalid = composer.changed(onConfirm) or composer.changed(onDismiss)
					var onClick = composer.rememberedValue()
					if (invalid || onClick === policy) {
						onClick = ExclusionFolderPickerAction(onConfirm, onDismiss, 3)
						composer.updateRememberedValue(onClick)
					}
					CardKt.Button(
						onClick as () -> Unit, null, false, extraLarge, buttonColors, null, null, null,
						SortDialogKt.playlistButtonContent, composer, 805306368, 486,
					)
					// Closes the button row, then the outer column.
					composer.end(true)
					composer.end(true)
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}

			// The bottom bar and custom button bodies live in their own methods, which cast the
			// slots in the same way.
			3 -> return invokeBrowserBottomBar(p1, p2, p3)

			4 -> return invokeCustomButtonIcon(p1, p2, p3)

			else -> {
				// Library roots content, laid out inside padding supplied by the caller. It shows
				// an optional summary, then either an empty state or the roots list, then an
				// optional card that triggers the launcher action.
				val list = first as List<*>
				val context = second as Context
				val preferences = third as FoldersPreferences
				val scope = fourth as CoroutineScope
				val repository = fifth as HybridMediaIndexRepository
				val launcher = sixth as ManagedActivityResultLauncher<*, *>
				val selectionState = seventh as MutableState<*>
				val values = p1 as PaddingValues
				val composer = p2 as GapComposer
				var changedFlags = p3 as Int
				// When the caller has not set the padding's change bits (mask 6), the body
				// compares the padding itself and sets 4 if it changed or 2 if it did not.
				if ((changedFlags and 6) == 0) {
					changedFlags = changedFlags or if (composer.changed(values)) 4 else 2
				}
				// The skip test also covers the padding bits. Flags 16 with unchanged padding
				// become 18, and 18 and 0x13 = 18, so skipping is allowed. Changed padding gives
				// 20, and 20 and 0x13 = 16, so the body runs.
				if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
					// Fills the whole size, applies the caller's padding, then adds 16 more on
					// every side.
					val modifier = OffsetKt.padding_3ABfNKs(OffsetKt.padding(SizeKt.FillWholeMaxSize, values), 16f)
					val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
					val columnHash = composer.compositeKeyHashCode.hashCode()
					val columnLocals = composer.currentCompositionLocalScope()
					val columnModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
					val constructor = ComposeUiNode.Constructor
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
					Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
					val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
					Updater.set_impl(composer, columnLocals, setCompositionLocals)
					val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
					Updater.init_impl(composer, columnHash, setCompositeKeyHash)
					val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
					Updater.reconcile_impl(composer, applyOnDeactivated)
					val setModifier = ComposeUiNode.SetModifier
					Updater.set_impl(composer, columnModifier, setModifier)
					// The summary text and its spacer are hidden while selection mode is on.
					if (!(selectionState.value as SelectionState).isInSelectionMode) {
						composer.startReplaceGroup(-2146632314)
						val summary = Dimension.stringResource(R.string.pref_library_roots_summary, composer)
						val local = MaterialThemeKt._localMaterialTheme
						// Typography and colour are taken from the current MaterialTheme values,
						// read through the composition local.
						val bodyMedium = (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium
						TextKt.Text_Nvy7gAk(
							summary, null,
							(composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L,
							null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0,
							131066,
						)
						OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16f))
						composer.end(false)
					} else {
						composer.startReplaceGroup(-2146358429)
						composer.end(false)
					}
					val rootsState = state
					// sharedState holds the set of roots. An empty set gives an empty-state box
					// that takes the remaining height through its weight.
					if ((rootsState.value as Set<*>).isEmpty()) {
						composer.startReplaceGroup(-2146304892)
						val emptyModifier = ColumnScope.`weight$default`(SizeKt.fillMaxWidth(companion, 1f))
						val emptyPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
						val emptyHash = composer.compositeKeyHashCode.hashCode()
						val emptyLocals = composer.currentCompositionLocalScope()
						val emptyMaterialized = ZIndexModifierKt.materializeModifier(composer, emptyModifier)
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(constructor)
						} else {
							composer.useNode()
						}
						Updater.set_impl(composer, emptyPolicy, setMeasurePolicy)
						Updater.set_impl(composer, emptyLocals, setCompositionLocals)
						`IntIntPair$$ExternalSyntheticOutline0`.m(emptyHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
						Updater.set_impl(composer, emptyMaterialized, setModifier)
						EmptyStateKt.EmptyState(
							CodeKt.getFolder(),
							Dimension.stringResource(R.string.pref_library_roots_empty_title, composer),
							Dimension.stringResource(R.string.pref_library_roots_empty_message, composer),
							null,
							composer,
							0,
						)
						composer.end(true)
						composer.end(false)
					} else {
						composer.startReplaceGroup(-2145905147)
						val listModifier = ColumnScope.`weight$default`(companion)
						val listArrangement = Arrangement.SpacedAligned(8f, true, `ScrollState$$ExternalSyntheticLambda3`(2))
						// The list content is rebuilt when any captured input changes. rootsState
						// is compared with changed, while the other inputs use identity.
						val invalid = composer.changedInstance(list) or composer.changedInstance(context) or
							composer.changed(rootsState) or composer.changedInstance(preferences) or
							composer.changedInstance(scope) or composer.changedInstance(repository)
						var listContent = composer.rememberedValue()
						if (invalid || listContent === policy) {
							listContent = SearchScreenFolderItems(
								list,
								context,
								rootsState,
								preferences,
								scope,
								repository,
								selectionState,
							)
							composer.updateRememberedValue(listContent)
						}
						// Weight gives the list the height left after the summary and the card.
						LazyDslKt.LazyColumn(
							listModifier, null, null, listArrangement, null, null, false, null,
							listContent as (Any?) -> Unit, composer, 24576, 494,
						)
						composer.end(false)
					}
					// The add card appears only outside selection mode, 16 below the list or empty
					// state.
					if (!(selectionState.value as SelectionState).isInSelectionMode) {
						composer.startReplaceGroup(-2145023724)
						OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16f))
						val cardModifier = SizeKt.fillMaxWidth(companion, 1f)
						val launcherChanged = composer.changedInstance(launcher)
						var onCardClick = composer.rememberedValue()
						if (launcherChanged || onCardClick === policy) {
							// Rebuilt only when a different launcher instance arrives.
							onCardClick = WelcomeScreenLauncherAction(launcher, 12)
							composer.updateRememberedValue(onCardClick)
						}
						// The clickable modifier wraps the whole card, so a tap anywhere on it
						// runs the launcher action. The card colour is primaryContainer.
						CardKt.Card(
							ImageKt.`clickable_oSLSa3U$default`(cardModifier, false, null, null, onCardClick as () -> Unit, 15),
							null,
							CardKt.cardColors_ro_MJ88(
								(composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primaryContainer,
								0L,
								0L,
								0L,
								composer,
								24576,
								14,
							),
							null,
							null,
							CodecUtils.libraryRootsCardContent,
							composer,
							196608,
							26,
						)
						composer.end(false)
					} else {
						composer.startReplaceGroup(-2143932989)
						composer.end(false)
					}
					// Closes the root column opened at the start of this branch.
					composer.end(true)
				} else {
					// Skip path: the roots content emitted last time stays as it was.
					composer.skipToGroupEnd()
				}
				return Unit
			}
		}
	}
}
