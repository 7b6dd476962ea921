/*
 * Compares two items by their name text through NaturalOrderComparator.DEFAULT, so whitespace is
 * ignored, letters compare case-insensitively and digit runs compare by numeric value. classId
 * picks the type both arguments are cast to: VideoFolder, FileSystemItem.Folder,
 * FileSystemItem.VideoFile, or Video by default.
 */
package xyz.jalvator.rex.utils.sort

import kotlin.jvm.functions.Function2

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder

class NameSortFunction(private val classId: Int) : Function2<Any, Any, Int> {
    override fun invoke(a: Any, b: Any): Int {
        return when (classId) {
            0 -> {
                val folderA = a as VideoFolder
                val folderB = b as VideoFolder
                NaturalOrderComparator.DEFAULT.compare(folderA.name, folderB.name)
            }

            1 -> {
                val folderA = a as FileSystemItem.Folder
                val folderB = b as FileSystemItem.Folder
                NaturalOrderComparator.DEFAULT.compare(folderA.name, folderB.name)
            }

            2 -> {
                val videoA = a as FileSystemItem.VideoFile
                val videoB = b as FileSystemItem.VideoFile
                NaturalOrderComparator.DEFAULT.compare(videoA.name, videoB.name)
            }

            else -> {
                val videoA = a as Video
                val videoB = b as Video
                // Video items are compared by displayName rather than by name.
                NaturalOrderComparator.DEFAULT.compare(videoA.displayName, videoB.displayName)
            }
        }
    }
}
