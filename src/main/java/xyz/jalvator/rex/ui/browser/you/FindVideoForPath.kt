/*
 * Resolves a local file path to a Video by scanning on the IO dispatcher, giving null for web
 * addresses.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.utils.storage.VideoScanUtils

private suspend fun findVideoForPath(
    mostRecentVideoPath: String,
    context: Context,
): Video? {
  // HTTP and HTTPS paths skip the scan entirely and return null.
  if (mostRecentVideoPath.startsWith("http://") || mostRecentVideoPath.startsWith("https://")) {
    return null
  }

  return withContext(Dispatchers.IO) { VideoScanUtils.getVideoByPath(mostRecentVideoPath, context) }
}
