/*
 * Natural-order comparison of strings. Each string is walked with its own index. Ignorable
 * characters, as judged by shouldSkip, are passed over; digit runs are compared by numeric value
 * and other characters are compared one at a time ignoring case. The first difference decides the
 * result. parseNumber finds each digit run and returns it as a ParsedNumber span.
 */
package xyz.jalvator.rex.utils.sort

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.VideoSortType

object SortUtils {

    /**
     * Comparator that orders strings "naturally": numeric sequences are compared by
     * their numeric value rather than character-by-character. For example:
     *  - "Episode 2.mkv" < "Episode 10.mkv"
     *  - "img002.png" and "img2.png" compare as equal (leading zeros are ignored for numeric comparison)
     */
    class NaturalOrderComparator(
        val shouldSkip: (Char) -> Boolean,
    ) : Comparator<String> {

        override fun compare(s1: String, s2: String): Int {
            var i1 = 0
            var i2 = 0

            while (true) {
                // Skip ignorable characters
                if (i1 < s1.length && shouldSkip.invoke(s1[i1])) {
                    i1++
                    continue
                }

                while (i2 < s2.length && shouldSkip.invoke(s2[i2])) i2++

                if (i1 >= s1.length || i2 >= s2.length) break

                // If only one side is at a digit, that side's parse is null and the pair falls to
                // the character branch. For example, "a1" against "ab" compares '1' with 'b' by
                // char code.
                val n1 = parseNumber(i1, s1)
                val n2 = parseNumber(i2, s2)

                if (n1 != null && n2 != null) {
                    // Compare as numbers (ignoring leading zeros)
                    val (start1, end1) = n1
                    val (start2, end2) = n2

                    // Find first non-zero char
                    var f1 = start1
                    var f2 = start2

                    while (f1 < end1 && s1[f1] == '0') f1++

                    while (f2 < end2 && s2[f2] == '0') f2++

                    val len1 = end1 - f1
                    val len2 = end2 - f2

                    // Compare length first (longest number is larger when no leading zeros)
                    val lf =
                        when {
                            // Runs of equal significant length are compared digit by digit. For
                            // example, "img002" and "img2" both reduce to the run "2" of length 1,
                            // giving 0, and scanning continues after the runs.
                            len1 == len2 ->
                                (0 until len1).firstNotNullOfOrNull { offset ->
                                    val c1 = s1[f1 + offset]
                                    val c2 = s2[f2 + offset]
                                    if (c1 != c2) c1.compareTo(c2) else null
                                } ?: 0
                            else -> len1.compareTo(len2)
                        }
                    if (lf != 0) return lf

                    // Both indices jump past their whole runs, including the skipped leading
                    // zeros.
                    i1 = end1
                    i2 = end2
                } else {
                    // Compare ignoring case
                    val c = s1[i1].lowercaseChar().compareTo(s2[i2].lowercaseChar())
                    if (c != 0) return c
                    i1++
                    i2++
                }
            }

            if (i1 >= s1.length && i2 >= s2.length) return 0
            // Exactly one string ran out first, and that string sorts first; for example, "ab"
            // comes before "abc".
            return if (i1 >= s1.length) -1 else 1
        }

        data class ParsedNumber(val startIndex: Int, val exclusiveEndIndex: Int)

        companion object {
            @JvmField
            val DEFAULT = NaturalOrderComparator(Char::isWhitespace)

            @JvmStatic
            fun parseNumber(i: Int, str: String): ParsedNumber? {
                var j = i
                var seen = false
                while (j < str.length && str[j].isDigit()) {
                    j++
                    seen = true
                }
                if (!seen) return null
                return ParsedNumber(startIndex = i, exclusiveEndIndex = j)
            }
        }
    }

    private fun byName(classId: Int) = Comparator<Any> { a, b -> NameSortFunction(classId).invoke(a, b) }

    /** Videos by title (natural order), duration, date or size, reversed when descending. */
    @JvmStatic
    fun sortVideos(videos: List<Video>, sortType: VideoSortType, sortOrder: SortOrder): List<Video> {
        val sorted = when (sortType) {
            VideoSortType.Title -> videos.sortedWith(byName(3))
            VideoSortType.Duration -> videos.sortedWith(SortVideosComparator(0))
            VideoSortType.Date -> videos.sortedWith(SortVideosComparator(8))
            VideoSortType.Size -> videos.sortedWith(SortVideosComparator(9))
        }
        return if (sortOrder.isAscending) sorted else sorted.reversed()
    }

    /** Library folders by name, date, size, item count or duration, reversed when descending. */
    @JvmStatic
    fun sortFolders(
        folders: List<VideoFolder>,
        sortType: FolderSortType,
        sortOrder: SortOrder,
        showAudioFiles: Boolean,
    ): List<VideoFolder> {
        val sorted = when (sortType) {
            FolderSortType.Title -> folders.sortedWith(byName(0))
            FolderSortType.Date -> folders.sortedWith(SortVideosComparator(7))
            FolderSortType.Size -> folders.sortedWith(FolderSortComparator(showAudioFiles, 4))
            FolderSortType.PlayCount -> folders.sortedWith(FolderSortComparator(showAudioFiles, 5))
            FolderSortType.PlayList -> folders.sortedWith(FolderSortComparator(showAudioFiles, 0))
        }
        return if (sortOrder.isAscending) sorted else sorted.reversed()
    }

    /** Browser folders in ascending order of [sortType]; the caller reverses for descending. */
    @JvmStatic
    fun sortFolders(
        folders: List<FileSystemItem.Folder>,
        sortType: FolderSortType,
        showAudioFiles: Boolean,
    ): List<FileSystemItem.Folder> =
        when (sortType) {
            FolderSortType.Title -> folders.sortedWith(byName(1))
            FolderSortType.Date -> folders.sortedWith(SortVideosComparator(2))
            FolderSortType.Size -> folders.sortedWith(FolderSortComparator(showAudioFiles, 2))
            FolderSortType.PlayCount -> folders.sortedWith(FolderSortComparator(showAudioFiles, 3))
            FolderSortType.PlayList -> folders.sortedWith(FolderSortComparator(showAudioFiles, 1))
        }

    /** Browser video files in ascending order of [sortType]; the caller reverses for descending. */
    @JvmStatic
    fun sortVideos(videos: List<FileSystemItem.VideoFile>, sortType: FolderSortType): List<FileSystemItem.VideoFile> =
        when (sortType) {
            FolderSortType.Title -> videos.sortedWith(byName(2))
            FolderSortType.Date -> videos.sortedWith(SortVideosComparator(4))
            FolderSortType.Size -> videos.sortedWith(SortVideosComparator(5))
            FolderSortType.PlayCount -> videos.sortedWith(SortVideosComparator(3))
            FolderSortType.PlayList -> videos.sortedWith(SortVideosComparator(6))
        }
}

/** See [SortUtils.sortVideos]. */
fun sortVideos(videos: List<Video>, sortType: VideoSortType, sortOrder: SortOrder): List<Video> =
    SortUtils.sortVideos(videos, sortType, sortOrder)
