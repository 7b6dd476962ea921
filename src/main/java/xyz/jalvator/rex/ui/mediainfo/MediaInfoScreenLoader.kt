/*
 * Fills Compose state holders for the media info screen. It takes the URI from the intent,
 * resolves a display name, and starts a coroutine that fetches structured info and then a text
 * report. A missing URI, a failed load or a thrown exception writes error text and clears
 * isLoading.
 */
package xyz.jalvator.rex.ui.mediainfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.MediaInfoOps
import xyz.jalvator.rex.utils.media.MediaInfoOps.MediaInfoData

// Resolves the file passed by the launching intent and loads its media info in the background
fun MediaInfoActivity.loadMediaInfo(
    context: Context,
    scope: CoroutineScope,
    error: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    fileUri: MutableState<Uri?>,
    fileName: MutableState<String>,
    mediaInfo: MutableState<MediaInfoData?>,
    textContent: MutableState<String>,
    fullMediaInfoText: MutableState<String>,
) {
    val action: String? = intent?.action
    // Only VIEW (data URI) and SEND (EXTRA_STREAM extra) are read; any other action yields null
    // and ends at the no-file branch.
    val uri: Uri? = when (action) {
        Intent.ACTION_VIEW -> intent.data
        Intent.ACTION_SEND ->
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(Intent.EXTRA_STREAM)
            }
        else -> null
    }

    if (uri == null) {
        error.value = context.getString(R.string.media_info_no_file_provided)
        isLoading.value = false
        return
    }

    fileUri.value = uri

    // Name fallback order is the provider's DISPLAY_NAME, then the URI's last path segment, then a
    // localized placeholder. A null cursor or missing column falls through the same chain.
    val name: String = try {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getString(columnIndex) else null
        } ?: uri.lastPathSegment ?: context.getString(R.string.media_info_unknown_file_name)
    } catch (e: Exception) {
        Log.e(TAG, "Error getting file name", e)
        uri.lastPathSegment ?: context.getString(R.string.media_info_unknown_file_name)
    }
    fileName.value = name

    scope.launch {
        try {
            // fileName.value is read after the assignment above, so the loader receives the
            // resolved name.
            MediaInfoOps.getMediaInfo(context, uri, fileName.value)
                .onSuccess { data ->
                    mediaInfo.value = data
                    // The text report runs only after structured info succeeds. If it fails,
                    // textContent and fullMediaInfoText keep their previous values, but loading
                    // still ends.
                    MediaInfoOps.generateTextOutput(context, uri, fileName.value)
                        .onSuccess { text ->
                            textContent.value = text
                            fullMediaInfoText.value = text
                        }
                    isLoading.value = false
                }
                .onFailure { e ->
                    error.value = e.message ?: context.getString(R.string.media_info_failed_to_load)
                    isLoading.value = false
                }
        } catch (e: Exception) {
            error.value = e.message ?: context.getString(R.string.media_info_unknown_error)
            isLoading.value = false
        }
    }
}
