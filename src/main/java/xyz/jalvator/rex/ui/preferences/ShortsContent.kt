/*
 * Lays out the shorts settings as three grouped cards in a lazy list: toggles, feed filters with
 * the source-folder entry, and a link to player settings. It keeps no state of its own. Every
 * control shows a value passed in by ShortsPreferencesScreen and writes changes directly to
 * BrowserPreferences, so a change appears once the caller's collected state updates. The folder
 * picker lives in the caller and is reached only through onOpenFolderPicker.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SliderPreference
import me.zhanghai.compose.preference.SwitchPreference
import xyz.jalvator.rex.domain.media.model.MediaFolder
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import kotlin.math.roundToInt

/**
 * Parameters mirror the caller's collected preference values. allFolders is used only to decide
 * whether the picker button is enabled.
 */
@Composable
internal fun ShortsContent(
  modifier: Modifier,
  enableShorts: Boolean,
  autoSwipeShorts: Boolean,
  showShortsBackButton: Boolean,
  enableGlassShortsControls: Boolean,
  includeShortHorizontalVideos: Boolean,
  maxHorizontalVideoDurationMinutes: Int,
  shortsSourceFolders: Set<String>,
  allFolders: List<MediaFolder>,
  browserPreferences: BrowserPreferences,
  backstack: NavBackStack<NavKey>,
  onOpenFolderPicker: () -> Unit,
) {
  val groupColor = MaterialTheme.colorScheme.surface
  val navigationBarHeight = LocalNavigationBarHeight.current
  val listState = rememberPreferenceLazyListState()
  ProvidePreferenceLocals {
    LazyColumn(
      modifier = modifier,
      state = listState,
      contentPadding = PaddingValues(bottom = navigationBarHeight + 16.dp),
    ) {
      // 8 dp spacer items separate the top of the list from the first card and each card from the
      // next.
      item { Spacer(modifier = Modifier.height(8.dp)) }

      // Card 1: Toggles
      item {
        // Within each group, cards run FIRST, then MIDDLE, then LAST, in the order they appear. A
        // card added to a group must keep that order.
        GroupedListColumn {
          GroupedPreferenceCard(GroupPosition.FIRST, Modifier, R.string.pref_enable_shorts, groupColor, 0.dp) {
            // Each switch writes its preference on toggle and renders only the value passed in,
            // with no local copy.
            SwitchPreference(
              value = enableShorts,
              onValueChange = { browserPreferences.enableShorts.set(it) },
              title = { Text(stringResource(R.string.pref_enable_shorts)) },
            )
          }
          GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_auto_swipe_shorts, groupColor, 0.dp) {
            SwitchPreference(
              value = autoSwipeShorts,
              onValueChange = { browserPreferences.autoSwipeShorts.set(it) },
              title = { Text(stringResource(R.string.pref_auto_swipe_shorts)) },
            )
          }
          GroupedPreferenceCard(
            GroupPosition.MIDDLE,
            Modifier,
            R.string.pref_enable_glass_shorts_controls,
            groupColor,
            0.dp,
          ) {
            SwitchPreference(
              value = enableGlassShortsControls,
              onValueChange = { browserPreferences.enableGlassShortsControls.set(it) },
              title = { Text(stringResource(R.string.pref_enable_glass_shorts_controls)) },
            )
          }
          GroupedPreferenceCard(
            GroupPosition.LAST,
            Modifier,
            R.string.pref_show_shorts_back_button,
            groupColor,
            0.dp,
          ) {
            SwitchPreference(
              value = showShortsBackButton,
              onValueChange = { browserPreferences.showShortsBackButton.set(it) },
              title = { Text(stringResource(R.string.pref_show_shorts_back_button)) },
            )
          }
        }
      }

      item { Spacer(modifier = Modifier.height(8.dp)) }

      // Card 2: Shorts feed filters and source folders
      item {
        GroupedListColumn {
          GroupedPreferenceCard(
            GroupPosition.FIRST,
            Modifier,
            R.string.pref_include_short_horizontal_videos,
            groupColor,
            0.dp,
          ) {
            SwitchPreference(
              value = includeShortHorizontalVideos,
              onValueChange = { browserPreferences.includeShortHorizontalVideos.set(it) },
              title = { Text(stringResource(R.string.pref_include_short_horizontal_videos)) },
            )
          }
          GroupedPreferenceCard(
            GroupPosition.MIDDLE,
            Modifier,
            R.string.pref_max_horizontal_video_duration,
            groupColor,
            0.dp,
          ) {
            // valueSteps = 58 splits 1..60 into 59 equal intervals, so the thumb stops at every whole
            // minute, giving 60 positions. roundToInt turns a float such as 14.999 into 15 before
            // it is stored. Every drag update is written, not just the last. The slider is
            // disabled while short horizontal videos are excluded.
            SliderPreference(
              value = maxHorizontalVideoDurationMinutes.toFloat(),
              onValueChange = { browserPreferences.maxHorizontalVideoDurationMinutes.set(it.roundToInt()) },
              sliderValue = maxHorizontalVideoDurationMinutes.toFloat(),
              onSliderValueChange = { browserPreferences.maxHorizontalVideoDurationMinutes.set(it.roundToInt()) },
              title = { Text(stringResource(R.string.pref_max_horizontal_video_duration)) },
              enabled = includeShortHorizontalVideos,
              valueRange = 1f..60f,
              valueSteps = 58,
            )
          }
          // Both labels are resolved on every composition. The count label receives the number of
          // selected paths, for example 3 when three folders are chosen.
          val allFoldersLabel = stringResource(R.string.pref_sourced_folders_all)
          val folderCountLabel = stringResource(R.string.pref_sourced_folders_count, shortsSourceFolders.size)
          GroupedPreferenceCard(GroupPosition.LAST, Modifier, R.string.pref_sourced_folders, groupColor, 0.dp) {
            // Disabled until the caller's folder scan has produced at least one folder. A click
            // only sets the caller's flag.
            Preference(
              title = { Text(stringResource(R.string.pref_sourced_folders)) },
              widgetContainer = {
                TextButton(
                  onClick = onOpenFolderPicker,
                  enabled = allFolders.isNotEmpty(),
                ) {
                  // An empty selection means every folder is scanned
                  Text(if (shortsSourceFolders.isEmpty()) allFoldersLabel else folderCountLabel)
                }
              },
            )
          }
        }
      }

      item { Spacer(modifier = Modifier.height(8.dp)) }

      // Card 3: Navigation
      item {
        GroupedListColumn {
          // A one-card group, so it takes FIRST and passes no title resource. The Preference row
          // inside supplies its own title.
          GroupedPreferenceCard(GroupPosition.FIRST, Modifier, null, groupColor, 0.dp) {
            // Pushes PlayerPreferencesScreen on top of this screen.
            Preference(
              title = { Text(stringResource(R.string.pref_player)) },
              onClick = { backstack.add(PlayerPreferencesScreen) },
            )
          }
        }
      }
    }
  }
}
