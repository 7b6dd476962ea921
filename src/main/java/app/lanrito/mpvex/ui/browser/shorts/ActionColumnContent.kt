/*
 * Holds every argument of an ActionColumn call and renders the column with them when invoked from
 * composition; favorite, watched and progress values stay fixed at construction.
 */
package app.lanrito.mpvex.ui.browser.shorts

import androidx.compose.runtime.Composable

class ActionColumnContent(private val modifier: androidx.compose.ui.Modifier, private val isFavorite: Boolean, private val isWatched: Boolean, private val progress: Double, private val onToggleFavorite: () -> kotlin.Unit, private val onToggleWatched: () -> kotlin.Unit, private val onShare: () -> kotlin.Unit, private val onDelete: () -> kotlin.Unit, private val onSeek: (kotlin.Any?) -> kotlin.Unit) {

    @Composable
    operator fun invoke() {
        ActionColumn(modifier, isFavorite, isWatched, progress, onToggleFavorite, onToggleWatched, onShare, onDelete, onSeek)
    }
}
