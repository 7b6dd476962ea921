package xyz.jalvator.rex.jellyfin

import fi.iki.elonen.NanoHTTPD
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient
import xyz.jalvator.rex.jellyfin.ui.JellyfinSettingsScreen
import xyz.jalvator.rex.ui.preferences.SettingsScreens

/** Sign-in from the media-server settings screen (opened from MainActivity) and playback reports against a local replacement of the media server. */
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
  fun signsInFromTheSettingsScreenAndReportsPlayingProgressAndStopped() = runBlocking {
    val app = SettingsScreens.launch()
    app.push(JellyfinSettingsScreen)
    fun type(label: String, value: String) {
      app.screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null &&
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> label in t.text } }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
      app.settle()
    }
    val url = "http://127.0.0.1:${server.listeningPort}"
    type("Server URL", url)
    type("Username", "ann")
    type("Password", "wrong")
    fun signIn(until: () -> Boolean) {
      app.click("Sign in")
      var tries = 0
      while (!until() && tries++ < 100) { Thread.sleep(50); app.settle() }
    }
    val prefs = app.store<JellyfinPreferences>()
    val refused = { app.texts().any { "HTTP 401" in it } }
    signIn(refused)
    assertTrue(app.texts().toString(), refused())
    assertFalse(prefs.isConfigured())
    type("Password", "secret")
    signIn { "Signed in" in app.texts() }
    assertTrue(app.texts().toString(), "Signed in" in app.texts())
    assertTrue(prefs.isConfigured())

    val client = app.store<JellyfinRemoteClient>()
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
