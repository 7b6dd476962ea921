package xyz.jalvator.rex

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment

/**
 * Starts the app outside the test suite (no Surefire pattern matches this name):
 *   mvn test -Dtest=AppLauncher [-Dapp.click="Label,Other label"] [-Dapp.png=target/app.png]
 * Launches MainActivity through the manifest and the Application, clicks nodes by their text,
 * prints the texts on screen and saves a PNG of the window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppLauncher {
  @Test
  fun launch() {
    // a first start, as on a new install (a device with shared storage): the welcome screen comes first
    ShadowEnvironment.addExternalDir("storage/emulated/0")
    val screen = ScreenReader.launch(MainActivity::class.java, firstStart = true)
    System.getProperty("app.click")?.split(",")?.filter { it.isNotBlank() }?.forEach { label ->
      println("[app] click \"$label\"")
      screen.click(label)
    }
    screen.texts().forEach { println("[app] text: $it") }
    val png = screen.screenshot(System.getProperty("app.png", "target/app.png"))
    println("[app] screenshot -> $png")
  }
}
