/*
 * Runs one of several small composable bodies chosen by lambdaId, and each one builds a clickable
 * element tied to the same NavBackStack. Ids 0, 1 and 4 produce icon buttons, ids 2, 3 and 6 and
 * any other id produce preference rows, and id 5 produces a floating action button. Every branch
 * follows one pattern: skip when shouldExecute declines, otherwise remember an onClick keyed on
 * the stack instance and hand it to the widget with fixed content. Because the remember key is
 * only the stack, changing the lambdaId of a live instance would keep the onClick built for the
 * old id.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.navigation3.runtime.NavBackStack

import me.zhanghai.compose.preference.Icons

import xyz.jalvator.rex.MainActivityLambda8
import xyz.jalvator.rex.ui.preferences.AboutScreenContent21
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.LuaScriptsScreenLambda5
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * The stack is the only remember key in every branch. changedInstance compares it by identity, so
 * a new NavBackStack object rebuilds the click handler even if it holds the same entries.
 */
class SearchScreenLambda33(
    @JvmField val stack: NavBackStack,
    // Selects which of the merged lambda bodies this instance runs
    @JvmField val lambdaId: Int
) : Function2<Any?, Any?, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?, o1: Any?): Any {
    // Composer.Empty marks a slot that has never been filled, which forces the first build of
    // onClick in each branch.
    val policy = `Composer$Companion`.Empty
    val composer = o as GapComposer
    val changedFlags = o1 as Int
    // Ids 0 through 6 have their own branches, and every other value, negatives included, falls
    // through to else.
    when (lambdaId) {
      0 -> {
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          val changedInstance = composer.changedInstance(this.stack)
          var onClick = composer.rememberedValue()
          if (changedInstance || onClick === policy) {
            // This is the only branch whose click handler is a MainActivityLambda8, built with
            // selector 16 from the stack.
            onClick = MainActivityLambda8(this.stack, 16)
            composer.updateRememberedValue(onClick)
          }
          CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<Unit>,
            `ComposableSingletons$SearchScreenKt`.`_lambda$_860547829`, false)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          val changedInstance = composer.changedInstance(this.stack)
          var onClick = composer.rememberedValue()
          if (changedInstance || onClick === policy) {
            // The name and signature strings describe navigateBack on OpenDocumentTreeContract,
            // taking a NavBackStack and returning a Boolean. Branch 4 builds the same handler and
            // differs only in the final int and the icon content.
            onClick = AboutScreenContent21(0, this.stack, OpenDocumentTreeContract::class.java, "navigateBack",
              "navigateBack(Landroidx/navigation3/runtime/NavBackStack;)Z", 9, 7)
            composer.updateRememberedValue(onClick)
          }
          CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<Unit>,
            CodecUtils.`lambda$700912560`, false)
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          val title = CodecUtils.`lambda$1917892684`
          val icon = CodecUtils.`lambda$1067650128`
          val changedInstance = composer.changedInstance(this.stack)
          var onClick = composer.rememberedValue()
          if (changedInstance || onClick === policy) {
            onClick = LuaScriptsScreenLambda5(this.stack, 2)
            composer.updateRememberedValue(onClick)
          }
          // Branches 2, 3, 6 and else make the same Preference call and differ only in title, icon
          // and the LuaScriptsScreenLambda5 selector, which is 2, 3, 5 and 26 in that order.
          Icons.Preference(title, null, false, null, icon, null, onClick as Function0<Unit>, composer, 24582, 46)
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          val title = CodecUtils.`_lambda$_634017171`
          val icon = CodecUtils.`_lambda$_1484259727`
          val changedInstance = composer.changedInstance(this.stack)
          var onClick = composer.rememberedValue()
          if (changedInstance || onClick === policy) {
            onClick = LuaScriptsScreenLambda5(this.stack, 3)
            composer.updateRememberedValue(onClick)
          }
          Icons.Preference(title, null, false, null, icon, null, onClick as Function0<Unit>, composer, 24582, 46)
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          val changedInstance = composer.changedInstance(this.stack)
          var onClick = composer.rememberedValue()
          if (changedInstance || onClick === policy) {
            onClick = AboutScreenContent21(0, this.stack, OpenDocumentTreeContract::class.java, "navigateBack",
              "navigateBack(Landroidx/navigation3/runtime/NavBackStack;)Z", 9, 15)
            composer.updateRememberedValue(onClick)
          }
          CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<Unit>,
            CodecUtils.`lambda$1492510858`, false)
        } else {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          val changedInstance = composer.changedInstance(this.stack)
          var onClick = composer.rememberedValue()
          if (changedInstance || onClick === policy) {
            onClick = LuaScriptsScreenLambda5(this.stack, 0)
            composer.updateRememberedValue(onClick)
          }
          // The container color is read from the current MaterialTheme primary during composition,
          // so the button picks up a theme change when it recomposes.
          CardKt.FloatingActionButton_X_z6DiA(
            onClick as Function0<Unit>,
            null,
            null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
            0L,
            null,
            CodecUtils.`lambda$2011806817`,
            composer,
            12582912,
            118
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          val title = CodecUtils.`lambda$1424985921`
          val icon = CodecUtils.`lambda$1975492421`
          val changedInstance = composer.changedInstance(this.stack)
          var onClick = composer.rememberedValue()
          if (changedInstance || onClick === policy) {
            onClick = LuaScriptsScreenLambda5(this.stack, 5)
            composer.updateRememberedValue(onClick)
          }
          // This row uses selector 5; the floating action button in branch 5 uses selector 0 with
          // the same stack key.
          Icons.Preference(title, null, false, null, icon, null, onClick as Function0<Unit>, composer, 24582, 46)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Any unlisted id lands here and gets a preference row that uses selector 26.
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          val title = CodecUtils.`_lambda$_747013311`
          val icon = CodecUtils.`_lambda$_134319803`
          val changedInstance = composer.changedInstance(this.stack)
          var onClick = composer.rememberedValue()
          if (changedInstance || onClick === policy) {
            onClick = LuaScriptsScreenLambda5(this.stack, 26)
            composer.updateRememberedValue(onClick)
          }
          Icons.Preference(title, null, false, null, icon, null, onClick as Function0<Unit>, composer, 24582, 46)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
    // The result is always Unit; each branch either draws its widget or skips to the end of its
    // group.
    return Unit
  }

}
