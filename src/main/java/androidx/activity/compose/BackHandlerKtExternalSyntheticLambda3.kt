/*
 * Re-runs one of two composables with the arguments saved at construction. The constructor chosen
 * sets classId to 0 for BackHandler or 1 for CombiningChevronsAnimation. The composer arrives as
 * p1, p2 is unused, and the low bit is ORed into the saved flags before
 * Updater.updateChangedFlags.
 */
package androidx.activity.compose

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.ui.player.controls.GestureHandlerKt

class `BackHandlerKt$$ExternalSyntheticLambda3` : Function2<Any?, Any?, Any?> {
  private val classId: Int
  private val f0: Boolean
  private val f1: Any
  private val f2: Int
  private val f3: Int

  constructor(z: Boolean, function0: Function0<Unit>, i: Int, i2: Int) {
    this.classId = 0
    this.f0 = z
    this.f1 = function0
    this.f2 = i
    this.f3 = i2
  }

  constructor(z: Boolean, i: Int, modifier: Modifier, i2: Int) {
    this.classId = 1
    this.f0 = z
    this.f2 = i
    this.f1 = modifier
    this.f3 = i2
  }

  override fun invoke(p1: Any?, p2: Any?): Any? =
    when (classId) {
      0 -> {
        BackHandlerKt.BackHandler(f0, f1 as Function0<Unit>, p1 as GapComposer,
          Updater.updateChangedFlags(f2 or 1), f3)
        Unit
      }
      else -> {
        // In this case f3, not f2, carries the flags, and f2 is passed as a plain argument.
        GestureHandlerKt.CombiningChevronsAnimation(f0, f2, f1 as Modifier, p1 as GapComposer,
          Updater.updateChangedFlags(f3 or 1))
        Unit
      }
    }
}
