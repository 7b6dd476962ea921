package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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
    fun launch(): SettingsScreens {
      RuntimeEnvironment.getApplication().getSharedPreferences("mpvEx_prefs", 0).edit().putBoolean("auto_update", false).commit()
      ScreenReader.stopInfiniteAnimations()
      val tables = Collections.newSetFromMap(WeakHashMap<CompositionData, Boolean>())
      val controller = Robolectric.buildActivity(MainActivity::class.java).create()
      // WrappedComposition records its slot table in the set tagged on the ComposeView
      controller.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        .setTag(androidx.compose.ui.R.id.inspection_slot_table_set, tables)
      controller.start().postCreate(null).resume().visible()
      return SettingsScreens(ScreenReader(controller.get()).apply { idle() }, tables)
    }
  }

  @Suppress("UNCHECKED_CAST")
  val backStack: NavBackStack<NavKey>
    get() {
      fun find(group: CompositionGroup): NavBackStack<NavKey>? =
        group.data.firstNotNullOfOrNull { it as? NavBackStack<NavKey> }
          ?: group.compositionGroups.firstNotNullOfOrNull(::find)
      return tables.firstNotNullOfOrNull { t -> t.compositionGroups.firstNotNullOfOrNull(::find) }
        ?: error("no back stack in the composition")
    }

  /** The app's own instance of a store, as the screens inject it. */
  inline fun <reified T : Any> store(): T = GlobalContext.get().get()

  fun push(key: NavKey) {
    backStack.add(key)
    screen.idle(1000)
  }

  fun texts(): List<String> = screen.texts()

  /** Clicks the first clickable node whose text contains [label] (a row's title and summary merge). */
  fun click(label: String) {
    val node = screen.nodes().firstOrNull { n ->
      n.config.getOrNull(SemanticsActions.OnClick) != null &&
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }.contains(label) ||
          n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(label) })
    } ?: error("no clickable \"$label\" among ${texts()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    screen.idle(1000)
  }
}
