/*
 * Renders the scrollable body of the about screen as one Column node that holds grouped preference
 * sections: a version card group, a Telegram section, an updates section and a bottom spacer. The
 * constructor captures colors, clipboard, color scheme, version text, back stack, context, update
 * view model and states. invoke passes subsets of these into the remembered child lambdas
 * AboutScreenLambda4, AboutScreenLambda5 and AboutScreenLambda6, which draw each group's cards.
 * The Column node must be started, filled and ended in the order shown.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack

import coil.size.Dimension

import xyz.jalvator.rex.presentation.components.SliderItemKt
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.MainScreenKt
import xyz.jalvator.rex.utils.update.UpdateViewModel

class AboutScreenLambda3(
  @JvmField val modifier: Modifier,
  @JvmField val color: Long,
  animationState: InfiniteTransition.TransitionAnimationState<*, *>,
  @JvmField val contentColor: Long,
  @JvmField val accentColor: Long,
  @JvmField val clipboard: ClipboardManager,
  @JvmField val colorScheme: ColorScheme,
  @JvmField val versionName: String,
  @JvmField val backStack: NavBackStack,
  @JvmField val context: Context,
  @JvmField val updateViewModel: UpdateViewModel,
  updateState: MutableState<*>,
  @JvmField val dialogState: MutableState<*>,
) : Function2<Any?, Int, Unit> {

  /**
   * Kept as a read-only State and handed unchanged to AboutScreenLambda4, so this class never
   * writes to the animation.
   */
  @JvmField val animationState: State<*> = animationState

  /**
   * The MutableState argument is stored under the read-only State type and reaches
   * AboutScreenLambda6 next to the writable dialogState.
   */
  @JvmField val updateState: State<*> = updateState

  override fun invoke(p1: Any?, p2: Int) {
    val composer = p1 as GapComposer
    // The body is skipped only when the composer allows skipping and the change flags show nothing
    // changed; skipToGroupEnd then keeps the content emitted earlier.
    if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
      // The scroll state is remembered, so the scroll position survives recomposition.
      val scrollState: ScrollState = ImageKt.rememberScrollState(composer)
      val columnMod = ImageKt.`verticalScroll$default`(modifier, scrollState, false, 14)
      val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
      val hashCode = composer.compositeKeyHashCode.hashCode()
      val map: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
      val materialized = ZIndexModifierKt.materializeModifier(composer, columnMod)
      val constructor = ComposeUiNode.Constructor
      // Column layout node emitted inline
      composer.startReusableNode()
      // A new node is created only while the composer is inserting; on recomposition the existing
      // node is reused, and set_impl rewrites a property only when its value differs.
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
      SliderItemKt.GroupedListColumn(
        null,
        Expect_jvmKt.rememberComposableLambda(
          -34971968,
          AboutScreenLambda4(
            color,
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
        ),
        composer,
        48,
      )
      val companion = Modifier
      OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
      CodecUtils.PreferenceSectionHeader(
        Dimension.stringResource(R.string.pref_about_telegram_title, composer),
        null,
        composer,
        0,
      )
      // Kind 0 makes AboutScreenLambda5 render two cards, FIRST then LAST, both filled with color.
      SliderItemKt.GroupedListColumn(
        null,
        Expect_jvmKt.rememberComposableLambda(935473015, AboutScreenLambda5(color, context, 0), composer),
        composer,
        48,
      )
      OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
      // The updates header and group sit in their own replace group, which the end(false) just
      // after the group closes.
      composer.startReplaceGroup(-823003974)
      CodecUtils.PreferenceSectionHeader(
        Dimension.stringResource(R.string.pref_category_updates, composer),
        null,
        composer,
        0,
      )
      SliderItemKt.GroupedListColumn(
        null,
        Expect_jvmKt.rememberComposableLambda(
          2134981019,
          AboutScreenLambda6(0, color, updateViewModel, updateState, dialogState),
          composer,
        ),
        composer,
        48,
      )
      composer.end(false)
      OffsetKt.Spacer(
        composer,
        SizeKt.height_3ABfNKs(
          companion,
          (composer.consume(MainScreenKt.LocalNavigationBarHeight) as Dp).value + 16.0f,
        ),
      )
      // Closes the Column node opened by startReusableNode and must follow all of its children.
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
