package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the highlighting state used when a user navigates from a global search result.
 */
object PreferenceHighlightManager {

    // Key of the item to be highlighted
    var highlightedKey: Any? by mutableStateOf(null)

    // Index of the target item in the list
    var targetItemIndex: Int by mutableIntStateOf(0)

    // Whether the pending scroll has already been handled
    var isConsumed: Boolean by mutableStateOf(false)
}
