/*
 * Waits until the community prompt is due, then shows the auto popup, unless the home tab is
 * inactive or the prompt was dismissed for good or for this session. With a join timestamp, the
 * prompt becomes due ten days after joining and is flagged as a follow-up. Otherwise it becomes
 * due twenty minutes after first open, counting from now if no first-open time is stored. The
 * dismissal flags are read again after the delay because they may change while it waits.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun updateCommunityPrompt(
    isHomeTabActive: Boolean,
    isCommunityPromptPermanentlyDismissed: MutableState<Boolean>,
    hasDismissedThisSession: MutableState<Boolean>,
    alreadyJoinedTimestamp: MutableState<Long>,
    firstOpenTimestamp: MutableState<Long>,
    isFollowupPrompt: MutableState<Boolean>,
    showCommunityAutoPopup: MutableState<Boolean>,
    ) {
    if (!isHomeTabActive) return
    if (isCommunityPromptPermanentlyDismissed.value || hasDismissedThisSession.value) return

    val showTime: Long
    val isFollowup: Boolean

    if (alreadyJoinedTimestamp.value > 0) {
        isFollowup = true
        // 10 × 24 × 60 × 60 × 1000 is 864,000,000 ms, which is ten days.
        val followupTime = alreadyJoinedTimestamp.value + 10L * 24 * 60 * 60 * 1000
        val remaining = followupTime - System.currentTimeMillis()
        showTime = if (remaining < 0) 0L else remaining
    } else {
        isFollowup = false
        val effectiveFirstOpen = if (firstOpenTimestamp.value == 0L) System.currentTimeMillis() else firstOpenTimestamp.value
        val twentyMinutes = 20L * 60 * 1000
        val remaining = twentyMinutes - (System.currentTimeMillis() - effectiveFirstOpen)
        showTime = if (remaining < 0) 0L else remaining
    }

    if (showTime > 0) {
        delay(showTime)
    }

    if (isHomeTabActive && !isCommunityPromptPermanentlyDismissed.value && !hasDismissedThisSession.value) {
        isFollowupPrompt.value = isFollowup
        showCommunityAutoPopup.value = true
    }
}
