/*
 * Composes the settings screen body. It passes the incoming Modifier, the navigation bar height, a
 * remembered preference list state and every shared state holder into YtdlSettingsScreenLambda5,
 * rendered inside Icons.ProvidePreferenceLocals. While state3 holds true, it also shows an
 * AlertDialog whose title reads state4 and state6 and whose scrollable text reads state5. A
 * LaunchedEffect tied to that text restarts each time state5's string changes. Dismissing the
 * dialog goes through a callback built from state4 and state3.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.Icons
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.domain.ytdl.model.ResolvedStream
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.ui.browser.MainScreenLambda10
import xyz.jalvator.rex.ui.browser.MainScreenKt
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheetLambda6

class YtdlSettingsScreenLambda2(
  val color: Long,
  val context: Context,
  val state0: MutableState<Boolean>,
  val state1: MutableState<Boolean>,
  val state2: MutableState<Boolean>,
  val state3: MutableState<Boolean>,
  val state4: MutableState<Boolean>,
  val state5: MutableState<String>,
  val state6: MutableState<ResolvedStream?>,
  val state7: MutableState<Boolean>,
  val state8: MutableState<Boolean>,
  val state9: MutableState<Boolean>,
  val scope: CoroutineScope,
  val client: YtDlClient,
  val preferences: YtdlPreferences,
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // p1 is the Modifier given by the caller, p2 the composer and p3 the change flags.
    val modifier = p1 as Modifier
    val composer = p2 as GapComposer
    var intValue2 = p3 as Int
    // When the flags carry no verdict on the modifier, the composer is asked and the answer is
    // folded in. This way a new modifier forces the body to run instead of being skipped.
    if ((intValue2 and 6) == 0) {
      intValue2 = intValue2 or if (composer.changed(modifier)) 4 else 2
    }
    if (composer.shouldExecute((intValue2 and 19) != 18, intValue2 and 1)) {
      // The navigation bar height is taken as the Dp's Float value and passed to the content.
      val navigationBarHeight = (composer.consume(MainScreenKt.LocalNavigationBarHeight) as Dp).value
      val preferenceLazyListState = FuzzySearch.rememberPreferenceLazyListState(composer)
      val content = YtdlSettingsScreenLambda5(
        modifier,
        navigationBarHeight,
        preferenceLazyListState,
        context,
        scope,
        client,
        preferences,
        color,
        state0,
        state1,
        state2,
        state3,
        state4,
        state5,
        state6,
        state7,
        state8,
        state9,
      )
      Icons.ProvidePreferenceLocals(
        null,
        null,
        Expect_jvmKt.rememberComposableLambda(2100382148, content, composer),
        composer,
        384,
        3,
      )
      // The dialog exists only while state3 is true. The false branch emits an empty replace group
      // under its own key, so the slot layout stays stable when the dialog toggles.
      val rememberedValue = state3.value
      if (rememberedValue) {
        composer.startReplaceGroup(-437300051)
        val scrollState = ImageKt.rememberScrollState(composer)
        val element = state5.value
        val removedValue = composer.changed(scrollState)
        var changed = composer.rememberedValue()
        val empty: NeverEqualPolicy = Composer.Companion.Empty
        // The effect block is rebuilt only when the scroll state object changes. The
        // LaunchedEffect key is state5's current text, so each new text cancels the running effect
        // and starts it again.
        if (removedValue || changed == empty) {
          changed = YtdlSettingsScreenContentEffect(scrollState, null, 0)
          composer.updateRememberedValue(changed)
        }
        Updater.LaunchedEffect(composer, element, changed as Function2<*, *, *>)
        // The dismiss callback holds only the state4 and state3 holders, so it is created once and
        // never rebuilt.
        var onDismiss = composer.rememberedValue()
        if (onDismiss == empty) {
          onDismiss = MainScreenLambda10(state4, state3, 16)
          composer.updateRememberedValue(onDismiss)
        }
        // The slots used, in order, are the dismiss request, the confirm button, the title and the
        // text. The text content shares scrollState with the effect above.
        CardKt.AlertDialog_Oix01E0(
          onDismiss as Function0<Unit>,
          Expect_jvmKt.rememberComposableLambda(-1982939416, PlayLinkSheetLambda6(state3, state4, 7), composer),
          null,
          null,
          null,
          Expect_jvmKt.rememberComposableLambda(2044751340, PlayLinkSheetLambda6(state4, state6, 8), composer),
          Expect_jvmKt.rememberComposableLambda(-1243293267, YtdlSettingsScreenLambda9(scrollState, state5, 0), composer),
          null,
          0L,
          0L,
          0L,
          0L,
          0f,
          null,
          composer,
          1769526,
          0,
          16284,
        )
        composer.end(false)
      } else {
        composer.startReplaceGroup(-434814905)
        composer.end(false)
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
