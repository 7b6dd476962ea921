package xyz.jalvator.rex.ui.browser

import android.media.MediaMetadataRetriever
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.ui.NavDisplay
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.theme.AppTheme
import xyz.jalvator.rex.ui.preferences.SettingsScreens
import xyz.jalvator.rex.ui.preferences.allTexts
import xyz.jalvator.rex.ui.preferences.shows
import xyz.jalvator.rex.ui.preferences.tap
import xyz.jalvator.rex.ui.utils.LocalBackStack

/**
 * Shows [first] the way MainActivity shows its screens (theme, back stack, navigation display),
 * for the library's screens that its main screen does not reach yet; returns the back stack.
 */
fun showScreen(first: Screen): NavBackStack<NavKey> {
  val backStack = NavBackStack<NavKey>(first)
  Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
    AppTheme {
      CompositionLocalProvider(LocalBackStack provides backStack) {
        NavDisplay(backStack = backStack, onBack = { backStack.removeLastOrNull() }, entryProvider = { key -> NavEntry(key) { (key as Screen).Content() } })
      }
    }
  }
  return backStack
}

/** A video file in the shared storage's Movies folder; a frame size makes the retriever report it. */
fun videoFile(name: String, width: Int = 0, height: Int = 0): File {
  val file = File(Environment.getExternalStorageDirectory(), "Movies/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
  if (width > 0) {
    ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "$width")
    ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "$height")
    ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000")
  }
  return file
}

/**
 * Waits until [done] holds, letting background threads run in real time between checks (a
 * rule's waitUntil advances its clock faster than work on Dispatchers.IO may finish).
 */
fun ComposeTestRule.waitFor(done: () -> Boolean) {
  repeat(100) {
    waitForIdle()
    if (done()) return
    Thread.sleep(50)
  }
  error("condition not reached")
}

/**
 * Copies beach.mp4 and moves night.mp4 from [folder] into its sibling Other through the app's folder
 * picker, [select] choosing each video on the screen under test, and checks the progress and the files.
 */
fun SettingsScreens.copyAndMoveToOther(folder: File, select: (String) -> Unit) {
  val other = File(folder.parentFile, "Other")
  for ((action, name) in listOf("Copy" to "beach.mp4", "Move" to "night.mp4")) {
    select(name)
    screen.tap(action)
    // the picker opens on the video's folder, refused as the destination; up one, into Other
    assertTrue(screen.allTexts().toString(), screen.shows("Cannot select the same folder"))
    screen.tap("Back")
    screen.tap("Other")
    screen.tap("Select")
    assertTrue(screen.allTexts().toString(), screen.shows("$action: 1 / 1"))
    screen.tap("OK")
  }
  assertTrue(File(other, "beach.mp4").exists() && File(folder, "beach.mp4").exists())
  assertTrue(File(other, "night.mp4").exists() && !File(folder, "night.mp4").exists())
}
