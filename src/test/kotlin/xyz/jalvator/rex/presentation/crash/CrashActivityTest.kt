/*
 * Checks that the process-wide uncaught-exception handler sends a crash to CrashActivity. The test
 * calls the handler directly, checks the recorded activity start, then launches that activity with
 * the same intent. It then reads the shown error and copies the report to the clipboard.
 */
package xyz.jalvator.rex.presentation.crash

import android.content.ClipboardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.ui.preferences.freshUiDispatcher

@RunWith(RobolectricTestRunner::class)
class CrashActivityTest {
  @Test
  fun anUncaughtExceptionOpensTheCrashScreenWhoseLogsCanBeCopied() {
    val app = RuntimeEnvironment.getApplication()
    // the handler App sets for the whole process
    val handler = Thread.getDefaultUncaughtExceptionHandler()!!
    // Calling the handler directly, instead of throwing, keeps the test thread alive.
    handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom in the player"))
    // Robolectric records the activity start instead of performing it; nextStartedActivity pops
    // that intent.
    val started = shadowOf(app).nextStartedActivity
    assertEquals(CrashActivity::class.java.name, started.component!!.className)
    freshUiDispatcher()
    // Launches the crash screen with the very intent the handler started.
    val screen = ScreenReader.launch(CrashActivity::class.java, started)
    assertTrue(screen.texts().any { "IllegalStateException: boom in the player" in it })
    screen.click("Copy")
    val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
    // The copied text must hold both the exception message and an "Android version" line; the clip
    // itself is the failure message.
    assertTrue(clip, "boom in the player" in clip && "Android version" in clip)
  }
}
