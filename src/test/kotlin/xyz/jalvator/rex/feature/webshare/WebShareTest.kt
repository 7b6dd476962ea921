package xyz.jalvator.rex.feature.webshare

import android.net.Uri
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

@RunWith(RobolectricTestRunner::class)
class WebShareTest {
  private val app = RuntimeEnvironment.getApplication()

  @After
  fun stop() = WebShareManager.stopServer(app)

  private fun get(path: String, range: String? = null): Pair<Int, ByteArray> {
    val http = URL("http://127.0.0.1:${WebShareManager.state.value.port}$path").openConnection() as HttpURLConnection
    range?.let { http.setRequestProperty("Range", it) }
    val code = http.responseCode
    return code to ((if (code < 400) http.inputStream else http.errorStream)?.use { it.readBytes() } ?: ByteArray(0))
  }

  @Test
  fun aChosenVideoIsServedWithItsTokenAndRefusedWithAWrongOne() {
    val video = File(app.filesDir, "holiday.mp4").apply { writeBytes(ByteArray(300) { it.toByte() }) }
    WebShareManager.startServer(app, listOf(WebShareManager.sharedFile(app, Uri.fromFile(video))))
    val state = WebShareManager.state.value
    val token = state.token!!
    assertTrue(state.isRunning && state.serverUrl!!.endsWith(":${state.port}/?t=$token"))

    val (indexCode, index) = get("/?t=$token")
    assertEquals(200, indexCode)
    assertTrue(String(index).contains("holiday.mp4"))
    assertArrayEquals(video.readBytes(), get("/file/0?t=$token").second)
    val (partCode, part) = get("/file/0?t=$token", "bytes=10-19")
    assertEquals(206, partCode)
    assertArrayEquals(ByteArray(10) { (it + 10).toByte() }, part)

    assertEquals(403, get("/file/0?t=wrong").first)
    assertEquals(403, get("/file/0").first)
  }

  @Test
  fun tokenRule() {
    val server = WebShareServer(emptyList(), "abc")
    assertTrue(server.isAuthorized("abc", null))
    assertTrue(server.isAuthorized(null, "abc"))
    assertFalse(server.isAuthorized("abd", "ab"))
    assertFalse(WebShareServer(emptyList(), "").isAuthorized("", ""))
  }
}
