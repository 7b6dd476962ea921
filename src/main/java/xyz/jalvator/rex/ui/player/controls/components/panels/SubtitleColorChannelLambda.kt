/*
 * Builds a colour callback for one ARGB channel: each call passes function a copy of the stored
 * value with the chosen channel set to channelValue, always starting from the same value.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

// classId picks the colour channel that the new value replaces
internal class SubtitleColorChannelLambda(
  private val classId: Int,
  private val function: (Int) -> Unit,
  private val value: Int,
) : Function1<Int, Unit> {
  override fun invoke(channelValue: Int) {
    // Any classId other than 0, 1 or 2, such as 3 or -1, edits alpha.
    when (classId) {
      0 -> this.function(
        value.copyAsArgb(
          redComponent = channelValue,
        ),
      )

      1 -> this.function(
        value.copyAsArgb(
          greenComponent = channelValue,
        ),
      )

      2 -> this.function(
        value.copyAsArgb(
          blueComponent = channelValue,
        ),
      )

      else -> this.function(
        value.copyAsArgb(
          alphaComponent = channelValue,
        ),
      )
    }
  }
}
