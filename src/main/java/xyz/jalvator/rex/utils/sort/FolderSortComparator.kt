/*
 * Orders folders ascending by duration, size or item count, with classId choosing the measure and
 * the type both arguments are cast to: VideoFolder for cases 0, 4 and the default, and
 * FileSystemItem.Folder for cases 1 to 3. The showAudioFiles flag set at construction is passed to
 * every activeDuration and activeSize call. It also decides whether audioCount is added in the
 * count cases. A null or wrongly typed argument fails the cast with an exception instead of
 * producing a result.
 */
package xyz.jalvator.rex.utils.sort

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.VideoFolder

class FolderSortComparator(private val showAudioFiles: Boolean,
    private val classId: Int,
) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int =
        when (classId) {
            0 ->
                (left as VideoFolder)
                    .activeDuration(showAudioFiles)
                    .compareTo((right as VideoFolder).activeDuration(showAudioFiles))

            1 ->
                (left as FileSystemItem.Folder)
                    .activeDuration(showAudioFiles)
                    .compareTo((right as FileSystemItem.Folder).activeDuration(showAudioFiles))

            2 ->
                (left as FileSystemItem.Folder)
                    .activeSize(showAudioFiles)
                    .compareTo((right as FileSystemItem.Folder).activeSize(showAudioFiles))

            // A folder with 3 videos and 2 audio files counts as 5 when showAudioFiles is true and
            // as 3 when it is false.
            3 ->
                (
                    (left as FileSystemItem.Folder).videoCount +
                        if (showAudioFiles) left.audioCount else 0
                ).compareTo(
                    (right as FileSystemItem.Folder).videoCount +
                        if (showAudioFiles) right.audioCount else 0,
                )

            4 ->
                (left as VideoFolder)
                    .activeSize(showAudioFiles)
                    .compareTo((right as VideoFolder).activeSize(showAudioFiles))

            else ->
                (
                    (left as VideoFolder).videoCount +
                        if (showAudioFiles) left.audioCount else 0
                ).compareTo(
                    (right as VideoFolder).videoCount +
                        if (showAudioFiles) right.audioCount else 0,
                )
        }
}
