/*
 * Runs one of twenty-five no-argument actions, chosen by classId, over three captured values whose
 * types differ per branch and are recovered by casts, so a mismatch surfaces only when invoked.
 * Most branches write a preference, push or pop a navigation screen, or forward a value to a
 * callback, then set a Boolean MutableState to false. The subtitle branches reset preferences and
 * push the resulting values straight into mpv through MPVLib, so the player matches storage.
 * Background work is launched on Dispatchers.IO from a captured CoroutineScope and not awaited.
 * Every branch returns Unit except 4, which returns a Float.
 */
package xyz.jalvator.rex.ui.browser.you

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import `is`.xyz.jalvator.MPVLib
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preferences.preference.AndroidPreference
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel311
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailScreen
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.selection.SelectionState
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreen
import xyz.jalvator.rex.ui.player.PlaybackControlsPosition
import xyz.jalvator.rex.ui.player.PlayerActivityOnCreate8
import xyz.jalvator.rex.ui.player.PlayerOrientation
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.ResumePlaybackMode
import xyz.jalvator.rex.ui.player.controls.components.panels.SubColorType
import xyz.jalvator.rex.ui.player.controls.components.panels.toColorHexString

/** Shared no-argument callback; [classId] selects which action runs on the captured values. */
class YouScreenLambda42 : () -> Any? {
    /**
     * Chooses the branch in invoke, and with it the type each of value0, value1 and value2 must
     * hold.
     */
    val classId: Int
    val value1: Any?
    val value0: Any?
    val value2: Any?

    constructor(stack: NavBackStack<NavKey>, screen: VideoListScreen, query: String) {
        // Search variant: value1 is the back stack, value0 the current screen and value2 the query
        // text.
        this.classId = 1
        value1 = stack
        value0 = screen
        value2 = query
    }

    /**
     * The slots cross: the first MutableState is stored in value2 and the second in value1. In
     * branches 0 and 2 the first is therefore cleared, and in branch 2 the second receives the
     * entity.
     */
    constructor(value: Any?, state: MutableState<*>, otherState: MutableState<*>, classId: Int) {
        this.classId = classId
        value0 = value
        value2 = state
        value1 = otherState
    }

    /**
     * Generic form for the remaining branches; callers must pass the values in the slot order the
     * chosen branch casts them from.
     */
    constructor(value0: Any?, value1: Any?, value2: Any?, classId: Int) {
        this.classId = classId
        this.value0 = value0
        this.value1 = value1
        this.value2 = value2
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val entity = value0 as PlaylistEntity
                val stack = value1 as NavBackStack<NavKey>
                (value2 as MutableState<Any?>).value = null
                stack.add(PlaylistDetailScreen(entity.id))
                return Unit
            }

            1 -> {
                val stack = value1 as NavBackStack<NavKey>
                val screen = value0 as VideoListScreen
                val query = value2 as String
                // The search is scoped to the current screen's bucketId and carries over the typed
                // query.
                stack.add(SearchScreen(screen.bucketId, query))
                return Unit
            }

            2 -> {
                val entity = value0 as PlaylistEntity
                val state = value2 as MutableState<Any?>
                val selectedState = value1 as MutableState<Any?>
                // Clearing one state and assigning the entity to the other moves the playlist from
                // one slot into the other.
                state.value = null
                selectedState.value = entity
                return Unit
            }

            3 -> {
                val function = value0 as () -> Any?
                val model = value1 as PlayerViewModel
                val state = value2 as State<*>
                function()
                // The seek amount is read from the state at click time and truncated to Int, for
                // example 10.0 seeks by 10; the callback runs first.
                model.seekBy((state.value as Number).toInt())
                return Unit
            }

            4 -> {
                val function = value0 as () -> Any?
                val state = value2 as State<*>
                val floatState = value1 as MutableFloatState
                // The only branch that returns a value. While the Boolean state is true, the
                // stored float wins; otherwise the callback's numeric result is converted, so 2
                // becomes 2.0f.
                return if (state.value as Boolean) {
                    floatState.floatValue
                } else {
                    (function() as Number).toFloat()
                }
            }

            5 -> {
                val preferences = value0 as SubtitlesPreferences
                val delayState = value1 as State<*>
                val speedState = value2 as State<*>
                // The delay state is in seconds and is saved in milliseconds: 1.25 becomes 1250,
                // and 0.0016 rounds to 2.
                preferences.defaultSubDelay.set(((delayState.value as Number).toFloat() * 1000.0f).roundToInt())
                val speed = speedState.value as Double?
                val doubleValue = speed ?: 1.0
                if (0.1 <= doubleValue && doubleValue <= 10.0) {
                    preferences.defaultSubSpeed.set(doubleValue.toFloat())
                }
                return Unit
            }

