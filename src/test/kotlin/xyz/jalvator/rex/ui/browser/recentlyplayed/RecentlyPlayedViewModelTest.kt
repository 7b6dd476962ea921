/*
 * Writes history rows straight into RecentlyPlayedDao with fixed timestamps from 1000 to 5000,
 * then refreshes RecentlyPlayedViewModel and maps recentItems to names. The files that exist are
 * written under filesDir; gone.mp4 has only a path, and live is a network address. The expected
 * list, new.mp4 then playlist Trip then old.mp4, shows newest-first order and one entry under the
 * playlist's name. It also shows that gone.mp4 and the network entry at 5000 do not appear.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed

import android.app.Application
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.database.dao.RecentlyPlayedDao
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity
import xyz.jalvator.rex.database.repository.PlaylistRepository

/** How the history becomes list entries: newest first, a playlist as one entry, deleted files left out. */
@RunWith(RobolectricTestRunner::class)
class RecentlyPlayedViewModelTest {
  @Test
  fun newestFirstWithPlaylistsAsOneEntryAndDeletedFilesLeftOut() {
    val app = RuntimeEnvironment.getApplication() as Application
    val dao = GlobalContext.get().get<RecentlyPlayedDao>()
    // Writes 4 bytes so the file exists on disk; gone.mp4 below is never written.
    fun file(name: String) = File(app.filesDir, name).apply { writeBytes(ByteArray(4)) }.path
    runBlocking {
      val playlistId = GlobalContext.get().get<PlaylistRepository>().createPlaylist("Trip").toInt()
      dao.upsert(RecentlyPlayedEntity(filePath = file("old.mp4"), fileName = "old.mp4", timestamp = 1_000L))
      // playlistId ties this row to Trip, so it is expected to appear as the playlist, not as from
      // list.mp4.
      dao.upsert(RecentlyPlayedEntity(filePath = file("from list.mp4"), fileName = "from list.mp4", timestamp = 2_000L, playlistId = playlistId))
      dao.upsert(RecentlyPlayedEntity(filePath = File(app.filesDir, "gone.mp4").path, fileName = "gone.mp4", timestamp = 3_000L))
      dao.upsert(RecentlyPlayedEntity(filePath = file("new.mp4"), fileName = "new.mp4", timestamp = 4_000L))
      dao.upsert(RecentlyPlayedEntity(filePath = "https://example.org/live.m3u8", fileName = "live", timestamp = 5_000L))

      val viewModel = RecentlyPlayedViewModel(app)
      // refresh runs before recentItems.value is read, and the read follows at once inside the
      // same runBlocking.
      viewModel.refresh()
      val names =
        viewModel.recentItems.value.map {
          when (it) {
            is RecentlyPlayedItem.VideoItem -> it.video.displayName
            is RecentlyPlayedItem.PlaylistItem -> "playlist " + it.playlist.name
          }
        }
      assertEquals(listOf("new.mp4", "playlist Trip", "old.mp4"), names)
    }
  }
}
