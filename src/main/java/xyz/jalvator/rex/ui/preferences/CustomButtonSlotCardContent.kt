/*
 * Forwards its stored slot card arguments to CodecUtils.ButtonSlotCard as a composable function
 * object.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl

class CustomButtonSlotCardContent(
  val label: String,
  val button: CustomButton?,
  val enabled: Boolean,
  val alpha: Float,
  val content: ComposableLambdaImpl,
  val onClick: ((CustomButton) -> Unit)?,
  val onLongClick: (() -> Unit)?,
  val changed: Int) : (GapComposer, Int) -> Unit {
  override operator fun invoke(composer: GapComposer, changedFlags: Int) {
    // Flags come from the stored changed with its lowest bit set, passed through
    // updateChangedFlags; the changedFlags argument is not used for them.
    val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
    CodecUtils.ButtonSlotCard(label, button, enabled, alpha, content, onClick, onLongClick, composer, updateChangedFlags)
  }
}
