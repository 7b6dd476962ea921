package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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

/**
 * The list state of a settings screen: a pending search target is scrolled to once, and the
 * highlight is cleared when the list leaves composition.
 */
@Composable
fun rememberPreferenceLazyListState(): LazyListState {
    val state = rememberLazyListState()
    LaunchedEffect(Unit) {
        if (PreferenceHighlightManager.highlightedKey != null && !PreferenceHighlightManager.isConsumed) {
            state.scrollToItem(PreferenceHighlightManager.targetItemIndex)
            PreferenceHighlightManager.isConsumed = true
        }
    }
    DisposableEffect(Unit) {
        `PreferenceHighlightManagerKt$rememberPreferenceLazyListState$lambda$0$0$$inlined$onDispose$1`()
    }
    return state
}
