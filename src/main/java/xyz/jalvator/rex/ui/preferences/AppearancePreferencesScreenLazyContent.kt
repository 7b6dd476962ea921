/*
 * Renders the appearance settings screen as one scrolling list in which each section header is
 * followed by its settings row or rows. The class is built with the screen's padding, preferences,
 * observed states, coroutine scope, repository and folder picker launcher, and invoking it lays
 * them out in a fixed order. It owns no state of its own: dialog and expansion flags are
 * MutableState values passed in by the caller, so the caller also sees changes made through them.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.R
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.ui.theme.DarkMode

/**
 * Every dependency is a constructor value, so invoke() only arranges rows and calls nothing of its
 * own.
 */
internal class AppearancePreferencesScreenLazyContent(
  private val paddingValues: PaddingValues,
  private val navigationBarHeight: Dp,
  private val context: Context,
  private val appearancePreferences: AppearancePreferences,
  private val darkMode: State<DarkMode>,
  private val appTheme: State<Any>,
  private val isDarkMode: Boolean,
  private val browserPreferences: BrowserPreferences,
  private val scope: CoroutineScope,
  private val mediaRepository: HybridMediaIndexRepository,
  private val openDocumentTree: ManagedActivityResultLauncher<Uri?, Uri?>,
  private val foldersPreferencesArray: State<Any>,
  private val foldersPreferences: FoldersPreferences,
  private val gesturePreferences: GesturePreferences,
  private val showLanguageDialog: MutableState<Boolean>,
  private val gestureItemState: MutableState<Boolean>,
) {
  /**
   * Must be invoked from a composition, because it emits a LazyColumn directly.
   */
  @Composable
  operator fun invoke() {
    // The outer padding keeps the list inside the scaffold. The bottom content padding adds 16dp
    // to the navigation bar height, so a 48dp bar gives 64dp and the last row can scroll clear of
    // the bar.
    LazyColumn(
      modifier = Modifier.fillMaxSize().padding(paddingValues),
      state = rememberPreferenceLazyListState(),
      contentPadding = PaddingValues(bottom = navigationBarHeight + 16.dp),
    ) {
      // Each header is its own lazy item with bottomPadding false, so it sits close to the row
      // item that follows it.
      item {
        PreferenceSection(stringResAttr = R.string.pref_theme_category, bottomPadding = false)
      }

      item {
        // showLanguageDialog belongs to the caller, so a dialog opened from this row stays visible
        // to the caller across recompositions.
        LanguageItem(context, showLanguageDialog)
      }

      item {
        PreferenceSection(stringResAttr = R.string.pref_theme_category, bottomPadding = false)
      }

      item {
        AppearancePreferencesItem(appearancePreferences, isDarkMode, darkMode, appTheme, context)
      }

      item {
        PreferenceSection(stringResAttr = R.string.pref_browser_category, bottomPadding = false)
      }

      item {
        BrowserItem(browserPreferences)
      }

      item {
        PreferenceSection(stringResAttr = R.string.pref_folders_category, bottomPadding = false)
      }

      // The folder row gets the coroutine scope, media repository and document tree launcher, with
      // foldersPreferencesArray passed on as libraryScanRoots.
      item {
        LibraryFoldersItem(
          appearancePreferences = appearancePreferences,
          browserPreferences = browserPreferences,
          scope = scope,
          mediaRepository = mediaRepository,
          openDocumentTree = openDocumentTree,
          preferences = foldersPreferences,
          libraryScanRoots = foldersPreferencesArray
        )
      }

      item {
        PreferenceSection(stringResAttr = R.string.pref_you_category, bottomPadding = false)
      }

      // gestureItemState is passed as the caller's MutableState rather than one created here.
      item {
        GesturesItem(
          gesturePreferences = gesturePreferences,
          appearancePreferences = appearancePreferences,
          state = gestureItemState
        )
      }
    }
  }
}
