package xyz.jalvator.rex.ui.browser.sheets

import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.utils.media.M3UParseResult
import xyz.jalvator.rex.utils.media.M3UParser

/** An M3U playlist added from the playlists screen's sheet: kept with its source, or not at all. */
@RunWith(RobolectricTestRunner::class)
class M3uPlaylistTest {
  @get:Rule val tmp = TemporaryFolder()

  @Test
  fun aReadableListBecomesAPlaylistWithItsSourceAnUnreadableOneLeavesNothing() = runBlocking {
    val context = RuntimeEnvironment.getApplication()
    val repository = GlobalContext.get().get<PlaylistRepository>()
    val list = tmp.newFile("road trip.m3u").apply { writeText("#EXTM3U\n#EXTINF:10,Opening\nhttp://media.example/a.mp4\nb.mp4\n") }
    assertTrue(addM3uPlaylist(context, repository, Uri.fromFile(list)))
    val playlist = repository.getAllPlaylists().single()
    assertEquals(listOf("road trip", Uri.fromFile(list).toString(), "true"), listOf(playlist.name, playlist.m3uSourceUrl, "${playlist.isM3uPlaylist}"))
    assertEquals(listOf("Opening", "b.mp4"), repository.getPlaylistItems(playlist.id).map { it.fileName })

    assertFalse(addM3uPlaylist(context, repository, Uri.fromFile(tmp.newFile("empty.m3u"))))
    assertFalse(addM3uPlaylist(context, repository, Uri.fromFile(java.io.File(tmp.root, "missing.m3u"))))
    assertEquals(1, repository.getAllPlaylists().size)
  }

  @Test
  fun aLinkFromTheServerRootInAListFetchedOverHttpKeepsTheServer() {
    val parsed = M3UParser.parse("#EXTM3U\n/videos/a.mp4\n", "web", "http://media.example/lists/web.m3u") as M3UParseResult.Success
    assertEquals(listOf("http://media.example/videos/a.mp4"), parsed.items.map { it.url })
  }
}
