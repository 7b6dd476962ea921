package xyz.jalvator.rex.ui.browser

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.`TabRowKt$$ExternalSyntheticLambda0`
import androidx.compose.material3._localMaterialTheme
import androidx.compose.material3.cardColors_ro_MJ88
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.browser.dialogs.`SortDialogKt$$ExternalSyntheticLambda82`
import xyz.jalvator.rex.ui.browser.folderlist.FolderListScreen

class MainScreenLambda(
  private val index: Int,
  private val list: List<VisibleTab>,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(composer: GapComposer, changed: Int) {
    if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
      // getOrNull yields null for an out-of-range index (for example index 3 with two tabs), and a
      // tab without content also gives null; both cases fall through to the folder list.
      val videoListContent = list.getOrNull(index)?.let { it.content }

      // Each branch opens its own replace group with a distinct key, so the composer can tell the
      // tab content apart from the folder list when the choice switches between recompositions.
      if (videoListContent != null) {
        composer.startReplaceGroup(-1569835663)
        videoListContent(composer, 0)
      } else {
        composer.startReplaceGroup(-1569768393)
        FolderListScreen.Content(6, composer)
      }

      // This single end closes whichever replace group either branch opened; leaving it out would
      // leave the group stack unbalanced.
      composer.end(false)
    } else {
      // Reached only when nothing changed and skipping is allowed, so the previously composed tab
      // stays as it was.
      composer.skipToGroupEnd()
    }
  }
}

// Column holding an error-styled card and, when the list is not empty, a second card for the list.
class MainScreenColumnLambda(
  private val items: List<*>,
  private val value: Int,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(composer: GapComposer, changed: Int) {
    // The first argument is false only when the low two bits of changed are 0b10, which lets the
    // composer skip this whole column.
    if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
      // Children are spaced 16 dp apart and aligned to the start edge.
      val policy = columnMeasurePolicy(
        Arrangement.SpacedAligned(16.dp, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
        Alignment.Start,
        composer,
        6,
      )
      val hashCode = composer.compositeKeyHashCode.hashCode()
      val map = composer.currentCompositionLocalScope()
      val modifier = composer.materializeModifier(Modifier)

      // Opens the column's layout node, which is closed by the end(true) below; a fresh node is
      // created only while inserting, otherwise the existing one is reused.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(ComposeUiNode.Constructor)
      } else {
        composer.useNode()
      }
      // Policy, composition locals, key hash and modifier are written to the node before any child
      // card is composed.
      Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
      Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
      Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
      Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
      Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)

      // The first card is always shown, tinted with the theme's error container at half opacity.
      val colors = cardColors_ro_MJ88(
        composer.consume(_localMaterialTheme).colorScheme.errorContainer.copy(alpha = 0.5f),
        0L,
        0L,
        0L,
        composer,
        24576,
        14,
      )
      val extraLarge = composer.consume(_localMaterialTheme).shapes.extraLarge
      Card(
        Modifier.fillMaxWidth(1.0f),
        extraLarge,
        colors,
        null,
        null,
        rememberComposableLambda(694522245, `TabRowKt$$ExternalSyntheticLambda0`(value, 1), composer),
        composer,
        196614,
        24,
      )

      if (!items.isEmpty()) {
        composer.startReplaceGroup(-104795790)
        // The list card uses the primary container at 0.4 opacity and shares the extra-large shape
        // of the first card.
        val listColors = cardColors_ro_MJ88(
          composer.consume(_localMaterialTheme).colorScheme.primaryContainer.copy(alpha = 0.4f),
          0L,
          0L,
          0L,
          composer,
          24576,
          14,
        )
        val listShape = composer.consume(_localMaterialTheme).shapes.extraLarge
        Card(
          Modifier.fillMaxWidth(1.0f),
          listShape,
          listColors,
          null,
          null,
          rememberComposableLambda(-2066785376, `SortDialogKt$$ExternalSyntheticLambda82`(items, 1), composer),
          composer,
          196614,
          24,
        )
        composer.end(false)
      } else {
        // The empty case still opens and closes a group, so both outcomes leave the same group
        // structure.
        composer.startReplaceGroup(-103343409)
        composer.end(false)
      }

      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
