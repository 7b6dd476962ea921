/*
 * Runs the WyzieSearchRepository from the running Koin graph against a NanoHTTPD server on a local
 * port. The server records every request path and query in asked, and it refuses any key other
 * than k1. It answers /search with one JSON result whose url points back to itself, /sub/gone with
 * a 404 page, and any other path with a short SRT body. Each test sets the API key through
 * SubtitlesPreferences and takes the repository from the graph.
 */
package xyz.jalvator.rex.repository.wyzie

import fi.iki.elonen.NanoHTTPD
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.preferences.SubtitlesPreferences

/** The online subtitle search against a local replacement of the subtitle service. */
@RunWith(RobolectricTestRunner::class)
class WyzieSearchTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Path and query of each request, in arrival order.
   */
  private val asked = mutableListOf<String>()
  private val server =
    object : NanoHTTPD("127.0.0.1", 0) {
      override fun serve(session: IHTTPSession): Response {
        asked += session.uri + "?" + session.queryParameterString
        // The key is checked before routing, so downloads need it as much as searches do.
        if (session.parms["key"] != "k1") return newFixedLengthResponse(Response.Status.UNAUTHORIZED, MIME_PLAINTEXT, "bad key")
        return when (session.uri) {
          "/search" -> newFixedLengthResponse(
            Response.Status.OK, "application/json",
            """[{"id":"7","url":"http://127.0.0.1:$listeningPort/sub/7","format":"srt","language":"en","media":"Big Film","extra":1}]""",
          )
          "/sub/gone" -> newFixedLengthResponse(Response.Status.NOT_FOUND, "text/html", "<html>Not found</html>")
          else -> newFixedLengthResponse(Response.Status.OK, "text/plain", "1\n00:00:01,000 --> 00:00:02,000\nHello\n")
        }
      }
    }.apply { start() }

  @After
  fun stop() = server.stop()

  @Test
  fun resultsAreListedAndOneIsDownloadedIntoTheSubtitleFolder() = runBlocking {
    // Writes the base URL straight into the preferences file so the repository sends its requests
    // to the local server.
    app.getSharedPreferences("mpvEx_prefs", 0).edit().putString("wyzie_base_url", "http://127.0.0.1:${server.listeningPort}").commit()
    val koin = GlobalContext.get()
    koin.get<SubtitlesPreferences>().wyzieApiKey.set("k1")
    val repository = koin.get<WyzieSearchRepository>()

    // getOrThrow turns a failed Result into a test failure carrying its cause.
    val results = repository.search("tt123", null, null, "en").getOrThrow()
    assertEquals(listOf("Big Film"), results.map { it.media })
    // The first request must be the search, with id=tt123 and language=en in its query.
    assertTrue(asked.first(), asked.first().startsWith("/search?") && "id=tt123" in asked.first() && "language=en" in asked.first())

    val folder = File(app.filesDir, "subtitles").apply { mkdirs() }
    repository.download(results.single(), folder.path).getOrThrow()
    // The saved name is built from media, language and format: "Big Film", "en" and "srt" give
    // "Big Film.en.srt". Index 2 is the subtitle's text line.
    assertEquals("Hello", File(folder, "Big Film.en.srt").readLines()[2])
  }

  @Test
  fun aDownloadAnsweredWithAnErrorSavesNoSubtitle() = runBlocking {
    GlobalContext.get().get<SubtitlesPreferences>().wyzieApiKey.set("k1")
    val repository = GlobalContext.get().get<WyzieSearchRepository>()
    // Only url, language and media are set; the url leads to the path the server answers with 404.
    val gone = WyzieSubtitle(url = "http://127.0.0.1:${server.listeningPort}/sub/gone", language = "en", media = "Lost Film")
    val folder = File(app.filesDir, "subtitles").apply { mkdirs() }

    // An error status makes the download fail, and no file named after the subtitle is left in the
    // folder.
    assertTrue(repository.download(gone, folder.path).isFailure)
    assertFalse(File(folder, "Lost Film.en.srt").exists())
  }
}
