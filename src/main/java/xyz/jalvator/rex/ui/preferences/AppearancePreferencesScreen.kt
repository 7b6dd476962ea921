/*
 * Builds the appearance settings screen as one scrolling list of grouped cards: app language,
 * theme and display switches, seekbar style, and the order of the bottom navigation tabs. Each
 * control reads its value from an injected preference collected as Compose state and writes
 * straight back through `set`, so the new value returns through the same collected state and
 * redraws the row. The language choice is the exception: it is staged in a dialog and applied only
 * when confirmed. Tab order is kept in a separate preferences object and rewritten whole after
 * each drag.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.PreferenceCategory
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import org.koin.compose.koinInject
import sh.calvin.reorderable.ReorderableColumn
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.SeekbarStyle
import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference
import xyz.jalvator.rex.ui.preferences.components.ThemePicker
import xyz.jalvator.rex.ui.theme.DarkMode
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.locale.LocaleHelper
import xyz.jalvator.rex.utils.media.collectAsState
import xyz.jalvator.rex.utils.media.navigateBack

// One selectable row per seekbar style, separated by dividers.
@Composable
private fun SeekbarPreference(
  preferences: AppearancePreferences,
  seekbarStyle: SeekbarStyle,
) {
  // The row keeps no selection state of its own; the caller collects `seekbarStyle` and passes it
  // in, and a click writes the preference, which then flows back in through that argument.
  Column {
    SeekbarStyle.entries.forEachIndexed { index, style ->
      ListItem(
        headlineContent = { Text(style.name) },
        modifier = Modifier.clickable { preferences.seekbarStyle.set(style) },
        trailingContent = { RadioButton(selected = seekbarStyle == style, onClick = null) },
      )
      // A divider goes only between rows: with three styles, indices 0 and 1 get one and index 2
      // does not.
      if (index < SeekbarStyle.entries.size - 1) {
        PreferenceDivider()
      }
    }
  }
}

/**
 * As an object there is a single instance; the `Serializable` annotation lets
 * kotlinx.serialization encode it.
 */
