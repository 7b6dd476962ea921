/*
 * Converts a boxed number to Int with Number.toInt. Class ids 2, 3, 8 and 9 flip the sign, and
 * every other id keeps it, including ids outside 0 to 12. The companion holds one shared instance
 * for each id from 0 to 13, so callers can reuse them instead of building new converters.
 */
package xyz.jalvator.rex.ui.player.controls

class PlayerControlsIntConverter(
  private val classId: Int,
) : (Any?) -> Any {
  /**
   * A null or non-Number value makes the cast throw. Fractions truncate toward zero: 3.7 gives 3
   * under id 0 and -3 under id 2, and -2.9 gives -2 under id 0.
   */
  override fun invoke(value: Any?): Any =
    when (classId) {
      0 -> {
        (value as Number).toInt()
      }

      1 -> {
        (value as Number).toInt()
      }

      2 -> {
        -(value as Number).toInt()
      }

      3 -> {
        -(value as Number).toInt()
      }

      4 -> {
        (value as Number).toInt()
      }

      5 -> {
        (value as Number).toInt()
      }

      6 -> {
        (value as Number).toInt()
      }

      7 -> {
        (value as Number).toInt()
      }

      8 -> {
        -(value as Number).toInt()
      }

      9 -> {
        -(value as Number).toInt()
      }

      10 -> {
        (value as Number).toInt()
      }

      11 -> {
        (value as Number).toInt()
      }

      12 -> {
        (value as Number).toInt()
      }

      else -> {
        (value as Number).toInt()
      }
    }

  companion object {
    val INSTANCE0 = PlayerControlsIntConverter(0)
    val INSTANCE1 = PlayerControlsIntConverter(1)
    val INSTANCE2 = PlayerControlsIntConverter(2)
    val INSTANCE3 = PlayerControlsIntConverter(3)
    val INSTANCE4 = PlayerControlsIntConverter(4)
    val INSTANCE5 = PlayerControlsIntConverter(5)
    val INSTANCE6 = PlayerControlsIntConverter(6)
    val INSTANCE7 = PlayerControlsIntConverter(7)
    val INSTANCE8 = PlayerControlsIntConverter(8)
    val INSTANCE9 = PlayerControlsIntConverter(9)
    val INSTANCE10 = PlayerControlsIntConverter(10)
    val INSTANCE11 = PlayerControlsIntConverter(11)
    val INSTANCE12 = PlayerControlsIntConverter(12)
    val INSTANCE13 = PlayerControlsIntConverter(13)
  }
}
