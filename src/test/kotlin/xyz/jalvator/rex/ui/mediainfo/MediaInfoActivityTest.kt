/*
 * Launches MediaInfoActivity with a VIEW intent on a file in the cache folder and checks what it
 * shows. The first test seeds Robolectric's metadata retriever for the file's path, so the screen
 * has one video track and one audio track to list. The second stores dark mode and a theme preset
 * in the default preferences, draws the window into a bitmap, and compares one pixel with the
 * scheme that appColorScheme builds. ShadowDetachingParcelFileDescriptor is installed for both
 * tests.
 */
package xyz.jalvator.rex.ui.mediainfo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.ui.graphics.toArgb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.ui.theme.AppTheme
import xyz.jalvator.rex.ui.theme.appColorScheme
import xyz.jalvator.rex.ui.preferences.freshUiDispatcher
import xyz.jalvator.rex.ui.preferences.shows
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDetachingParcelFileDescriptor::class])
class MediaInfoActivityTest {
  @Test
  fun showsTheFileNameSizeAndTracks() {
    val app = RuntimeEnvironment.getApplication()
    // 2048 bytes is expected to show as "2.0 KB".
    val file = File(app.cacheDir, "holiday.mp4").apply { writeBytes(ByteArray(2048)) }
    // The shadow retriever answers by path, so the values are registered under the same path that
    // the file URI carries.
    for ((key, value) in mapOf(
      MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO to "yes",
      MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1280",
      MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "720",
      MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO to "yes",
      MediaMetadataRetriever.METADATA_KEY_SAMPLERATE to "48000",
    )) ShadowMediaMetadataRetriever.addMetadata(file.path, key, value)
    val intent = Intent(app, MediaInfoActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(file))
    freshUiDispatcher()
    val screen = ScreenReader.launch(MediaInfoActivity::class.java, intent)
    assertTrue(screen.shows("Video #1"))
    val texts = screen.texts()
    // On failure, the message prints every text on the screen.
    assertTrue(texts.toString(), texts.containsAll(listOf("holiday.mp4", "2.0 KB", "Video #1", "1280 x 720", "Audio #1", "48000")))
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun theScreenTakesTheChosenPresetAndDarkMode() {
    val app = RuntimeEnvironment.getApplication()
    // The default preferences file is named after the package; commit writes the values before the
    // activity launches.
    app.getSharedPreferences("${app.packageName}_preferences", 0).edit().putString("dark_mode", "Dark").putString("app_theme", "Forest").commit()
    val file = File(app.cacheDir, "night.mp4").apply { writeBytes(ByteArray(2048)) }
    val screen = ScreenReader.launch(MediaInfoActivity::class.java, Intent(app, MediaInfoActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(file)))
    val decor = screen.activity.window.decorView
    // The decor view is drawn into a bitmap at its laid-out size.
    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
    // the screen's background, left of the cards
    assertEquals(appColorScheme(AppTheme.Forest, isDark = true).background.toArgb(), bitmap.getPixel(2, decor.height / 2))
  }
}
