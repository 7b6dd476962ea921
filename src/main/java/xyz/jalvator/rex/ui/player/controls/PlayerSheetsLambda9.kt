/*
 * Turns three captured values into one of several one-argument callbacks, with classId choosing
 * the body and the casts it applies to those captures and to the argument. The bodies run a
 * subtitle search from the chosen season and episode, mark the selected videos, set a graphics
 * layer's alpha and scale, store a subtitle color and send it to mpv, rename a bookmark, toggle a
 * player preference, toggle no-media content, and fill a lazy list. The captures are untyped, so a
 * classId paired with the wrong captures fails with ClassCastException only when invoke runs. No
 * state is kept between calls except what the captured states and preferences hold.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack
import coil.`RealImageLoader$executeMain$result$1`
import coil.util.ContinuationCallback
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.entities.BookmarkEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preferences.preference.AndroidPreference
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.ui.browser.base.`BaseBrowserViewModel$4$1$1`
import xyz.jalvator.rex.ui.browser.base.`BaseBrowserViewModel$5$1`
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.videolist.VideoListViewModel
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.controls.components.panels.SubColorType
import xyz.jalvator.rex.ui.player.controls.components.panels.toColorHexString
import xyz.jalvator.rex.ui.preferences.`AboutScreen$$ExternalSyntheticLambda16`
import xyz.jalvator.rex.ui.preferences.`LuaScriptsScreen$Content$lambda$14$0$0$$inlined$items$default$3`
import xyz.jalvator.rex.ui.preferences.`SettingsSearchScreen$Content$lambda$8$0$2$0$$inlined$items$default$4`
import xyz.jalvator.rex.utils.history.MarkAsState
import xyz.jalvator.rex.utils.media.MediaInfoParser
import xyz.jalvator.rex.utils.media.MediaLibraryEvents

// Several single-argument callbacks sharing one class; classId picks the body.
class PlayerSheetsLambda9(
    val function: Any?,
    val function1: Any?,
    val function2: Any?,
    val classId: Int
) : Function1<Any?, Unit> {
    /**
     * Builds the classId 2 callback and reorders its inputs: the first state becomes the alpha
     * source (function1), the second becomes the scale (function2), and the third becomes the
     * multiplier (function).
     */
    constructor(state: State<*>, state1: State<*>, state2: State<*>) : this(
        function = state2,
        function1 = state,
        function2 = state1,
        classId = 2
    )

    /**
     * The argument's type depends on the branch: a query String, a MarkAsState, a
     * ReusableGraphicsLayerScope, an Int color, a new name, a Boolean, or a
     * LazyListIntervalContent.
     */
    override fun invoke(argument: Any?) {
        when (classId) {
            0 -> {
                val viewModel = function as PlayerViewModel
                val seasonState = function1 as State<WyzieSeason?>
                val episodeState = function2 as State<WyzieEpisode?>
                val query = argument as String
                val mediaInfoL = MediaInfoParser.parse(query)
                val mediaInfoV = MediaInfoParser.parse(viewModel.currentMediaTitle)
                val subtitleManager = viewModel._subtitleManager
                // A query whose parsed title is blank, such as one holding only episode tags, is
                // searched as the raw query text.
                val title = (if (mediaInfoL.title.isBlank()) query else mediaInfoL.title)
                val season = seasonState.value
                val episode = episodeState.value

                // Each field uses the first value that is present. The picked season or episode
                // state comes first, then the value parsed from the query, then the value parsed
                // from the playing title. For example, with no season picked, a query with no
                // season and a current title "Show S01E03" search season 1. The year never comes
                // from the pickers.
                subtitleManager.searchSubtitles(
                    title,
                    if (season != null) season.season_number else (mediaInfoL.season ?: mediaInfoV.season),
                    if (episode != null) episode.episode_number else (mediaInfoL.episode ?: mediaInfoV.episode),
                    mediaInfoL.year ?: mediaInfoV.year
                )
            }

            1 -> {
                val selectionManager = function as SelectionManager
                val coroutineScope = function1 as CoroutineScope
                val viewModel = function2 as VideoListViewModel
                val markAsState = argument as MarkAsState
                // The selection is read when the callback fires and is handed to the coroutine
                // together with the view model and the chosen MarkAsState.
                val selectedItems = selectionManager.selectedItems
                // The work is launched on the captured scope, so invoke returns before it
                // finishes.
                coroutineScope.launch(
                    block = `RealImageLoader$executeMain$result$1`(selectedItems, viewModel, markAsState, null, 25)
                        as suspend CoroutineScope.() -> Unit
                )
            }

            2 -> {
                val alphaState = function1 as State<*>
                val scaleState = function2 as State<*>
                val scaleMultiplierState = function as State<*>
                val scope = argument as ReusableGraphicsLayerScope
                // Number is cast so that any numeric state value works; a non-numeric value
                // throws.
                scope.alpha = (alphaState.value as Number).toFloat()
                val scale = (scaleState.value as Number).toFloat()
                // Each axis is the multiplier times the scale. For example, a multiplier of 0.5
                // and a scale of 2 give scaleX 1.0. scaleY reads the states again and gets the
                // same product.
                scope.scaleX = (scaleMultiplierState.value as Number).toFloat() * scale
                val scale1 = (scaleState.value as Number).toFloat()
                scope.scaleY = (scaleMultiplierState.value as Number).toFloat() * scale1
            }

            3 -> {
                val preferences = function as SubtitlesPreferences
                val colorState = function1 as ParcelableSnapshotMutableIntState
                val colorTypeState = function2 as MutableState<SubColorType>
                val color = argument as Int
                // The local state is set first. The preference and the mpv property are then
                // chosen from the colorTypeState value at this moment, so both target the same
                // color type.
                colorState.intValue = color
                (colorTypeState.value.preference.invoke(preferences) as AndroidPreference<Int>).set(color)
                MPVLib.setPropertyString(
                    colorTypeState.value.property,
                    color.toColorHexString()
                )
            }

            4 -> {
                val onRename = function as Function2<Any?, String, Unit>
                val bookmark = function1 as BookmarkEntity
                val dialogState = function2 as MutableState<Any?>
                val name = argument as String
                // The rename goes through the callback using the bookmark's id, not the entity.
                // Setting dialogState to null afterwards happens only if the callback returns
                // without throwing.
                onRename.invoke(bookmark.id, name)
                dialogState.value = null
            }

            5 -> {
                val coroutineScope = function as CoroutineScope
                val state = function1 as MutableState<Boolean>
                val preferences = function2 as PlayerPreferences
                val enabled = argument as Boolean
                // The UI state changes at once, while the preference work runs later in the
                // launched coroutine.
                state.value = enabled
                coroutineScope.launch(
                    block = `BaseBrowserViewModel$5$1`(preferences, enabled, null, 2)
                        as suspend CoroutineScope.() -> Unit
                )
            }

            6 -> {
                val preferences = function as BrowserPreferences
                val coroutineScope = function1 as CoroutineScope
                val repository = function2 as HybridMediaIndexRepository
                val includeNoMedia = argument as Boolean
                // The preference is saved and MediaLibraryEvents is notified before the repository
                // coroutine starts on Dispatchers.IO, so listeners run before that work.
                preferences.includeNoMediaContent.set(includeNoMedia)
                MediaLibraryEvents.notifyChanged()
                coroutineScope.launch(
                    Dispatchers.IO,
                    block = `BaseBrowserViewModel$4$1$1`(repository, null, 4)
                        as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                // Any classId outside 0 to 6 lands here and expects a List, a
                // SoftwareKeyboardController and a NavBackStack.
                val items = function as List<*>
                val keyboardController = function1 as SoftwareKeyboardController
                val backStack = function2 as NavBackStack
                val content = argument as LazyListIntervalContent
                val keySelector = `AboutScreen$$ExternalSyntheticLambda16`(19)
                // The item count is fixed at the list size when this runs. An empty list adds no
                // entries.
                val size = items.size
                val key = ContinuationCallback(26, keySelector, items)
                val contentType = `LuaScriptsScreen$Content$lambda$14$0$0$$inlined$items$default$3`(items, 25)
                val itemContent = `SettingsSearchScreen$Content$lambda$8$0$2$0$$inlined$items$default$4`(
                    items,
                    keyboardController,
                    backStack,
                    0
                )
                // One lazy list entry per captured item
                content.items(size, key, contentType, ComposableLambdaImpl(itemContent, true, 802480018))
            }
        }
    }
}
