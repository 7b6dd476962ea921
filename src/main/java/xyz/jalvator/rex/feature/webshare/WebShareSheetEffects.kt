package xyz.jalvator.rex.feature.webshare

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Does nothing unless the flag is already set. Otherwise it clears the flag after two seconds,
 * unless it is cancelled first.
 */
suspend fun hideCopiedAfterDelay(copiedToClipboard: MutableState<Boolean>) { if (copiedToClipboard.value) {
            delay(2000)
            copiedToClipboard.value = false
        }
 }
