/*
 * Ties MPV's pause property to the host lifecycle. Pausing always pauses playback, but resuming
 * unpauses only when the settled page exists, busyState is false and MainScreen or this screen is
 * on top; both events also record the resumed status.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack

import xyz.jalvator.rex.ui.browser.MainScreen

internal class ShortsLifecycleObserver(private val backStack: NavBackStack<*>, private val screen: ShortsScreen, private val pagerState: PagerState, private val resumedState: MutableState<Boolean?>, private val pagesState: MutableState<List<*>>, private val busyState: MutableState<Boolean?>) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        when (event.ordinal) {
            // ON_RESUME
            2 -> {
                resumedState.value = true
                // Only the last back-stack entry counts, so any other destination above these
                // keeps playback paused.
                val isAppOnTop = backStack.lastOrNull() == MainScreen || backStack.lastOrNull() == screen
                // With 3 pages and settledPage 3, 3 < 3 fails and playback stays paused; busyState
                // must be non-null here or the cast throws.
                if (pagerState.settledPage < pagesState.value.size && !(busyState.value as Boolean) && isAppOnTop) {
                    `is`.xyz.jalvator.MPVLib.setPropertyBoolean("pause", false)
                }
                Unit
            }
            // ON_PAUSE
            3 -> {
                resumedState.value = false
                `is`.xyz.jalvator.MPVLib.setPropertyBoolean("pause", true)
                Unit
            }
            else -> {
                Unit
            }
        }
    }
}
