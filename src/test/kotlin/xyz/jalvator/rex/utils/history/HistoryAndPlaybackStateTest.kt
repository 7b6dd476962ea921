/*
 * Checks that playback states and the recently-played history follow a video through marking,
 * renaming and deletion. It runs on a Robolectric application whose Koin graph must already be
 * started, because GlobalContext.get() is called directly. One test writes an eight-byte file and
 * looks it up as a Video. It then calls PlaybackStateOps and the history manager in turn and reads
 * the results back through PlaybackStateRepository and RecentlyPlayedOps. Each step relies on the
 * state the step before it left.
 */
package xyz.jalvator.rex.utils.history

import android.net.Uri
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.utils.media.PlaybackStateOps
import xyz.jalvator.rex.utils.storage.VideoScanUtils

/** History and saved playback states through the repositories of the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class HistoryAndPlaybackStateTest {
  private val context get() = RuntimeEnvironment.getApplication()

  @Test
  fun markedVideosFollowTheirFilesAndTheHistory() = runBlocking {
    val states = GlobalContext.get().get<PlaybackStateRepository>()
    // The parent folders are created and the file is written before getVideoByPath, whose result
    // is force-unwrapped.
    val file = File(context.filesDir, "Movies/clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)) }
    val video = VideoScanUtils.getVideoByPath(file.path, context)!!

    PlaybackStateOps.markAs(context, listOf(video), MarkAsState.Finished)
    assertTrue(states.getVideoDataByTitle("clip.mp4")!!.hasBeenWatched)
    // Marking New keeps the stored row, with timeRemaining -1, instead of removing it, so the
    // rename below still has a row to move.
    PlaybackStateOps.markAs(context, listOf(video), MarkAsState.New)
    assertEquals(-1, states.getVideoDataByTitle("clip.mp4")!!.timeRemaining)
    assertFalse(states.getVideoDataByTitle("clip.mp4")!!.hasBeenWatched)

    val renamed = File(file.parent, "renamed.mp4").path
    PlaybackStateOps.onVideoRenamed(file.path, renamed)
    assertNull(states.getVideoDataByTitle("clip.mp4"))
    assertEquals(-1, states.getVideoDataByTitle("renamed.mp4")!!.timeRemaining)
    PlaybackStateOps.onVideoDeleted(renamed)
    // After the delete, the repository holds no states at all, not just none for this title.
    assertTrue(states.getAllPlaybackStates().isEmpty())

    PlaybackStateOps.markAs(context, listOf(video), MarkAsState.LastPlayed)
    val history = RecentlyPlayedOps.getHistoryManager()
    // The history is renamed from video.path, since the Video object still carries the clip.mp4
    // path that markAs recorded.
    history.onVideoRenamed(video.path, renamed)
    assertEquals(listOf(renamed to "mark_as_last_played"), RecentlyPlayedOps.getRecentlyPlayed(10).map { it.filePath to it.launchSource })
    assertFalse(history.isNonFileUri(renamed))
    assertTrue(history.isNonFileUri("https://example.com/a.mp4"))
    // No file named renamed.mp4 is ever written, so its file URI must report as missing.
    assertFalse(history.fileExists(Uri.fromFile(File(renamed)).toString()))
  }
}
