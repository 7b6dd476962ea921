/*
 * Serves a temporary folder holding one 1000-byte clip through a local WebDAV share, saves a
 * connection to it in the repository, lists the share and then streams a byte range through the
 * local proxy. The folder is built when the test instance's fields are set up. Each test adds a
 * closer to stops, and stop runs every closer before it deletes the folder. listAndStream checks
 * the two listings, hands the clip to NetworkStreamingProxy and reads bytes 100 to 199 back over
 * HTTP.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkProtocol
import xyz.jalvator.rex.repository.NetworkRepository
import xyz.jalvator.rex.ui.browser.networkstreaming.proxy.NetworkStreamingProxy

@RunWith(RobolectricTestRunner::class)
class NetworkSharesTest {
  private val root = File(System.getProperty("java.io.tmpdir"), "shares-${System.nanoTime()}").apply {
    File(this, "movies").mkdirs()
    // Byte i holds i.toByte(), so the content of any range is known in advance: bytes 100 to 199
    // hold (100..199).toByte(), which listAndStream compares.
    File(this, "movies/clip.mp4").writeBytes(ByteArray(1000) { it.toByte() })
  }
  private val stops = mutableListOf<() -> Unit>()

  @Before
  fun app() {
    // Turns auto_update off in the app's preferences before each test, with commit so the value is
    // written before the test body runs.
    RuntimeEnvironment.getApplication().getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
  }

  @After
  fun stop() {
    stops.forEach { it() }
    root.deleteRecursively()
  }

  private fun fetch(url: String, range: String): Pair<Int, ByteArray> {
    val http = URL(url).openConnection() as HttpURLConnection
    http.setRequestProperty("Range", range)
    return http.responseCode to http.inputStream.use { it.readBytes() }
  }

  /** The FTP path runs from the screen (NetworkStreamingScreenTest); WebDAV has its own client. */
  private fun listAndStream(connection: NetworkConnection) = runBlocking {
    val repository = GlobalContext.get().get<NetworkRepository>()
    val id = repository.insertConnection(connection)
    assertEquals(listOf("movies"), repository.listDirectory(id, "/").getOrThrow().map { it.name })
    val clip = repository.listDirectory(id, "/movies").getOrThrow().single()
    assertEquals("/movies/clip.mp4" to 1000L, clip.path to clip.size)
    val url = NetworkStreamingProxy.getInstance().registerStream("s$id", connection, clip.path, clip.size, "video/mp4")
    assertTrue(url, url.startsWith("http://127.0.0.1:"))
    // A 100-byte request must come back as 206 with exactly those 100 bytes, so the proxy serves
    // only the asked range of the share's file.
    val (code, body) = fetch(url, "bytes=100-199")
    assertEquals(206, code)
    assertArrayEquals(ByteArray(100) { (it + 100).toByte() }, body)
  }

  @Test
  fun webdavShareIsListedAndStreamedThroughTheProxy() {
    val server = LocalShares.webdav(root)
    stops += { server.stop() }
    listAndStream(NetworkConnection(name = "dav", protocol = NetworkProtocol.WEBDAV, host = "127.0.0.1", port = server.listeningPort, username = "", password = "", path = "/", isAnonymous = true))
  }
}
