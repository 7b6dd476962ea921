/*
 * Wraps a fixed modifier, composable content and flag value in a two-argument function. When
 * called with a composer, it invokes one of six composable providers, chosen by classId, with
 * those same stored inputs on every call.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

class PlayerUpdatesLambda10(
  private val modifier: Modifier,
  private val content: ComposableLambdaImpl,
  private val changed: Int,
  private val classId: Int,
) : Function2<Any?, Any?, Any> {
  /**
   * Only p1 is read; p2 is ignored and the result is always Unit.
   */
  override operator fun invoke(p1: Any?, p2: Any?): Any {
    val unit = Unit
    val changedFlags = changed
    val impl = content
    val modifier = this.modifier
    // p1 must be a GapComposer; any other value, null included, throws ClassCastException before
    // any provider runs.
    val composer = p1 as GapComposer
    // classId 0 through 4 each pick a specific target; any other value, negative included, reaches
    // the else branch, so classId 7 calls ProvideBothDefaultProviders.
    when (classId) {
      0 -> {
        SeekbarKt.PlayerUpdate(
            modifier,
            impl,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
        )
      }

      1 -> {
        AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(
            modifier,
            impl,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
        )
      }

      2 -> {
        AndroidTextContextMenuToolbarProvider_androidKt.`ProvidePlatformTextContextMenuToolbar$1`(
            modifier,
            impl,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
        )
      }

      3 -> {
        DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(
            modifier,
            impl,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
        )
      }

      4 -> {
        AndroidTextContextMenuToolbarProvider_androidKt.ProvideDefaultPlatformTextContextMenuProviders(
            modifier,
            impl,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
        )
      }

      else -> {
        AndroidTextContextMenuToolbarProvider_androidKt.ProvideBothDefaultProviders(
            modifier,
            impl,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
        )
      }
    }
    return unit
  }
}
