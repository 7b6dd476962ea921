/*
 * Draws the about screen's top group as a single card at GroupPosition.ONLY, filled with
 * containerColor. The card holds the content built by AboutScreenLambda11, which receives every
 * other captured value.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation3.runtime.NavBackStack

import xyz.jalvator.rex.presentation.components.GroupPosition

class AboutScreenLambda4(
  @JvmField val containerColor: Long,
  @JvmField val animationState: State<*>,
  @JvmField val contentColor: Long,
  @JvmField val accentColor: Long,
  @JvmField val clipboard: ClipboardManager,
  @JvmField val colorScheme: ColorScheme,
  @JvmField val versionName: String,
  @JvmField val backStack: NavBackStack,
  @JvmField val context: Context,
) : Function2<Any?, Int, Unit> {

  override fun invoke(p1: Any?, p2: Int) {
    val composer = p1 as GapComposer
    if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
      // containerColor holds packed color bits, and toULong rebuilds the Color from them
      // unchanged.
      val color = Color(containerColor.toULong())
      // Remembered under a fixed key, so the card gets a stable content lambda across
      // recompositions.
      val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
        980962471,
        AboutScreenLambda11(
          animationState,
          contentColor,
          accentColor,
          clipboard,
          colorScheme,
          versionName,
          backStack,
          context,
        ),
        composer,
      )
      CodecUtils.GroupedPreferenceCard_raE839k(
        GroupPosition.ONLY,
        null,
        null,
        color,
        0.0f,
        content,
        composer,
        221190,
        6,
      )
    } else {
      // When the change flags allow skipping, the card emitted earlier stays as it is.
      composer.skipToGroupEnd()
    }
  }
}
