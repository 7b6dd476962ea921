/*
 * Runs UpdateViewModel against a NanoHTTPD server on a loopback port that serves one release JSON,
 * whose tag each test sets. Before each test, the shared preferences turn auto-update off and
 * point the release URL at that server. check() then waits for the model to leave Loading, idling
 * the main looper, and the tests compare the resulting UpdateState.
 */
package xyz.jalvator.rex.utils.update

import android.os.Looper
import fi.iki.elonen.NanoHTTPD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update check against a local release server that a setting points the app at. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
  /**
   * serve reads this on every request, so changing it between checks changes the release the next
   * check gets.
   */
  private var tag = ""
  /**
   * Port 0 lets the system pick a free port, which is read back as listeningPort once the server
   * is started.
   */
  private val server = object : NanoHTTPD("127.0.0.1", 0) {
    override fun serve(session: IHTTPSession): Response = newFixedLengthResponse(
      Response.Status.OK, "application/json",
      """{"tag_name":"$tag","name":"Release $tag","body":"Notes","published_at":"2026-12-01T10:00:00Z",
         "assets":[{"browser_download_url":"https://github.com/example-org/player/releases/download/$tag/app-universal.apk",
         "name":"app-universal.apk","size":1234,"content_type":"application/vnd.android.package-archive"}]}""",
    )
  }
  private val app = RuntimeEnvironment.getApplication()

  @Before
  fun start() {
    server.start()
    // This must happen before any UpdateViewModel is built; commit writes synchronously, so the
    // model sees these values.
    app.getSharedPreferences("mpvEx_prefs", 0).edit()
      .putBoolean("auto_update", false)
      .putString("update_release_url", "http://127.0.0.1:${server.listeningPort}/repos/example-org/player/releases/latest")
      .commit()
  }

  @After
  fun stop() = server.stop()

  private fun check(): UpdateViewModel.UpdateState {
    val model = UpdateViewModel(app)
    model.checkForUpdate(true)
    val deadline = System.currentTimeMillis() + 10_000
    // The loop gives up after ten seconds and returns whatever state is left, which the assertion
    // message then shows.
    while (model.updateState.value is UpdateViewModel.UpdateState.Loading && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    return model.updateState.value
  }

  @Test
  fun newerReleaseIsOfferedAndEqualVersionIsNot() {
    tag = "v6.0.1-1300"
    val offered = check()
    assertTrue(offered.toString(), offered is UpdateViewModel.UpdateState.Available)
    assertEquals("v6.0.1-1300", (offered as UpdateViewModel.UpdateState.Available).release.tagName)

    // This tag is expected to equal the app's own version, so no update is offered.
    tag = "v6.0.0-1220"
    assertEquals(UpdateViewModel.UpdateState.NoUpdate, check())
  }

  @Test
  fun ignoredReleaseIsNotOfferedAgainFromTheCache() {
    tag = "v6.0.1-1300"
    assertTrue(check() is UpdateViewModel.UpdateState.Available)
    // The version is ignored without the leading v that the tag carries.
    UpdateViewModel(app).ignoreVersion("6.0.1-1300")
    // the next automatic check is not due yet, so it reads the cached release only
    val model = UpdateViewModel(app)
    model.checkForUpdate(false)
    assertEquals(UpdateViewModel.UpdateState.Idle, model.updateState.value)
  }
}
