package xyz.jalvator.rex.ui.browser

import android.content.ComponentName
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import xyz.jalvator.rex.MainActivity
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.preferences.FoldersPreferences

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BrowserMainTest {
  private val app get() = RuntimeEnvironment.getApplication()
  private lateinit var movies: File

  @Before
  fun storage() {
    org.robolectric.shadows.ShadowLog.stream = System.out
    app.getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
    val root = Environment.getExternalStorageDirectory()
    println("ROOT=$root")
    movies = File(root, "Movies").apply { mkdirs() }
    File(movies, "beta.mp4").writeBytes(ByteArray(300))
    File(movies, "alpha.mp4").writeBytes(ByteArray(100))
    File(root, "Clips").mkdirs()
    File(root, "Clips/gamma.mkv").writeBytes(ByteArray(200))
    File(root, "Private").mkdirs()
    File(root, "Private/secret.mp4").writeBytes(ByteArray(50))
    org.koin.core.context.loadKoinModules(org.koin.dsl.module {
      single { xyz.jalvator.rex.database.repository.HybridMediaIndexRepository() }
      single { xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository() }
    }) // DEV
    GlobalContext.get().get<FoldersPreferences>().blacklistedFolders.set(setOf(File(root, "Private").path))
  }

  private lateinit var activity: MainActivity

  private fun start(): ScreenReader {
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    return ScreenReader(activity).also { it.idle() }
  }

  /** Clicks the card showing [name]. */
  private fun ScreenReader.clickCard(name: String) {
    val node = nodes().first { n ->
      n.config.getOrNull(SemanticsActions.OnClick) != null &&
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
    }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
  }

  /** Lets the background loads finish until [ready] holds for the texts on screen. */
  private fun ScreenReader.await(ready: (List<String>) -> Boolean): List<String> {
    repeat(100) {
      idle(100)
      activity.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
      texts().let { println("IT $it ${nodes().size} ${android.os.SystemClock.uptimeMillis()}"); if (ready(it)) { println("AWAIT OK at $it"); return it } }
      Thread.sleep(50)
    }
    println("AWAIT TIMEOUT " + texts()); screenshot("/tmp/dbg.png"); println("NODES=" + nodes().map { it.config.toString() + it.boundsInRoot })
    return texts()
  }

  @Test
  fun foldersTabListsFoldersAndOpeningOnePlaysAVideo() {
    val screen = start()
    // a card reads "<name> <count> (<size>)"
    val texts = screen.await { list -> list.any { it.startsWith("Clips ") } }
    assertTrue(texts.toString(), texts.any { it.startsWith("Movies 2 Items (") })
    assertTrue(texts.toString(), texts.any { it.startsWith("Clips 1 Item (") })
    assertFalse(texts.toString(), texts.any { it.startsWith("Private") })

    screen.clickCard("Movies")
    val videos = screen.await { list -> list.any { "beta.mp4" in it } }
    val names = videos.filter { it.endsWith(" B") }.map { it.removePrefix("NEW ").substringBefore(' ') }
    assertEquals(videos.toString(), listOf("alpha.mp4", "beta.mp4"), names)

    screen.clickCard("beta.mp4")
    val started = shadowOf(app).nextStartedActivity
    assertEquals(ComponentName(app, "xyz.jalvator.rex.ui.player.PlayerActivity"), started.component)
    assertEquals(Uri.fromFile(File(movies, "beta.mp4")), started.data)
  }
}
