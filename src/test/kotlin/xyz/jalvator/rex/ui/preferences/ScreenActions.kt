package xyz.jalvator.rex.ui.preferences

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.state.ToggleableState
import xyz.jalvator.rex.ScreenReader

/** Drives nodes in every window of the app (dialogs included), found by a part of their text. */
private fun rootOf(v: View): ViewRootForTest? = v as? ViewRootForTest
  ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }

private tailrec fun Context.activity(): Activity? = when (this) {
  is Activity -> this
  is ContextWrapper -> baseContext.activity()
  else -> null
}

@Suppress("UNCHECKED_CAST")
fun ScreenReader.allNodes(): List<SemanticsNode> {
  val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
  val decor = activity.window.decorView
  // this activity's windows: its own and its dialogs' (other tests' activities may linger)
  val views = (listOf(decor) + (global.javaClass.getMethod("getWindowViews").invoke(global) as List<View>)
    .filter { it.context.activity() === activity }).distinct()
  // Content that came in through a screen transition is laid out (and so in the semantics tree)
  // only with the next layout pass
  return views.mapNotNull { rootOf(it) }.onEach { it.measureAndLayoutForTest() }
    .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}

fun SemanticsNode.text(): String =
  (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
    config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

fun ScreenReader.allTexts(): List<String> = allNodes().map { it.text() }.filter { it.isNotEmpty() }

/**
 * Compose's UI dispatcher for the main thread lives as long as the test JVM; when an earlier test
 * ends with a frame or a task scheduled, Robolectric drops the scheduled callback with that test's
 * looper, and the dispatcher, still counting it as scheduled, never schedules another: no activity
 * started later would get a frame (nor recompose). Call before starting an activity.
 */
fun freshUiDispatcher() {
  val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
  for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
    AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
  }
}

/**
 * Runs the main looper for [millis] after telling Compose of state written outside a composition:
 * Compose's own notifier starts once a process and stays on the first test's main looper.
 */
fun ScreenReader.settle(millis: Long = 100) {
  Snapshot.sendApplyNotifications()
  idle(millis)
}

/**
 * The node [match] picks, waiting for work off the main thread to show it and scrolling the lists
 * on screen down to reach it; null when it never appears.
 */
fun ScreenReader.await(match: (SemanticsNode) -> Boolean): SemanticsNode? {
  repeat(40) { attempt ->
    settle(0)
    allNodes().lastOrNull(match)?.let { return it }
    if (attempt % 4 == 3) {
      allNodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f) }
    }
    Thread.sleep(25)
    settle()
  }
  return null
}

/** Clicks the last clickable node (the topmost window's) whose text contains [label]. */
fun ScreenReader.tap(label: String) {
  val node = await { it.config.getOrNull(SemanticsActions.OnClick) != null && label in it.text() }
    ?: error("no clickable \"$label\" among ${allTexts()}")
  node.config[SemanticsActions.OnClick].action!!.invoke()
  settle(500)
}

/** Whether [check] comes true while the app works on (waiting a while for it). */
fun ScreenReader.eventually(check: () -> Boolean): Boolean {
  repeat(40) {
    if (check()) return true
    Thread.sleep(25)
    settle()
  }
  return check()
}

/** Whether a text containing [label] shows (waiting a while for it). */
fun ScreenReader.shows(label: String): Boolean = await { label in it.text() } != null

/** Types [text] into the editable field whose label or content contains [label]. */
fun ScreenReader.type(label: String, text: String) {
  val node = allNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.text() }
    ?: error("no field \"$label\" among ${allTexts()}")
  node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
  settle(500)
}

/** Clicks the [index]th switch or checkbox on screen. */
fun ScreenReader.toggle(index: Int = 0) {
  val node = allNodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsActions.OnClick) != null }
    .getOrNull(index) ?: error("no toggle $index among ${allTexts()}")
  node.config[SemanticsActions.OnClick].action!!.invoke()
  settle(500)
}

fun ScreenReader.isOn(label: String): Boolean =
  allNodes().first { label in it.text() && it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    .config[SemanticsProperties.ToggleableState] == ToggleableState.On
