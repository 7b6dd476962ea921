/*
 * Tests adding M3U playlists in three ways: addM3uPlaylist against the PlaylistRepository from the
 * Koin container, the sheet's Browse flow through the system document picker, and M3UParser's
 * handling of links from the server root. The first test writes a real list into a temporary
 * folder and reads the stored playlist and its items back. The second composes PlaylistActionSheet
 * in a Robolectric activity and replays a picker result into it. The third parses a string
 * directly.
 */
package xyz.jalvator.rex.ui.browser.sheets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.ui.theme.AppTheme
import xyz.jalvator.rex.utils.media.M3UParseResult
import xyz.jalvator.rex.utils.media.M3UParser

/**
 * An M3U playlist added from the playlists screen's sheet: kept with its source, or not at all; a
 * list picked as a file keeps its read grant, so it can be read again after a restart.
 */
@RunWith(RobolectricTestRunner::class)
class M3uPlaylistTest {
  /**
   * Each test gets its own folder, which is deleted afterwards.
   */
  @get:Rule val tmp = TemporaryFolder()
  /**
   * An empty rule: the picker test sets the content on an activity it builds itself.
   */
  @get:Rule val rule = createEmptyComposeRule()

  @Test
  fun aReadableListBecomesAPlaylistWithItsSourceAnUnreadableOneLeavesNothing() = runBlocking {
    val context = RuntimeEnvironment.getApplication()
    val repository = GlobalContext.get().get<PlaylistRepository>()
    // One entry has an #EXTINF title and one is a bare relative name; the stored items are
    // expected to be named "Opening" and "b.mp4".
    val list = tmp.newFile("road trip.m3u").apply { writeText("#EXTM3U\n#EXTINF:10,Opening\nhttp://media.example/a.mp4\nb.mp4\n") }
    assertTrue(addM3uPlaylist(context, repository, Uri.fromFile(list)))
    val playlist = repository.getAllPlaylists().single()
    // The playlist takes the file's name without ".m3u" and keeps the file's URI as its source.
    assertEquals(listOf("road trip", Uri.fromFile(list).toString(), "true"), listOf(playlist.name, playlist.m3uSourceUrl, "${playlist.isM3uPlaylist}"))
    assertEquals(listOf("Opening", "b.mp4"), repository.getPlaylistItems(playlist.id).map { it.fileName })

    // An empty list and a file that does not exist both return false.
    assertFalse(addM3uPlaylist(context, repository, Uri.fromFile(tmp.newFile("empty.m3u"))))
    assertFalse(addM3uPlaylist(context, repository, Uri.fromFile(java.io.File(tmp.root, "missing.m3u"))))
    // One playlist still: neither failure left a playlist behind.
    assertEquals(1, repository.getAllPlaylists().size)
  }

  @Test
  fun aListPickedInTheSystemPickerKeepsItsReadGrant() {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent {
      var open by remember { mutableStateOf(true) }
      // The open flag is Compose state, so the sheet's dismiss callback can close it.
      AppTheme { PlaylistActionSheet(open, { open = false }, GlobalContext.get().get(), activity) }
    }
    rule.onNodeWithText("Add m3u playlist").performClick()
    rule.onNodeWithText("Browse").performClick()
    // Robolectric records the picker started for a result; receiveResult hands the activity an OK
    // result whose data is a content URI.
    val picker = shadowOf(activity).nextStartedActivityForResult
    val list = Uri.parse("content://com.android.providers.downloads.documents/document/7")
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(list))
    // The picked document's URI shows as text in the sheet.
    rule.onNodeWithText(list.toString()).assertExists()
    // the read grant is kept, not only the link
    assertEquals(listOf(list), activity.contentResolver.persistedUriPermissions.filter { it.isReadPermission }.map { it.uri })
  }

  @Test
  fun aLinkFromTheServerRootInAListFetchedOverHttpKeepsTheServer() {
    // The list's own URL is passed in, so "/videos/a.mp4" resolves against its scheme and host and
    // drops the "/lists/" folder.
    val parsed = M3UParser.parse("#EXTM3U\n/videos/a.mp4\n", "web", "http://media.example/lists/web.m3u") as M3UParseResult.Success
    assertEquals(listOf("http://media.example/videos/a.mp4"), parsed.items.map { it.url })
  }
}
