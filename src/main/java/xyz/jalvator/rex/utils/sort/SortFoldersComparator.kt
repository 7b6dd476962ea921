/*
 * Orders folders ascending by one numeric measure chosen by classId. The measure is duration, size
 * or count, of either a VideoFolder or a FileSystemItem.Folder. showAudioFiles is passed unchanged
 * to every measure call. Equal measures compare as 0, with no tie-break on another field.
 */
package xyz.jalvator.rex.utils.sort

import java.util.Comparator

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.VideoFolder

class SortFoldersComparator(val showAudioFiles: Boolean, val classId: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (classId) {
            // Branches 0, 4 and the fallback expect VideoFolder, while branches 1 to 3 expect
            // FileSystemItem.Folder; passing the other type throws ClassCastException.
            0 -> {
                val a = (o1 as VideoFolder).activeDuration(showAudioFiles)
                val b = (o2 as VideoFolder).activeDuration(showAudioFiles)
                a.compareTo(b)
            }
            1 -> {
                val a = (o1 as FileSystemItem.Folder).activeDuration(showAudioFiles)
                val b = (o2 as FileSystemItem.Folder).activeDuration(showAudioFiles)
                a.compareTo(b)
            }
            2 -> {
                val a = (o1 as FileSystemItem.Folder).activeSize(showAudioFiles)
                val b = (o2 as FileSystemItem.Folder).activeSize(showAudioFiles)
                a.compareTo(b)
            }
            3 -> {
                val a = (o1 as FileSystemItem.Folder).activeCount(showAudioFiles)
                val b = (o2 as FileSystemItem.Folder).activeCount(showAudioFiles)
                a.compareTo(b)
            }
            4 -> {
                val a = (o1 as VideoFolder).activeSize(showAudioFiles)
                val b = (o2 as VideoFolder).activeSize(showAudioFiles)
                a.compareTo(b)
            }
            else -> {
                // Any classId other than 0 to 4 compares VideoFolder counts.
                val a = (o1 as VideoFolder).activeCount(showAudioFiles)
                val b = (o2 as VideoFolder).activeCount(showAudioFiles)
                a.compareTo(b)
            }
        }
    }
}
