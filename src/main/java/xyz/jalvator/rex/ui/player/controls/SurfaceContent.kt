/*
 * Keeps the arguments of a Surface_T9BRK9s call, including its two flag words, and repeats that
 * call with a supplied composer, so the surface can be composed again with the same modifier,
 * shape, colours, border and content.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class SurfaceContent(
  private val modifier: Modifier,
  private val shape: Shape,
  private val containerColor: Long,
  private val contentColor: Long,
  private val border: BorderStroke?,
  private val content: Function2<*, *, *>,
  private val `$changed`: Int,
  private val `$changed1`: Int,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(
    composer: GapComposer,
    `$changed`: Int,
  ) {
    // Only the first flag word gets its low bit set; $changed1 is passed on as stored.
    val `$dirty` = Updater.updateChangedFlags(this.`$changed` or 1)
    PlayerPanelsKt.Surface_T9BRK9s(
      this.modifier,
      this.shape,
      this.containerColor,
      this.contentColor,
      this.border,
      this.content,
      composer,
      `$dirty`,
      this.`$changed1`,
    )
  }
}
