/*
 * Handles a toggle of the include-no-media setting in the browser preferences. Each call stores
 * the new value, signals the media library change and starts a refresh of the repository on the IO
 * dispatcher. classId only picks the selector passed to that refresh, 2 or 5.
 */
package xyz.jalvator.rex.ui.preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModelRefresh
import xyz.jalvator.rex.utils.media.MediaLibraryEvents

// classId picks which of the merged lambda bodies runs.
class AppearancePreferencesScreenLambda76(
    val preferences: BrowserPreferences,
    val scope: CoroutineScope,
    val repository: HybridMediaIndexRepository,
    val classId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a Boolean; any other value throws ClassCastException.
        val include = p1 as Boolean
        when (classId) {
            0 -> {
                preferences.includeNoMediaContent.set(include)
                // The event is sent after the write, so anything that reacts to it reads the
                // updated setting.
                MediaLibraryEvents.notifyChanged()
                // The launched job is not awaited, so invoke returns before the refresh finishes.
                scope.launch(Dispatchers.IO, block = BaseBrowserViewModelRefresh(repository, null, 2))
            }
            else -> {
                preferences.includeNoMediaContent.set(include)
                MediaLibraryEvents.notifyChanged()
                scope.launch(Dispatchers.IO, block = BaseBrowserViewModelRefresh(repository, null, 5))
            }
        }
        return Unit
    }
}
