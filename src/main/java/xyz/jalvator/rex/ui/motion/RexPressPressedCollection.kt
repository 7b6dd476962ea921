/*
 * Turns an interaction stream into one Boolean flag: press events go through RexPressCollector,
 * while focus or hover events are kept in a list of open starts so the flag stays true while any
 * remain.
 */
package xyz.jalvator.rex.ui.motion

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

/** Collects [interactionSource] into [pressed]; [classId] selects press, focus or hover tracking. */
class RexPressPressedCollection(
    val interactionSource: InteractionSource,
    val pressed: MutableState<Boolean>,
    val classId: Int
  ) : suspend (CoroutineScope) -> Unit {
  @Suppress("ComplexMethod")
  override suspend fun invoke(p1: CoroutineScope) {
    when (classId) {
      0 -> interactionSource.interactions
          .collect(RexPressCollector(0, pressed))

      1 -> {
        // Each Unfocus removes the Focus it ends; after Focus a, Focus b, Unfocus a the list holds
        // b and the flag stays true.
        val presses = mutableListOf<Interaction>()
        interactionSource.interactions.collect { interaction ->
          when (interaction) {
            is FocusInteraction.Focus -> presses.add(interaction)
            is FocusInteraction.Unfocus -> presses.remove(interaction.focus)
          }
          pressed.value = presses.isNotEmpty()
        }
      }

      else -> {
        // Same bookkeeping as the focus branch, with Exit removing its matching Enter.
        val presses = mutableListOf<Interaction>()
        interactionSource.interactions.collect { interaction ->
          when (interaction) {
            is HoverInteraction.Enter -> presses.add(interaction)
            is HoverInteraction.Exit -> presses.remove(interaction.enter)
          }
          pressed.value = presses.isNotEmpty()
        }
      }
    }
  }
}
