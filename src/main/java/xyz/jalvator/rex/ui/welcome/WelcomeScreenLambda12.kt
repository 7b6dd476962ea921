/*
 * Builds a panel from two nested instances of this class. The instance with classId 0 draws a
 * full-width elevated Surface and, inside it, creates an instance with classId 1 that lays out a
 * centred column of buttons. Both instances get the same preferences, back stack, context,
 * launcher and state, so the inner column works with exactly what the outer one was given. The
 * primary button takes its click handler from YouScreenLambda12 and its label from
 * YouScreenLambda57. A secondary text button appears only while state holds false.
 */
package xyz.jalvator.rex.ui.welcome

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda12
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda57

/**
 * classId picks which composable body invoke runs: 0 gives the Surface wrapper, and any other
 * value gives the button column.
 */
class WelcomeScreenLambda12(
  private val preferences: AppearancePreferences,
  private val stack: NavBackStack,
  private val context: Context,
  private val launcher: ManagedActivityResultLauncher<*, *>,
  private val state: MutableState<Boolean>,
  private val classId: Int
) : (Composer, Int) -> Unit {
  /**
   * changed is passed unaltered to the chosen body as its Compose change mask.
   */
  override fun invoke(composer: Composer, changed: Int) {
    when (this.classId) {
      0 -> runComposable(composer, changed) {
        // A 6 dp shadow with zero tonal elevation keeps the surfaceContainer colour untinted. The
        // content re-enters this class with classId 1 and a changed value of 0.
        Surface(
          modifier = Modifier.Companion.fillMaxWidth(),
          color = MaterialTheme.colorScheme.surfaceContainer,
          tonalElevation = 0.dp,
          shadowElevation = 6.dp,
          content = {
            WelcomeScreenLambda12(
              preferences,
              stack,
              context,
              launcher,
              state,
              1
            ).invoke(currentComposer, 0);
          }
        );
      }
      else -> runComposable(composer, changed) {
        // navigationBarsPadding keeps the buttons clear of the system navigation bar, and the 24
        // by 16 dp padding is added inside that inset.
        Column(
          modifier = Modifier.Companion
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 24.dp, vertical = 16.dp),
          horizontalAlignment = Alignment.Companion.CenterHorizontally,
          verticalArrangement = Arrangement.Top,
          content = {
            val onClick = remember(
              preferences,
              stack,
              context,
              launcher
            ) {
              // The handler is remembered with preferences, stack, context and launcher as keys,
              // but not state. It is rebuilt only when one of those four changes, and it keeps the
              // state object it captured first.
              YouScreenLambda12(
                context,
                state,
                preferences,
                stack,
                launcher,
                14,
                false
              )
            };
            FilledTonalButton(
              onClick = onClick,
              modifier = Modifier.Companion
                .fillMaxWidth()
                .height(56.dp),
              shape = RoundedCornerShape(16.dp),
              colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
              ),
              content = { YouScreenLambda57(state, 15).invoke(this, currentComposer, 0) }
            );
            if (!state.value) {
              // This block exists only while state.value is false, so once state becomes true both
              // the spacer and the text button are dropped on the next recomposition.
              Spacer(modifier = Modifier.Companion.height(8.dp));
              // Keyed on preferences and stack only, so the same handler instance is reused across
              // recompositions until one of them changes.
              val onTextButtonClick = remember(
                preferences,
                stack
              ) { WelcomeScreenLambda30(0, preferences, stack) };
              // The label comes from a shared singleton, so no new content lambda is created on
              // each recomposition.
              TextButton(
                onClick = onTextButtonClick,
                modifier = Modifier.Companion.fillMaxWidth(),
                content = ComposableSingletonsWelcomeScreenKt.textButtonContent
              );
            }
          }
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
