/*
 * Shows the player-controls settings page: previews of each control region's button layout, each
 * with an edit button, followed by a group of player appearance and behaviour toggles. Each
 * region's layout is read as a comma-separated preference string and turned into a list of
 * PlayerButton values that drives a row of icons. Editing a region pushes a
 * ControlLayoutEditorScreen onto the shared back stack. When that screen writes the preference,
 * the collected state here changes and the summaries recompute. Toggles, the slider and the
 * hide-time dialog write straight to AppearancePreferences or PlayerPreferences, with no save
 * step.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preferences.preference.collectAsState
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.allPlayerButtons
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.utils.LocalBackStack

/**
 * The screen is a stateless singleton; all of its state lives in injected preferences or in
 * remember blocks inside Content, so one instance can sit on the back stack.
 */
@Serializable
object PlayerControlsPreferencesScreen : Screen {

  /**
   * Builds the whole page; every summary and control reads its value through collectAsState, so
   * changing a preference anywhere recomposes the matching part here.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    // The same back stack is used to leave the page (remove last) and to open a region editor
    // (add), so the editor returns here when it is popped.
    val backstack = LocalBackStack.current
    // Both preference holders are resolved through Koin, so this screen reads and writes the same
    // instances that the player and the editor screens use.
    val appearancePreferences = koinInject<AppearancePreferences>()
    val playerPreferences = koinInject<PlayerPreferences>()

    // Each value is the raw stored string for one region; the parsed lists below are keyed on
    // these strings.
    val topRightControls by appearancePreferences.topRightControls.collectAsState()
    val bottomRightControls by appearancePreferences.bottomRightControls.collectAsState()
    val bottomLeftControls by appearancePreferences.bottomLeftControls.collectAsState()
    val portraitBottomControls by appearancePreferences.portraitBottomControls.collectAsState()
    val moreSheetControls by appearancePreferences.moreSheetControls.collectAsState()

    val topRightList =
      remember(topRightControls) {
        // Keying remember on the raw string means parsing runs again only when that region's
        // stored layout changes, not on every recomposition; each call gets its own fresh set.
        AppearancePreferences.parseButtons(topRightControls, mutableSetOf())
      }
    val bottomRightList =
      remember(bottomRightControls) {
        AppearancePreferences.parseButtons(bottomRightControls, mutableSetOf())
      }
    val bottomLeftList =
      remember(bottomLeftControls) {
        AppearancePreferences.parseButtons(bottomLeftControls, mutableSetOf())
      }
    val portraitBottomList =
      remember(portraitBottomControls) {
        // MORE_OPTIONS is removed from the portrait preview, so it never shows as an icon in that
        // summary even if it is stored in the portrait layout.
        AppearancePreferences.parseButtons(portraitBottomControls, mutableSetOf()).filter { it != PlayerButton.MORE_OPTIONS }
      }
    // The sheet contents depend on every region, not just its own preference, so all five strings
    // are keys; moving a button into or out of any region reorders or changes this list.
    val moreSheetList =
      remember(
        moreSheetControls,
        topRightControls,
        bottomRightControls,
        bottomLeftControls,
        portraitBottomControls
      ) {
        // The stored sheet order, without MORE_OPTIONS; entries that are no longer allowed are
        // removed further down.
        val savedFiltered = AppearancePreferences.parseButtons(moreSheetControls, mutableSetOf()).filter { it != PlayerButton.MORE_OPTIONS }
        
        // The three landscape regions are merged into one set. Splitting an empty string yields a
        // single empty entry, which the blank filter drops, and any name that valueOf rejects is
        // skipped instead of throwing.
        val activeButtons = (topRightControls.split(',') + bottomRightControls.split(',') + bottomLeftControls.split(','))
          .filter { it.isNotBlank() }
          .mapNotNull { try { PlayerButton.valueOf(it) } catch (e: Exception) { null } }
          .toSet()
        // Portrait placements are parsed the same way. valueOf needs an exact constant name, so an
        // entry with stray spaces or different case is ignored rather than counted as placed.
        val portraitActiveButtons = portraitBottomControls.split(',')
          .filter { it.isNotBlank() }
          .mapNotNull { try { PlayerButton.valueOf(it) } catch (e: Exception) { null } }
          .toSet()
          
        // Buttons already placed in both the landscape and the portrait layout are left out of the sheet
        val bothActive = activeButtons.intersect(portraitActiveButtons)

        // Candidates for the sheet are every known button except NONE, MORE_OPTIONS and those
        // placed in both orientations. A button that is only in landscape or only in portrait
        // still qualifies.
        val availableButtons = allPlayerButtons.filter {
          it != PlayerButton.NONE && it != PlayerButton.MORE_OPTIONS && !bothActive.contains(it)
        }

        // Keeps the user's saved order, dropping saved buttons that are now placed in both
        // orientations or are otherwise unavailable.
        val validSaved = savedFiltered.filter { it in availableButtons }
        // Any available button missing from the saved list is appended in allPlayerButtons order.
        // For example, if the saved order is B, A and C is also available, the result is B, A, C.
        val unsaved = availableButtons.filter { it !in validSaved }

        // The sheet therefore always lists every available button exactly once, in saved order
        // first.
        validSaved + unsaved
      }

    // The top bar's back arrow pops this screen; it has no content description.
    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(stringResource(R.string.pref_player_controls_title)) },
          navigationIcon = {
            IconButton(onClick = { backstack.removeLastOrNull() }) {
              Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
          },
        )
      },
    ) { padding ->
      val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
      // Bottom content padding is the navigation bar height plus 16dp, so the last card can scroll
      // clear of the system bar; the scaffold padding only covers the top bar.
      LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        state = rememberPreferenceLazyListState(),
        contentPadding = PaddingValues(bottom = navigationBarHeight + 16.dp),
      ) {
        // More-sheet card: the summary shows the computed sheet list, which includes buttons not
        // yet saved for the sheet.
        item {
          GroupedListColumn {
            GroupedPreferenceCard(
              title = R.string.pref_layout_more_sheet_controls_title,
              position = GroupPosition.ONLY,
            ) {
              Column {
                PreferenceCategoryWithEditButton(
                  title = stringResource(R.string.pref_layout_more_sheet_controls_title),
                  onEdit = { backstack.add(ControlLayoutEditorScreen(ControlRegion.MORE_SHEET)) }
                )
                PreferenceIconSummary(moreSheetList)
              }
            }
          }
        }
        // Portrait card, a single card on its own, as the ONLY group position shows.
        item {
          GroupedListColumn {
            GroupedPreferenceCard(
              title = R.string.pref_layout_portrait_bottom_controls,
              position = GroupPosition.ONLY,
            ) {
              Column {
                PreferenceCategoryWithEditButton(
                  title = stringResource(R.string.pref_layout_portrait_bottom_controls),
                  onEdit = { backstack.add(ControlLayoutEditorScreen(ControlRegion.PORTRAIT_BOTTOM)) }
                )
                PreferenceIconSummary(portraitBottomList)
              }
            }
          }
        }
        // The three landscape regions form one visual group; FIRST, MIDDLE and LAST give the cards
        // their joined shapes, so adding or removing a card here means updating those positions.
        item {
          GroupedListColumn {
            GroupedPreferenceCard(
              title = R.string.pref_layout_top_right_controls,
              position = GroupPosition.FIRST,
            ) {
              Column {
                PreferenceCategoryWithEditButton(
                  title = stringResource(R.string.pref_layout_top_right_controls),
                  onEdit = { backstack.add(ControlLayoutEditorScreen(ControlRegion.TOP_RIGHT)) }
                )
                PreferenceIconSummary(topRightList)
              }
            }
            GroupedPreferenceCard(
              title = R.string.pref_layout_bottom_right_controls,
              position = GroupPosition.MIDDLE,
            ) {
              Column {
                PreferenceCategoryWithEditButton(
                  title = stringResource(R.string.pref_layout_bottom_right_controls),
                  onEdit = { backstack.add(ControlLayoutEditorScreen(ControlRegion.BOTTOM_RIGHT)) }
                )
                PreferenceIconSummary(bottomRightList)
              }
            }
            GroupedPreferenceCard(
              title = R.string.pref_layout_bottom_left_controls,
              position = GroupPosition.LAST,
            ) {
              Column {
                PreferenceCategoryWithEditButton(
                  title = stringResource(R.string.pref_layout_bottom_left_controls),
                  onEdit = { backstack.add(ControlLayoutEditorScreen(ControlRegion.BOTTOM_LEFT)) }
                )
                PreferenceIconSummary(bottomLeftList)
              }
            }
          }
        }
        // Behaviour and appearance toggles. Their states are collected inside this item, so only
        // this item reads them.
        item {
          val enableBounceAnimation by appearancePreferences.enableBounceAnimation.collectAsState()
          val hidePlayerButtonsBackground by appearancePreferences.hidePlayerButtonsBackground.collectAsState()
          val showNextPreviousButtons by appearancePreferences.showNextPreviousButtons.collectAsState()
          val enableGlassPlayerControls by appearancePreferences.enableGlassPlayerControls.collectAsState()
          val enableGlassSeekbar by appearancePreferences.enableGlassSeekbar.collectAsState()
          val playerAlwaysDarkMode by appearancePreferences.playerAlwaysDarkMode.collectAsState()
          val showControlsOnPlay by playerPreferences.showControlsOnPlay.collectAsState()
          val playerGradientOpacity by playerPreferences.playerGradientOpacity.collectAsState()
          val playerTimeToDisappear by playerPreferences.playerTimeToDisappear.collectAsState()
          // Dialog visibility and the text being edited are kept apart from the stored value, so
          // typing never writes the preference until OK is pressed.
          var showHideTimeDialog by remember { mutableStateOf(false) }
          var hideTimeInput by remember { mutableStateOf("") }

          GroupedListColumn {
            // Each switch writes its preference at once; the collected state then flows back to
            // set checked.
            GroupedPreferenceCard(
              title = R.string.pref_appearance_enable_bounce_animation_title,
              position = GroupPosition.FIRST,
            ) {
              ListItem(
                headlineContent = { Text(stringResource(R.string.pref_appearance_enable_bounce_animation_title)) },
                trailingContent = {
                  Switch(
                    checked = enableBounceAnimation,
                    onCheckedChange = { appearancePreferences.enableBounceAnimation.set(it) },
                  )
                },
              )
            }
            GroupedPreferenceCard(
              title = R.string.pref_appearance_hide_player_buttons_background_title,
              position = GroupPosition.MIDDLE,
            ) {
              ListItem(
                headlineContent = { Text(stringResource(R.string.pref_appearance_hide_player_buttons_background_title)) },
                trailingContent = {
                  Switch(
                    checked = hidePlayerButtonsBackground,
                    onCheckedChange = { appearancePreferences.hidePlayerButtonsBackground.set(it) },
                  )
                },
              )
            }
            GroupedPreferenceCard(
              title = R.string.pref_appearance_show_next_previous_buttons_title,
              position = GroupPosition.MIDDLE,
            ) {
              ListItem(
                headlineContent = { Text(stringResource(R.string.pref_appearance_show_next_previous_buttons_title)) },
                trailingContent = {
                  Switch(
                    checked = showNextPreviousButtons,
                    onCheckedChange = { appearancePreferences.showNextPreviousButtons.set(it) },
                  )
                },
              )
            }
            GroupedPreferenceCard(
              title = R.string.pref_appearance_enable_glass_player_controls_title,
              position = GroupPosition.MIDDLE,
            ) {
              ListItem(
                headlineContent = { Text(stringResource(R.string.pref_appearance_enable_glass_player_controls_title)) },
                trailingContent = {
                  Switch(
                    checked = enableGlassPlayerControls,
                    onCheckedChange = { appearancePreferences.enableGlassPlayerControls.set(it) },
                  )
                },
              )
            }
            // The glass seekbar switch is disabled while glass controls are off, but its stored
            // value is kept and shown, so turning glass controls back on restores the earlier
            // seekbar choice.
            GroupedPreferenceCard(
              title = R.string.pref_appearance_enable_glass_seekbar_title,
              position = GroupPosition.MIDDLE,
            ) {
              ListItem(
                headlineContent = { Text(stringResource(R.string.pref_appearance_enable_glass_seekbar_title)) },
                trailingContent = {
                  Switch(
                    checked = enableGlassSeekbar,
                    onCheckedChange = { appearancePreferences.enableGlassSeekbar.set(it) },
                    enabled = enableGlassPlayerControls,
                  )
                },
              )
            }
            GroupedPreferenceCard(
              title = R.string.pref_appearance_player_always_dark_mode_title,
              position = GroupPosition.MIDDLE,
            ) {
              ListItem(
                headlineContent = { Text(stringResource(R.string.pref_appearance_player_always_dark_mode_title)) },
                trailingContent = {
                  Switch(
                    checked = playerAlwaysDarkMode,
                    onCheckedChange = { appearancePreferences.playerAlwaysDarkMode.set(it) },
                  )
                },
              )
            }
            // This setting is stored in PlayerPreferences, unlike the appearance switches above
            // it.
            GroupedPreferenceCard(
              title = R.string.pref_appearance_show_controls_on_play_title,
              position = GroupPosition.MIDDLE,
            ) {
              ListItem(
                headlineContent = { Text(stringResource(R.string.pref_appearance_show_controls_on_play_title)) },
                trailingContent = {
                  Switch(
                    checked = showControlsOnPlay,
                    onCheckedChange = { playerPreferences.showControlsOnPlay.set(it) },
                  )
                },
              )
            }
            GroupedPreferenceCard(
              title = R.string.pref_appearance_player_gradient_opacity_title,
              position = GroupPosition.MIDDLE,
            ) {
              // The slider uses the Material default range of 0 to 1 and writes the preference on
              // every drag step, not only when the drag ends.
              ListItem(
                headlineContent = { Text(stringResource(R.string.pref_appearance_player_gradient_opacity_title)) },
                supportingContent = {
                  Slider(
                    value = playerGradientOpacity,
                    onValueChange = { playerPreferences.playerGradientOpacity.set(it) },
                  )
                },
              )
            }
            GroupedPreferenceCard(
              title = R.string.pref_player_display_hide_player_control_time,
              position = GroupPosition.LAST,
            ) {
              // A stored value of 0 shows the disabled text; any other value is formatted as
              // milliseconds, for example 3000 with the ms format string. Tapping the row opens
              // the editor.
              ListItem(
                headlineContent = { Text(stringResource(R.string.pref_player_display_hide_player_control_time)) },
                supportingContent = {
                  Text(
                    text = if (playerTimeToDisappear == 0) {
                      stringResource(R.string.pref_player_display_hide_time_disabled)
                    } else {
                      stringResource(R.string.pref_player_display_time_ms_format, playerTimeToDisappear)
                    },
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                  )
                },
                modifier = Modifier.clickable {
                  // The field is seeded with the current value each time the dialog opens, so text
                  // left over from an earlier cancelled edit is thrown away.
                  hideTimeInput = playerTimeToDisappear.toString()
                  showHideTimeDialog = true
                },
              )
            }
          }

          // The dialog has only a confirm button; dismissing it by tapping outside or pressing
          // back closes it without saving.
          if (showHideTimeDialog) {
            AlertDialog(
              onDismissRequest = { showHideTimeDialog = false },
              title = { Text(stringResource(R.string.pref_player_display_hide_player_control_time)) },
              text = {
                OutlinedTextField(
                  value = hideTimeInput,
                  onValueChange = { hideTimeInput = it },
                  singleLine = true,
                )
              },
              confirmButton = {
                TextButton(
                  onClick = {
                    // Only values from 0 to 1,000,000,000 are saved; anything else keeps the dialog open
                    val value = hideTimeInput.toIntOrNull()
                    if (value != null && value in 0..1_000_000_000) {
                      // For example, "2500" saves 2500 and closes the dialog, while "-5" or "abc"
                      // leave both the preference and the dialog unchanged.
                      playerPreferences.playerTimeToDisappear.set(value)
                      showHideTimeDialog = false
                    }
                  },
                ) {
                  Text(stringResource(android.R.string.ok))
                }
              },
            )
          }
        }
      }
    }
  }

  /**
   * Header row for a layout card: the title on the left and a pencil button on the right that runs
   * onEdit.
   */
  @Composable
  fun PreferenceCategoryWithEditButton(
    title: String,
    onEdit: () -> Unit,
  ) {
    // The end padding is smaller than the start padding, so the icon button sits close to the card
    // edge while the text lines up with the icon row below.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The weight lets the title take all leftover width, which pushes the edit button to the end
      // of the row whatever the title's length.
      Text(
        text = title,
        modifier = Modifier.weight(1f),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurface
      )
      // The icon uses the title as its content description, so screen readers say which region the
      // button edits.
      IconButton(onClick = onEdit) {
        Icon(Icons.Default.Edit, contentDescription = title)
      }
    }
  }

  /**
   * Shows a read-only preview of a button list as one icon per entry, in list order.
   */
  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  fun PreferenceIconSummary(buttons: List<PlayerButton>) {
    // FlowRow wraps icons onto more lines when they do not fit, with 8dp gaps both across and
    // down. An empty list still takes the padding but shows no icons.
    FlowRow(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
      verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
    ) {
      // Icons are decorative, with no content description, and are drawn at a fixed 24dp in the
      // theme's primary colour; duplicates in the list appear twice.
      buttons.forEach { button ->
        Icon(
          imageVector = button.icon,
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          tint = MaterialTheme.colorScheme.primary,
        )
      }
    }
  }
}
