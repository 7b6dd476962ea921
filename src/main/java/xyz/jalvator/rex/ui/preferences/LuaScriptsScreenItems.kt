/*
 * Builds one list row per script name in a lazy list, each with a selection checkbox, a copy
 * action and an edit action. Selection is read from the shared selectedScripts state, and every
 * toggle goes through toggleScript, which writes a whole new set to
 * advancedPreferences.selectedLuaScripts. The row and its checkbox both call the same toggle, so
 * they never diverge. Editing pushes a LuaScriptEditorScreen key onto the navigation back stack.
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
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FolderCopy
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
import androidx.navigation3.runtime.NavKey
import xyz.jalvator.rex.preferences.AdvancedPreferences

/**
 * Extends LazyListScope rather than being a composable, so callers place these rows inside their
 * own LazyColumn next to other items.
 */
fun LazyListScope.LuaScriptsScreenItems(
    scripts: List<String>,
    selectedScripts: State<Set<String>>,
    advancedPreferences: AdvancedPreferences,
    mpvConfStorageLocation: MutableState<String?>,
    context: Context,
    backStack: NavBackStack<NavKey>,
) {
    // Each script string is shown and toggled by its name, so two equal names in scripts share one
    // selection flag.
    items(scripts) { script ->
        val isSelected = script in selectedScripts.value

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Tapping anywhere in the row does the same thing as the checkbox, so
                            // the whole row acts as the toggle target.
                            toggleScript(script, advancedPreferences, selectedScripts)
                        }.padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight lets the name take the leftover width and ellipsize, which keeps the
                // two action buttons from being pushed off screen by long names.
                Row(
                    modifier = Modifier.weight(1f, fill = true),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(
                        checked = isSelected,
                        onCheckedChange = {
                            toggleScript(script, advancedPreferences, selectedScripts)
                        },
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    Text(
                        text = script,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }

                Row {
                    // The storage location is read when the button is clicked, not when the row is
                    // composed, so it can still be null at that point.
                    IconButton(
                        onClick = {
                            copyExampleScript(script, context, mpvConfStorageLocation.value)
                        },
                    ) {
                        Icon(
                            imageVector = Icons.Default.FolderCopy,
                            contentDescription = null,
                        )
                    }
                    // Adds a screen key for this script to the back stack, which opens the editor
                    // on top of the current screen.
                    IconButton(
                        onClick = {
                            backStack.add(LuaScriptEditorScreen(script))
                        },
                    ) {
                        Icon(
                            imageVector = Icons.Default.Edit,
                            contentDescription = "Edit",
                        )
                    }
                }
            }
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}

// Enables the script if it is not selected yet, otherwise disables it.
private fun toggleScript(
    script: String,
    advancedPreferences: AdvancedPreferences,
    selectedScripts: State<Set<String>>,
) {
    // Copies the set first, because the State holds a read-only Set and the new selection must be
    // stored as a separate value.
    val newSelection = selectedScripts.value.toMutableSet()
    if (script in newSelection) {
        newSelection.remove(script)
    } else {
        newSelection.add(script)
    }
    // The checkbox reads selectedScripts, so it only flips once that state picks up this stored
    // set. For example, saving {"a"} after toggling "b" in {"a","b"} unchecks "b" when the state
    // updates.
    advancedPreferences.selectedLuaScripts.set(newSelection)
}
