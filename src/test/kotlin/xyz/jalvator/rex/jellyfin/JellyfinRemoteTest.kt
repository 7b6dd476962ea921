package xyz.jalvator.rex.jellyfin

import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.jellyfin.api.JellyfinApi
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient

/** Sign-in and playback reports against a local replacement of the media server. */
@RunWith(RobolectricTestRunner::class)
class JellyfinRemoteTest {
  private val calls = mutableListOf<String>()
  private val server =
    object : NanoHTTPD("127.0.0.1", 0) {
      override fun serve(session: IHTTPSession): Response {
        val body = HashMap<String, String>().also { session.parseBody(it) }["postData"].orEmpty()
        val auth = session.headers["authorization"].orEmpty()
        if (session.uri == "/Users/AuthenticateByName") {
          return if ("\"Pw\":\"secret\"" in body) {
            newFixedLengthResponse(Response.Status.OK, "application/json", """{"AccessToken":"tok1","User":{"Id":"u1"}}""")
          } else {
            newFixedLengthResponse(Response.Status.UNAUTHORIZED, MIME_PLAINTEXT, "Invalid user")
          }
        }
        if ("Token=\"tok1\"" !in auth) return newFixedLengthResponse(Response.Status.UNAUTHORIZED, MIME_PLAINTEXT, "")
        calls += session.uri + " " + Regex("\"(ItemId|PositionTicks|IsPaused)\":([^,}]*)").findAll(body).joinToString(",") { it.value }
        return newFixedLengthResponse(Response.Status.NO_CONTENT, MIME_PLAINTEXT, "")
      }
    }.apply { start() }

  @After
  fun stop() = server.stop()

  @Test
  fun signsInAndReportsPlayingProgressAndStopped() = runBlocking {
    RuntimeEnvironment.getApplication()
    val koin = GlobalContext.get()
    val prefs = koin.get<JellyfinPreferences>()
    val url = "http://127.0.0.1:${server.listeningPort}"
    assertTrue(runCatching { JellyfinApi.authenticate(url, "ann", "wrong", prefs.deviceId, prefs.deviceName) }.isFailure)
    val auth = koin.get<JellyfinApi>().authenticate(url, "ann", "secret", prefs.deviceId, prefs.deviceName)
    prefs.saveLogin(url, "ann", auth.accessToken, auth.userId)
    assertTrue(prefs.isConfigured())

    val client = koin.get<JellyfinRemoteClient>()
    val token = prefs.getAccessToken()!!
    assertTrue(client.reportPlaying(url, token, prefs.deviceId, "item9", null, 0))
    assertTrue(client.reportProgress(url, token, prefs.deviceId, "item9", null, 50_000_000, true))
    assertTrue(client.reportStopped(url, token, prefs.deviceId, "item9", null, 60_000_000))
    assertEquals(
      listOf(
        "/Sessions/Playing \"ItemId\":\"item9\",\"PositionTicks\":0,\"IsPaused\":false",
        "/Sessions/Playing/Progress \"ItemId\":\"item9\",\"PositionTicks\":50000000,\"IsPaused\":true",
        "/Sessions/Playing/Stopped \"ItemId\":\"item9\",\"PositionTicks\":60000000",
      ),
      calls,
    )
  }
}
