package xyz.jalvator.rex.ui.player

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import `is`.xyz.jalvator.MPVLib
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import xyz.jalvator.rex.MainActivity
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.ui.preferences.freshUiDispatcher
import xyz.jalvator.rex.ui.preferences.tap

/** A video file the engine stand-in reads [seconds] of duration from. */
fun testVideo(name: String, seconds: Int = 120): File {
  val file = File(RuntimeEnvironment.getApplication().filesDir, name)
  file.writeBytes(ByteArray(16))
  ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, (seconds * 1000L).toString())
  ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
  ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
  ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
  ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes")
  return file
}

/** A VIEW intent on [file], the way another app opens a video with the player. */
fun viewIntent(file: File): Intent =
  Intent(Intent.ACTION_VIEW, Uri.fromFile(file), RuntimeEnvironment.getApplication(), PlayerActivity::class.java)

/** Opens Settings from the main screen, then the settings row holding [row], and taps each of [taps] there. */
fun changeSettings(row: String, vararg taps: String) {
  ScreenReader.markOnboarding(true)
  ScreenReader.startProviders()
  RuntimeEnvironment.getApplication().getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
  ScreenReader.stopInfiniteAnimations()
  freshUiDispatcher()
  val main = Robolectric.buildActivity(MainActivity::class.java).setup()
  val screen = ScreenReader(main.get())
  screen.tap("Settings")
  screen.tap(row)
  taps.forEach { screen.tap(it) }
  // the main screen goes away for good before the player starts, so none of it works on in later tests
  main.pause().stop().destroy()
  screen.idle(1000)
  freshUiDispatcher()
}

fun startPlayer(intent: Intent): ActivityController<PlayerActivity> {
  RuntimeEnvironment.getApplication().getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
  val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
  showSurface(controller.get())
  settle { controller.get().mpvInitialized && MPVLib.getPropertyString("path") != null && !controller.get().viewModel.isLoadingFile.value }
  return controller
}

/** The window system creates the player's surface, as a device does once the player is shown. */
fun showSurface(activity: PlayerActivity) {
  val holder = shadowOf(activity.player).fakeSurfaceHolder
  holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
}

/**
 * Runs the main looper (and lets IO work finish) until [done] holds, or fails after a while; unless
 * [moveClock], the looper's clock stays, so no timer fires while a count of reports is awaited.
 */
fun settle(moveClock: Boolean = true, done: () -> Boolean = { false }) {
  val looper = shadowOf(Looper.getMainLooper())
  repeat(200) {
    if (moveClock) looper.idleFor(Duration.ofMillis(50)) else looper.idle()
    if (done()) return
    Thread.sleep(10)
  }
  if (done == NO_CONDITION) return
  // work on other threads (IO, the local servers) lags on a loaded machine: wait without moving the clock
  repeat(500) {
    looper.idle()
    if (done()) return
    Thread.sleep(20)
  }
  error("condition not reached")
}

private val NO_CONDITION: () -> Boolean = { false }