            6 -> {
                val preferences = value0 as SubtitlesPreferences
                val overrideState = value2 as MutableState<Any?>
                val scaleByWindowState = value1 as MutableState<Any?>
                val subPos = preferences.subPos
                // Each preference is deleted and then read back, and that value is pushed to the
                // matching mpv property, so the running player reflects the reset at once.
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
                // The override value also updates the UI state. The primary track maps true to
                // force and false to scale, while the secondary track is always set to force.
                val overrideValue = overrideAssSubs.get() as Boolean
                overrideState.value = overrideValue
                MPVLib.setPropertyString("sub-ass-override", if (overrideValue) "force" else "scale")
                MPVLib.setPropertyString("secondary-sub-ass-override", "force")
                val scaleByWindow = preferences.scaleByWindow
                scaleByWindow.delete()
                val scaleValue = scaleByWindow.get() as Boolean
                scaleByWindowState.value = scaleValue
                // One flag drives both scale-by-window and use-margins for the primary and
                // secondary tracks, four properties in all.
                val flag = if (scaleValue) "yes" else "no"
                MPVLib.setPropertyString("sub-scale-by-window", flag)
                MPVLib.setPropertyString("sub-use-margins", flag)
                MPVLib.setPropertyString("secondary-sub-scale-by-window", flag)
                MPVLib.setPropertyString("secondary-sub-use-margins", flag)
                return Unit
            }

