/*
 * Pairs a playlist name and count with a classId that picks one of four composable bodies, so a
 * single class can serve as several content slots. Ids 0 and 1 draw a bold headlineMedium title
 * from a string resource given the count and name. Id 2 hands the name to FileSystemBrowserScreen.
 * Any other id lays out a column holding a translucent card whose content is a
 * RemoveFromPlaylistConfirmLambda. The composer always arrives as the first argument, and except
 * for id 2 the changed flags arrive as the second.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.font.FontWeight

import coil.size.Dimension

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserScreen

class PlaylistDetailSlotLambda(
  val count: Int,
  val name: String,
  val classId: Int, // Selects which composable body this instance runs
) : Function2<Any?, Any?, Any?> {

  /**
   * The secondary constructor takes name before count and fills the same fields, so callers can
   * pass the two values in either order.
   */
  constructor(name: String, count: Int, classId: Int) : this(count, name, classId)

  override fun invoke(o: Any?, o1: Any?): Any? {
    when (classId) {
      // This case shows the remove-from-playlist title, with the count and then the name as the
      // format arguments in that order.
      0 -> {
        val p1 = o as GapComposer
        val p2: Int = o1 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          val text = Dimension.stringResource(
            R.string.remove_from_playlist,
            arrayOf<Any?>(Integer.valueOf(count), name),
            p1,
          )
          val headlineMedium =
            (p1.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.headlineMedium
          TextKt.Text_Nvy7gAk(
            text, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, headlineMedium, p1, 1572864, 0, 131006,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      // The layout matches case 0 but uses the delete-files title resource.
      1 -> {
        val p1 = o as GapComposer
        val p2: Int = o1 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          val text = Dimension.stringResource(
            R.string.delete_files_title,
            arrayOf<Any?>(Integer.valueOf(count), name),
            p1,
          )
          val headlineMedium =
            (p1.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.headlineMedium
          TextKt.Text_Nvy7gAk(
            text, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, headlineMedium, p1, 1572864, 0, 131006,
          )
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
      // Here the count field becomes the base of the changed flags and is OR-ed with 1, so count 4
      // gives 5. The second invoke argument is not read.
      2 -> {
        val p1 = o as GapComposer
        FileSystemBrowserScreen(name, p1, Updater.updateChangedFlags(count or 1))
        return Unit
      }
      else -> {
        val p1 = o as GapComposer
        val p2: Int = o1 as Int
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
          // Column holding a card with the removal confirmation text
          val policy = ColumnKt.columnMeasurePolicy(
            `Arrangement$SpacedAligned`(16.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
            `Alignment$Companion`.Start,
            p1,
            6,
          )
          // The key hash, local scope and materialized modifier are captured before the node
          // starts, then written into it by the Updater calls below.
          val hashCode = p1.compositeKeyHashCode.hashCode()
          val map = p1.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(p1, `Modifier$Companion`.`$$INSTANCE`)
          val constructor = `ComposeUiNode$Companion`.Constructor
          p1.startReusableNode()
          // A new layout node is created only while the composer is inserting; on recomposition
          // the existing node is reused.
          if (p1.inserting) {
            p1.createNode(constructor)
          } else {
            p1.useNode()
          }
          Updater.set_impl(p1, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
          Updater.set_impl(p1, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
          Updater.init_impl(p1, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
          Updater.reconcile_impl(p1, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(p1, modifier, `ComposeUiNode$Companion`.SetModifier)
          val local = MaterialThemeKt._localMaterialTheme
          // The card container is the theme's secondaryContainer color at half alpha.
          val colors = CardKt.cardColors_ro_MJ88(
            Color.`copy_wmQWz5c$default`(
              0.5f,
              (p1.consume(local) as `MaterialTheme$Values`).colorScheme.secondaryContainer,
            ),
            0L,
            0L,
            0L,
            p1,
            24576,
            14,
          )
          // The card body is a remembered composable lambda that renders the confirmation text for
          // the same name and count.
          CardKt.Card(
            null,
            (p1.consume(local) as `MaterialTheme$Values`).shapes.extraLarge,
            colors,
            null,
            null,
            Expect_jvmKt.rememberComposableLambda(
              -975478730,
              RemoveFromPlaylistConfirmLambda(name, count),
              p1,
            ),
            p1,
            196608,
            25,
          )
          // This closes the node opened by startReusableNode. Without it the composer's group
          // stack would be left unbalanced.
          p1.end(true)
        } else {
          p1.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
