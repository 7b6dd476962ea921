/*
 * Handles picker results: classId 0 takes one String and any other classId a List. Both hide the
 * picker by clearing state, then pass function an import job built from context.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.`FlowKt__DelayKt$debounceInternal$1$3$1`

// Closes the picker and hands the chosen import job to the caller
internal class SubtitlePickerLambda(
  private val classId: Int,
  private val function: (Any?) -> Unit,
  private val state: MutableState<Boolean>,
  private val context: Context,
) : Function1<Any?, Unit> {
  override fun invoke(selection: Any?) {
    when (classId) {
      0 -> {
        // A null or mistyped selection makes either cast throw before state is touched.
        val uri: String = selection as String
        state.value = false
        this.function(
          `FlowKt__DelayKt$debounceInternal$1$3$1`(context, uri, null, 7),
        )
      }

      else -> {
        val uris: List<*> = selection as List<*>
        state.value = false
        this.function(suspend { importSubtitleFonts(0, context, uris) })
      }
    }
  }
}
