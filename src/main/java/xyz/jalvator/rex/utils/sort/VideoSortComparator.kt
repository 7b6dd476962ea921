/*
 * Orders media items ascending by one field, with classId choosing both the type the arguments are
 * cast to and the field compared. The fields are durations, sizes and modification times of Video,
 * NetworkFile, FileSystemItem.VideoFile, FileSystemItem.Folder and VideoFolder, or the family name
 * of CustomFontEntry. Each call runs a single branch, and no state is kept between calls.
 */
package xyz.jalvator.rex.utils.sort

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.utils.media.CustomFontEntry

class VideoSortComparator(private val classId: Int) : Comparator<Any?> {
    override fun compare(
        left: Any?,
        right: Any?,
    ): Int =
        when (classId) {
            // Cases 0 and 1 compare the same Video duration, as do cases 6 and 9 for VideoFile.
            0 -> (left as Video).duration.compareTo((right as Video).duration)
            1 -> (left as Video).duration.compareTo((right as Video).duration)
            // compareValues places a null familyName before any non-null one and otherwise uses
            // natural ordering.
            2 ->
                compareValues(
                    (left as CustomFontEntry).familyName,
                    (right as CustomFontEntry).familyName,
                )

            3 ->
                (left as NetworkFile).lastModified.compareTo(
                    (right as NetworkFile).lastModified,
                )

            4 -> (left as NetworkFile).size.compareTo((right as NetworkFile).size)
            5 ->
                (left as FileSystemItem.Folder).lastModified.compareTo(
                    (right as FileSystemItem.Folder).lastModified,
                )

            // VideoFile branches compare fields of the wrapped video, except case 7, which uses
            // the VideoFile's own lastModified.
            6 -> (left as FileSystemItem.VideoFile).video.duration.compareTo(
                (right as FileSystemItem.VideoFile).video.duration
            )

            7 ->
                (left as FileSystemItem.VideoFile).lastModified.compareTo(
                    (right as FileSystemItem.VideoFile).lastModified,
                )

            8 -> (left as FileSystemItem.VideoFile).video.size.compareTo((right as FileSystemItem.VideoFile).video.size)
            9 -> (left as FileSystemItem.VideoFile).video.duration.compareTo(
                (right as FileSystemItem.VideoFile).video.duration
            )

            10 ->
                (left as VideoFolder).lastModified.compareTo(
                    (right as VideoFolder).lastModified,
                )

            11 -> (left as Video).dateModified.compareTo((right as Video).dateModified)
            else -> (left as Video).size.compareTo((right as Video).size)
        }
}
