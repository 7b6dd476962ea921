package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.MainActivity
import xyz.jalvator.rex.ScreenReader
import java.util.Collections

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
      val tables = Collections.newSetFromMap(java.util.WeakHashMap<CompositionData, Boolean>())
      val controller = Robolectric.buildActivity(MainActivity::class.java).create()
      (controller.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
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
}
