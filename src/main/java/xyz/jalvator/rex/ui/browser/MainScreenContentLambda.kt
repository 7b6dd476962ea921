/*
 * Two suspend helpers for the browser screen. The first works out how long to wait before raising
 * the community popup, suspends for that time, then sets the popup flags if the prompt still has
 * not been dismissed. The second normalizes a subtitle URI's encoding and resolves it to a path
 * mpv can open. It records the path and URI mappings on the manager, hands the track to mpv, and
 * reports the outcome with a toast unless silent.
 */
package xyz.jalvator.rex.ui.browser

import android.widget.Toast

import `is`.xyz.jalvator.MPVLib

import kotlinx.coroutines.Dispatchers

/**
 * Callers should launch this in a coroutine, since it can suspend for up to ten days.
 */
internal suspend fun runCommunityPromptTimer(isHomeTabActive : kotlin.Boolean, isCommunityPromptPermanentlyDismissed : androidx.compose.runtime.MutableState<kotlin.Boolean>, hasDismissedThisSession : androidx.compose.runtime.MutableState<kotlin.Boolean>, alreadyJoinedTimestamp : androidx.compose.runtime.MutableState<kotlin.Long>, firstOpenTimestamp : androidx.compose.runtime.MutableState<kotlin.Long>, isFollowupPrompt : androidx.compose.runtime.MutableState<kotlin.Boolean>, showCommunityAutoPopup : androidx.compose.runtime.MutableState<kotlin.Boolean>) {
    if (!isHomeTabActive) return
    
    if (isCommunityPromptPermanentlyDismissed.value || hasDismissedThisSession.value) return

    val alreadyJoinedTime = alreadyJoinedTimestamp.value
    val delayMs: Long
    val isFollowupPromptValue: Boolean
    
    // A join timestamp schedules a follow-up prompt ten days later. For example, if the user
    // joined three days ago, the delay is seven days.
    if (alreadyJoinedTime > 0L) {
        val tenDaysInMs = 10L * 24L * 60L * 60L * 1000L
        val timeSinceJoined = System.currentTimeMillis() - alreadyJoinedTime
        delayMs = maxOf(0L, tenDaysInMs - timeSinceJoined)
        isFollowupPromptValue = true
    } else {
        // An unset first-open time counts as now, giving the full 20-minute wait. If the app was
        // first opened five minutes ago, the delay is fifteen minutes.
        val firstOpenTime = if (firstOpenTimestamp.value == 0L) System.currentTimeMillis() else firstOpenTimestamp.value
        val twentyMinsInMs = 20L * 60L * 1000L
        val timeSinceFirstOpen = System.currentTimeMillis() - firstOpenTime
        delayMs = maxOf(0L, twentyMinsInMs - timeSinceFirstOpen)
        isFollowupPromptValue = false
    }

    if (delayMs > 0L) {
        kotlinx.coroutines.delay(delayMs)
    }
    // The dismissal states are read again here because they can change while this coroutine was
    // suspended.
    if (isHomeTabActive && !isCommunityPromptPermanentlyDismissed.value && !hasDismissedThisSession.value) {
        isFollowupPrompt.value = isFollowupPromptValue
        showCommunityAutoPopup.value = true
    }
}

internal suspend fun addSubtitle(manager : xyz.jalvator.rex.ui.player.managers.SubtitleManager, subtitleUri : android.net.Uri, select : kotlin.Boolean, originalUriString : kotlin.String, silent : kotlin.Boolean, displayName : kotlin.String?) {
    try {
        val encoding = manager.subtitlesPreferences.subtitleEncoding.get()
        val normalizedResult = xyz.jalvator.rex.utils.media.SubtitleEncodingUtils.normalizeSubtitleUri(manager.context, subtitleUri, encoding)
        val pathToLoad = normalizedResult.first
        
        // Resolve content:// and file:// URIs to a path mpv can open
        val resolvedPath = if (pathToLoad.startsWith("content://") || pathToLoad.startsWith("file://")) {
            // Falls back to the raw URI string when resolution returns null.
            xyz.jalvator.rex.ui.player.resolveUri(manager.context, subtitleUri) ?: subtitleUri.toString()
        } else {
            pathToLoad
        }
        
        // "select" makes mpv switch to the new track, while "auto" only adds it.
        val flag = if (select) "select" else "auto"
        
        // Cache mappings between mpv paths and the original URIs
        manager.mpvPathToUriMap[resolvedPath] = originalUriString
        manager.uriStringToUriMap[originalUriString] = subtitleUri
        manager.uriStringToMpvPathMap[originalUriString] = resolvedPath
        
        MPVLib.command("sub-add", resolvedPath, flag)
        
        // Adding the same URI again must not create a duplicate entry.
        if (!manager._externalSubtitles.contains(originalUriString)) {
            manager._externalSubtitles.add(originalUriString)
        }
        
        if (!silent) {
            // Toasts must be shown on the main thread.
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                Toast.makeText(manager.context, displayName, Toast.LENGTH_SHORT).show()
            }
        }
    } catch (e: Throwable) {
        android.util.Log.e("SubtitleManager", "Failed to add subtitle", e)
        if (!silent) {
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                Toast.makeText(manager.context, "Failed to add subtitle", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
