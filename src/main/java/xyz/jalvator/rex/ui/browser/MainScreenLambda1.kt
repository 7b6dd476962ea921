/*
 * Wraps one of five composable calls in one two-argument function object whose invoke receives the
 * composer and an int of changed flags. Every constructor fills the same six generic fields, and
 * invoke casts them back to the types its branch expects, so the field values must match the
 * branch that classId picks. Branch 0 draws a tab's avatar or icon from its own state. The other
 * branches pass the stored arguments straight to a composable, along with the stored changed mask.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.foundation.Image_5h_nEew
import androidx.compose.foundation.border_xT4_qwU
import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FloatingActionButtonMenuItemColumn
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import xyz.jalvator.rex.ui.player.Decoder
import xyz.jalvator.rex.ui.player.TrackNode
import xyz.jalvator.rex.ui.player.controls.components.sheets.AudioTrackCard
import xyz.jalvator.rex.ui.player.controls.components.sheets.DecoderCard

// Shared composable body: classId picks the tab icon, dropdown box, FAB menu column, audio track card or decoder card.
class MainScreenLambda1 : Function2<Any?, Any?, Any?> {
  /**
   * Picks the branch in invoke. The first constructor fixes it at 0 and the third at 1, while the
   * second takes it from the caller, so any value outside 0–3 falls through to the decoder card
   * branch.
   */
  @JvmField
  val classId: Int

  /**
   * Carries a different argument per branch: the bitmap, dropdown callback, modifier, track or
   * decoder.
   */
  @JvmField
  val first: Any?

  @JvmField
  val flag: Boolean

  @JvmField
  val second: Any?

  @JvmField
  val third: Any?

  @JvmField
  val number: Int

  /**
   * Branch-0 form: index is kept in number and compared with state.intValue in invoke to decide
   * whether this tab is the selected one.
   */
  constructor(
    showAvatar: Boolean,
    bitmap: AndroidImageBitmap?,
    tab: VisibleTab,
    index: Int,
    state: ParcelableSnapshotMutableIntState,
  ) : super() {
    this.classId = 0
    this.flag = showAvatar
    this.first = bitmap
    this.second = tab
    this.number = index
    this.third = state
  }

  /**
   * Caller-chosen branch. target, function and extra must have the types that branch casts to: for
   * example, classId 3 needs a TrackNode, a Function0 and a Modifier, while classId 2 needs a
   * Modifier, a Function0 and a ComposableLambdaImpl.
   */
  constructor(
    target: Any?,
    flag: Boolean,
    function: Function0<*>,
    extra: Any?,
    changed: Int,
    classId: Int,
  ) : super() {
    this.classId = classId
    this.first = target
    this.flag = flag
    this.second = function
    this.third = extra
    this.number = changed
  }

  /**
   * Branch-1 form: the callback goes into first and the modifier into second, matching the order
   * in which invoke reads them back for the dropdown box.
   */
  constructor(
    expanded: Boolean,
    function: Function1<*, *>,
    modifier: Modifier,
    content: ComposableLambdaImpl,
    changed: Int,
  ) : super() {
    this.classId = 1
    this.flag = expanded
    this.first = function
    this.second = modifier
    this.third = content
    this.number = changed
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Only branch 0 reads p2 as changed flags. The other branches ignore it and forward the number
    // stored at construction.
    when (classId) {
      0 -> {
        val bitmap = first as AndroidImageBitmap?
        val tab = second as VisibleTab
        val state = third as ParcelableSnapshotMutableIntState
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // Runs the body only when the composer says it must, otherwise keeps the earlier output
        // via skipToGroupEnd.
        if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
          if (flag) {
            composer.startReplaceGroup(-582468637)
            // With flag set, the bitmap must be present; a null bitmap throws here.
            val image = bitmap!!
            val label = tab.label
            val modifier = Modifier.size_3ABfNKs(24.0f)
            val shape = CircleShape
            val clipped = modifier.clip(shape)
            // Selected tab gets a thicker border: state 2 with number 2 gives 1.5, state 0 with
            // number 2 gives 1.0.
            val borderWidth = if (state.intValue == number) 1.5f else 1.0f
            val borderColor: Long
            if (state.intValue == number) {
              // Each colour path sits in its own replace group, so switching between selected and
              // unselected swaps only that group.
              composer.startReplaceGroup(2059436220)
              borderColor = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
            } else {
              composer.startReplaceGroup(2059437959)
              // Unselected tabs use the theme's outlineVariant at half alpha.
              borderColor = Color.`copy_wmQWz5c$default`(
                0.5f,
                (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outlineVariant,
              )
            }
            // Closes the colour group; the next end closes the outer avatar group, so every start
            // has a matching end in order.
            composer.end(false)
            Image_5h_nEew(image, label, clipped.border_xT4_qwU(borderWidth, borderColor, shape), ContentScale.Crop, composer, 24576, 232)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-581782607)
            // Without an avatar, the tab's icon is drawn with its label as the content
            // description.
            Icon_ww6aTOc_2(tab.icon, tab.label, null, 0L, composer, 0, 12)
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }

      1 -> {
        val composer = p1 as GapComposer
        // ORs 1 into the stored mask before passing it through updateChangedFlags.
        ExposedDropdownMenuBox(
          flag,
          first as Function1<Boolean, Unit>,
          second as Modifier,
          third as ComposableLambdaImpl,
          composer,
          updateChangedFlags(1 or number),
        )
      }

      2 -> {
        val composer = p1 as GapComposer
        FloatingActionButtonMenuItemColumn(
          first as Modifier,
          flag,
          second as Function0<Unit>,
          third as ComposableLambdaImpl,
          composer,
          updateChangedFlags(1 or number),
        )
      }

      3 -> {
        val composer = p1 as GapComposer
        AudioTrackCard(
          first as TrackNode,
          flag,
          second as Function0<Unit>,
          third as Modifier,
          composer,
          updateChangedFlags(number or 1),
        )
      }

      else -> {
        val composer = p1 as GapComposer
        DecoderCard(
          first as Decoder,
          flag,
          second as Function0<Unit>,
          third as Modifier,
          composer,
          updateChangedFlags(number or 1),
        )
      }
    }
    return Unit
  }
}
