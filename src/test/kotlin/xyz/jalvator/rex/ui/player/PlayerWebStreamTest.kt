/*
 * These tests open http links in the player, either with no add-on package installed or with a
 * stub service bound in its place. When the add-on is absent, the link goes to the engine
 * unchanged and the missing add-on is logged. When it is present, the stub's resolve bundle is
 * turned into the engine's path, title, user agent and header fields. bindAddon must run before
 * startPlayer, because the link is resolved while the player opens.
 */
package xyz.jalvator.rex.ui.player

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import xyz.jalvator.rex.addon.ytdl.ipc.IUpdateCallback
import xyz.jalvator.rex.addon.ytdl.ipc.`IYtDlService$Stub`
import xyz.jalvator.rex.domain.ytdl.YtDlClient

/** A web link opened with the player goes through the stream-resolver add-on. */
@RunWith(RobolectricTestRunner::class)
class PlayerWebStreamTest {
  private val app = RuntimeEnvironment.getApplication()

  /**
   * This is the same VIEW intent as viewIntent, but on a parsed web URL instead of a file.
   */
  private fun webIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url), app, PlayerActivity::class.java)

  @Test
  fun withTheAddonAbsentTheLinkPlaysAsGivenAndTheMissingAddonIsReported() {
    val url = "https://video.example/watch?v=1"
    val controller = startPlayer(webIntent(url))
    assertEquals(url, MPVLib.getPropertyString("path"))
    // The add-on's absence is only logged, under the mpvex tag; playback still goes ahead with the
    // raw link.
    assertTrue(ShadowLog.getLogsForTag("mpvex").any { YtDlClient.ADDON_MISSING in it.msg })
    controller.pause().stop().destroy()
  }

  @Test
  fun aBoundAddonHandsThePlayerTheResolvedStream() {
    // The bundle keys below are the ones the player reads from a successful resolve.
    bindAddon {
      Bundle().apply {
        putBoolean("success", true)
        putString("title", "Clip")
        putString("video_url", "https://cdn.example/v.mp4")
        putString("audio_url", "https://cdn.example/a.m4a")
        putBundle("headers", Bundle().apply { putString("User-Agent", "ua"); putString("Cookie", "c=1") })
      }
    }
    val controller = startPlayer(webIntent("https://video.example/watch?v=2"))
    val video = "https://cdn.example/v.mp4"
    val audio = "https://cdn.example/a.m4a"
    // Each stream is prefixed %length% so its URL can hold EDL separators; both CDN URLs here are
    // 25 characters long, giving %25%.
    assertEquals(
      "edl://!new_stream;!no_clip;!no_chapters;%${video.length}%$video;!new_stream;!no_clip;!no_chapters;%${audio.length}%$audio",
      MPVLib.getPropertyString("path"),
    )
    assertEquals("Clip", controller.get().viewModel.mediaTitle.value)
    assertEquals("ua", MPVLib.getPropertyString("user-agent"))
    // The Cookie comes from the add-on's headers, and the Referer is the page's origin; the
    // User-Agent goes to its own property, not into this list.
    assertEquals("Cookie: c=1,Referer: https://video.example/", MPVLib.getPropertyString("http-header-fields"))
    controller.pause().stop().destroy()
  }
}

/** Installs the stream-resolver add-on, whose bound service answers each link with [resolve]. */
fun bindAddon(update: (Boolean, IUpdateCallback?) -> Unit = { _, _ -> }, resolve: (String) -> Bundle) {
  val app = RuntimeEnvironment.getApplication()
  // Installing a package with the add-on's name makes it count as present.
  shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = YtDlClient.ADDON_PACKAGE })
  val service =
    object : `IYtDlService$Stub`() {
      override fun getStatus(): Bundle = Bundle()
      // Update requests are passed to [update]; by default they do nothing.
      override fun runUpdate(preferNightly: Boolean, callback: IUpdateCallback?) = update(preferNightly, callback)
      // The options bundle is ignored, and only the URL is passed to [resolve].
      override fun resolveStream(options: Bundle, url: String): Bundle = resolve(url)
    }
  // Robolectric answers a bind to the add-on's service action and package with this stub.
  shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
    Intent(YtDlClient.SERVICE_ACTION).setPackage(YtDlClient.ADDON_PACKAGE),
    ComponentName(YtDlClient.ADDON_PACKAGE, "ResolverService"),
    service,
  )
}
