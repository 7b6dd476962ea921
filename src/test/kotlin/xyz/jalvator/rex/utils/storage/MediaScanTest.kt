/*
 * Writes files under the emulated external storage root and checks what VideoScanUtils reports:
 * the media folder tree with recursive counts and sizes, and the videos listed for one folder.
 * Excluded folders, folders with no media and a folder holding a .nomedia file are all expected to
 * be missing from the tree.
 */
package xyz.jalvator.rex.utils.storage

import android.os.Environment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The file-system media scan: the folder tree with its totals, and the videos of one folder. */
@RunWith(RobolectricTestRunner::class)
class MediaScanTest {
  private val context get() = RuntimeEnvironment.getApplication()

  /**
   * Each file is filled with zero bytes, 10 by default, so folder size totals are predictable.
   */
  private fun file(root: File, path: String, bytes: Int = 10) =
    File(root, path).apply {
      parentFile!!.mkdirs()
      writeBytes(ByteArray(bytes))
    }

  @Test
  fun scanListsMediaFoldersAndSkipsExcludedOnes() = runBlocking {
    val root = Environment.getExternalStorageDirectory().absoluteFile
    file(root, "Movies/a.mp4", 100)
    file(root, "Movies/notes.txt")
    file(root, "Movies/Series/ep 10.mkv", 20)
    file(root, "Movies/Series/ep 2.mkv", 30)
    file(root, "Private/secret.mp4")
    file(root, "Music/song.mp3")
    file(root, "Marked/.nomedia", 0)
    file(root, "Marked/clip.mp4")
    file(root, "Empty/readme.txt")
    // The excluded folder is given with a trailing slash.
    val excluded = setOf(File(root, "Private").path + "/")

    val tree = VideoScanUtils.getOrBuildMediaTree(context, emptyList(), 7, excluded)
    fun children(path: String) = tree.effectiveChildren(path).map { it as TreeNode }
    val top = children(root.path)
    // Only Movies and Music remain at the top level: Private is excluded, Marked has .nomedia, and
    // Empty holds no media.
    assertEquals(listOf("Movies", "Music"), top.map { it.name }.sorted())
    val movies = top.single { it.name == "Movies" }
    assertEquals(3, movies.recursiveVideoCount)
    // The total is 100 + 20 + 30 bytes; notes.txt is not a video and adds nothing.
    assertEquals(150L, movies.recursiveVideoSize)
    assertEquals(3, movies.recursiveUnwatchedCount)
    assertTrue(movies.hasSubfolders)
    assertEquals(1, top.single { it.name == "Music" }.recursiveAudioCount)

    val inMovies = children(movies.path)
    assertEquals(listOf("Series" to 2), inMovies.map { it.name to it.recursiveVideoCount })
    assertFalse(inMovies.single().hasSubfolders)

    val videos = VideoScanUtils.getVideosInFolder(context, File(root, "Movies/Series").path, MediaScanPolicy())
    assertEquals(setOf("ep 10.mkv", "ep 2.mkv"), videos.map { it.displayName }.toSet())
    // A scanned video's bucketId is its folder's path.
    assertEquals(File(root, "Movies/Series").path, videos.first().bucketId)
    // The .nomedia file hides Marked's clip from the folder listing as well.
    assertTrue(VideoScanUtils.getVideosInFolder(context, File(root, "Marked").path, MediaScanPolicy()).isEmpty())
  }
}
