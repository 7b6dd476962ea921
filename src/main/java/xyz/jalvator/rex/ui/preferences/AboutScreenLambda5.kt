/*
 * Holds a packed Long, an untyped payload and a kind selector, and renders one of seven small
 * composables. invoke casts the payload and composer to the types the chosen branch needs and
 * passes the change flags on. For most kinds, value is a packed Color used as a card fill, an icon
 * tint or a content color; for kind 1 it is a packed DpSize. Every branch runs its body only when
 * the composer does not allow skipping. Conditional content is wrapped in replace groups with
 * distinct keys, so each alternative keeps its own slots.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.DpSize
import androidx.navigation3.runtime.NavBackStack

import coil.size.Dimension

import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda1`

import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.search.SearchScreenLambda33

class AboutScreenLambda5(
  @JvmField val value: Long,
  @JvmField val payload: Any?,
  @JvmField val kind: Int,
) : Function2<Any?, Int, Unit> {

  /**
   * Takes the same fields with the payload first; kind still picks the branch.
   */
  constructor(payload: Any?, value: Long, kind: Int) : this(value, payload, kind)

  override fun invoke(p1: Any?, p2: Int) {
    // Kind mapping: 0 is a two-card group for a Context, 1 a cursor handle, 2 a content color
    // provider, 3 a tinted icon, 4 a reset card and 5 a codec list. Any other kind, negatives
    // included, falls through to the blocked videos card. A payload of the wrong type for its kind
    // throws ClassCastException at the cast.
    if (kind != 0) {
      if (kind != 1) {
        if (kind != 2) {
          if (kind != 3) {
            if (kind != 4) {
              if (kind != 5) {
                blockedVideosCard(payload as NavBackStack, p1 as GapComposer, p2)
              } else {
                codecCards(payload as List<*>, p1 as GapComposer, p2)
              }
            } else {
              invoke(payload as MutableState<*>, p1 as GapComposer, p2)
            }
          } else {
            tintedIcon(payload as ImageVector?, p1 as GapComposer, p2)
          }
        } else {
          contentColorProvider(payload as ComposableLambdaImpl, p1 as GapComposer, p2)
        }
      } else {
        cursorHandle(payload as Modifier, p1 as GapComposer, p2)
      }
    } else {
      value(payload as Context, p1 as GapComposer, p2)
    }
  }

  /**
   * Emits two cards, FIRST then LAST, with the same fill; their contents are the KoinExtKt lambdas
   * built from context with selectors 3 and 2.
   */
  fun value(context: Context, composer: GapComposer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      val color = Color(value.toULong())
      val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
        -2004074594,
        `KoinExtKt$$ExternalSyntheticLambda1`(context, 3),
        composer,
      )
      CodecUtils.GroupedPreferenceCard_raE839k(
        GroupPosition.FIRST,
        null,
        null,
        color,
        0.0f,
        content,
        composer,
        221190,
        6,
      )
      val lastColor = Color(value.toULong())
      val lastContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
        341449735,
        `KoinExtKt$$ExternalSyntheticLambda1`(context, 2),
        composer,
      )
      CodecUtils.GroupedPreferenceCard_raE839k(
        GroupPosition.LAST,
        null,
        null,
        lastColor,
        0.0f,
        lastContent,
        composer,
        221190,
        6,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }

  fun cursorHandle(modifier: Modifier, composer: GapComposer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      // 9205357640488583168 is the packed DpSize.Unspecified
      if (value != 9205357640488583168L) {
        // When a size is given, the handle is wrapped in a TopCenter Box whose required minimum
        // width and height come from value, and the handle itself gets no modifier.
        composer.startReplaceGroup(-1244013944)
        val size = SizeKt.`requiredSizeIn_qDBjuR0$default`(
          modifier,
          DpSize.getWidth_D9Ej5fM(value),
          DpSize.getHeight_D9Ej5fM(value),
          0.0f,
          0.0f,
          12,
        )
        val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val map: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
        val materialized = ZIndexModifierKt.materializeModifier(composer, size)
        val constructor = ComposeUiNode.Constructor
        // Box layout node emitted inline
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
        Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
        Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
        Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
        AndroidCursorHandle_androidKt.DefaultCursorHandle(null, composer, 0, 1)
        // end(true) closes the Box node and end(false) closes the replace group, the reverse of
        // the order in which they were opened.
        composer.end(true)
        composer.end(false)
      } else {
        // With an unspecified size, the caller's modifier goes straight to the handle and no Box
        // is added.
        composer.startReplaceGroup(-1243644858)
        AndroidCursorHandle_androidKt.DefaultCursorHandle(modifier, composer, 0, 0)
        composer.end(false)
      }
    } else {
      composer.skipToGroupEnd()
    }
  }

  fun contentColorProvider(content: ComposableLambdaImpl, composer: GapComposer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      // Provides value as LocalContentColor to content, so any composable inside that reads the
      // local content color sees this color.
      Updater.CompositionLocalProvider(
        `Key$$ExternalSyntheticOutline0`.m(value, ContentColorKt.LocalContentColor),
        content,
        composer,
        8,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }

  fun tintedIcon(icon: ImageVector?, composer: GapComposer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      // A null icon still opens and closes an empty replace group, so switching between null and
      // an icon swaps one keyed group for the other.
      if (icon != null) {
        composer.startReplaceGroup(-1212124262)
        // value is passed as the icon tint.
        IconKt.Icon_ww6aTOc_2(icon, null, null, value, composer, 48, 4)
        composer.end(false)
      } else {
        composer.startReplaceGroup(-1212018552)
        composer.end(false)
      }
    } else {
      composer.skipToGroupEnd()
    }
  }

  operator fun invoke(resetDialog: MutableState<*>, composer: GapComposer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      // The card is titled with the reset string, and its content, AboutScreenLambda12, receives
      // the dialog state.
      val titleRes: Int? = R.string.pref_decoder_advanced_rendering_reset_title
      val color = Color(value.toULong())
      val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
        -1997312318,
        AboutScreenLambda12(resetDialog, 16),
        composer,
      )
      CodecUtils.GroupedPreferenceCard_raE839k(
        GroupPosition.ONLY,
        null,
        titleRes,
        color,
        0.0f,
        content,
        composer,
        221190,
        2,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }

  fun codecCards(internalCodecs: List<*>, composer: GapComposer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      // Positions follow the index: one codec gives ONLY, and three give FIRST, MIDDLE and LAST.
      // An empty list emits no cards.
      val iterator = internalCodecs.iterator()
      var index = 0
      while (iterator.hasNext()) {
        val next = iterator.next()
        val nextIndex = index + 1
        // index goes negative only if the counter overflows Int, and in that case the loop throws
        // instead of computing a wrong position.
        if (index < 0) {
          Dimension.throwIndexOverflow()
        }
        // Every element must be a CodecInfoItem; any other element throws at this cast.
        val codec = next as CodecInfoItem
        CodecUtils.GroupedPreferenceCard_raE839k(
          if (internalCodecs.size == 1) {
            GroupPosition.ONLY
          } else if (index == 0) {
            GroupPosition.FIRST
          } else if (index == internalCodecs.size - 1) {
            GroupPosition.LAST
          } else {
            GroupPosition.MIDDLE
          },
          null,
          null,
          Color(value.toULong()),
          0.0f,
          Expect_jvmKt.rememberComposableLambda(123329181, CodecInformationScreenLambda15(codec, 0), composer),
          composer,
          221184,
          6,
        )
        index = nextIndex
      }
    } else {
      composer.skipToGroupEnd()
    }
  }

  fun blockedVideosCard(mainBackStack: NavBackStack, composer: GapComposer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      // Renders a single ONLY card titled with the blocked videos string, whose content,
      // SearchScreenLambda33 with selector 7, receives the back stack.
      val titleRes: Int? = R.string.pref_blocked_videos
      val color = Color(value.toULong())
      val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
        2059234777,
        SearchScreenLambda33(mainBackStack, 7),
        composer,
      )
      CodecUtils.GroupedPreferenceCard_raE839k(
        GroupPosition.ONLY,
        null,
        titleRes,
        color,
        0.0f,
        content,
        composer,
        221190,
        2,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
