/*
 * Handles an Offset event only when flag is set: it stores the offset, starts a ResolveStreamBlock
 * with the shared animations, and then dismisses unless skipDismiss is set.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.domain.ytdl.ResolveStreamBlock

internal class ShortPageItemOffsetHandler(
  val flag: Boolean,
  val scope: CoroutineScope,
  val skipDismiss: Boolean,
  val onDismiss: () -> Unit,
  val offsetState: MutableState<Offset>,
  val scaleAnimation: Animatable<Float, AnimationVector1D>,
  val alphaAnimation: Animatable<Float, AnimationVector1D>,
  val streamState: MutableState<*>,
) : Function1<Offset, Unit> {
  override fun invoke(offset: Offset) {
    if (flag) {
      offsetState.value = offset
      // launch returns without waiting, so onDismiss runs before the block finishes, and the
      // offset is written first so it is already set when the block starts.
      scope.launch(
        block = ResolveStreamBlock(scaleAnimation, alphaAnimation, streamState, null, 23),
      )
      if (!skipDismiss) {
        onDismiss.invoke()
      }
    }
  }
}
