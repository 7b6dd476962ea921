/*
 * The settings search, written once in plain Compose after the lowered SettingsSearchScreen.java
 * (kept out of the build): a search field under the collapsible header, focused on entry, and the
 * settings that match its text, best first. Tapping a result opens the screen that holds the
 * setting, scrolled to it and with the setting highlighted.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack

@Serializable
object SettingsSearchScreen : Screen {
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val query = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    // Only the text counts: moving the cursor doesn't search again
    val text = query.value.text
    val results = remember(text) { SearchablePreferences.search(context, text) }

    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }

    CollapsibleHeaderScreen(
      title = stringResource(R.string.settings_search_title),
      showBackButton = true,
      onBack = { backStack.navigateBack() },
      headerContent = {
        OutlinedTextField(
          value = query.value,
          onValueChange = { query.value = it },
          modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).focusRequester(focusRequester),
          placeholder = { Text(stringResource(R.string.settings_search_hint)) },
          leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
          trailingIcon = {
            if (text.isNotEmpty()) {
              IconButton(onClick = { query.value = TextFieldValue() }) { Icon(Icons.Default.Clear, contentDescription = null) }
            }
          },
          singleLine = true,
          shape = RoundedCornerShape(28.dp),
          keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
          keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
        )
      },
    ) { modifier ->
      if (text.isNotBlank() && results.isEmpty()) {
        Box(modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.TopCenter) {
          Text(stringResource(R.string.settings_search_no_results), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
      } else {
        LazyColumn(modifier.fillMaxSize()) {
          items(results, key = { it.toString() }) { result -> SettingsSearchResultItem(result, keyboardController, backStack) }
        }
      }
    }
  }
}

/** One result: the setting's title over the name of the screen that holds it. */
@Composable
fun SettingsSearchResultItem(
  result: Any?,
  keyboardController: SoftwareKeyboardController?,
  backStack: NavBackStack<*>,
) {
  val preference = result as SearchablePreference
  val title = preference.titleRes?.let { stringResource(it) } ?: preference.title.orEmpty()
  ListItem(
    headlineContent = { Text(title) },
    supportingContent = { Text(preference.category) },
    colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
    modifier =
      Modifier.padding(horizontal = 16.dp, vertical = 2.dp).clickable {
        openSearchResult(preference, keyboardController, backStack)
      },
  )
}

/** Leaves the search for the screen of [preference], asking it to show and highlight the setting. */
fun openSearchResult(
  preference: SearchablePreference,
  keyboardController: SoftwareKeyboardController?,
  backStack: NavBackStack<*>,
) {
  keyboardController?.hide()
  PreferenceHighlightManager.highlightedKey = preference.titleRes ?: preference.title
  PreferenceHighlightManager.targetItemIndex = preference.targetIndex
  PreferenceHighlightManager.isConsumed = false
  @Suppress("UNCHECKED_CAST")
  (backStack as NavBackStack<NavKey>).add(preference.screen)
}
