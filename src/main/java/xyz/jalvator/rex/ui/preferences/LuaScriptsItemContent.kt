/*
 * These LazyListScope extensions turn a list into rows and route each row's user actions into
 * state and objects the caller passes in. Lua script rows read the enabled set from a read-only
 * State and write changes only to the AdvancedPreferences setting, so a checkbox changes only when
 * the caller updates that State. Recent shelf items send play, select, open-folder and remove
 * actions to YouScreen helpers, MutableState holders and the back stack. Blacklisted folder rows
 * change the local set at once, then save it and refresh the index in a coroutine.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem
import xyz.jalvator.rex.ui.browser.selection.SelectionState
import xyz.jalvator.rex.ui.browser.you.YouScreen

/**
 * Emits one row per script name. Clicking the row or its checkbox toggles that name in the enabled
 * set, and the trailing buttons delete or edit the script.
 */
fun LazyListScope.LuaScriptsItemContent(
    scripts: List<String>,
    selectedScripts: State<Set<String>>,
    preferences: AdvancedPreferences,
    mpvConfStorageLocation: MutableState<String>,
    context: Context,
    backStack: NavBackStack,
) = items(scripts) { scriptName ->
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Builds a new set rather than mutating the current one. For example, with
                        // {a.lua} enabled, tapping b.lua gives {a.lua, b.lua}, and tapping a.lua
                        // gives an empty set.
                        val newSet =
                            if (selectedScripts.value.contains(scriptName)) {
                                selectedScripts.value - scriptName
                            } else {
                                selectedScripts.value + scriptName
                            }
                        // Only the preference is written, never selectedScripts, so the row shows
                        // the change only after the caller's State picks up the new preference
                        // value.
                        preferences.enabledLuaScripts.set(newSet)
                    }.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the checkbox and name all leftover width, so the icon buttons stay
            // at the right edge and long names are cut with an ellipsis.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Checkbox (Checked = Enabled)
                Checkbox(
                    checked = selectedScripts.value.contains(scriptName),
                    onCheckedChange = { checked ->
                        // Update the set
                        val newSet =
                            if (checked) {
                                // This uses the checked flag the Checkbox reports rather than
                                // re-testing membership. The resulting set matches what a row
                                // click would produce.
                                selectedScripts.value + scriptName
                            } else {
                                selectedScripts.value - scriptName
                            }
                        preferences.enabledLuaScripts.set(newSet)
                    },
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = scriptName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            // Delete adds .lua when it is missing, so "ui" becomes "ui.lua" while "ui.lua" is
            // passed unchanged, along with the current storage location. Edit pushes the editor
            // route with the name as listed.
            Row {
                // Delete Button
                IconButton(onClick = {
                    val filename = if (scriptName.endsWith(".lua")) scriptName else "$scriptName.lua"
                    xyz.jalvator.rex.utils.scripts.MPVLuaScriptManager
                        .deleteScript(context, mpvConfStorageLocation.value, filename)
                }) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = "Delete",
                        tint = MaterialTheme.colorScheme.error,
                    )
                }

                // Edit Button
                IconButton(onClick = {
                    backStack.add(Route.LuaScriptEditor(scriptName))
                }) {
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = "Edit",
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            }
        }
        // Every row ends with a divider, including the last one.
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * Each shelf item is a fixed 160dp wide. The thumbnail and file-extension flags are read from
 * uiSettings on each composition. Removal is only recorded in recentItemToRemove here; nothing is
 * deleted in this function.
 */
fun LazyListScope.RecentShelfItemsContent(
    recentItems: List<RecentlyPlayedItem>,
    context: Context,
    backStack: NavBackStack,
    uiSettings: State<UiSettings>,
    selectedRecentItem: MutableState<RecentlyPlayedItem?>,
    recentItemToRemove: MutableState<RecentlyPlayedItem?>,
) = items(recentItems) { item ->
    YouScreen.RecentShelfItem(
        item,
        uiSettings.value.showVideoThumbnails,
        uiSettings.value.showFileExtension,
        { playedItem -> YouScreen.playRecentItem(context, playedItem) },
        { selected -> selectedRecentItem.value = selected },
        { playedItem -> backStack.add(Route.VideoList(playedItem.folderPath)) },
        { toRemove -> recentItemToRemove.value = toRemove },
        Modifier.width(160.dp),
    )
}

/**
 * The selection state is replaced as a whole with the result of toggle or startSelection, keyed by
 * the folder path.
 */
fun LazyListScope.BlacklistedFolderItemsContent(
    folders: List<String>,
    selectionState: MutableState<SelectionState>,
    blacklistedFolders: MutableState<Set<String>>,
    preferences: FoldersPreferences,
    scope: CoroutineScope,
    repository: HybridMediaIndexRepository,
) = items(folders) { folder ->
    BlacklistedFolderItem(
        folder,
        selectionState.value.selectedIds.contains(folder),
        selectionState.value.isInSelectionMode,
        {
            // Drop the folder from the blacklist and let the index pick it up again
            blacklistedFolders.value = blacklistedFolders.value - folder
            // The set is changed before the launch, so the row disappears right away. The
            // coroutine reads blacklistedFolders.value when it runs and saves whatever the set
            // holds at that moment.
            scope.launch {
                preferences.blacklistedFolders.set(blacklistedFolders.value)
                // The refresh starts only after the preference set call returns, so it runs once
                // the folder has been dropped from the saved blacklist.
                repository.refreshIndex()
            }
        },
        { selectionState.value = selectionState.value.toggle(folder) },
        { selectionState.value = selectionState.value.startSelection(folder) },
    )
}
