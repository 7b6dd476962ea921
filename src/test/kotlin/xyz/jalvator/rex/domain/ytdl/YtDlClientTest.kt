/*
 * Drives the client that resolves web video links through a separate addon app. One test runs with
 * the addon absent, the other with a fake addon service bound in its place. Each test calls
 * resolveStream on an IO coroutine and keeps idling the main looper until the call finishes,
 * because the bind answer arrives there. The fake service records the URL and quality option it
 * was asked for. It replies with a success bundle carrying a title, separate video and audio URLs,
 * and one header.
 */
package xyz.jalvator.rex.domain.ytdl

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.addon.ytdl.ipc.IUpdateCallback
import xyz.jalvator.rex.addon.ytdl.ipc.`IYtDlService$Stub`
import xyz.jalvator.rex.domain.ytdl.model.ResolvedStream
import xyz.jalvator.rex.preferences.YtdlPreferences

@RunWith(RobolectricTestRunner::class)
class YtDlClientTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * A getter, so the Koin context is looked up on every use rather than when the test instance is
   * built.
   */
  private val koin get() = app.let { GlobalContext.get() }

  private fun resolve(url: String): ResolvedStream {
    val client = koin.get<YtDlClient>()
    val options = koin.get<YtdlPreferences>().buildExtractionOptions()
    @Suppress("OPT_IN_USAGE")
    val result = GlobalScope.async(Dispatchers.IO) { client.resolveStream(url, options) }
    // The binding is answered on the main looper.
    while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
    // The deferred has already completed here, so runBlocking only unwraps its value or rethrows
    // its failure.
    return runBlocking { result.await() }
  }

  @Test
  fun withTheAddonAbsentResolvingReportsItMissing() {
    val resolved = resolve("https://video.example/watch?v=1")
    assertFalse(resolved.isSuccess)
    assertEquals(YtDlClient.ADDON_MISSING, resolved.errorMessage)
  }

  @Test
  fun aBoundAddonResolvesTheLink() {
    // With no package under ADDON_PACKAGE the first test gets ADDON_MISSING. Here one is
    // installed, so the client goes on to bind.
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = YtDlClient.ADDON_PACKAGE })
    val service =
      object : `IYtDlService$Stub`() {
        var asked: Pair<String, String?>? = null
        override fun getStatus(): Bundle = Bundle()
        override fun runUpdate(preferNightly: Boolean, callback: IUpdateCallback?) {}
        override fun resolveStream(options: Bundle, url: String): Bundle {
          asked = url to options.getString("quality")
          return Bundle().apply {
            putBoolean("success", true)
            putString("title", "Clip")
            putString("video_url", "https://cdn.example/v.mp4")
            putString("audio_url", "https://cdn.example/a.m4a")
            putBundle("headers", Bundle().apply { putString("User-Agent", "ua") })
          }
        }
      }
    // Bind requests for SERVICE_ACTION within the addon package get the fake stub, under a made-up
    // component name.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
      Intent(YtDlClient.SERVICE_ACTION).setPackage(YtDlClient.ADDON_PACKAGE),
      ComponentName(YtDlClient.ADDON_PACKAGE, "ResolverService"),
      service,
    )
    val resolved = resolve("https://video.example/watch?v=2")
    // With the default preferences, the options bundle carries the quality "auto".
    assertEquals("https://video.example/watch?v=2" to "auto", service.asked)
    // The reply gives both a video URL and an audio URL, and the resolved stream must report
    // itself as DASH.
    assertEquals(listOf(true, true), listOf(resolved.isSuccess, resolved.isDASH()))
    assertEquals(mapOf("User-Agent" to "ua"), resolved.httpHeaders)
  }
}