@Serializable
object AppearancePreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val preferences: AppearancePreferences = koinInject()
    // This second preferences object is read here only for the bottom navigation tab list.
    val playerPreferences: BrowserPreferences = koinInject()
    val backStack = LocalBackStack.current
    val isSystemInDarkTheme = isSystemInDarkTheme()
    // Collecting as state makes the screen recompose whenever the dark mode or theme preference
    // changes, from here or elsewhere.
    val darkModePref by preferences.darkMode.collectAsState()
    val themePref by preferences.appTheme.collectAsState()

    // The three-way setting becomes a plain flag for `ThemePicker`. `SYSTEM` follows the device,
    // so with the system in light mode it gives false.
    val isDarkMode =
      when (darkModePref) {
        DarkMode.Dark -> true
        DarkMode.Light -> false
        DarkMode.System -> isSystemInDarkTheme
      }

    val localContext = LocalContext.current
    // This flag controls whether the language dialog below is composed.
    var showLanguageDialog by remember { mutableStateOf(false) }

    // The colours are read once here. Cards use `surface` over a `surfaceContainer` background so
    // each group stands out from the page.
    val surfaceContainer = MaterialTheme.colorScheme.surfaceContainer
    val surface = MaterialTheme.colorScheme.surface

    CollapsibleHeaderScreen(
      title = stringResource(R.string.pref_appearance_title),
      showBackButton = true,
      onBack = { backStack.navigateBack() },
      containerColor = surfaceContainer,
      content = { modifier ->
        val navigationBarHeight = LocalNavigationBarHeight.current
        val listState = rememberPreferenceLazyListState()
        ProvidePreferenceLocals {
          // The bottom padding is the navigation bar height plus 16dp, so a 80dp bar gives 96dp
          // and the last card can scroll clear of the bar.
          LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(bottom = navigationBarHeight + 16.dp),
          ) {
            item {
              PreferenceCategory(title = { Text(stringResource(R.string.pref_appearance_language_title)) })
            }
            item {
              GroupedPreferenceCard(
                position = GroupPosition.ONLY,
                title = R.string.pref_appearance_language_title,
                containerColor = surface,
                elevation = 0.dp,
              ) {
                // The summary shows the saved language code as `LocaleHelper` returns it. It is
                // read on every recomposition of this item, not cached.
                ListItem(
                  headlineContent = { Text(stringResource(R.string.pref_appearance_language_title)) },
                  supportingContent = { Text(LocaleHelper.getSavedLanguageCode(localContext)) },
                  modifier = Modifier.clickable { showLanguageDialog = true },
                )
              }
            }
            item {
              PreferenceCategory(title = { Text(stringResource(R.string.pref_appearance_title)) })
            }
            item {
              // These values are collected inside the item, so their changes recompose only this
              // group and not the whole list.
              val amoledMode by preferences.amoledMode.collectAsState()
              val useSystemFont by preferences.useSystemFont.collectAsState()
              val hidePlayFabShowInHeader by preferences.hidePlayFabShowInHeader.collectAsState()
              // The cards use the positions FIRST, MIDDLE, MIDDLE, LAST. A card added or removed
              // here needs its neighbours' positions changed to keep the first and last ends
              // right.
              GroupedListColumn {
                GroupedPreferenceCard(
                  position = GroupPosition.FIRST,
                  title = listOf(R.string.pref_appearance_title, R.string.pref_appearance_amoled_mode_title),
                  containerColor = surface,
                  elevation = 0.dp,
                ) {
                  // `ThemePicker` gets both the raw dark mode setting and the resolved
                  // `isDarkMode`. Each callback writes its own preference directly, with no extra
                  // checks.
                  ThemePicker(
                    currentTheme = themePref,
                    darkMode = darkModePref,
                    isDarkMode = isDarkMode,
                    amoledMode = amoledMode,
                    onThemeSelected = { preferences.appTheme.set(it) },
                    onDarkModeSelected = { preferences.darkMode.set(it) },
                    onAmoledModeChange = { preferences.amoledMode.set(it) },
                  )
                }
                GroupedPreferenceCard(
                  position = GroupPosition.MIDDLE,
                  title = R.string.pref_appearance_use_system_font_title,
                  containerColor = surface,
                  elevation = 0.dp,
                ) {
                  SwitchPreference(
                    value = useSystemFont,
                    onValueChange = { preferences.useSystemFont.set(it) },
                    title = { Text(stringResource(R.string.pref_appearance_use_system_font_title)) },
                    summary = { Text(stringResource(R.string.pref_appearance_use_system_font_summary)) },
                  )
                }
                GroupedPreferenceCard(
                  position = GroupPosition.MIDDLE,
                  title = R.string.pref_appearance_hide_play_fab_show_in_header_title,
                  containerColor = surface,
                  elevation = 0.dp,
                ) {
                  SwitchPreference(
                    value = hidePlayFabShowInHeader,
                    onValueChange = { preferences.hidePlayFabShowInHeader.set(it) },
                    title = { Text(stringResource(R.string.pref_appearance_hide_play_fab_show_in_header_title)) },
                    summary = { Text(stringResource(R.string.pref_appearance_hide_play_fab_show_in_header_summary)) },
                  )
                }
                GroupedPreferenceCard(
                  position = GroupPosition.LAST,
                  title = R.string.pref_appearance_compact_list_headers_title,
                  containerColor = surface,
                  elevation = 0.dp,
                ) {
                  // This value is collected inside the card's own content, unlike the other
                  // switches, which are collected at the top of the item.
                  val compactListHeaders by preferences.compactListHeaders.collectAsState()
                  SwitchPreference(
                    value = compactListHeaders,
                    onValueChange = { preferences.compactListHeaders.set(it) },
                    title = { Text(stringResource(R.string.pref_appearance_compact_list_headers_title)) },
                    summary = { Text(stringResource(R.string.pref_appearance_compact_list_headers_summary)) },
                  )
                }
              }
            }
            item {
              PreferenceCategory(title = { Text(stringResource(R.string.pref_appearance_seekbar_style_title)) })
            }
            item {
              // Collecting the style here recomposes `SeekbarPreference` with the current choice
              // after each click.
              val seekbarStyle by preferences.seekbarStyle.collectAsState()
              GroupedPreferenceCard(
                position = GroupPosition.ONLY,
                title = R.string.pref_appearance_seekbar_style_title,
                containerColor = surface,
                elevation = 0.dp,
              ) {
                SeekbarPreference(
                  preferences = preferences,
                  seekbarStyle = seekbarStyle,
                )
              }
            }
            item {
              PreferenceCategory(title = { Text(stringResource(R.string.pref_appearance_bottom_nav_tabs_title)) })
            }
            item {
              val tabs by playerPreferences.bottomNavTabs.collectAsState()
              // On settle, the dragged tab moves and the whole list is saved. `removeAt` runs
              // before `add`, so with [A, B, C] moved from 0 to 2, A is removed to leave [B, C]
              // and then inserted at 2, giving [B, C, A]. The saved list is then collected again
              // as `tabs`.
              ReorderableColumn(
                list = tabs,
                onSettle = { fromIndex, toIndex ->
                  playerPreferences.bottomNavTabs.set(
                    tabs.toMutableList().apply { add(toIndex, removeAt(fromIndex)) },
                  )
                },
              ) { index, item, isDragging ->
                ReorderableItem {
                  // Outer cards get rounded ends; a single tab is rounded on both.
                  val position =
                    if (tabs.size == 1) {
                      GroupPosition.ONLY
                    } else {
                      // With three tabs, index 0 is FIRST, 1 is MIDDLE and 2 is LAST, so only the
                      // outer cards get rounded ends.
                      when (index) {
                        0 -> GroupPosition.FIRST
                        tabs.size - 1 -> GroupPosition.LAST
                        else -> GroupPosition.MIDDLE
                      }
                    }
                  // The card's elevation animates from 0dp to 8dp while it is dragged and back to
                  // 0dp when it is dropped.
                  val elevation by animateDpAsState(if (isDragging) 8.dp else 0.dp, label = "elevation")
                  GroupedPreferenceCard(
                    position = position,
                    title = item.titleRes,
                    containerColor = surface,
                    elevation = elevation,
                  ) {
                    // Only the trailing icon carries `draggableHandle`, so a drag starts from the
                    // handle and not from the rest of the row.
                    ListItem(
                      headlineContent = { Text(stringResource(item.titleRes)) },
                      supportingContent = {
                        Text(stringResource(item.summaryRes), color = MaterialTheme.colorScheme.outline)
                      },
                      trailingContent = {
                        Icon(
                          Icons.Default.DragHandle,
                          contentDescription = null,
                          modifier = Modifier.draggableHandle(),
                        )
                      },
                    )
                  }
                }
              }
            }
          }
        }
      },
    )

    // The dialog is composed after the header screen and depends only on the flag. Every dismiss
    // path clears that flag.
    if (showLanguageDialog) {
      // The dialog block leaves the composition when it closes, so these remembered values are
      // created again on each opening. The staged choice therefore always starts from the saved
      // language code.
      val languageCode = remember { LocaleHelper.getSavedLanguageCode(localContext) }
      var tempSelectedLanguage by remember { mutableStateOf(languageCode) }
      val languages = remember { LocaleHelper.getSupportedLanguages(localContext) }
      val shape = RoundedCornerShape(24.dp)

      AlertDialog(
        onDismissRequest = { showLanguageDialog = false },
        confirmButton = {
          TextButton(
            onClick = {
              LocaleHelper.setLanguage(localContext, tempSelectedLanguage)
              showLanguageDialog = false
            },
          ) {
            Text(stringResource(android.R.string.ok))
          }
        },
        dismissButton = {
          TextButton(onClick = { showLanguageDialog = false }) {
            Text(stringResource(android.R.string.cancel))
          }
        },
        icon = { Icon(Icons.Default.Language, contentDescription = null) },
        title = { Text(stringResource(R.string.pref_appearance_language_title)) },
        text = {
          Column {
            // Each supported language splits into a code, which is stored and compared, and a
            // name, which is shown. The radio button marks the entry whose code matches the staged
            // choice.
            for ((code, name) in languages.map { it.code to it.localizedName }) {
              ListItem(
                headlineContent = { Text(name) },
                modifier = Modifier.clickable { tempSelectedLanguage = code },
                leadingContent = {
                  RadioButton(selected = tempSelectedLanguage == code, onClick = null)
                },
                colors = androidx.compose.material3.ListItemDefaults.colors(containerColor = Color.Transparent),
              )
            }
          }
        },
        shape = shape,
      )
    }
  }

  /**
   * This screen uses the default motion style rather than a custom transition.
   */
  override val motion: MotionStyle
    get() = MotionStyle.Default
}
