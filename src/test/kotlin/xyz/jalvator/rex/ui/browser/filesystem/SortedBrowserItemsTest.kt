/*
 * Builds one fixed mix of folders and files and checks sortedBrowserItems against it. It covers
 * which entries are hidden, folders before files under each sort type and order, the effect of
 * showing audio, and the storage-roots listing that keeps empty folders.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder

/** The file browser's listing rules: what it hides and how folders and files are ordered. */
@RunWith(RobolectricTestRunner::class)
class SortedBrowserItemsTest {
  /**
   * Only the media counts and total size vary; every path sits under "/s".
   */
  private fun folder(name: String, videos: Int, audio: Int = 0, size: Long = 0) =
    FileSystemItem.Folder(name, "/s/$name", 0, videoCount = videos, audioCount = audio, totalSize = size)

  private fun file(name: String, size: Long, audio: Boolean = false) =
    FileSystemItem.VideoFile(
      Video(name.hashCode().toLong(), name, name, "/s/$name", Uri.EMPTY, 0, "", size, "", 0, 0, "", "/s", "s", isAudio = audio),
    )

  /**
   * Empty has no media, Tunes holds only audio, and song.mp3 is an audio file; the rest are video.
   */
  private val items =
    listOf(file("b.mp4", 30), folder("Zed", 2, size = 5), file("song.mp3", 99, audio = true), folder("alpha", 1, size = 50), folder("Empty", 0), folder("Tunes", 0, audio = 3))

  private fun names(list: List<FileSystemItem>) = list.map { it.name }

  @Test
  fun foldersComeFirstInEitherOrderAndHiddenEntriesAreDropped() {
    // Title ascending puts "alpha" before "Zed", so the name comparison ignores case. Empty, Tunes
    // and song.mp3 are hidden with audio off.
    assertEquals(listOf("alpha", "Zed", "b.mp4"), names(sortedBrowserItems(items, "/s", FolderSortType.Title, SortOrder.Ascending, false)))
    // Size descending: alpha (50) before Zed (5); ascending below reverses them, and b.mp4 stays
    // after the folders either way.
    assertEquals(listOf("alpha", "Zed", "b.mp4"), names(sortedBrowserItems(items, "/s", FolderSortType.Size, SortOrder.Descending, false)))
    assertEquals(listOf("Zed", "alpha", "b.mp4"), names(sortedBrowserItems(items, "/s", FolderSortType.Size, SortOrder.Ascending, false)))
    // with audio shown, the audio file and the folder of audio files come back
    assertEquals(
      listOf("alpha", "Tunes", "Zed", "b.mp4", "song.mp3"),
      names(sortedBrowserItems(items, "/s", FolderSortType.Title, SortOrder.Ascending, true)),
    )
    // the storage roots are listed even when empty
    assertEquals(listOf("alpha", "Empty", "Tunes", "Zed", "b.mp4"), names(sortedBrowserItems(items, "__STORAGE_ROOTS__", FolderSortType.Title, SortOrder.Ascending, false)))
  }
}
