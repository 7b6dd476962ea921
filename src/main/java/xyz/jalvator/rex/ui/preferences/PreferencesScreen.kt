/*
 * Builds the root settings menu as a scrolling list of grouped entries under a collapsible header,
 * where each entry opens one settings sub-screen. Every navigation step goes through the shared
 * back stack taken from the composition: entries and the search button push a screen, and the back
 * button pops one. A single stored badge-shape preference decides the icon shape for every group.
 * The theme colors and shapes are worked out once at the top of Content and then passed unchanged
 * to each group, so all groups look the same.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ViewQuilt
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import org.koin.compose.koinInject
import xyz.jalvator.rex.jellyfin.ui.JellyfinSettingsScreen
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.presentation.components.RexSettingsGroup
import xyz.jalvator.rex.presentation.components.RexSettingsItem
import xyz.jalvator.rex.presentation.components.SettingsPalettes
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.icons.RexIcons
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack

/**
 * As a stateless object, the screen has exactly one instance and takes no arguments when pushed.
 * The annotation lets kotlinx.serialization encode it wherever screens are stored as data.
 */
@Serializable
object PreferencesScreen : Screen {
  /**
   * The getter returns the same constant on every read, so this screen always uses the default
   * transition.
   */
  override val motion: MotionStyle
    get() = MotionStyle.Default

