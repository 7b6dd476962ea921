/*
 * Shares a video end to end. The video is found through the search screen and shared from its
 * long-press overflow menu. It is then fetched over HTTP from the local server: whole, by byte
 * range, with a wrong token and with no token. Stopping from the sheet must shut the server and
 * remove the sheet. The UI is driven by finding Compose semantics nodes across all windows and
 * invoking their accessibility actions directly, with a settle after each action. A second test
 * checks the server's token rule on its own.
 */
package xyz.jalvator.rex.feature.webshare

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.preferences.SettingsScreens

@RunWith(RobolectricTestRunner::class)
class WebShareTest {
  private val app = RuntimeEnvironment.getApplication()

  @After
  fun stop() = WebShareManager.stopServer(app)

  /**
   * Requests the path on the current server port, with an optional Range header, and returns the
   * status and body. Codes of 400 and above are read from the error stream, and a missing stream
   * gives an empty array.
   */
  private fun get(path: String, range: String? = null): Pair<Int, ByteArray> {
    val http = URL("http://127.0.0.1:${WebShareManager.state.value.port}$path").openConnection() as HttpURLConnection
    range?.let { http.setRequestProperty("Range", it) }
    val code = http.responseCode
    return code to ((if (code < 400) http.inputStream else http.errorStream)?.use { it.readBytes() } ?: ByteArray(0))
  }

  /** Semantics nodes of every window (the activity, the share sheet, the overflow menu's popup). */
  private fun nodes(): List<SemanticsNode> {
    // Depth-first search for the first view that is a Compose root. A window without one
    // contributes no nodes.
    fun rootOf(v: View): ViewRootForTest? = v as? ViewRootForTest
      ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
    val global = Class.forName("android.view.WindowManagerGlobal")
    // Reads the attached window root views through reflection, because the sheet and the popup
    // menu each live in their own window.
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
    // Reversed so that the most recently added window comes first, and first-match lookups land on
    // the topmost popup or sheet.
    return views.reversed().flatMap { (it as? View)?.let(::rootOf)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty() }
  }

  /**
   * Joins every text segment of the node with spaces. A node without text gives an empty string.
   */
  private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

  private fun act(label: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>, screens: SettingsScreens) {
    // Matches by substring, and only among nodes that offer the action. The error lists every
    // visible text to show what was on screen.
    val node = nodes().firstOrNull { it.config.getOrNull(action) != null && label in it.text() } ?: error("no \"$label\" among ${nodes().map { it.text() }}")
    node.config[action].action!!.invoke()
    screens.settle()
  }

  @Test
  fun aVideoChosenInTheSearchIsServedWithItsTokenAndRefusedWithAWrongOneUntilTheSheetStopsIt() {
    val dir = File(app.filesDir, "clips").apply { mkdirs() }
    // Byte i holds i as a byte, so a range can be checked by value: bytes 10 to 19 hold 10 to 19.
    val video = File(dir, "holiday.mp4").apply { writeBytes(ByteArray(300) { it.toByte() }) }
    val screens = SettingsScreens.launch()
    screens.push(SearchScreen(dir.path, "clips"))
    // The first node that accepts SetText is the search field; this types the query "holi" into
    // it.
    nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("holi"))
    var tries = 0
    // Polls up to 100 times, 50 ms apart, until the result row shows, because the search result
    // does not appear at once.
    while (nodes().none { "holiday.mp4" in it.text() } && tries++ < 100) { Thread.sleep(50); screens.settle() }
    act("holiday.mp4", SemanticsActions.OnLongClick, screens)
    // The overflow button is found by its content description and must be opened before "Web
    // share" can be chosen.
    nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d == "More options" } }
      .config[SemanticsActions.OnClick].action!!.invoke()
    screens.settle()
    act("Web share", SemanticsActions.OnClick, screens)
    tries = 0
    while (!WebShareManager.state.value.isRunning && tries++ < 100) { Thread.sleep(50); screens.settle() }
    val state = WebShareManager.state.value
    val token = state.token!!
    assertEquals(listOf("holiday.mp4"), state.files.map { it.displayName })
    // The link is the index page on the server's port, with the token passed as the t query
    // parameter.
    assertTrue(state.serverUrl!!.endsWith(":${state.port}/?t=$token"))
    // the sheet shows the count and size and the link, which its copy button puts on the clipboard
    val texts = nodes().map { it.text() }
    // 300 bytes are shown as "300.0 B".
    assertTrue(texts.toString(), "1 file \u2022 300.0 B" in texts && state.serverUrl in texts)
    nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Copy") }
      .config[SemanticsActions.OnClick].action!!.invoke()
    screens.settle()
    assertEquals(state.serverUrl, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

    val (indexCode, index) = get("/?t=$token")
    assertEquals(200, indexCode)
    assertTrue(String(index).contains("holiday.mp4"))
    // A request without Range returns the whole file, byte for byte.
    assertArrayEquals(video.readBytes(), get("/file/0?t=$token").second)
    val (partCode, part) = get("/file/0?t=$token", "bytes=10-19")
    assertEquals(206, partCode)
    // The range 10-19 is inclusive, so ten bytes come back with status 206.
    assertArrayEquals(ByteArray(10) { (it + 10).toByte() }, part)

    // Both a wrong token and no token at all are refused with 403.
    assertEquals(403, get("/file/0?t=wrong").first)
    assertEquals(403, get("/file/0").first)

    act("Stop sharing", SemanticsActions.OnClick, screens)
    assertFalse(WebShareManager.state.value.isRunning)
    // Once stopped, the old port no longer serves the index.
    assertTrue(runCatching { URL("http://127.0.0.1:${state.port}/?t=$token").readBytes() }.isFailure)
    assertTrue(nodes().none { it.text() == "Stop sharing" })
  }

  @Test
  fun tokenRule() {
    // isAuthorized takes two candidate tokens, and either one matching is enough. Two mismatches
    // are refused, and an empty server token authorizes nothing, not even empty candidates.
    val server = WebShareServer(emptyList(), "abc")
    assertTrue(server.isAuthorized("abc", null))
    assertTrue(server.isAuthorized(null, "abc"))
    assertFalse(server.isAuthorized("abd", "ab"))
    assertFalse(WebShareServer(emptyList(), "").isAuthorized("", ""))
  }
}
