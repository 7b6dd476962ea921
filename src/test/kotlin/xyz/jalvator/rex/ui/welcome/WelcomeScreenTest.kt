/*
 * Covers first start: SettingsScreens.launch(firstStart = true) passes false to markOnboarding, so
 * MainActivity opens on the welcome screen. One test runs with a shadowed Environment that reports
 * all-files access as held, and finishes the welcome with Continue. The other denies that access
 * through AppOpsManager, follows the Grant access request to the system settings page, and returns
 * with the access allowed.
 */
package xyz.jalvator.rex.ui.welcome

import android.app.Activity
import android.app.AppOpsManager
import android.os.Environment
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
class WelcomeScreenTest {
  @Test
  @Config(shadows = [ShadowStorageGrantedEnvironment::class])
  fun finishingTheWelcomeShowsTheMainScreenAndMarksOnboardingDone() {
    // a first start shows the welcome screen (MainActivity starts its back stack there)
    val app = SettingsScreens.launch(firstStart = true)
    val appearance = GlobalContext.get().get<AppearancePreferences>()
    // The welcome is the only entry, so nothing lies under it.
    assertEquals(listOf(WelcomeScreen), app.backStack.toList())
    assertTrue(app.screen.allTexts().toString(), app.screen.shows("Continue"))
    app.screen.tap("Continue")
    assertEquals(MainScreen, app.backStack.last())
    // Continue replaces the welcome rather than stacking the main screen on it.
    assertTrue(WelcomeScreen !in app.backStack)
    assertTrue(appearance.onboardingCompleted.get())
    assertTrue(app.screen.allTexts().toString(), app.screen.allTexts().containsAll(listOf("Rex", "Home")))
  }

  @Test
  fun grantAsksForAllFilesAccessAndMovesOnOnceItIsGiven() {
    // Registers an external storage directory with the shadow Environment for this test.
    ShadowEnvironment.addExternalDir("storage/emulated/0")
    val context = RuntimeEnvironment.getApplication()
    val appOps = shadowOf(context.getSystemService(AppOpsManager::class.java))
    // Sets the all-files-access app op for this app's uid and package on the shadow AppOpsManager.
    fun allFilesAccess(mode: Int) =
      appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.applicationInfo.uid, context.packageName, mode)
    // Denied before launch, so the welcome shows its Grant access action.
    allFilesAccess(AppOpsManager.MODE_ERRORED)
    val app = SettingsScreens.launch(firstStart = true)
    app.screen.tap("Grant access")
    val request = shadowOf(app.screen.activity).nextStartedActivityForResult
    assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)
    // The request carries the app's own package as its data, so the system page is the one for
    // this app.
    assertEquals("package:${app.screen.activity.packageName}", request.intent.dataString)
    // allowed on the system page, then back to the welcome
    allFilesAccess(AppOpsManager.MODE_ALLOWED)
    // The returned result carries no data; only the app op, allowed just before, has changed.
    shadowOf(app.screen.activity).receiveResult(request.intent, Activity.RESULT_OK, null)
    // Settling runs the looper and lays out the UI so the welcome can react and move on to the
    // main screen.
    app.settle()
    assertEquals(MainScreen, app.backStack.last())
  }

  /** A device on which the app holds all-files access, as the welcome asks for on this Android version. */
  @Implements(Environment::class)
  class ShadowStorageGrantedEnvironment : ShadowEnvironment() {
    /**
     * A static shadow method stands in for Environment.isExternalStorageManager wherever a test
     * names this shadow in its Config.
     */
    companion object {
      @JvmStatic
      @Implementation
      fun isExternalStorageManager(): Boolean = true
    }
  }
}
