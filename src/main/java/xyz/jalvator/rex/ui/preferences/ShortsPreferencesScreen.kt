/*
 * Shows the shorts settings screen and owns its folder-picker dialog. Content reads
 * BrowserPreferences from the Koin scope and collects each shorts preference as state. It hands
 * those values and the preferences object to ShortsContent, which writes its switches and slider
 * straight back. A one-time scan fills allFolders, and the picker cannot open until it returns.
 * The dialog edits a local copy of the source folder set through ShortsFolderRow and stores it in
 * shortsSourceFolders only when OK is pressed.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.Serializable
import org.koin.compose.currentKoinScope
import xyz.jalvator.rex.domain.media.model.MediaFolder
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.collectAsState
import xyz.jalvator.rex.utils.media.navigateBack
import xyz.jalvator.rex.utils.storage.CoreMediaScanner

@Serializable
object ShortsPreferencesScreen : Screen {
  @Composable
  override fun Content() {
    val backstack = LocalBackStack.current
    val context = LocalContext.current
    val scope = currentKoinScope()
    // Keyed on scope, so the Koin lookup runs once per scope rather than on every recomposition.
    val browserPreferences = remember(scope) { scope.get<BrowserPreferences>() }
    val enableShorts by browserPreferences.enableShorts.collectAsState()
    val autoSwipeShorts by browserPreferences.autoSwipeShorts.collectAsState()
    val showShortsBackButton by browserPreferences.showShortsBackButton.collectAsState()
    val enableGlassShortsControls by browserPreferences.enableGlassShortsControls.collectAsState()
    val includeShortHorizontalVideos by
      browserPreferences.includeShortHorizontalVideos.collectAsState()
    val maxHorizontalVideoDurationMinutes by
      browserPreferences.maxHorizontalVideoDurationMinutes.collectAsState()
    val shortsSourceFolders by browserPreferences.shortsSourceFolders.collectAsState()
    // Dialog visibility flag. The picker button in ShortsContent sets it, and every dialog button
    // and any dismissal clears it.
    var showFolderPicker by remember { mutableStateOf(false) }
    // Starts empty, which keeps the picker button disabled and the dialog hidden until the scan
    // below finishes.
    var allFolders by remember { mutableStateOf<List<MediaFolder>>(emptyList()) }

    // Loads every media folder once so the source folder picker can offer them
    LaunchedEffect(Unit) {
      // Runs when the screen first enters composition, and again only if the screen leaves
      // composition and comes back. Its result replaces the whole list in one assignment.
      allFolders = CoreMediaScanner.getFlatMediaFolders(context, emptyList(), 7, emptySet())
    }

    // The header screen supplies the modifier that ShortsContent applies to its list, and the back
    // button calls navigateBack on the back stack.
    CollapsibleHeaderScreen(
      title = stringResource(R.string.pref_category_rexshorts_settings),
      showBackButton = true,
      onBack = backstack::navigateBack,
      containerColor = MaterialTheme.colorScheme.surfaceContainer,
    ) { modifier ->
      ShortsContent(
        modifier = modifier,
        enableShorts = enableShorts,
        autoSwipeShorts = autoSwipeShorts,
        showShortsBackButton = showShortsBackButton,
        enableGlassShortsControls = enableGlassShortsControls,
        includeShortHorizontalVideos = includeShortHorizontalVideos,
        maxHorizontalVideoDurationMinutes = maxHorizontalVideoDurationMinutes,
        shortsSourceFolders = shortsSourceFolders,
        allFolders = allFolders,
        browserPreferences = browserPreferences,
        backstack = backstack,
        onOpenFolderPicker = { showFolderPicker = true },
      )
    }

    // Requires loaded folders as well as the flag, so an empty scan never shows an empty picker.
    if (showFolderPicker && allFolders.isNotEmpty()) {
      // This state is created when the dialog enters composition, so each opening starts from the
      // saved set. Ticks change only this copy. Cancel or dismissal drops it, because the branch
      // leaves composition.
      var selectedFolders by remember { mutableStateOf(shortsSourceFolders) }
      AlertDialog(
        onDismissRequest = { showFolderPicker = false },
        confirmButton = {
          TextButton(
            onClick = {
              browserPreferences.shortsSourceFolders.set(selectedFolders)
              showFolderPicker = false
            },
          ) {
            Text(stringResource(android.R.string.ok))
          }
        },
        dismissButton = {
          TextButton(onClick = { showFolderPicker = false }) {
            Text(stringResource(android.R.string.cancel))
          }
        },
        title = { Text(stringResource(R.string.pref_sourced_folders)) },
        text = {
          LazyColumn {
            // One row per scanned folder. Each row returns a new set, which replaces the local
            // selection.
            items(allFolders) { folder ->
              ShortsFolderRow(
                folder = folder,
                selectedFolders = selectedFolders,
                onSelectedFoldersChange = { selectedFolders = it },
              )
            }
          }
        },
      )
    }
  }
}
