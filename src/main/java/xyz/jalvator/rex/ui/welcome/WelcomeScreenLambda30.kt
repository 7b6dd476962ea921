/*
 * Packs eleven separate no-argument actions into one function object. The constructor's classId
 * picks a branch in invoke, and first and second hold the two captured values that the branch
 * casts to the types it needs. Every branch except 4 writes a preference or a Compose state, or
 * calls out, and returns Unit. Branch 4 returns a filtered list. first and second are untyped, so
 * pairing a classId with the wrong values fails with a ClassCastException only when invoke runs.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation3.runtime.NavBackStack
import coil.disk.`DiskLruCache$launchCleanup$1`
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SeekbarStyle
import xyz.jalvator.rex.preferences.SettingsManager
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.controls.components.sheets.OnlineSubtitleItem
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaylistItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Several merged no-argument lambdas; classId selects which body runs.
class WelcomeScreenLambda30(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {
    /**
     * o always holds second and o1 holds first. Every branch casts o1 to its first captured value
     * and o to its second.
     */
    override fun invoke(): Any? {
        val o = second
        val o1 = first
        return when (classId) {
            0 -> {
                val appearancePreferences = o1 as AppearancePreferences
                val backStack = o as NavBackStack
                WelcomeScreen.contentNavigateToMain(appearancePreferences, backStack)
                Unit
            }
            1 -> {
                val coroutineScope = o1 as CoroutineScope
                val clear = o as () -> Unit
                // launch returns at once, so invoke returns Unit before the coroutine built around
                // clear runs in coroutineScope.
                coroutineScope.launch(
                    block = `DiskLruCache$launchCleanup$1`(clear, null, 11) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            2 -> {
                val onSubtitleClick = o1 as (Any?) -> Unit
                val track = o as OnlineSubtitleItem.OnlineTrack
                // Only the track's subtitle field goes to the callback, not the OnlineTrack
                // wrapper.
                onSubtitleClick.invoke(track.subtitle)
                Unit
            }
            3 -> {
                val mutableList = o1 as SnapshotStateList<*>
                val showClearConfirm = o as MutableState<Boolean>
                // The confirm flag is cleared before the list is emptied. Both are snapshot
                // writes, so observers see them in the same frame.
                showClearConfirm.value = false
                mutableList.clear()
                Unit
            }
            4 -> {
                var items: Iterable<*> = o1 as ImmutableList<*>
                val searchQuery = o as MutableState<String>
                // A blank query, whether empty or whitespace only, returns the original
                // ImmutableList untouched. Otherwise a new ArrayList keeps the matches in their
                // original order. For example, the query "ep" matches the titles "Episode 1" and
                // "Prep" but not "Intro".
                if (!searchQuery.value.isBlank()) {
                    val list = ArrayList<Any?>()
                    for (item in items) {
                        // Matching ignores case. The cast throws if the list holds anything other
                        // than PlaylistItem.
                        if ((item as PlaylistItem).title.contains(searchQuery.value, true)) {
                            list.add(item)
                        }
                    }
                    items = list
                }
                items
            }
            5 -> {
                val playerPreferences = o1 as PlayerPreferences
                val zoomLevel = o as ParcelableSnapshotMutableFloatState
                // Saves the zoom value as it is at call time. Later changes to zoomLevel are not
                // stored unless this runs again.
                playerPreferences.defaultVideoZoom.set(zoomLevel.floatValue)
                Unit
            }
            6 -> {
                val launcher = o1 as ManagedActivityResultLauncher<String, Any?>
                val settingsManager = o as SettingsManager
                // The pattern gives eight date digits, an underscore and six time digits in the
                // device's default locale, so each export gets a distinct name down to the second.
                val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                val appName = settingsManager.context.getString(R.string.app_name)
                val timestamp = dateFormat.format(Date())
                val filename = "${appName}_settings_${timestamp}.xml"
                // The name is only the launcher's input. The result arrives through the launcher's
                // own registered callback.
                launcher.launch(filename)
                Unit
            }
            7 -> {
                val appearancePreferences = o1 as AppearancePreferences
                val showWarning = o as MutableState<Boolean>
                appearancePreferences.showNetworkThumbnails.set(true)
                showWarning.value = false
                Unit
            }
            8 -> {
                val playerPreferences = o1 as DecoderPreferences
                val showGpuNextWarning = o as MutableState<Boolean>
                // Turning on gpuNext also turns off enableAnime4K in the same step, before the
                // warning is dismissed.
                playerPreferences.gpuNext.set(true)
                playerPreferences.enableAnime4K.set(false)
                showGpuNextWarning.value = false
                Unit
            }
            9 -> {
                val appearancePreferences = o1 as AppearancePreferences
                val style = o as SeekbarStyle
                appearancePreferences.seekbarStyle.set(style)
                Unit
            }
            else -> {
                val subtitlePreferences = o1 as SubtitlesPreferences
                val refreshTrigger = o as ParcelableSnapshotMutableIntState
                // After the folder preference is set to an empty string, refreshTrigger is
                // incremented. For example, 3 becomes 4, so anything reading its intValue sees a
                // change and recomposes.
                subtitlePreferences.fontsFolder.set("")
                refreshTrigger.intValue += 1
                Unit
            }
        }
    }
}
