package xyz.jalvator.rex.ui.preferences

import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import xyz.jalvator.rex.MainActivity
import xyz.jalvator.rex.ScreenReader
import java.util.Collections
import java.util.WeakHashMap

/**
 * MainActivity under Robolectric with a hold on its back stack: the composition's slot tables are
 * recorded (as the layout inspector has them) and searched for the NavBackStack the activity
 * provides as LocalBackStack, so a test can push a screen as the app's own actions do.
 */
class SettingsScreens private constructor(val screen: ScreenReader, private val tables: Set<CompositionData>) {
  companion object {
    private var last: SettingsScreens? = null

    fun launch(firstStart: Boolean = false): SettingsScreens {
      // a test that leaves its activity open has it closed here (see close)
      last?.close()
      ScreenReader.markOnboarding(!firstStart)
      ScreenReader.startProviders()
      RuntimeEnvironment.getApplication().getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
      ScreenReader.stopInfiniteAnimations()
      freshUiDispatcher()
      // The view-model factory keeps the first test's Application, whose settings a view model
      // (the update check's) would read
      ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
      val tables = Collections.newSetFromMap(WeakHashMap<CompositionData, Boolean>())
      val controller = Robolectric.buildActivity(MainActivity::class.java).create()
      // WrappedComposition records its slot table in the set tagged on the ComposeView
      controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        .setTag(androidx.compose.ui.R.id.inspection_slot_table_set, tables)
      controller.start().postCreate(null).resume().visible()
      return SettingsScreens(ScreenReader(controller.get()), tables).apply { settle(); last = this }
    }
  }

  /** The first value in the composition that [pick] takes. */
  private fun <T : Any> remembered(pick: (Any?) -> T?): T? {
    fun find(group: CompositionGroup): T? =
      group.data.firstNotNullOfOrNull(pick) ?: group.compositionGroups.firstNotNullOfOrNull(::find)
    return tables.firstNotNullOfOrNull { t -> t.compositionGroups.firstNotNullOfOrNull(::find) }
  }

  @Suppress("UNCHECKED_CAST")
  val backStack: NavBackStack<NavKey>
    get() = remembered { it as? NavBackStack<NavKey> } ?: error("no back stack in the composition")

  /** The colour scheme the app's theme has made (and keeps) from the appearance settings. */
  val colorScheme: ColorScheme
    get() = remembered { it as? ColorScheme } ?: error("no colour scheme in the composition")

  /** The app's own instance of a store, as the screens inject it. */
  inline fun <reified T : Any> store(): T = GlobalContext.get().get()

  /**
   * Ends the activity and its view models and runs what the main looper holds: a view model left
   * collecting the app-wide library change events, on a looper that no longer runs, would fill
   * their buffer and drop the events of later tests.
   */
  fun close() {
    screen.activity.finish()
    (screen.activity as androidx.activity.ComponentActivity).viewModelStore.clear()
    screen.idle(1000)
  }

  fun push(key: NavKey) {
    backStack.add(key)
    settle()
  }

  /**
   * Runs the main looper for a second of simulated time, laying the content out after each step:
   * Robolectric draws no frames, and a Compose view whose size stays the same lays out new content
   * only when it draws.
   */
  fun settle() {
    val view = (screen.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
    repeat(10) {
      screen.idle(100)
      (view as ViewRootForTest).measureAndLayoutForTest()
    }
  }

  fun texts(): List<String> = screen.texts()

  /** The semantics nodes of the activity and, when one is showing, of the newest dialog's window. */
  private fun nodes(): List<SemanticsNode> {
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
      ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    val dialogNodes = dialog?.window?.decorView?.let(::root)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()
    return dialogNodes + screen.nodes()
  }

  /** Clicks the first enabled clickable node whose text contains [label] (a row's title and summary merge). */
  fun click(label: String) {
    val node = nodes().firstOrNull { n ->
      n.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in n.config &&
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }.contains(label) ||
          n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(label) })
    } ?: error("no clickable \"$label\" among ${texts()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
  }

  /** Whether the clickable node with text [label] takes clicks. */
  fun isEnabled(label: String): Boolean =
    screen.nodes().first { n ->
      n.config.getOrNull(SemanticsActions.OnClick) != null &&
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(label) }
    }.config.let { SemanticsProperties.Disabled !in it }

  /** Drags the [index]th slider on screen (in semantics order) to [value]. */
  fun slide(index: Int, value: Float) {
    val sliders = screen.nodes().filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }
    sliders[index].config[SemanticsActions.SetProgress].action!!.invoke(value)
    settle()
  }

  /** Clicks the first switch after the text [label], for rows whose switch is apart from their text. */
  fun toggleAfter(label: String) {
    val nodes = screen.nodes()
    val from = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(label) } }
    val switch = nodes.drop(from + 1).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    switch.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
  }
}
