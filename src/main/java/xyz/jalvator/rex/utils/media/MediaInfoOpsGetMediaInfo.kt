/*
 * Opens a content URI read-only, passes the detached raw descriptor to MediaInfo, and returns
 * either structured stream data or a formatted text report. mediaInfoData sends the open MediaInfo
 * handle through the MediaInfoOps extract helpers. mediaInfoText renders the library's Inform()
 * text and then splices in date added, date modified and folder path lines. Both wrap their work
 * in runCatching, so a thrown error becomes a failed Result, and both call Close on MediaInfo and
 * close on the ParcelFileDescriptor in finally, after a result or an exception.
 */
package xyz.jalvator.rex.utils.media

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import net.mediaarea.mediainfo.lib.MediaInfo
import xyz.jalvator.rex.preview.R

internal object MediaInfoOpsGetMediaInfo {
    suspend fun mediaInfoData(context: Context, uri: Uri, fileName: String): Result<MediaInfoOps.MediaInfoData> {
        return runCatching {
            // When the resolver returns null, this yields a successful Result with fourteen empty
            // general fields and no video, audio or text streams, not a failure.
            val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
                ?: return@runCatching MediaInfoOps.MediaInfoData(
                    MediaInfoOps.GeneralInfo(
                        "", "", "", "", "", "", "", "", "", "", "", "", "", ""
                    ),
                    emptyList(),
                    emptyList(),
                    emptyList()
                )

            // MediaInfo.Open and the MediaInfoOps path helpers take the raw int descriptor, so it
            // is detached from the ParcelFileDescriptor first.
            val fd = fileDescriptor.detachFd()
            val mediaInfo = MediaInfo()

            try {
                // The folder path is resolved before Open, and a null path becomes an empty string
                // for extractGeneralInfo.
                val folderPath = MediaInfoOps.resolveFolderPath(context, uri, fd) ?: ""
                mediaInfo.Open(fd, fileName)

                val general = MediaInfoOps.extractGeneralInfo(mediaInfo, folderPath)
                val videoStreams = MediaInfoOps.extractVideoStreams(mediaInfo)
                val audioStreams = MediaInfoOps.extractAudioStreams(mediaInfo)
                val textStreams = MediaInfoOps.extractTextStreams(mediaInfo)

                MediaInfoOps.MediaInfoData(general, videoStreams, audioStreams, textStreams)
            } finally {
                mediaInfo.Close()
                fileDescriptor.close()
            }
        }
    }

    suspend fun mediaInfoText(context: Context, uri: Uri, fileName: String): Result<String> {
        return runCatching {
            val fileDescriptor =
                context.contentResolver.openFileDescriptor(uri, "r") ?: return@runCatching "Error: Could not open file"

            val fd = fileDescriptor.detachFd()
            val mediaInfo = MediaInfo()

            try {
                val folderPath = MediaInfoOps.resolveFolderPath(context, uri, fd)
                mediaInfo.Open(fd, fileName)
                // The "Inform" option is set to "Text" before Inform() is called, so the report
                // comes back in the text layout that the insert helpers edit.
                mediaInfo.Option("Inform", "Text")

                var informText = mediaInfo.Inform()
                val dateAddedLabel = context.getString(R.string.media_info_date_added)

                // The date is first queried with the content URI itself. Only when that gives null
                // is a filesystem path resolved, and a non-blank path is matched against the _data
                // column of the external files table.
                val dateAddedSeconds = MediaInfoOps.queryDateAddedSeconds(context, uri, null, null)
                    ?: MediaInfoOps.resolvePath(context, uri, fd)?.takeIf { it.isNotBlank() }?.let { path ->
                        MediaInfoOps.queryDateAddedSeconds(
                            context,
                            MediaStore.Files.getContentUri("external"),
                            "_data = ?",
                            arrayOf(path)
                        )
                    }
                dateAddedSeconds?.let { seconds ->
                    informText = MediaInfoOps.insertDateAdded(seconds, informText, dateAddedLabel)
                }

                val dateModifiedSeconds =
                    MediaInfoOps.queryDateModifiedSeconds(context, uri, null, null)
                        ?: MediaInfoOps.resolvePath(context, uri, fd)?.takeIf { it.isNotBlank() }?.let { path ->
                            MediaInfoOps.queryDateModifiedSeconds(
                                context,
                                MediaStore.Files.getContentUri("external"),
                                "_data = ?",
                                arrayOf(path)
                            )
                        }
                dateModifiedSeconds?.let { seconds ->
                    val dateModifiedLabel = context.getString(R.string.media_info_date_modified)
                    // insertDateModified receives the date added label as well as its own label.
                    informText = MediaInfoOps.insertDateModified(seconds, informText, dateAddedLabel, dateModifiedLabel)
                }

                // A null or blank folder path leaves the report without a folder path line.
                if (!folderPath.isNullOrBlank()) {
                    val folderPathLabel = context.getString(R.string.media_info_folder_path)
                    informText = MediaInfoOps.insertFolderPath(informText, folderPathLabel, folderPath)
                }

                // The result is 60 '=' characters, a "MEDIA INFO - name" line, another 60 '='
                // line, a blank line, and then the edited report.
                val separator = "=".repeat(60)
                "$separator\nMEDIA INFO - $fileName\n$separator\n\n$informText"
            } finally {
                mediaInfo.Close()
                fileDescriptor.close()
            }
        }
    }
}
