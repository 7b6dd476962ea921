package xyz.jalvator.rex.ui.browser.filesystem

import android.os.Environment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.ui.browser.videoFile
import xyz.jalvator.rex.ui.preferences.SettingsScreens
import xyz.jalvator.rex.ui.preferences.allTexts
import xyz.jalvator.rex.ui.preferences.shows
import xyz.jalvator.rex.ui.preferences.tap
import xyz.jalvator.rex.utils.permission.PermissionUtils
import java.io.File

/** The file-system browser's jobs, on MainActivity's back stack, over folders the test makes. */
@RunWith(RobolectricTestRunner::class)
class FileBrowserJobsTest {
  private lateinit var app: SettingsScreens
  private val movies get() = File(Environment.getExternalStorageDirectory(), "Movies")

  @Before
  fun start() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.storagePermission)
    videoFile("Clips/beach.mp4")
    videoFile("Clips/night.mp4")
    videoFile("Other/city.mp4")
    app = SettingsScreens.launch()
  }

  @After
  fun close() {
    app.screen.activity.finish()
  }

  @Test
  fun walksIntoAFolderAndBackByItsBreadcrumbs() {
    app.push(FileSystemDirectoryScreen(movies.path))
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Other"))
    app.screen.tap("Clips")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("beach.mp4"))
    assertTrue(app.backStack.last() == FileSystemDirectoryScreen(File(movies, "Clips").path))
    app.screen.tap("Movies")
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Other"))
  }
}
