package xyz.jalvator.rex.ui.player.controls

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.ScreenReader
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.theme.MpvexPlayerTheme

/** Drives the player's controls: buttons by their PlayerButton id, other nodes by their text. */
class Controls(private val activity: PlayerActivity) {
  val screen = ScreenReader(activity)

  init {
    // Until PlayerActivity hands its controls view PlayerControls (the player part's one line),
    // the test puts them there the same way.
    refresh()
    if (unmergedNodes().none { it.config.getOrNull(SemanticsProperties.TestTag) == "MEDIA_PLAY_PAUSE" }) {
      activity.binding.controls.setContent {
        MpvexPlayerTheme { PlayerControls(viewModel = activity.viewModel, onBackPress = { activity.handleBackPress() }) }
      }
      refresh()
    }
  }

  /** Lets effects run and lays the window out again, so new content is measured and placed. */
  fun refresh() {
    repeat(3) {
      requestLayout(activity.window.decorView)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
  }

  private fun requestLayout(view: View) {
    view.requestLayout()
    (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { requestLayout(group.getChildAt(it)) } }
  }

  fun texts(): List<String> {
    refresh()
    return screen.texts()
  }

  /** Clicks the clickable node whose text is [label], or else the first whose text holds it. */
  fun click(label: String) {
    refresh()
    val clickable = screen.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }
    val node =
      clickable.firstOrNull { text(it) == label || it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label) }
        ?: clickable.firstOrNull { label in text(it) }
        ?: error("no clickable \"$label\" among ${screen.texts()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    refresh()
  }

  /** The clickable node of the button tagged [id]. */
  fun button(id: String): SemanticsNode {
    refresh()
    // Tags sit on nodes that merge into a clickable sheet, so the unmerged tree is searched.
    val tagged = unmergedNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == id } ?: error("no button $id among ${screen.texts()}")
    fun clickable(n: SemanticsNode): SemanticsNode? =
      if (n.config.getOrNull(SemanticsActions.OnClick) != null) n else n.children.firstNotNullOfOrNull { clickable(it) }
    return clickable(tagged) ?: error("button $id is not clickable")
  }

  fun unmergedNodes(): List<SemanticsNode> {
    fun root(v: View): ViewRootForTest? =
      v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    return root(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
  }

  fun clickButton(id: String) {
    button(id).config[SemanticsActions.OnClick].action!!.invoke()
    refresh()
  }

  fun longClickButton(id: String) {
    button(id).config[SemanticsActions.OnLongClick].action!!.invoke()
    refresh()
  }

  /** A finger that goes down at [from], moves through [path] and lifts at its last point. */
  fun touch(from: Pair<Float, Float>, vararg path: Pair<Float, Float>, stepMillis: Long = 30) {
    val view = activity.binding.controls
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, point: Pair<Float, Float>) {
      view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, point.first, point.second, 0))
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
    send(MotionEvent.ACTION_DOWN, from)
    path.forEach {
      Thread.sleep(stepMillis)
      send(MotionEvent.ACTION_MOVE, it)
    }
    send(MotionEvent.ACTION_UP, path.lastOrNull() ?: from)
  }

  /**
   * Lets animations and delayed work finish before the player closes, so no frame stays scheduled
   * for the next test's windows.
   */
  fun close(controller: org.robolectric.android.controller.ActivityController<PlayerActivity>) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    controller.pause().stop().destroy()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
  }

  /** A point at the given fractions of the controls' width and height. */
  fun at(x: Float, y: Float): Pair<Float, Float> = activity.binding.controls.let { it.width * x to it.height * y }
}
