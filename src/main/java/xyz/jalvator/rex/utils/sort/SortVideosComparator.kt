/*
 * Ascending comparator on a single field, chosen by classId. The field is a duration, size or
 * modification time of a Video, NetworkFile, FileSystemItem folder or video file, or VideoFolder.
 * There is no secondary key, so equal values return 0 and the order of ties is left to the sorting
 * call. Each branch casts both arguments to its own type, so a comparator must only be used on
 * lists of that type.
 */
package xyz.jalvator.rex.utils.sort

import java.util.Comparator

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.domain.network.NetworkFile

class SortVideosComparator(val classId: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (classId) {
            0 -> {
                val a = (o1 as Video).duration
                val b = (o2 as Video).duration
                a.compareTo(b)
            }
            1 -> {
                val a = (o1 as NetworkFile).size
                val b = (o2 as NetworkFile).size
                a.compareTo(b)
            }
            2 -> {
                val a = (o1 as FileSystemItem.Folder).lastModified
                val b = (o2 as FileSystemItem.Folder).lastModified
                a.compareTo(b)
            }
            3 -> {
                // For video files the comparison reads the wrapped video's duration, not a field
                // of the file item itself.
                val a = (o1 as FileSystemItem.VideoFile).video.duration
                val b = (o2 as FileSystemItem.VideoFile).video.duration
                a.compareTo(b)
            }
            4 -> {
                val a = (o1 as FileSystemItem.VideoFile).lastModified
                val b = (o2 as FileSystemItem.VideoFile).lastModified
                a.compareTo(b)
            }
            5 -> {
                // Size is read from the wrapped video, while branch 4 reads lastModified directly
                // from the file item.
                val a = (o1 as FileSystemItem.VideoFile).video.size
                val b = (o2 as FileSystemItem.VideoFile).video.size
                a.compareTo(b)
            }
            6 -> {
                val a = (o1 as FileSystemItem.VideoFile).video.duration
                val b = (o2 as FileSystemItem.VideoFile).video.duration
                a.compareTo(b)
            }
            7 -> {
                val a = (o1 as VideoFolder).lastModified
                val b = (o2 as VideoFolder).lastModified
                a.compareTo(b)
            }
            8 -> {
                val a = (o1 as Video).dateModified
                val b = (o2 as Video).dateModified
                a.compareTo(b)
            }
            else -> {
                // Any classId other than 0 to 8 compares Video sizes.
                val a = (o1 as Video).size
                val b = (o2 as Video).size
                a.compareTo(b)
            }
        }
    }
}
