/*
 * Runs the click and confirm actions of the browser and player settings screens as one
 * `Function0`. The constructor stores three untyped values and a `variant` number, and `invoke`
 * casts those values back to the types that variant expects. Most branches apply a choice to a
 * preference, a callback, the navigation stack or mpv, and then close the dialog by setting a
 * `Boolean` state to false. A few branches instead clear one selection state and set another.
 * Other branches start background work on `Dispatchers.IO`. Because the casts depend on the
 * variant, each caller must pass values in the slots that its branch reads.
 */
package xyz.jalvator.rex.ui.browser.you

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.getReadable
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import coil.util.`_Utils$$ExternalSyntheticBUOutline0`
import `is`.xyz.jalvator.MPVLib
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.database.entities.BookmarkEntity
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.PlayerLayout
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.RegionLayout
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel411
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailScreen
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreen
import xyz.jalvator.rex.ui.player.PlaybackControlsPosition
import xyz.jalvator.rex.ui.player.PlayerOrientation
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.PlayerViewModel.LayoutSelection
import xyz.jalvator.rex.ui.player.ResumePlaybackMode
import xyz.jalvator.rex.ui.player.controls.components.panels.SubColorType
import xyz.jalvator.rex.ui.player.controls.components.panels.toColorHexString
import xyz.jalvator.rex.utils.media.MediaInfoParser
import xyz.jalvator.rex.utils.storage.MediaTreeStoreGet2

/**
 * Click and confirm actions shared by the browser and player settings screens;
 * [variant] selects the action run on the captured values.
 */
@Suppress("UNCHECKED_CAST")
class YouScreenExternalSyntheticLambda41 : Function0<Any?> {
    /**
     * Chooses the branch in `invoke`. Numbers with no explicit case fall through to the
     * shorts-folder branch.
     */
    val variant: Int
    /**
     * The meaning of `argument`, `receiver` and `extra` depends on `variant`, and a wrong type
     * fails with a `ClassCastException` only when `invoke` runs.
     */
    val argument: Any?
    val receiver: Any?
    val extra: Any?

    constructor(stack: NavBackStack<NavKey>, screen: VideoListScreen, s: String) {
        // This constructor is used only for the search navigation branch, so it fixes the variant
        // at 1.
        this.variant = 1
        this.argument = stack
        this.receiver = screen
        this.extra = s
    }

    /**
     * Parameter order differs from the general constructor: the second parameter is stored as
     * `extra` and the third as `argument`.
     */
    constructor(receiver: Any?, extra: MutableState<*>, argument: MutableState<*>, variant: Int) {
        this.variant = variant
        this.receiver = receiver
        this.extra = extra
        this.argument = argument
    }

    constructor(receiver: Any?, argument: Any?, extra: Any?, variant: Int) {
        this.variant = variant
        this.receiver = receiver
        this.argument = argument
        this.extra = extra
    }

