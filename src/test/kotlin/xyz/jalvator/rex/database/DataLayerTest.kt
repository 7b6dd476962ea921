package xyz.jalvator.rex.database

import android.net.Uri
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.database.dao.BookmarkDao
import xyz.jalvator.rex.database.dao.FolderAggregateDao
import xyz.jalvator.rex.database.dao.HybridMediaDao
import xyz.jalvator.rex.database.dao.MediaPlayCountDao
import xyz.jalvator.rex.database.dao.NetworkConnectionDao
import xyz.jalvator.rex.database.dao.PlaybackStateDao
import xyz.jalvator.rex.database.dao.PlaylistDao
import xyz.jalvator.rex.database.dao.RecentlyPlayedDao
import xyz.jalvator.rex.database.dao.ShortsMediaDao
import xyz.jalvator.rex.database.dao.VideoMetadataDao
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.database.entities.ShortsMediaEntity
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.di.DatabaseModuleKt
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkProtocol
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.repository.NetworkRepository

/** The data layer as the App's Koin graph builds it, on a database file under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
  private val koin get() = RuntimeEnvironment.getApplication().let { GlobalContext.get() }

  private fun video(path: String) =
    Video(path.hashCode().toLong(), path, path.substringAfterLast('/'), path, Uri.parse("file://$path"), 0L, "", 0L, "", 0L, 0L, "video/mp4", "/v", "v")

  @Test
  fun graphOpensTheDatabaseAndItsDaos() = runBlocking {
    val graph = listOf(
      MpvExDatabase::class, PlaybackStateDao::class, RecentlyPlayedDao::class, VideoMetadataDao::class,
      NetworkConnectionDao::class, PlaylistDao::class, ShortsMediaDao::class, HybridMediaDao::class,
      MediaPlayCountDao::class, BookmarkDao::class, FolderAggregateDao::class, PlaybackStateRepository::class,
      RecentlyPlayedRepositoryImpl::class, PlaylistRepository::class, VideoMetadataCacheRepository::class, NetworkRepository::class,
    )
    graph.forEach { koin.get<Any>(it) }
    val shorts = koin.get<ShortsMediaDao>()
    shorts.upsert(ShortsMediaEntity("/v/a.mp4", isBlocked = true))
    shorts.upsert(ShortsMediaEntity("/v/a.mp4", isLoved = true))
    assertEquals(listOf(ShortsMediaEntity("/v/a.mp4", isLoved = true, addedDate = shorts.getAll()[0].addedDate)), shorts.observeAllShortsMedia().first())

    val network = koin.get<NetworkRepository>()
    val id = network.insertConnection(NetworkConnection(name = "nas", protocol = NetworkProtocol.SMB, host = "nas.local", port = 445, username = "", password = "", path = "/", isAnonymous = true, autoConnect = true))
    assertEquals(NetworkProtocol.SMB, koin.get<NetworkConnectionDao>().getConnectionById(id)?.protocol)
    assertEquals(listOf(id), network.getAutoConnectConnections().map { it.id })
  }

  @Test
  fun playlistsAreCreatedFilledReorderedAndReadBack() = runBlocking {
    val playlists = koin.get<PlaylistRepository>()
    val first = playlists.createPlaylist("First").toInt()
    val second = playlists.createPlaylist("Second").toInt()
    playlists.addVideosToPlaylist(first, listOf(video("/v/a.mp4"), video("/v/b.mp4")))
    playlists.addVideosToPlaylist(first, listOf(video("/v/c.mp4")))
    playlists.reorderPlaylistItems(first, 2, 0)
    assertEquals(listOf("c.mp4", "a.mp4", "b.mp4"), playlists.getPlaylistItems(first).map { it.fileName })
    assertEquals(listOf(0, 1, 2), playlists.observePlaylistItems(first).first().map { it.position })
    playlists.removeItemsFromPlaylist(first, playlists.getPlaylistItems(first).take(1))
    assertEquals(listOf("a.mp4" to 0, "b.mp4" to 1), playlists.getPlaylistItems(first).map { it.fileName to it.position })
    assertEquals("/v/a.mp4", playlists.getFirstThumbnail(first))
    // the playlist changed last comes first
    assertEquals(listOf("First", "Second"), playlists.getAllPlaylists().map { it.name })
    playlists.updatePlaylistById(second, "Renamed")
    assertEquals("Renamed", playlists.getPlaylistById(second)?.name)
    playlists.deletePlaylist(playlists.getPlaylistById(first)!!)
    assertEquals(0, playlists.getVideoCount(first))
    assertEquals(listOf("Renamed"), playlists.observeAllPlaylists().first().map { it.name })
  }

  @Test
  fun playbackPositionIsKeptAndHistoryListsTheVideo() = runBlocking {
    val states = koin.get<PlaybackStateRepository>()
    val state = PlaybackStateEntity("a.mp4", 95, 1.5, 0f, 1, -1, 0, 1.0, 1, 0, 25, null, "", "", false, null, -1.0)
    states.upsert(state)
    states.upsert(state.copy(lastPosition = 120))
    assertEquals(120, states.getVideoDataByTitle("a.mp4")?.lastPosition)
    assertNull(states.getVideoDataByTitle("b.mp4"))

    val history = koin.get<RecentlyPlayedRepositoryImpl>()
    history.addRecentlyPlayed("/v/a.mp4", "a.mp4", duration = 90_000L, launchSource = "normal")
    history.addRecentlyPlayed("/v/list.m3u", "list.m3u", duration = 0L, launchSource = "normal")
    history.addRecentlyPlayed("/v/a.mp4", "a.mp4", duration = 0L, launchSource = null)
    val entries = history.getRecentlyPlayed(10)
    // one entry per file, playlist files left out, a zero duration keeps the stored one
    assertEquals(listOf("/v/a.mp4" to 90_000L), entries.map { it.filePath to it.duration })
    assertEquals("normal", entries.single().launchSource)
  }

  @Test
  fun migrationFrom1To2AddsTheHistoryTable() {
    val file = RuntimeEnvironment.getApplication().getDatabasePath("v1.db").apply { parentFile?.mkdirs() }
    val connection = AndroidSQLiteDriver().open(file.path)
    connection.execSQL("CREATE TABLE `PlaybackStateEntity` (`mediaTitle` TEXT NOT NULL, `lastPosition` INTEGER NOT NULL, PRIMARY KEY(`mediaTitle`))")
    connection.execSQL("PRAGMA user_version = 1")
    val migration = DatabaseModuleKt.MIGRATION_1_2
    assertEquals(1 to 2, migration.startVersion to migration.endVersion)
    migration.migrate(connection)
    connection.execSQL("INSERT INTO RecentlyPlayedEntity (filePath, fileName, duration, fileSize, width, height, timestamp, isAudio, artist, album) VALUES ('/v/a.mp4', 'a.mp4', 1, 2, 3, 4, 5, 0, '', '')")
    val count = connection.prepare("SELECT COUNT(*) FROM RecentlyPlayedEntity").use { it.step(); it.getLong(0) }
    assertEquals(1L, count)
    assertTrue(connection.prepare("SELECT COUNT(*) FROM PlaybackStateEntity").use { it.step() })
    connection.close()
  }
}