  @Composable
  override fun Content() {
    // Every navigation lambda below captures this back stack, so the whole screen depends on it
    // being provided by an ancestor.
    val backstack = LocalBackStack.current
    val preferences = koinInject<AppearancePreferences>()
    // Delegating to the collected state makes this composable recompose whenever the stored badge
    // shape changes, so all icon badges switch shape together.
    val badgeShape by preferences.settingsBadgeShape.collectAsState()

    // Only the exact string "CIRCLE" selects circles. Any other value falls through to the
    // squircle, including an empty string, an unknown value or a different case such as "circle".
    val isSquircle = badgeShape != "CIRCLE"
    // This 20dp shape is used only for the search button, while the 12dp item shape doubles as the
    // badge shape in squircle mode.
    val squircleShape = RoundedCornerShape(20.dp)
    val itemShape = RoundedCornerShape(12.dp)
    // Each group receives this one value, so a badge is either the 12dp rounded square or a full
    // circle, never a mix.
    val iconShape = if (isSquircle) itemShape else CircleShape

    // The header uses surfaceContainer and each group's container uses surface. The value named
    // iconTint is applied as the search button's container color, not as an icon tint.
    val headerColor = MaterialTheme.colorScheme.surfaceContainer
    val iconBg = MaterialTheme.colorScheme.surface
    val iconTint = MaterialTheme.colorScheme.surfaceContainerHigh

    // The onBack lambda is remembered with the back stack as its key. It therefore keeps the same
    // instance across recompositions and is rebuilt only if a different back stack is provided.
    CollapsibleHeaderScreen(
      title = stringResource(R.string.pref_preferences),
      showBackButton = true,
      onBack = remember(backstack) { { backstack.navigateBack() } },
      actions = {
        FilledTonalIconButton(
          onClick = { backstack.add(SettingsSearchScreen) },
          shape = squircleShape,
          colors = IconButtonDefaults.filledTonalIconButtonColors(containerColor = iconTint),
        ) {
          Icon(Icons.Outlined.Search, contentDescription = null)
        }
      },
      headerColor = headerColor,
      content = { modifier ->
        val navigationBarHeight = LocalNavigationBarHeight.current
        val listState = rememberLazyListState()
        ProvidePreferenceLocals {
          // The header screen passes in the modifier, and 16dp of side padding is added to it. The
          // bottom padding is the navigation bar height plus 24dp, so a 56dp bar gives 80dp and
          // the last group can scroll clear of the bar.
          LazyColumn(
            modifier = modifier.padding(horizontal = 16.dp),
            state = listState,
            contentPadding = PaddingValues(bottom = navigationBarHeight + 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
          ) {
            // Each LazyColumn item holds one whole group, so a group is composed and laid out as a
            // single unit, and groups are spaced 16dp apart.
            item {
              // This remember and the ones below it are keyed on the back stack, so the click
              // handler keeps its identity between recompositions. That lets the entries skip work
              // when only unrelated state changes.
              val onAppearance = remember<() -> Unit>(backstack) { { backstack.add(AppearancePreferencesScreen) } }
              // Group titles come from string resources, but entry titles and subtitles are
              // literal English text, so only the titles follow the device language.
              RexSettingsGroup(
                stringResource(R.string.pref_category_ui_appearance),
                listOf(
                  RexSettingsItem(
                    RexIcons.Palette,
                    SettingsPalettes.Purple,
                    { Text("Appearance") },
                    { Text("Theme, colors and layout") },
                    onAppearance,
                  ),
                ),
                containerColor = iconBg,
                badgeShape = iconShape,
              )
            }
            // Entries are shown in list order, so reordering the listOf arguments reorders the
            // rows within the playback group.
            item {
              val onPlayer = remember<() -> Unit>(backstack) { { backstack.add(PlayerPreferencesScreen) } }
              val onLayout = remember<() -> Unit>(backstack) { { backstack.add(PlayerControlsPreferencesScreen) } }
              val onGestures = remember<() -> Unit>(backstack) { { backstack.add(GesturePreferencesScreen) } }
              RexSettingsGroup(
                stringResource(R.string.pref_category_playback_controls),
                listOf(
                  RexSettingsItem(
                    RexIcons.Play,
                    SettingsPalettes.SkyBlue,
                    { Text("Player") },
                    { Text("Playback behavior") },
                    onPlayer,
                  ),
                  RexSettingsItem(
                    Icons.AutoMirrored.Outlined.ViewQuilt,
                    SettingsPalettes.Teal,
                    { Text("Player layout") },
                    { Text("Arrangement of player controls") },
                    onLayout,
                  ),
                  RexSettingsItem(
                    RexIcons.Gesture,
                    SettingsPalettes.Emerald,
                    { Text("Gestures") },
                    { Text("Touch and swipe actions") },
                    onGestures,
                  ),
                ),
                containerColor = iconBg,
                badgeShape = iconShape,
              )
            }
            item {
              // Each handler pushes its own screen object, so tapping an entry adds exactly one
              // entry to the back stack, and back returns here.
              val onDecoder = remember<() -> Unit>(backstack) { { backstack.add(DecoderPreferencesScreen) } }
              val onSubtitles = remember<() -> Unit>(backstack) { { backstack.add(SubtitlesPreferencesScreen) } }
              val onAudio = remember<() -> Unit>(backstack) { { backstack.add(AudioPreferencesScreen) } }
              RexSettingsGroup(
                stringResource(R.string.pref_category_media_settings),
                listOf(
                  RexSettingsItem(
                    RexIcons.Hardware,
                    SettingsPalettes.Lime,
                    { Text("Decoder") },
                    { Text("Hardware decoding options") },
                    onDecoder,
                  ),
                  RexSettingsItem(
                    RexIcons.Subtitles,
                    SettingsPalettes.Cyan,
                    { Text("Subtitles") },
                    { Text("Subtitle style and languages") },
                    onSubtitles,
                  ),
                  RexSettingsItem(
                    RexIcons.AudioTrack,
                    SettingsPalettes.Rose,
                    { Text("Audio") },
                    { Text("Audio tracks and output") },
                    onAudio,
                  ),
                ),
                containerColor = iconBg,
                badgeShape = iconShape,
              )
            }
            // This single-entry group takes its title from the media library title resource rather
            // than from a category resource like the other groups.
            item {
              val onMediaLibrary = remember<() -> Unit>(backstack) { { backstack.add(MediaLibraryPreferencesScreen) } }
              RexSettingsGroup(
                stringResource(R.string.pref_media_library_title),
                listOf(
                  RexSettingsItem(
                    RexIcons.VideoLibrary,
                    SettingsPalettes.Yellow,
                    { Text("Media library") },
                    { Text("Folders and scanning") },
                    onMediaLibrary,
                  ),
                ),
                containerColor = iconBg,
                badgeShape = iconShape,
              )
            }
            item {
              // The RexShorts group holds one entry and has its own category string, like the
              // appearance group.
              val onShorts = remember<() -> Unit>(backstack) { { backstack.add(ShortsPreferencesScreen) } }
              RexSettingsGroup(
                stringResource(R.string.pref_category_rexshorts),
                listOf(
                  RexSettingsItem(
                    RexIcons.Movie,
                    SettingsPalettes.Coral,
                    { Text("RexShorts") },
                    { Text("Short video feed") },
                    onShorts,
                  ),
                ),
                containerColor = iconBg,
                badgeShape = iconShape,
              )
            }
            // Unlike the other groups, the Integrations title is a literal string. The media
            // servers entry reuses the video library icon from the media library group, and only
            // its Indigo palette sets it apart there.
            item {
              val onMediaServers = remember<() -> Unit>(backstack) { { backstack.add(JellyfinSettingsScreen) } }
              val onDownloader = remember<() -> Unit>(backstack) { { backstack.add(YtdlSettingsScreen) } }
              RexSettingsGroup(
                "Integrations",
                listOf(
                  RexSettingsItem(
                    RexIcons.VideoLibrary,
                    SettingsPalettes.Indigo,
                    { Text("Media servers") },
                    { Text("Connected media sources") },
                    onMediaServers,
                  ),
                  RexSettingsItem(
                    Icons.Outlined.CloudDownload,
                    SettingsPalettes.Amber,
                    { Text("Downloads") },
                    { Text("Download options") },
                    onDownloader,
                  ),
                ),
                containerColor = iconBg,
                badgeShape = iconShape,
              )
            }
            // Advanced shares the Indigo palette with media servers, so those two badges differ
            // only by icon. About is the last item and therefore the row that the bottom content
            // padding keeps above the navigation bar.
            item {
              val onAdvanced = remember<() -> Unit>(backstack) { { backstack.add(AdvancedPreferencesScreen) } }
              val onAbout = remember<() -> Unit>(backstack) { { backstack.add(AboutScreen) } }
              RexSettingsGroup(
                stringResource(R.string.pref_category_advanced_about),
                listOf(
                  RexSettingsItem(
                    RexIcons.Code,
                    SettingsPalettes.Indigo,
                    { Text("Advanced") },
                    { Text("Configuration files and scripts") },
                    onAdvanced,
                  ),
                  RexSettingsItem(
                    RexIcons.Info,
                    SettingsPalettes.Slate,
                    { Text("About") },
                    { Text("Version and licenses") },
                    onAbout,
                  ),
                ),
                containerColor = iconBg,
                badgeShape = iconShape,
              )
            }
          }
        }
      }
    )
  }
}
