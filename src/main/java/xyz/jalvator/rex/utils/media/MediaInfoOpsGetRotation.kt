/*
 * Reads the Rotation field of the first video stream through MediaInfo. A missing descriptor, any
 * thrown error or a non-numeric value yields 0.
 */
package xyz.jalvator.rex.utils.media

import android.content.Context
import android.net.Uri
import net.mediaarea.mediainfo.lib.MediaInfo

internal object MediaInfoOpsGetRotation {
    suspend fun rotation(context: Context, uri: Uri, fileName: String): Int {
        return runCatching {
            val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return@runCatching 0
            val fd = fileDescriptor.detachFd()
            val mediaInfo = MediaInfo()
            try {
                mediaInfo.Open(fd, fileName)
                // The text is parsed as a float and truncated, so "90.000" gives 90, and an empty
                // string gives null and then 0.
                mediaInfo.Get(MediaInfo.Stream.Video, 0, "Rotation").toFloatOrNull()?.toInt() ?: 0
            } finally {
                mediaInfo.Close()
                fileDescriptor.close()
            }
        }.getOrDefault(0)
    }
}
