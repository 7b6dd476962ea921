package xyz.jalvator.rex.ui.player.controls

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import `is`.xyz.jalvator.MPVLib
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.ui.player.settle
import xyz.jalvator.rex.ui.preferences.freshUiDispatcher
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent

/** The subtitle panel's font import: a font lands in the fonts folder and is offered and set, also in the next video; a non-font is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SubtitleFontImportTest {
  @Test
  fun aPickedFontIsImportedOfferedAndSetAndAFileThatIsNoFontIsRefused() {
    freshUiDispatcher()
    GlobalContext.get().get<AppearancePreferences>().portraitBottomControls.set("MORE_OPTIONS")
    val controller = startPlayer(viewIntent(testVideo("film.mkv")))
    val activity = controller.get()
    val controls = Controls(activity)
    // the sheets' texts sit in the unmerged tree: the node with the text, or the clickable around it
    fun tap(label: String) {
      controls.refresh()
      var node: SemanticsNode? = controls.unmergedNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
      while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
      node!!.config[SemanticsActions.OnClick].action!!.invoke()
      controls.refresh()
    }
    controls.clickButton("MORE_OPTIONS")
    tap("Subtitles")
    // the panel's labels read as words, not as their resource names
    assertTrue(controls.texts().toString(), controls.texts().none { Regex("""\b(title|summary|desc|label)$""", RegexOption.IGNORE_CASE).containsMatchIn(it) })
    val files = RuntimeEnvironment.getApplication().filesDir
    fun pick(file: File, message: String, vararg more: File) {
      tap("Import font")
      val picker = shadowOf(activity).nextStartedActivityForResult
      val result = Intent().setData(Uri.fromFile(file))
      if (more.isNotEmpty()) {
        result.clipData = ClipData.newRawUri("", Uri.fromFile(file)).apply { more.forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
      }
      shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
      settle { ShadowToast.getTextOfLatestToast() == message }
    }

    pick(File(files, "notes.ttf").apply { writeText("not a font") }, "Could not import the font")
    assertTrue(File(files, "fonts").listFiles().orEmpty().none { it.name.endsWith(".ttf") })

    pick(File("src/main/res/font/anuppari.ttf").copyTo(File(files, "DejaVuSans.ttf")), "Font added")
    assertTrue(File(files, "fonts/DejaVuSans.ttf").isFile)
    assertEquals("DejaVu Sans", MPVLib.getPropertyString("sub-font"))
    // two fonts at once: the tally's four numbers
    pick(File(files, "DejaVuSans.ttf"), "Fonts: 0 added, 1 already there, 1 failed, 0 over the limit", File(files, "notes.ttf"))
    // offered in the list beside the default
    tap("Default")
    assertEquals("", MPVLib.getPropertyString("sub-font"))
    tap("DejaVu Sans")
    assertEquals("DejaVu Sans", MPVLib.getPropertyString("sub-font"))
    controls.close(controller)

    // the next video starts with it
    val next = startPlayer(viewIntent(testVideo("next.mkv")))
    assertEquals("DejaVu Sans", MPVLib.getPropertyString("sub-font"))
    Controls(next.get()).close(next)
  }
}