            7 -> {
                val preferences = value0 as SubtitlesPreferences
                val state = value2 as State<*>
                val colorState = value1 as MutableIntState
                // Only the color of the currently selected SubColorType is reset; its ordinal
                // picks text, border or background.
                when ((state.value as SubColorType).ordinal) {
                    0 -> {
                        val textColor = preferences.textColor
                        textColor.delete()
                        MPVLib.setPropertyString("sub-color", toColorHexString((textColor.get() as Number).toInt()))
                    }

                    1 -> {
                        val borderColor = preferences.borderColor
                        borderColor.delete()
                        MPVLib.setPropertyString(
                            "sub-border-color",
                            toColorHexString((borderColor.get() as Number).toInt())
                        )
                    }

                    2 -> {
                        val backgroundColor = preferences.backgroundColor
                        backgroundColor.delete()
                        MPVLib.setPropertyString(
                            "sub-back-color",
                            toColorHexString((backgroundColor.get() as Number).toInt())
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // The color is read back from mpv rather than from the preference and uppercased
                // before Color.parseColor; a null result stores -1. Color.parseColor throws
                // IllegalArgumentException on text it cannot parse.
                val propertyString = MPVLib.getPropertyString((state.value as SubColorType).property)
                colorState.intValue = if (propertyString != null) {
                    Color.parseColor(propertyString.uppercase())
                } else {
                    -1
                }
                return Unit
            }

            8 -> {
                val preferences = value0 as PlayerPreferences
                val orientation = value1 as PlayerOrientation
                val state = value2 as MutableState<Any?>
                // Branches 8 to 10 share one shape: save the chosen option, then set the Boolean
                // state to false.
                preferences.orientation.set(orientation)
                state.value = false
                return Unit
            }

            9 -> {
                val preferences = value0 as PlayerPreferences
                val mode = value1 as ResumePlaybackMode
                val state = value2 as MutableState<Any?>
                preferences.resumePlaybackMode.set(mode)
                state.value = false
                return Unit
            }

            10 -> {
                val preferences = value0 as PlayerPreferences
                val position = value1 as PlaybackControlsPosition
                val state = value2 as MutableState<Any?>
                preferences.playbackControlsPosition.set(position)
                state.value = false
                return Unit
            }

            11 -> {
                val function = value0 as (Any?) -> Any?
                val season = value1 as WyzieSeason
                val state = value2 as MutableState<Any?>
                // Branches 11 and 12 forward the picked season or episode to the callback before
                // setting the state to false.
                function(season)
                state.value = false
                return Unit
            }

            12 -> {
                val function = value0 as (Any?) -> Any?
                val episode = value1 as WyzieEpisode
                val state = value2 as MutableState<Any?>
                function(episode)
                state.value = false
                return Unit
            }

            13 -> {
                val function = value0 as () -> Any?
                val secondFunction = value1 as () -> Any?
                val valueCallback = value2 as (Any?) -> Any?
                function()
                secondFunction()
                valueCallback(1.0f)
                return Unit
            }

            14 -> {
                val function = value0 as (Any?) -> Any?
                val list = value1 as SnapshotStateList<*>
                val state = value2 as MutableState<Any?>
                // toList copies the items first, so the callback keeps them after the following
                // clear empties the snapshot list.
                function(list.toList())
                state.value = false
                list.clear()
                return Unit
            }

            15 -> {
                val function = value0 as (Any?) -> Any?
                val onDone = value1 as () -> Any?
                function((value2 as MutableIntState).intValue * 60)
                onDone()
                return Unit
            }

            16 -> {
                val preferences = value0 as PlayerPreferences
                val function = value1 as () -> Any?
                (value2 as MutableFloatState).floatValue = 0.0f
                // Zoom 0.0f is written to both the live state and the stored default before the
                // callback runs.
                preferences.defaultVideoZoom.set(0.0f)
                function()
                return Unit
            }

            17 -> {
                val scope = value0 as CoroutineScope
                val manager = value1 as ClipboardManager
                val activity = value2 as Activity
                // The block is launched on Dispatchers.IO and not awaited, so invoke returns
                // immediately on the calling thread.
                scope.launch(
                    Dispatchers.IO,
                    block = PlayerActivityOnCreate8(manager, activity, null, 15) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }

            18 -> {
                val preference = value0 as AndroidPreference<*>
                val stack = value1 as NavBackStack<NavKey>
                (value2 as MutableState<Any?>).value = true
                preference.delete()
                // The result of get is discarded. removeLastOrNull returns null instead of
                // throwing if the stack is empty.
                preference.get()
                stack.removeLastOrNull()
                return Unit
            }

            19 -> {
                val function = value0 as (Any?) -> Any?
                val onDone = value1 as () -> Any?
                function(((value2 as MutableState<*>).value as SelectionState<*>).selectedIds)
                onDone()
                return Unit
            }

            20 -> {
                val preferences = value0 as GesturePreferences
                val state = value2 as State<*>
                val dialogState = value1 as MutableState<Any?>
                // Text input is validated: 30 is saved and the state set to false, while 0, 121 or
                // non-numeric text is ignored and the state stays unchanged.
                val duration = (state.value as String).toIntOrNull()
                if (duration != null) {
                    if (duration in 1..120) {
                        preferences.doubleTapToSeekDuration.set(duration)
                        dialogState.value = false
                    }
                }
                return Unit
            }

            21 -> {
                val scope = value0 as CoroutineScope
                val context = value1 as Context
                val repository = value2 as HybridMediaIndexRepository
                scope.launch(
                    Dispatchers.IO,
                    block = BaseBrowserViewModel311(repository, null, 6) as suspend CoroutineScope.() -> Unit
                )
                // The toast is shown as soon as the job is launched, before the work on the IO
                // dispatcher has finished.
                Toast.makeText(context, context.getString(R.string.pref_rescan_started_toast), Toast.LENGTH_SHORT).show()
                return Unit
            }

            22 -> {
                val scope = value0 as CoroutineScope
                val context = value1 as Context
                val repository = value2 as VideoMetadataCacheRepository
                scope.launch(
                    Dispatchers.IO,
                    block = PlayerActivityOnCreate8(repository, null, 19) as suspend CoroutineScope.() -> Unit
                )
                // This toast likewise appears without waiting for the launched job.
                Toast.makeText(context, context.getString(R.string.pref_cache_cleared_toast), Toast.LENGTH_SHORT).show()
                return Unit
            }

            23 -> {
                val preferences = value0 as BrowserPreferences
                val state = value2 as State<*>
                val dialogState = value1 as MutableState<Any?>
                // The folder set is read from the state at click time and saved before the other
                // state is set to false.
                preferences.shortsSourceFolders.set(state.value as Set<String>)
                dialogState.value = false
                return Unit
            }

            else -> {
                // Fallback for any classId above 23: the current Set from the state goes to the
                // callback, then the other state is set to false.
                val function = value0 as (Any?) -> Any?
                val state = value2 as State<*>
                val dialogState = value1 as MutableState<Any?>
                function(state.value as Set<*>)
                dialogState.value = false
                return Unit
            }
        }
    }
}
