package xyz.jalvator.rex

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
    val screen = ScreenReader.launch(MainActivity::class.java)
    System.getProperty("app.click")?.split(",")?.filter { it.isNotBlank() }?.forEach { label ->
      println("[app] click \"$label\"")
      screen.click(label)
    }
    screen.texts().forEach { println("[app] text: $it") }
    val png = screen.screenshot(System.getProperty("app.png", "target/app.png"))
    println("[app] screenshot -> $png")
  }
}
