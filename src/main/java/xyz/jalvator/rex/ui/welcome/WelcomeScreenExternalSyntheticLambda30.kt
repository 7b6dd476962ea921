/*
 * Bundles eighteen small no-argument actions into one Function0 whose invoke picks an action by
 * classId and applies it to the two captured values. Each branch casts first and second to the
 * types it expects, so an id paired with the wrong arguments throws ClassCastException. Most
 * branches change preferences, the mpv player, Compose state or the clipboard and return Unit.
 * Branch 1 returns a Boolean, branch 12 a list, and any id above 17 returns an input stream.
 */
package xyz.jalvator.rex.ui.welcome

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.navigation3.runtime.NavBackStack
import com.github.pelriren.fsaf.FileManager
import com.github.pelriren.fsaf.file.AbstractFile
import `is`.xyz.jalvator.MPVLib
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.entities.BookmarkEntity
import xyz.jalvator.rex.domain.ytdl.model.AudioTrack
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.AudioChannels
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SeekbarStyle
import xyz.jalvator.rex.preferences.SettingsManager
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.Decoder
import xyz.jalvator.rex.ui.player.FilterPreset
import xyz.jalvator.rex.ui.player.MPVLifecycleLock
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.controls.components.sheets.OnlineSubtitleItem
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaylistItem

/**
 * The fields are set once, but each invoke reads whatever first and second hold at that moment,
 * such as a MutableState's current value.
 */
class WelcomeScreenExternalSyntheticLambda30(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                WelcomeScreen.navigateToMain(first as AppearancePreferences, second as NavBackStack)
                Unit
            }
            1 -> {
                val activity = first as PlayerActivity?
                val lifecycle = second as Lifecycle
                // Whether the player (or, without an activity, the lifecycle) is still usable
                runCatching {
                    // The && chain short-circuits left to right, so a destroyed or finishing
                    // activity stops the check before the player and native-lock flags are read.
                    // Any exception thrown while reading them is caught by runCatching and becomes
                    // false.
                    if (activity != null) {
                        !activity.isDestroyed &&
                            !activity.isFinishing &&
                            !activity.player.isExiting &&
                            activity.mpvInitialized &&
                            MPVLifecycleLock.isNativeInitialized &&
                            !MPVLifecycleLock.isTearingDown.value
                    } else {
                        // With no activity, only the lifecycle decides: any state except
                        // DESTROYED, INITIALIZED included, counts as usable.
                        lifecycle.currentState != Lifecycle.State.DESTROYED
                    }
                }.getOrDefault(false)
            }
            2 -> {
                val preferences = first as DecoderPreferences
                val preset = second as FilterPreset
                // Preferences are written before the live mpv properties, so saved and running
                // values match. Sharpness is not part of the preset and is reset to 0 in both
                // places.
                preferences.brightnessFilter.set(preset.brightness)
                preferences.saturationFilter.set(preset.saturation)
                preferences.contrastFilter.set(preset.contrast)
                preferences.gammaFilter.set(preset.gamma)
                preferences.hueFilter.set(preset.hue)
                preferences.sharpnessFilter.set(0)
                MPVLib.setPropertyInt("brightness", preset.brightness)
                MPVLib.setPropertyInt("saturation", preset.saturation)
                MPVLib.setPropertyInt("contrast", preset.contrast)
                MPVLib.setPropertyInt("gamma", preset.gamma)
                MPVLib.setPropertyInt("hue", preset.hue)
                MPVLib.setPropertyInt("sharpen", 0)
                Unit
            }
            // Branches 3, 5 and 7 call the captured callback with the captured item, so the
            // argument is bound ahead of time.
            3 -> {
                (first as (AudioTrack) -> Unit)(second as AudioTrack)
                Unit
            }
            4 -> {
                val preferences = first as AudioPreferences
                val channels = second as AudioChannels
                preferences.audioChannels.set(channels)
                // Reverse stereo resets audio-channels to auto, while every other choice clears
                // the af chain instead. The last call then applies the chosen option's own
                // property and value.
                if (channels == AudioChannels.ReverseStereo) {
                    MPVLib.setPropertyString("audio-channels", "auto")
                } else {
                    MPVLib.setPropertyString("af", "")
                }
                MPVLib.setPropertyString(channels.property, channels.value)
                Unit
            }
            5 -> {
                (first as (BookmarkEntity) -> Unit)(second as BookmarkEntity)
                Unit
            }
            // The roles are swapped here: first is the bookmark and second is the state that
            // receives it.
            6 -> {
                (second as MutableState<BookmarkEntity?>).value = first as BookmarkEntity
                Unit
            }
            7 -> {
                (first as (Decoder) -> Unit)(second as Decoder)
                Unit
            }
            // invoke returns as soon as the coroutine is launched, before function runs. The work
            // belongs to the captured scope and stops if that scope is cancelled.
            8 -> {
                val function = second as () -> Unit
                (first as CoroutineScope).launch { function() }
                Unit
            }
            9 -> {
                val preferences = first as AppearancePreferences
                val context = second as Context
                // The layout text replaces the current clip under the label mpvRex-layout, and a
                // short toast confirms the copy.
                val layout = preferences.exportPlayerLayoutShare()
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("mpvRex-layout", layout))
                Toast.makeText(context, R.string.player_layout_share_copied, Toast.LENGTH_SHORT).show()
                Unit
            }
            // The subtitle is unwrapped from the online track before it is passed on.
            10 -> {
                (first as (Any?) -> Unit)((second as OnlineSubtitleItem.OnlineTrack).subtitle)
                Unit
            }
            11 -> {
                val list = first as SnapshotStateList<*>
                (second as MutableState<Boolean>).value = false
                list.clear()
                Unit
            }
            12 -> {
                val items = first as ImmutableList<PlaylistItem>
                val query = second as MutableState<String>
                // A blank query, even one made only of spaces, returns the list unchanged.
                // Otherwise titles are matched ignoring case, so the query cat keeps Concatenate.
                if (query.value.isBlank()) {
                    items
                } else {
                    items.filter { it.title.contains(query.value, ignoreCase = true) }
                }
            }
            13 -> {
                val preferences = first as PlayerPreferences
                val zoom = second as MutableFloatState
                // Only the zoom value at the moment of the call is saved. Later changes are not
                // stored unless this runs again.
                preferences.defaultVideoZoom.set(zoom.floatValue)
                Unit
            }
            14 -> {
                val launcher = first as ManagedActivityResultLauncher<String, *>
                val manager = second as SettingsManager
                // The suggested name is the app name, then _settings_, then the timestamp and
                // .xml. At 09:05:07 the time part reads 090507, and because the year comes first,
                // names made by the same app sort by time.
                val format: DateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                val appName = manager.context.getString(R.string.app_name)
                val timestamp = format.format(Date())
                launcher.launch(appName + "_settings_" + timestamp + ".xml")
                Unit
            }
            15 -> {
                val preferences = first as AppearancePreferences
                val state = second as MutableState<Boolean>
                preferences.showNetworkThumbnails.set(true)
                state.value = false
                Unit
            }
            16 -> {
                val preferences = first as AppearancePreferences
                preferences.seekbarStyle.set(second as SeekbarStyle)
                Unit
            }
            17 -> {
                val preferences = first as SubtitlesPreferences
                val state = second as MutableIntState
                // The fonts folder is cleared and the counter goes up by one, for example from 3
                // to 4, so readers of the counter see a new value.
                preferences.fontsFolder.set("")
                state.intValue = state.intValue + 1
                Unit
            }
            else -> (first as FileManager).getInputStream(second as AbstractFile)
        }
    }
}