    override fun invoke(): Any? {
        when (variant) {
            18 -> {
                val function = receiver as Function1<Any?, Any?>
                val list = argument as SnapshotStateList<Any?>
                val state = extra as MutableState<Any?>
                // The callback is invoked before the list is cleared, so it receives the items
                // that were selected when confirm was pressed.
                function.invoke(getReadable(list).list)
                state.value = false
                list.clear()
                return Unit
            }
            19 -> {
                val function = receiver as Function1<Any?, Any?>
                val function1 = argument as Function0<Any?>
                // The picker value is in minutes and the callback gets seconds, so 5 becomes 300.
                function.invoke((extra as ParcelableSnapshotMutableIntState).intValue * 60)
                function1.invoke()
                return Unit
            }
            20 -> {
                val preferences = receiver as PlayerPreferences
                val function = argument as Function0<Any?>
                (extra as ParcelableSnapshotMutableFloatState).floatValue = 0.0f
                preferences.defaultVideoZoom.set(0.0f)
                function.invoke()
                return Unit
            }
            21 -> {
                val scope = receiver as CoroutineScope
                val manager = argument as ClipboardManager
                val activity = extra as Activity
                // Only launches the job and returns at once; the work done with the clipboard
                // manager and activity runs on the IO dispatcher.
                scope.launch(Dispatchers.IO, block = MediaTreeStoreGet2(manager, activity, null, 18) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            22 -> {
                val function = receiver as Function1<Any?, Any?>
                val set = argument as Set<*>
                val function1 = extra as Function0<Any?>
                function.invoke(set)
                function1.invoke()
                return Unit
            }
            23 -> {
                val preferences = receiver as GesturePreferences
                val state = extra as State<*>
                val state1 = argument as MutableState<Any?>
                // Text that is not a number gives null. In that case, and for out-of-range numbers
                // such as 0 or 200, the preference is left unchanged and the dialog stays open.
                val integer = (state.value as String).toIntOrNull()
                if (integer != null) {
                    // Accepted seek durations are 1 to 120 seconds
                    if (1 <= integer && integer < 121) {
                        preferences.doubleTapToSeekDuration.set(integer)
                        state1.value = false
                    }
                }
                return Unit
            }
            24 -> {
                val scope = receiver as CoroutineScope
                val context = argument as Context
                val repository = extra as VideoMetadataCacheRepository
                // The cache clearing is launched in the background, and the toast call below runs
                // right away without waiting for it to finish.
                scope.launch(Dispatchers.IO, block = MediaTreeStoreGet2(repository, null, 22) as suspend CoroutineScope.() -> Unit)
                `Level$EnumUnboxingLocalUtility`.m(context, R.string.pref_cache_cleared_toast, context, 0)
                return Unit
            }
            25 -> {
                val scope = receiver as CoroutineScope
                val context = argument as Context
                val repository = extra as HybridMediaIndexRepository
                // The rescan is launched in the background, and the started message is shown
                // immediately afterwards.
                scope.launch(Dispatchers.IO, block = BaseBrowserViewModel411(repository, null, 5) as suspend CoroutineScope.() -> Unit)
                `Level$EnumUnboxingLocalUtility`.m(context, R.string.pref_rescan_started_toast, context, 0)
                return Unit
            }
            0 -> {
                val entity = receiver as PlaylistEntity
                val stack = argument as NavBackStack<NavKey>
                (extra as MutableState<Any?>).value = null
                stack.add(PlaylistDetailScreen(entity.id))
                return Unit
            }
            1 -> {
                val stack = argument as NavBackStack<NavKey>
                val screen = receiver as VideoListScreen
                val s = extra as String
                // The search screen is scoped to the current list's bucket and starts with query
                // `s`.
                stack.add(SearchScreen(screen.bucketId, s))
                return Unit
            }
            2 -> {
                val entity = receiver as PlaylistEntity
                val state = extra as MutableState<Any?>
                val state1 = argument as MutableState<Any?>
                // Moves the playlist from one state to the other: `extra` is cleared and
                // `argument` now holds the entity.
                state.value = null
                state1.value = entity
                return Unit
            }
            3 -> {
                val function = receiver as Function2<Any?, Any?, Any?>
                val map = argument as Map<*, *>
                val value = (extra as MutableState<*>).value as Boolean
                // The callback gets the map together with the current value of the `Boolean`
                // state.
                function.invoke(map, value)
                return Unit
            }
            4 -> {
                val s = receiver as String?
                val state = extra as MutableState<Any?>
                val state1 = argument as MutableState<Any?>
                // Nothing changes when there is no current selection or when `s` is null.
                val value = state.value as LayoutSelection?
                if (value != null) {
                    val button = value.button
                    val region = value.region
                    if (s != null) {
                        val value1 = state1.value as PlayerLayout
                        val nodes = value1.get(region).nodes
                        // Ungroup the group with id s into single buttons, remembering the new id of the selected button
                        val pair: Pair<PlayerLayout, String?> =
                            if (nodes.any { node -> node is LayoutNode.Group && node.id == s }) {
                                val list = ArrayList<LayoutNode>()
                                var s1: String? = null
                                for (node1 in nodes) {
                                    if (node1 is LayoutNode.Group) {
                                        if (node1.id == s) {
                                            for (button1 in node1.buttons) {
                                                val button2 = LayoutNode.Button(button1)
                                                // Each button taken out of the group gets a new node
                                                // and id, so the id of the selected button is
                                                // recorded as it is rebuilt.
                                                if (button1 == button) {
                                                    s1 = button2.id
                                                }
                                                list.add(button2)
                                            }
                                            continue
                                        }
                                    }
                                    list.add(node1)
                                }
                                val layout = value1.with(region, RegionLayout(list))
                                Pair(layout, s1)
                            } else {
                                // When no group in the region has id `s`, the layout is kept and
                                // the selection is cleared below.
                                Pair(value1, null)
                            }
                        val first = pair.first
                        val second = pair.second
                        state1.value = first
                        // For example, with region nodes `[A, Group s{B, C}, D]` and `C` selected,
                        // the region becomes `[A, B', C', D]` and the selection points at the id
                        // of `C'`. The selection is dropped if the selected button was not in that
                        // group.
                        state.value = if (button != null && second != null) LayoutSelection(region, second, button) else null
                    }
                }
                return Unit
            }
            5 -> {
                val function = receiver as Function0<Any?>
                val model = argument as PlayerViewModel
                val state = extra as State<*>
                // The callback runs first, then the player seeks by the state value truncated to
                // an `Int`.
                function.invoke()
                model.seekBy((state.value as Number).toInt())
                return Unit
            }
            6 -> {
                val model = receiver as PlayerViewModel
                val state = argument as State<*>
                val state1 = extra as State<*>
                val info = MediaInfoParser.parse(model.getCurrentMediaTitle())
                val manager = model._subtitleManager
                val title = info.title
                // The parsed title is used unless it is blank, in which case the raw media title
                // is searched.
                val s = if (title.isBlank()) model.getCurrentMediaTitle() else title
                val value = state.value as WyzieSeason?
                val integer = if (value != null) value.season_number else info.season
                val value1 = state1.value as WyzieEpisode?
                manager.searchSubtitles(s, integer, if (value1 != null) value1.episode_number else info.episode, info.year)
                return Unit
            }
            7 -> {
                val function = receiver as Function0<Any?>
                val state = extra as State<*>
                val state1 = argument as ParcelableSnapshotMutableFloatState
                // Returns a `Float` rather than `Unit`: the stored slider value when the flag is
                // true, otherwise the callback's number converted.
                return if (state.value as Boolean) state1.floatValue else (function.invoke() as Number).toFloat()
            }
            8 -> {
                val preferences = receiver as SubtitlesPreferences
                val state = argument as State<*>
                val state1 = extra as State<*>
                // The delay state is in seconds and is stored rounded to milliseconds, so 1.25
                // becomes 1250.
                preferences.defaultSubDelay.set(((state.value as Number).toFloat() * 1000.0f).roundToInt())
                val value = state1.value as Double?
                val doubleValue = value ?: 1.0
                if (0.1 <= doubleValue && doubleValue <= 10.0) {
                    preferences.defaultSubSpeed.set(doubleValue.toFloat())
                }
                return Unit
            }
            9 -> {
                val preferences = receiver as SubtitlesPreferences
                val state = extra as MutableState<Any?>
                val state1 = argument as MutableState<Any?>
                val subPos = preferences.subPos
                // Each preference is deleted and then read back, and the value read back is sent
                // to mpv at once, so the player matches the stored value.
                subPos.delete()
                MPVLib.setPropertyInt("sub-pos", (subPos.get() as Number).toInt())
                val subScale = preferences.subScale
                subScale.delete()
                MPVLib.setPropertyFloat("sub-scale", (subScale.get() as Number).toFloat())
                val secondarySubPos = preferences.secondarySubPos
                secondarySubPos.delete()
                MPVLib.setPropertyInt("secondary-sub-pos", (secondarySubPos.get() as Number).toInt())
                val secondarySubScale = preferences.secondarySubScale
                secondarySubScale.delete()
                MPVLib.setPropertyFloat("secondary-sub-scale", (secondarySubScale.get() as Number).toFloat())
                val overrideAssSubs = preferences.overrideAssSubs
                overrideAssSubs.delete()
                val overrideAss = overrideAssSubs.get() as Boolean
                state.value = overrideAss
                // The primary ASS override follows the stored flag, choosing between "force" and
                // "scale", while the secondary one is always set to "force".
                MPVLib.setPropertyString("sub-ass-override", if (overrideAss) "force" else "scale")
                MPVLib.setPropertyString("secondary-sub-ass-override", "force")
                val scaleByWindow = preferences.scaleByWindow
                scaleByWindow.delete()
                val byWindow = scaleByWindow.get() as Boolean
                state1.value = byWindow
                // One yes/no value drives both the window scaling and the margin properties, for
                // primary and secondary subtitles alike.
                val s = if (byWindow) "yes" else "no"
                MPVLib.setPropertyString("sub-scale-by-window", s)
                MPVLib.setPropertyString("sub-use-margins", s)
                MPVLib.setPropertyString("secondary-sub-scale-by-window", s)
                MPVLib.setPropertyString("secondary-sub-use-margins", s)
                return Unit
            }
            10 -> {
                val preferences = receiver as SubtitlesPreferences
                val state = extra as State<*>
                val state1 = argument as ParcelableSnapshotMutableIntState
                val value = state.value as SubColorType
                // Only the colour of the selected type is reset and sent to mpv. Any other ordinal
                // returns null and leaves the state unchanged.
                when (value.ordinal) {
                    0 -> {
                        val textColor = preferences.textColor
                        textColor.delete()
                        MPVLib.setPropertyString("sub-color", toColorHexString((textColor.get() as Number).toInt()))
                    }
                    1 -> {
                        val borderColor = preferences.borderColor
                        borderColor.delete()
                        MPVLib.setPropertyString("sub-border-color", toColorHexString((borderColor.get() as Number).toInt()))
                    }
                    2 -> {
                        val backgroundColor = preferences.backgroundColor
                        backgroundColor.delete()
                        MPVLib.setPropertyString("sub-back-color", toColorHexString((backgroundColor.get() as Number).toInt()))
                    }
                    else -> {
                        `_Utils$$ExternalSyntheticBUOutline0`.`m$1`()
                        return null
                    }
                }
                val value1 = state.value as SubColorType
                // The colour is read back from mpv and upper-cased for `Color.parseColor`. If the
                // property is missing, the state gets -1.
                val propertyString = MPVLib.getPropertyString(value1.property)
                val parseColor = if (propertyString != null) {
                    Color.parseColor(propertyString.uppercase(Locale.ROOT))
                } else {
                    -1
                }
                state1.intValue = parseColor
                return Unit
            }
            11 -> {
                val function = receiver as Function1<Any?, Any?>
                val entity = argument as BookmarkEntity
                val state = extra as MutableState<Any?>
                // The callback gets the bookmark id, and the bookmark state is cleared afterwards.
                function.invoke(entity.id)
                state.value = null
                return Unit
            }
            12 -> {
                val preferences = receiver as PlayerPreferences
                val orientation = argument as PlayerOrientation
                val state = extra as MutableState<Any?>
                // The branches for orientation, resume mode and controls position all store the
                // chosen value first and then close the dialog.
                preferences.orientation.set(orientation)
                state.value = false
                return Unit
            }
            13 -> {
                val preferences = receiver as PlayerPreferences
                val mode = argument as ResumePlaybackMode
                val state = extra as MutableState<Any?>
                preferences.resumePlaybackMode.set(mode)
                state.value = false
                return Unit
            }
            14 -> {
                val preferences = receiver as PlayerPreferences
                val position = argument as PlaybackControlsPosition
                val state = extra as MutableState<Any?>
                preferences.playbackControlsPosition.set(position)
                state.value = false
                return Unit
            }
            15 -> {
                val function = receiver as Function1<Any?, Any?>
                val season = argument as WyzieSeason
                val state = extra as MutableState<Any?>
                // The chosen season is passed on before the dialog state is set to false, and the
                // episode branch below works the same way.
                function.invoke(season)
                state.value = false
                return Unit
            }
            16 -> {
                val function = receiver as Function1<Any?, Any?>
                val episode = argument as WyzieEpisode
                val state = extra as MutableState<Any?>
                function.invoke(episode)
                state.value = false
                return Unit
            }
            17 -> {
                val function = receiver as Function0<Any?>
                val function1 = argument as Function0<Any?>
                val function2 = extra as Function1<Any?, Any?>
                function.invoke()
                function1.invoke()
                // The two callbacks run in order, and then the `Float` callback receives 1.0f.
                function2.invoke(1.0f)
                return Unit
            }
            else -> {
                val preferences = receiver as BrowserPreferences
                val state = extra as State<*>
                val state1 = argument as MutableState<Any?>
                // The whole folder set held in the state replaces the stored preference, and then
                // the dialog closes.
                preferences.shortsSourceFolders.set(state.value as Set<String>)
                state1.value = false
                return Unit
            }
        }
    }
}
