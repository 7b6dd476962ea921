package xyz.jalvator.rex.ui.welcome

import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.preferences.SettingsScreens
import xyz.jalvator.rex.ui.preferences.allTexts
import xyz.jalvator.rex.ui.preferences.shows
import xyz.jalvator.rex.ui.preferences.tap

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WelcomeScreenTest.ShadowStorageGrantedEnvironment::class])
class WelcomeScreenTest {
  @Test
  fun finishingTheWelcomeShowsTheMainScreenAndMarksOnboardingDone() {
    // a first start shows the welcome screen (MainActivity starts its back stack there)
    val app = SettingsScreens.launch(firstStart = true)
    val appearance = GlobalContext.get().get<AppearancePreferences>()
    assertEquals(listOf(WelcomeScreen), app.backStack.toList())
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Continue"))
    app.screen.tap("Continue")
    assertEquals(MainScreen, app.backStack.last())
    assertTrue(WelcomeScreen !in app.backStack)
    assertTrue(appearance.onboardingCompleted.get())
    assertTrue(app.screen.allTexts().toString(), app.screen.allTexts().containsAll(listOf("Rex", "Home")))
  }

  /** A device on which the app holds all-files access, as the welcome asks for on this Android version. */
  @Implements(Environment::class)
  class ShadowStorageGrantedEnvironment : ShadowEnvironment() {
    companion object {
      @JvmStatic
      @Implementation
      fun isExternalStorageManager(): Boolean = true
    }
  }
}
