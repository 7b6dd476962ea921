/*
 * Provides the composable bodies behind a themed screen, with classId picking which body runs. Ids
 * 0 and 2 wrap ThemeTransitionContent around a remembered lambda built from a copy of this object
 * with id 1 or 3. The inner ids then apply MaterialTheme with the shared scheme, shapes,
 * typography and content lambda.
 */
package xyz.jalvator.rex.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda

/** Composable bodies used by the theme functions; [classId] selects which one runs. */
class ThemeLambda0(
  val scheme: ColorScheme,
  val impl: ComposableLambdaImpl,
  val state: State<Boolean>,
  val classId: Int,
) : Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {
    when (classId) {
      0 -> {
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        // Skip test: for flags 2, (2 and 3) equals 2 and the low bit is 0, so shouldExecute is
        // told nothing changed and may return false, keeping the previous output through
        // skipToGroupEnd; for flags 3 it receives true and 1.
        if (!composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
          composer.skipToGroupEnd()
        } else {
          ThemeTransitionContent(
            rememberComposableLambda(1391697671, ThemeLambda0(scheme, impl, state, 1), composer),
            composer,
            6,
          )
        }
      }
      1 -> {
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        if (!composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
          composer.skipToGroupEnd()
        } else {
          // Reading state.value here ties this body to that state, so a change to the flag
          // recomposes it with the typography getTypography returns for the new value.
          MaterialTheme(
            scheme,
            MotionScheme.ExpressiveMotionSchemeImpl,
            AppShapes,
            getTypography(state.value),
            impl,
            composer,
            0,
          )
        }
      }
      2 -> {
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        if (!composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
          composer.skipToGroupEnd()
        } else {
          ThemeTransitionContent(
            rememberComposableLambda(-1567510362, ThemeLambda0(scheme, impl, state, 3), composer),
            composer,
            6,
          )
        }
      }
      else -> {
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        if (!composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
          composer.skipToGroupEnd()
        } else {
          MaterialTheme(
            scheme,
            MotionScheme.ExpressiveMotionSchemeImpl,
            AppShapes,
            getTypography(state.value),
            impl,
            composer,
            0,
          )
        }
      }
    }
  }
}
