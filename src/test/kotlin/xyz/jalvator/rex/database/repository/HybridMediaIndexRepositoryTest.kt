package xyz.jalvator.rex.database.repository

import android.os.Environment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.repository.MediaFileRepository
import xyz.jalvator.rex.service.RexHybridMediaScanService

/** The media index over a folder tree the test writes to shared storage, scanned by the app's scan service. */
@RunWith(RobolectricTestRunner::class)
class HybridMediaIndexRepositoryTest {
  private val app = RuntimeEnvironment.getApplication()
  private val koin = GlobalContext.get()
  private val root = Environment.getExternalStorageDirectory()

  private fun file(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }

  private fun await(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
  }

  /** Runs the scan service the index started and waits until it stops itself. */
  private fun runStartedScan() {
    val intent = shadowOf(app).nextStartedService
    assertEquals(RexHybridMediaScanService.ACTION_START_SCAN, intent.action)
    val service = Robolectric.buildService(RexHybridMediaScanService::class.java, intent).create().startCommand(0, 1).get()
    await { shadowOf(service).isStoppedBySelf }
  }

  @Test
  fun theFileBrowserListsIndexedFoldersWithTheirCountsAndTheVideos() = runBlocking {
    listOf("Movies/a.mp4", "Movies/Sub/b.mkv", "Excluded/c.mp4", "Private/.nomedia", "Private/d.mp4", "top.mp4", "notes.txt").forEach(::file)
    koin.get<FoldersPreferences>().blacklistedFolders.set(setOf(File(root, "Excluded").path))
    // With hidden files shown the browser reads its folders from the index.
    koin.get<BrowserPreferences>().showHiddenFiles.set(true)
    // The index is empty: the first listing starts the scan service.
    MediaFileRepository.scanDirectory(app, root.path)
    runStartedScan()
    val items = MediaFileRepository.scanDirectory(app, root.path).getOrThrow()
    assertEquals(listOf("Movies" to 2), items.filterIsInstance<FileSystemItem.Folder>().map { it.name to it.videoCount })
    assertEquals(listOf("top.mp4"), items.filterIsInstance<FileSystemItem.VideoFile>().map { it.name })
    val subtree = koin.get<HybridMediaIndexRepository>().getRecursiveFolder(root.path, emptyList(), 7, 95)
    assertEquals(3 to true, subtree?.videoCount to subtree?.hasSubfolders)
  }

  @Test
  fun theIndexKeepsNoMediaBlacklistedAndHiddenFilesOutUntilAskedFor() = runBlocking {
    listOf("Clips/a.mp4", "Clips/.b.mp4", "Private/.nomedia", "Private/Inner/c.mp4", "Old/d.mp4", ".trash/e.mp4").forEach(::file)
    val folders = koin.get<FoldersPreferences>()
    folders.blacklistedFolders.set(setOf(File(root, "Old").path))
    val repository = koin.get<HybridMediaIndexRepository>()
    repository.ensureFresh()
    runStartedScan()
    val names = { includeNoMedia: Boolean -> runBlocking { repository.visibleMedia(includeNoMedia).map { it.displayName }.sorted() } }
    assertEquals(listOf("a.mp4"), names(false))
    // Files below a .nomedia folder are indexed and shown on request.
    assertEquals(listOf("a.mp4", "c.mp4"), names(true))
    // The blacklist applies when the index is read.
    folders.blacklistedFolders.set(emptySet())
    assertEquals(listOf("a.mp4", "d.mp4"), names(false))
    // Showing hidden files rescans; hidden folders stay out.
    koin.get<BrowserPreferences>().showHiddenFiles.set(true)
    await { ".b.mp4" in names(false) }
    assertEquals(listOf(".b.mp4", "a.mp4", "d.mp4"), names(false))
  }
}
