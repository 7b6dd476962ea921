/*
 * Serves a release JSON from a local NanoHTTPD server, stores its address as the app's update URL,
 * then taps Check for updates three times on the About screen and checks the message after each
 * tap. The server reads tag and up on every request, so changing them between taps changes the
 * next answer. The first tag gives the up-to-date text, up set to false gives the error, and a
 * higher tag brings the update offer.
 */
package xyz.jalvator.rex.ui.preferences

import fi.iki.elonen.NanoHTTPD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** About, opened from the settings: the update check against a local release server, and the libraries. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class AboutScreenTest {
  private var tag = "v6.0.0-1220"
  private var up = true
  /**
   * Port 0 lets the system pick a free port, which listeningPort reports once the server is
   * started.
   */
  private val server = object : NanoHTTPD("127.0.0.1", 0) {
    override fun serve(session: IHTTPSession): Response =
      if (!up) {
        // Answers with HTTP 500, which the screen reports as a failed check.
        newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "down")
      } else {
        newFixedLengthResponse(
          Response.Status.OK, "application/json",
          """{"tag_name":"$tag","name":"Release $tag","body":"Notes","published_at":"2026-12-01T10:00:00Z",
             "assets":[{"browser_download_url":"https://github.com/example-org/player/releases/download/$tag/app.apk",
             "name":"app.apk","size":1234,"content_type":"application/vnd.android.package-archive"}]}""",
        )
      }
  }

  /**
   * Stops the server after each test, also when an assertion has failed.
   */
  @After
  fun stop() = server.stop()

  @Test
  fun checkSaysUpToDateOrTheErrorOffersANewerReleaseAndLibrariesOpen() {
    // Starts the server before the URL is stored, since listeningPort is known only once the
    // socket is bound.
    server.start()
    val app = SettingsScreens.launch()
    // the automatic check is not due (one ran just now), so only the taps ask the server
    RuntimeEnvironment.getApplication().getSharedPreferences("mpvEx_prefs", 0).edit()
      .putString("update_release_url", "http://127.0.0.1:${server.listeningPort}/releases/latest")
      .putLong("last_update_check", System.currentTimeMillis()).commit()
    val screen = app.screen
    screen.tap("Settings")
    screen.tap("About")

    screen.tap("Check for updates")
    assertTrue(screen.allTexts().toString(), screen.shows("You have the latest version"))
    up = false
    screen.tap("Check for updates")
    assertTrue(screen.allTexts().toString(), screen.shows("Could not check for updates"))
    up = true
    tag = "v6.0.1-1300"
    screen.tap("Check for updates")
    assertTrue(screen.allTexts().toString(), screen.shows("Update Available"))
    assertTrue(screen.shows("6.0.1-1300"))
    screen.tap("Ignore")

    screen.tap("Open-source libraries")
    assertEquals(LibrariesScreen, app.backStack.last())
    assertTrue(screen.allTexts().toString(), screen.shows("Kotlin standard library") && screen.shows("BSD 3-Clause License"))
  }
}
