/*
 * The advanced settings: the mpv configuration folder with its mpv.conf and input.conf editors,
 * Lua scripts and custom buttons, and the playback history switches.
 */
package xyz.jalvator.rex.ui.preferences

import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SwitchPreference
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.preferences.ConfigEditorScreen.ConfigType
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import xyz.jalvator.rex.utils.media.navigateBack
import java.io.File

/**
 * A single screen object with no state of its own; every setting it shows is read through
 * collectAsState, so a switch or summary redraws as soon as its preference changes.
 */
@Serializable
object AdvancedPreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val preferences = koinInject<AdvancedPreferences>()
    // A blank value means no folder has been picked yet: the folder summary then shows a prompt
    // instead, and the two editor rows below are disabled.
    val storageUri by preferences.mpvConfStorageUri.collectAsState()
    val enableLuaScripts by preferences.enableLuaScripts.collectAsState()
    // A collection of script names, only read here for the summary of the manage-scripts row.
    val selectedLuaScripts by preferences.selectedLuaScripts.collectAsState()
    val enableRecentlyPlayed by preferences.enableRecentlyPlayed.collectAsState()
    val autoRemoveDeleted by preferences.autoRemoveDeletedFromHistory.collectAsState()
    val excludeExternal by preferences.excludeExternalPlaybackFromHistory.collectAsState()
    // The picker is launched with null, so it opens with no starting folder; a cancelled pick
    // returns null and leaves the stored folder as it was, otherwise the stored value is the form
    // storageLocation gives.
    val pickFolder =
      rememberLauncherForActivityResult(OpenDocumentTreeContract()) { uri ->
        if (uri != null) preferences.mpvConfStorageUri.set(storageLocation(uri))
      }
    // One container colour shared by every card on the screen.
    val card = MaterialTheme.colorScheme.surface

    CollapsibleHeaderScreen(
      title = stringResource(R.string.pref_advanced),
      onBack = { backStack.navigateBack() },
    ) { modifier ->
      ProvidePreferenceLocals {
        // Three items, each a separate group of cards, kept 16 dp apart; the list state comes from
        // rememberPreferenceLazyListState.
        LazyColumn(
          modifier = modifier.padding(horizontal = 16.dp),
          state = rememberPreferenceLazyListState(),
          contentPadding = PaddingValues(bottom = 24.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
          // The configuration group: the folder row first, then the two editors, positioned FIRST,
          // MIDDLE and LAST so the cards draw as one block.
          item {
            GroupedListColumn {
              GroupedPreferenceCard(GroupPosition.FIRST, title = R.string.pref_advanced_mpv_conf_storage_location, containerColor = card) {
                Preference(
                  title = { Text(stringResource(R.string.pref_advanced_mpv_conf_storage_location)) },
                  summary = { Text(storageUri.ifBlank { stringResource(R.string.pref_advanced_lua_set_storage_first) }) },
                  onClick = { pickFolder.launch(null) },
                )
              }
              // Enabled only once a folder is stored, because the editor opens its file inside
              // that folder and finds nothing to read or write without one.
              GroupedPreferenceCard(GroupPosition.MIDDLE, title = R.string.pref_advanced_mpv_conf, containerColor = card) {
                Preference(
                  title = { Text(stringResource(R.string.pref_advanced_mpv_conf)) },
                  summary = { Text(stringResource(R.string.pref_advanced_tap_to_edit_configuration)) },
                  enabled = storageUri.isNotBlank(),
                  onClick = { backStack.add(ConfigEditorScreen(ConfigType.MPV_CONF)) },
                )
              }
              // Opens the same editor screen as the row above, with INPUT_CONF instead of
              // MPV_CONF.
              GroupedPreferenceCard(GroupPosition.LAST, title = R.string.pref_advanced_input_conf, containerColor = card) {
                Preference(
                  title = { Text(stringResource(R.string.pref_advanced_input_conf)) },
                  summary = { Text(stringResource(R.string.pref_advanced_tap_to_edit_configuration)) },
                  enabled = storageUri.isNotBlank(),
                  onClick = { backStack.add(ConfigEditorScreen(ConfigType.INPUT_CONF)) },
                )
              }
            }
          }
          // The Lua group: the master switch, the script list and the custom buttons.
          item {
            GroupedListColumn {
              // The switch shows the collected value and only writes the preference; the new value
              // comes back through collectAsState.
              GroupedPreferenceCard(GroupPosition.FIRST, title = R.string.pref_enable_lua_scripts_title, containerColor = card) {
                SwitchPreference(
                  value = enableLuaScripts,
                  onValueChange = { preferences.enableLuaScripts.set(it) },
                  title = { Text(stringResource(R.string.pref_enable_lua_scripts_title)) },
                )
              }
              // Its summary names the selected scripts, or says none are enabled when the
              // collection is empty.
              GroupedPreferenceCard(GroupPosition.MIDDLE, title = R.string.pref_manage_lua_scripts_title, containerColor = card) {
                Preference(
                  title = { Text(stringResource(R.string.pref_manage_lua_scripts_title)) },
                  summary = {
                    Text(
                      if (selectedLuaScripts.isEmpty()) {
                        stringResource(R.string.pref_advanced_no_scripts_enabled)
                      } else {
                        // Sorted so the text does not depend on the collection's order: {"b.lua",
                        // "a.lua"} reads "a.lua, b.lua", joinToString's default separator being ",
                        // ".
                        selectedLuaScripts.sorted().joinToString()
                      },
                    )
                  },
                  onClick = { backStack.add(LuaScriptsScreen) },
                )
              }
              // Opens the custom buttons screen; this row has no summary.
              GroupedPreferenceCard(GroupPosition.LAST, title = R.string.pref_custom_lua_title, containerColor = card) {
                Preference(
                  title = { Text(stringResource(R.string.pref_custom_lua_title)) },
                  onClick = { backStack.add(CustomButtonScreen) },
                )
              }
            }
          }
          // The history group, the only one drawn with a section title above its cards.
          item {
            GroupedListColumn {
              Text(
                stringResource(R.string.pref_advanced_section_history),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
              )
              // Each switch in this group writes its own history preference and shows the
              // collected value.
              GroupedPreferenceCard(GroupPosition.FIRST, title = R.string.pref_advanced_enable_recently_played_title, containerColor = card) {
                SwitchPreference(
                  value = enableRecentlyPlayed,
                  onValueChange = { preferences.enableRecentlyPlayed.set(it) },
                  title = { Text(stringResource(R.string.pref_advanced_enable_recently_played_title)) },
                  summary = { Text(stringResource(R.string.pref_advanced_enable_recently_played_summary)) },
                )
              }
              GroupedPreferenceCard(GroupPosition.MIDDLE, title = R.string.pref_advanced_history_auto_remove_deleted_title, containerColor = card) {
                SwitchPreference(
                  value = autoRemoveDeleted,
                  onValueChange = { preferences.autoRemoveDeletedFromHistory.set(it) },
                  title = { Text(stringResource(R.string.pref_advanced_history_auto_remove_deleted_title)) },
                  summary = { Text(stringResource(R.string.pref_advanced_history_auto_remove_deleted_summary)) },
                )
              }
              GroupedPreferenceCard(GroupPosition.LAST, title = R.string.pref_advanced_history_exclude_external_title, containerColor = card) {
                SwitchPreference(
                  value = excludeExternal,
                  onValueChange = { preferences.excludeExternalPlaybackFromHistory.set(it) },
                  title = { Text(stringResource(R.string.pref_advanced_history_exclude_external_title)) },
                  summary = { Text(stringResource(R.string.pref_advanced_history_exclude_external_summary)) },
                )
              }
            }
          }
        }
      }
    }
  }

  /**
   * The folder picked, as the file: URI the editors and the player read it by when it lies on
   * the primary storage volume; other trees stay document-tree URIs.
   */
  private fun storageLocation(tree: Uri): String {
    // getTreeDocumentId throws for a URI that is not a document tree; runCatching turns that into
    // null, which skips to returning the URI as given.
    val documentId = runCatching { DocumentsContract.getTreeDocumentId(tree) }.getOrNull()
    // A document id starting "primary:" lies on the primary shared storage volume, and what
    // follows the colon is the path inside it.
    if (documentId != null && documentId.startsWith("primary:")) {
      return Uri.fromFile(File(Environment.getExternalStorageDirectory(), documentId.removePrefix("primary:"))).toString()
    }
    // Any other volume keeps its tree URI; ConfigEditorScreen.configFile turns only file: URIs
    // into a File, so it gets null for such a folder.
    return tree.toString()
  }
}
