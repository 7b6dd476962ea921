/*
 * The settings screens' form of collecting a preference: Compose state that follows every write
 * and, when assigned, writes the preference (`var x by pref.collectAsState(); x = value`).
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.preferences.preference.collectAsState as collectPreferenceAsState

@Composable
fun <T> Preference<T>.collectAsState(): MutableState<T> {
  val state = collectPreferenceAsState()
  return remember(this, state) {
    object : MutableState<T> {
      override var value: T
        get() = state.value
        set(value) = set(value)

      override fun component1(): T = value

      override fun component2(): (T) -> Unit = { value = it }
    }
  }
}
