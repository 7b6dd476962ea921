/*
 * Composable slot content that forwards a stored modifier and content lambda to one of five layout
 * composables and passes the caller's composer through. Kinds 0 to 3 pick fixed targets, and any
 * other kind renders StateIconSurface.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.ui.browser.states.StateIconSurface

class SlotContent(
  val selected: Modifier,
  val selectable: ComposableLambdaImpl,
  changed: Int,
  val kind: Int,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(p0: GapComposer, changed: Int) {
    when (kind) {
      // Each branch builds its changed flags from a fixed mask through updateChangedFlags; kind 0
      // uses 55 and the others use 49.
      0 -> SegmentedOptionGroup(selected, selectable, p0, updateChangedFlags(55))
      1 -> SelectionContainer(selected, selectable, p0, updateChangedFlags(49))
      2 -> SimpleLayout(selected, selectable, p0, updateChangedFlags(49))
      3 -> GroupedListColumn(selected, selectable, p0, updateChangedFlags(49))
      else -> StateIconSurface(selected, selectable, p0, updateChangedFlags(49))
    }
  }
}
