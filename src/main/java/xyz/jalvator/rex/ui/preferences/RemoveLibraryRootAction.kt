/*
 * Wraps the removal of one library root as a click callback that a list row can call.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.preferences.FoldersPreferences

/**
 * Each call removes only this URI through removeRoots, with the same permission release,
 * preference write and index clear as the bulk paths.
 */
internal fun RemoveLibraryRootAction(
    uriString: String,
    preferences: FoldersPreferences,
    coroutineScope: CoroutineScope,
    context: android.content.Context,
    libraryScanRootsDelegate: State<Set<String>>,
    hybridMediaIndex: HybridMediaIndexRepository,
): () -> Unit = {
    LibraryRootsPreferencesScreen.removeRoots(
        preferences,
        coroutineScope,
        context,
        libraryScanRootsDelegate,
        hybridMediaIndex,
        setOf(uriString),
    )
}
