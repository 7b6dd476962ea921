/*
 * Routes a single Function1 entry point to one of nine callback bodies chosen by classId, for
 * player sheets, the video list, settings and folder picking. Each body reads what it needs from
 * value0 to value2 and casts the argument p1 to the type that body expects, so the constructor
 * arguments must match the branch or invoke throws a ClassCastException. The two secondary
 * constructors reorder their arguments into the slots that branches 6 and 2 read. Branch 7 returns
 * the DisposableEffectResult from onDispose; every other branch falls through to return Unit.
 */
package xyz.jalvator.rex.ui.player.controls

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack

import `is`.xyz.jalvator.MPVLib

import kotlin.jvm.functions.Function1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preferences.preference.AndroidPreference
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.videolist.VideoListViewModel
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.controls.components.panels.SubColorType
import xyz.jalvator.rex.ui.player.controls.components.panels.toColorHexString
import xyz.jalvator.rex.ui.preferences.SettingsSearchResultItem
import xyz.jalvator.rex.utils.history.MarkAsState
import xyz.jalvator.rex.utils.media.MediaInfoParser
import xyz.jalvator.rex.utils.media.MediaLibraryEvents

class PlayerSheetsCallback(private val value0: Any?, private val value1: Any?, private val value2: Any?, private val classId: Int) : Function1<Any?, Any?> {
    /**
     * Puts state into value1 and preferences into value2, which is where branch 6 reads the
     * scan-roots state and the FoldersPreferences.
     */
    constructor(context: Context, preferences: FoldersPreferences, state: MutableState<*>) : this(context, state, preferences, 6)

    /**
     * state2 becomes value0, which branch 2 uses as the scale factor; state becomes the alpha
     * progress and state1 the scale progress.
     */
    constructor(state: State<*>, state1: State<*>, state2: State<*>) : this(state2, state, state1, 2)

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> { val viewModel = this.value0 as PlayerViewModel; val seasons = this.value1 as State<WyzieSeason?>; val episodes = this.value2 as State<WyzieEpisode?>
                // The search title comes from the parsed typed text, or the raw text if parsing
                // leaves it blank; a blank result clears the media results instead of searching.
                val rawTitle = p1 as String; val parsed = MediaInfoParser.parse(rawTitle); val currentTitle = viewModel.currentMediaTitle; val mgr = viewModel._subtitleManager; val fallback = MediaInfoParser.parse(currentTitle); val title = parsed.title.ifBlank { rawTitle }
                val scope = mgr.scope; if (title.isBlank()) mgr._mediaSearchResults.value = emptyList() else scope.launch { mgr.searchMedia(title) }
                // Season priority is the selected season, then the typed text, then the current
                // media title, so typing "Show S02E05" with nothing selected gives season 2 and
                // episode 5.
                val selectedSeason = seasons.value; val season = if (selectedSeason != null) selectedSeason.season_number else parsed.season ?: fallback.season
                val selectedEpisode = episodes.value; val episode = if (selectedEpisode != null) selectedEpisode.episode_number else parsed.episode ?: fallback.episode
                // No selection state exists for the year, so it comes only from the typed text or,
                // failing that, the current title.
                val year = parsed.year ?: fallback.year
                scope.launch { mgr.searchWyzieSubs(title, season, episode, year) }
            }
            1 -> { val manager = this.value0 as SelectionManager; val scope = this.value1 as CoroutineScope; val viewModel = this.value2 as VideoListViewModel
                // The selected items are read before the coroutine starts, so the marking works on
                // that snapshot.
                val markAsState = p1 as MarkAsState; val selectedItems = manager.getSelectedItems(); scope.launch { viewModel.markItemsAsState(selectedItems, markAsState) }
            }
            // Scale multiplies both factors on each axis, for example 1.2 × 0.5 = 0.6; values are
            // read as Number so any numeric State fits.
            2 -> { val progress = this.value1 as State<*>; val scaleProgress = this.value2 as State<*>; val scaleFactor = this.value0 as State<*>; (p1 as GraphicsLayerScope).apply { alpha = (progress.value as Number).toFloat(); scaleX = (scaleFactor.value as Number).toFloat() * (scaleProgress.value as Number).toFloat(); scaleY = (scaleFactor.value as Number).toFloat() * (scaleProgress.value as Number).toFloat() } }
            3 -> { val changeListener = this.value0 as Function1<Any?, Any?>; val mutableState = this.value1 as MutableState<Boolean>; val floatState = this.value2 as MutableFloatState
                // The flag is set true on the first change and never cleared here; the float state
                // is updated before the listener sees the value.
                val value = p1 as Float; val flagState = mutableState; if (flagState.value == false) { flagState.value = true }; floatState.floatValue = value; changeListener.invoke(value) }
            4 -> { val subtitlesPreferences = this.value0 as SubtitlesPreferences; val mutableState = this.value1 as MutableIntState; val colorTypeState = this.value2 as MutableState<SubColorType>
                // Stores the color in the preference picked by the current SubColorType, then sets
                // the matching mpv property to its hex string so the change shows at once.
                val value = p1 as Int; mutableState.intValue = value; colorTypeState.value.preference(subtitlesPreferences).set(value); MPVLib.setPropertyString(colorTypeState.value.property, toColorHexString(value)) }
            5 -> { val scope = this.value0 as CoroutineScope; val mutableState = this.value1 as MutableState<Boolean>; val playerPreferences = this.value2 as PlayerPreferences
                // The toggle state changes at once while the preference writes run in the scope;
                // enabling switches off four OSD and tap-to-seek options, disabling switches off
                // the zoom indicator.
                val newValue = p1 as Boolean; mutableState.value = newValue; scope.launch { if (newValue) { playerPreferences.hideOsdText.set(false); playerPreferences.showCircularDoubleTapSeek.set(false); playerPreferences.tapToSeekOvalsEnabled.set(false); playerPreferences.tapToSeekEnabled.set(false) } else { playerPreferences.showZoomIndicator.set(false) } } }
            6 -> { val context = this.value0 as Context; val foldersPreferences = this.value2 as FoldersPreferences; val scanRootsState = this.value1 as State<*>
                // A null Uri, as when the picker is cancelled, does nothing.
                val uri = p1 as android.net.Uri?
                if (uri != null) runCatching { context.contentResolver.takePersistableUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) }.onSuccess { val set = (scanRootsState.value as Set<String>) + uri.toString(); foldersPreferences.libraryScanRoots.set(set); MediaLibraryEvents.notifyChanged() } }
            7 -> { val preference = this.value0 as AndroidPreference<Any?>; val mutableState = this.value1 as MutableState<*>; val changedState = this.value2 as MutableState<*>
                // Saves only on disposal and only if changedState is true then, writing the latest
                // value of mutableState.
                val disposableEffectScope = p1 as DisposableEffectScope; return disposableEffectScope.onDispose { if (changedState.value == true) preference.set(mutableState.value) } }
            else -> { val results = this.value0 as List<*>; val keyboardController = this.value1 as SoftwareKeyboardController?; val backStack = this.value2 as NavBackStack<*>
                val lazyListScope = p1 as LazyListScope
                // Keys are each result's toString, so those strings must be unique within the list
                // for the lazy list to accept them.
                val keyProvider: (Any?) -> Any = { result -> result.toString() }
                lazyListScope.items(results, key = keyProvider) { result -> SettingsSearchResultItem(result, keyboardController, backStack) } }
        }
        return Unit
    }
}
