/*
 * Renders a pair of grouped preference cards sharing one background color, and classId picks which
 * pair. 0 gives the resolution and geo-bypass cards; any other value gives the web-page
 * auto-detect and custom-domain cards. Each card's content is YtdlSettingsScreenLambda29 with the
 * preferences, one of the two Boolean holders and a variant number from 1 to 4. In both pairs,
 * state feeds the first card and state1 the second.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.Color
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition

class YtdlSettingsScreenLambda25(
  val color: Long,
  val preferences: YtdlPreferences,
  val state: MutableState<Boolean>,
  val state1: MutableState<Boolean>,
  val classId: Int,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val unit = Unit
    // color is kept in its packed Long form, and each card wraps it in Color, so both cards of a
    // pair get the same background.
    val l = color
    when (classId) {
      0 -> {
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        // The body runs only when the change flags or the composer require it; otherwise
        // skipToGroupEnd keeps the earlier cards.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
          // GroupPosition.FIRST and GroupPosition.LAST mark the two ends of the pair for the card
          // helper.
          CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.FIRST,
            null,
            "Resolution Preference",
            Color(l),
            0f,
            Expect_jvmKt.rememberComposableLambda(-804388992, YtdlSettingsScreenLambda29(preferences, state, 1), composer),
            composer,
            221574,
            2,
          )
          CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.LAST,
            null,
            "Geo-Bypass",
            Color(l),
            0f,
            Expect_jvmKt.rememberComposableLambda(893491945, YtdlSettingsScreenLambda29(preferences, state1, 2), composer),
            composer,
            221574,
            2,
          )
        } else {
          composer.skipToGroupEnd()
        }

      }
      else -> {
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
          // Same layout as the classId 0 branch, with variants 3 and 4 of the content lambda.
          CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.FIRST,
            null,
            "Auto-detect Web Pages",
            Color(l),
            0f,
            Expect_jvmKt.rememberComposableLambda(1283186946, YtdlSettingsScreenLambda29(preferences, state, 3), composer),
            composer,
            221574,
            2,
          )
          CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.LAST,
            null,
            "Custom Supported Domains",
            Color(l),
            0f,
            Expect_jvmKt.rememberComposableLambda(-1313899413, YtdlSettingsScreenLambda29(preferences, state1, 4), composer),
            composer,
            221574,
            2,
          )
        } else {
          composer.skipToGroupEnd()
        }

      }
    }
    return unit
  }
}
