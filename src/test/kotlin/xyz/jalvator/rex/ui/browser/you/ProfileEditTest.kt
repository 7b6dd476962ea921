/*
 * Launches MainActivity under Robolectric with native graphics and drives its You tab through the
 * Compose rule. Before launch, both tests turn off auto_update in the mpvEx_prefs preferences and
 * mark onboarding as done. The first test writes a red PNG, types a name in the edit dialog and
 * picks the PNG through the image picker; it then checks the saved preferences, the copy stored in
 * filesDir, and one pixel of a real screenshot. The second turns the Recents tab off and starts a
 * web share server so that its chip appears, then compares the heights of the chip labels.
 */
package xyz.jalvator.rex.ui.browser.you

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import xyz.jalvator.rex.MainActivity
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.feature.webshare.WebShareManager
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.ui.browser.waitFor

/** The You screen's header: it edits the profile (the name typed and the picture picked are saved and shown), and its shortcut chips read on one line each. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileEditTest {
  /**
   * The empty rule works with whichever activity the test builds.
   */
  @get:Rule val rule = createEmptyComposeRule()

  @Test
  fun theNameAndPictureChosenInTheEditDialogShowInTheHeader() {
    val app = RuntimeEnvironment.getApplication()
    val picture = File(app.cacheDir, "red.png")
    // A 64×64 bitmap filled with red, saved as lossless PNG so the pixel later read can equal
    // Color.RED exactly.
    picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    app.getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
    ScreenReader.markOnboarding(true)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    rule.onNodeWithText("You").performClick()
    // The header is the clickable node whose text contains "Recently played •"; matching a
    // substring leaves room for the name in the same text.
    val header = hasClickAction() and hasText("Recently played •", substring = true)
    rule.onNode(header).performClick()

    // The dialog's only editable node is the name field; its text becomes "Ada".
    rule.onNode(hasSetTextAction()).performTextReplacement("Ada")
    // the picture in the dialog (its one unlabelled button) opens the image picker
    rule.onNode(
      hasClickAction() and hasAnyAncestor(isDialog()) and
        SemanticsMatcher("unlabelled") { SemanticsProperties.Text !in it.config && SemanticsProperties.EditableText !in it.config },
    ).performClick()
    // The picker is a GET_CONTENT request, and the file's URI is returned to it as the picked
    // image.
    val pick = shadowOf(activity).nextStartedActivityForResult.intent
    assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    // The Remove button appears once the dialog has taken the picture.
    rule.waitFor { rule.onAllNodesWithText("Remove").fetchSemanticsNodes().isNotEmpty() }
    rule.onNodeWithText("Save").performClick()

    val preferences = GlobalContext.get().get<AppearancePreferences>()
    rule.waitFor { preferences.customProfileName.get() == "Ada" }
    val stored = File(preferences.customProfileImagePath.get())
    // The picture is stored as a copy in filesDir, not at the cache path it was picked from.
    assertTrue(stored.exists() && stored.parentFile == app.filesDir)
    // the header shows the name, and the picture in place of the account icon
    rule.waitFor { rule.onAllNodes(header and hasText("Ada", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    val bounds = rule.onNode(header).fetchSemanticsNode().boundsInRoot
    // A real screenshot, written under target/, is decoded to read pixels.
    val window = BitmapFactory.decodeFile(ScreenReader(activity).screenshot("target/profile-header.png").path)
    val density = activity.resources.displayMetrics.density
    // The point 28 dp right of the header's left edge is converted with the display density (at
    // density 2 that is 56 px) and read at the header's vertical centre, where the picture should
    // be.
    assertEquals(Color.RED, window.getPixel((bounds.left + 28 * density).toInt(), bounds.center.y.toInt()))
  }

  @Test
  fun everyShortcutChipReadsOnOneLineAndNoBackArrowShowsOnTheTab() {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
    ScreenReader.markOnboarding(true)
    // with the Recents tab off and a web share running, the header offers five shortcuts
    GlobalContext.get().get<BrowserPreferences>().enableTabRecents.set(false)
    val shared = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
    // A server sharing one file makes the Web share chip appear; the finally block stops it even
    // if an assertion fails.
    WebShareManager.startServer(app, listOf(WebShareManager.sharedFile(app, Uri.fromFile(shared))))
    try {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      rule.onNodeWithText("You").performClick()
      // The tab shows no back arrow.
      rule.onNodeWithContentDescription("Back").assertDoesNotExist()
      // a chip's label (the text in a button) is as high as one line of the same style
      val chipHeights = listOf("Playlists", "Network", "Shorts", "Recently played", "Web share").associateWith { label ->
        rule.onNode(hasText(label) and hasAnyAncestor(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)), useUnmergedTree = true)
          .fetchSemanticsNode().size.height
      }
      // Each label's own text node inside a Button-role ancestor is read from the unmerged tree;
      // all five heights must be equal, and the map is printed on failure.
      assertEquals(chipHeights.toString(), 1, chipHeights.values.distinct().size)
      ScreenReader(activity).screenshot("target/you-chips.png")
    } finally {
      WebShareManager.stopServer(app)
    }
  }
}
