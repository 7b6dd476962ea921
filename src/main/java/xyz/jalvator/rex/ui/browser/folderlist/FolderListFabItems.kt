/*
 * Fills a floating action button menu with three items, taking their texts and icons from
 * FolderListScreenKt for variant 0, BreadcrumbNavigationKt for variant 1 and MediaLibraryContentKt
 * for any other. In every branch the first item runs a PlayerSheetsLambda over sheetOpen and
 * launcher, rebuilt when launcher changes. The second item runs a FolderListFabAction over
 * sheetOpen, scope and context, rebuilt when either of the last two changes, and the third runs a
 * MainScreenLambda over sheetOpen and menuOpen that is remembered once. Only the selector numbers
 * passed to those actions and the texts and icons differ between branches. The remembered slots
 * are read in the same order on every pass, so items must not be reordered conditionally.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.ui.browser.MainScreenLambda
import xyz.jalvator.rex.ui.browser.filesystem.BreadcrumbNavigationKt
import xyz.jalvator.rex.ui.browser.medialibrary.MediaLibraryContentKt
import xyz.jalvator.rex.ui.player.controls.PlayerSheetsLambda

/**
 * The three Boolean and launcher fields are handed to the item actions; variant selects the branch
 * in invoke.
 */
class FolderListFabItems(
  val launcher: ManagedActivityResultLauncher<Uri?, Uri?>,
  val scope: CoroutineScope,
  val context: Context,
  val sheetOpen: MutableState<Boolean>,
  val menuOpen: MutableState<Boolean>,
  val variant: Int
) : Function3<FloatingActionButtonMenuScope, Composer, Int, Unit> {

  /**
   * The cast to GapComposer throws ClassCastException for any other composer implementation.
   */
  override fun invoke(menuScope: FloatingActionButtonMenuScope, currentComposer: Composer, changed: Int) {
    val composer = currentComposer as GapComposer
    var dirty = changed
    // Runs only when the caller left the menuScope bits undecided. It asks the composer whether
    // menuScope changed, by instance when bit 8 is set and by equality otherwise, and ORs in 4 if
    // it changed or 2 if it did not.
    if ((dirty and 6) == 0) {
      dirty = dirty or
        if (if ((dirty and 8) == 0) composer.changed(menuScope) else composer.changedInstance(menuScope)) 4 else 2
    }
    when (variant) {
      0 -> {
        // Example: changed = 16 with an unchanged scope gives dirty = 18, and 18 and 0x13 is 18,
        // so the first argument is false and the group may be skipped; with a changed scope dirty
        // = 20, giving 16, so it runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
          val launcherChanged = composer.changedInstance(launcher)
          var launchAction = composer.rememberedValue()
          // Rebuilt when launcher is a different instance, so the first item always launches
          // through the current launcher.
          if (launcherChanged || launchAction === Composer.Empty) {
            launchAction = PlayerSheetsLambda(sheetOpen, launcher, 2)
            composer.updateRememberedValue(launchAction)
          }
          val onClick = launchAction as Function0<Unit>
          // Keeps only the menuScope bits of dirty so they can be passed on to each item along
          // with fixed bits.
          val scopeFlags = dirty and 0xe
          val text: ComposableLambdaImpl = FolderListScreenKt.`_lambda$_1381783038`
          val icon: ComposableLambdaImpl = FolderListScreenKt.`lambda$720045507`
          val itemFlags = scopeFlags or 0xd80
          FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(
            menuScope, onClick, text, icon, null, 0L, 0L, composer, itemFlags
          )
          // Uses or rather than ||, so both checks always run and the composer's slot order stays
          // the same on every pass.
          val actionChanged = composer.changedInstance(scope) or composer.changedInstance(context)
          var secondAction = composer.rememberedValue()
          if (actionChanged || secondAction === Composer.Empty) {
            secondAction = FolderListFabAction(sheetOpen, scope, context, 0)
            composer.updateRememberedValue(secondAction)
          }
          FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(
            menuScope,
            secondAction as Function0<Unit>,
            FolderListScreenKt.`_lambda$_1430488583`,
            FolderListScreenKt.`_lambda$_207885958`,
            null,
            0L,
            0L,
            composer,
            itemFlags
          )
          // Keyed on nothing, so it keeps the sheetOpen and menuOpen instances from the first
          // composition for as long as this group lives.
          var thirdAction = composer.rememberedValue()
          if (thirdAction === Composer.Empty) {
            thirdAction = MainScreenLambda(sheetOpen, menuOpen, 3)
            composer.updateRememberedValue(thirdAction)
          }
          // The third item gets a different set of fixed flag bits than the first two; its scope
          // bits still come from scopeFlags.
          FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(
            menuScope,
            thirdAction as Function0<Unit>,
            FolderListScreenKt.`_lambda$_1584261638`,
            FolderListScreenKt.`_lambda$_361659013`,
            null,
            0L,
            0L,
            composer,
            scopeFlags or 0xdb0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        // Same three-item layout as variant 0, with breadcrumb texts and icons and action
        // selectors 1, 1 and 2.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
          val launcherChanged = composer.changedInstance(launcher)
          var launchAction = composer.rememberedValue()
          if (launcherChanged || launchAction === Composer.Empty) {
            launchAction = PlayerSheetsLambda(sheetOpen, launcher, 1)
            composer.updateRememberedValue(launchAction)
          }
          val onClick = launchAction as Function0<Unit>
          val scopeFlags = dirty and 0xe
          val text: ComposableLambdaImpl = BreadcrumbNavigationKt.`lambda$165473198`
          val icon: ComposableLambdaImpl = BreadcrumbNavigationKt.`lambda$1798370927`
          val itemFlags = scopeFlags or 0xd80
          FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(
            menuScope, onClick, text, icon, null, 0L, 0L, composer, itemFlags
          )
          val actionChanged = composer.changedInstance(scope) or composer.changedInstance(context)
          var secondAction = composer.rememberedValue()
          if (actionChanged || secondAction === Composer.Empty) {
            secondAction = FolderListFabAction(sheetOpen, scope, context, 1)
            composer.updateRememberedValue(secondAction)
          }
          FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(
            menuScope,
            secondAction as Function0<Unit>,
            BreadcrumbNavigationKt.`_lambda$_759311195`,
            BreadcrumbNavigationKt.`lambda$792343334`,
            null,
            0L,
            0L,
            composer,
            itemFlags
          )
          var thirdAction = composer.rememberedValue()
          if (thirdAction === Composer.Empty) {
            thirdAction = MainScreenLambda(sheetOpen, menuOpen, 2)
            composer.updateRememberedValue(thirdAction)
          }
          FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(
            menuScope,
            thirdAction as Function0<Unit>,
            BreadcrumbNavigationKt.`lambda$1820057510`,
            BreadcrumbNavigationKt.`_lambda$_923255257`,
            null,
            0L,
            0L,
            composer,
            scopeFlags or 0xdb0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Reached by every variant other than 0 and 1, using media library texts and icons and
        // action selectors 3, 2 and 4.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
          val launcherChanged = composer.changedInstance(launcher)
          var launchAction = composer.rememberedValue()
          if (launcherChanged || launchAction === Composer.Empty) {
            launchAction = PlayerSheetsLambda(sheetOpen, launcher, 3)
            composer.updateRememberedValue(launchAction)
          }
          val onClick = launchAction as Function0<Unit>
          val scopeFlags = dirty and 0xe
          val text: ComposableLambdaImpl = MediaLibraryContentKt.`lambda$1277642373`
          val icon: ComposableLambdaImpl = MediaLibraryContentKt.`_lambda$_1920007034`
          val itemFlags = scopeFlags or 0xd80
          FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(
            menuScope, onClick, text, icon, null, 0L, 0L, composer, itemFlags
          )
          val actionChanged = composer.changedInstance(scope) or composer.changedInstance(context)
          var secondAction = composer.rememberedValue()
          if (actionChanged || secondAction === Composer.Empty) {
            secondAction = FolderListFabAction(sheetOpen, scope, context, 2)
            composer.updateRememberedValue(secondAction)
          }
          FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(
            menuScope,
            secondAction as Function0<Unit>,
            MediaLibraryContentKt.`_lambda$_388591044`,
            MediaLibraryContentKt.`lambda$1866912765`,
            null,
            0L,
            0L,
            composer,
            itemFlags
          )
          var thirdAction = composer.rememberedValue()
          if (thirdAction === Composer.Empty) {
            thirdAction = MainScreenLambda(sheetOpen, menuOpen, 4)
            composer.updateRememberedValue(thirdAction)
          }
          FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4(
            menuScope,
            thirdAction as Function0<Unit>,
            MediaLibraryContentKt.`_lambda$_212262787`,
            MediaLibraryContentKt.`lambda$2043241022`,
            null,
            0L,
            0L,
            composer,
            scopeFlags or 0xdb0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
