/*
 * Renders one of two tonal buttons with 12 dp rounded corners, chosen by classId. Id 0 uses the
 * label from ComposableSingletonsWelcomeScreenKt, and any other id uses the label from CodecUtils.
 * Both click handlers are WelcomeScreenLambda21 instances built from the same context, the chosen
 * language code and the dialog flag, differing only in the id passed, 0 or 2.
 */
package xyz.jalvator.rex.ui.welcome

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.preferences.CodecUtils

/**
 * state and otherState are only forwarded to the click handler; this class never reads or writes
 * them itself.
 */
class WelcomeScreenLambda15(
  private val context: Context,
  private val state: MutableState<String>,
  private val otherState: MutableState<Boolean>,
  private val classId: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    when (this.classId) {
      0 -> runComposable(composer, changed) {
        // Only context is a remember key. The handler therefore keeps the state and otherState
        // objects it captured first, and it is rebuilt only when context changes.
        val onClick = remember(
          context
        ) { WelcomeScreenLambda21(context, state, otherState, 0) };
        FilledTonalButton(
          onClick = onClick,
          shape = RoundedCornerShape(12.dp),
          content = ComposableSingletonsWelcomeScreenKt.filledTonalButtonContent
        );
      }
      else -> runComposable(composer, changed) {
        // The caching is the same as in the first branch, but id 2 is passed to
        // WelcomeScreenLambda21 instead of 0.
        val onClick = remember(
          context
        ) { WelcomeScreenLambda21(context, state, otherState, 2) };
        FilledTonalButton(
          onClick = onClick,
          shape = RoundedCornerShape(12.dp),
          content = CodecUtils.filledTonalButtonContent
        );
      }
    }
  }

  // A composable lambda compiles to a (Composer, Int) -> Unit, so it can be run with the caller's composer.
  @Suppress("UNCHECKED_CAST")
  private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed);
  }
}
