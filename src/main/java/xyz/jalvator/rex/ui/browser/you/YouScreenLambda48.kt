/*
 * Applies one callback argument to a single piece of Compose state, and the classId fixed at
 * construction chooses the branch. Most branches cast the argument to Boolean, String,
 * TextFieldValue, MPVView or Offset, store it and return Unit. The Offset branches other than 23
 * only raise a Boolean flag. Branch 18 returns whatever the forwarded call returns, and any
 * classId outside 0 to 28 reads a list element by index.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import xyz.jalvator.rex.ui.player.MPVView

// Shared single-argument callback; classId selects how the argument is applied to the captured state.
@Suppress("LambdaLastParam", "ParameterNaming", "UNCHECKED_CAST")
class YouScreenLambda48(
  val state: MutableState<Any?>,
  val classId: Int,
) :
  (Any?) -> Any? {

  override fun invoke(arg: Any?): Any? {
    // Each branch's cast is a precondition: an argument of another type throws instead of being
    // stored, so a classId must be paired with a state of the matching type.
    return when (classId) {
      0 -> {
        state.value = arg as Boolean
        Unit
      }
      1 -> {
        state.value = arg as String
        Unit
      }
      2 -> {
        state.value = arg as String
        Unit
      }
      3 -> {
        state.value = arg as String
        Unit
      }
      4 -> {
        state.value = arg as Boolean
        Unit
      }
      5 -> {
        state.value = arg as String
        Unit
      }
      6 -> {
        state.value = arg as Boolean
        Unit
      }
      7 -> {
        val offset = arg as Offset
        // The state must already hold a Boolean, or this cast throws. The write happens only when
        // the flag is false, so later calls leave an already-set state untouched.
        if (!(state.value as Boolean)) {
          state.value = true
        }
        Unit
      }
      8 -> {
        state.value = arg as Boolean
        Unit
      }
      9 -> {
        val offset = arg as Offset
        if (!(state.value as Boolean)) {
          state.value = true
        }
        Unit
      }
      10 -> {
        state.value = arg as String
        Unit
      }
      11 -> {
        val offset = arg as Offset
        if (!(state.value as Boolean)) {
          state.value = true
        }
        Unit
      }
      12 -> {
        state.value = arg as String
        Unit
      }
      13 -> {
        state.value = arg as String
        Unit
      }
      14 -> {
        state.value = arg as TextFieldValue
        Unit
      }
      15 -> {
        state.value = arg as String
        Unit
      }
      16 -> {
        state.value = arg as Boolean
        Unit
      }
      17 -> {
        val offset = arg as Offset
        if (!(state.value as Boolean)) {
          state.value = true
        }
        Unit
      }
      18 -> {
        // The state holds the callback to forward to.
        (state.value as (Any?) -> Any?)(arg)
      }
      19 -> {
        state.value = arg as String
        Unit
      }
      20 -> {
        state.value = arg as String
        Unit
      }
      21 -> {
        state.value = arg as MPVView
        Unit
      }
      22 -> {
        state.value = arg as Boolean
        Unit
      }
      23 -> {
        val offset = arg as Offset
        // Unlike the other Offset branches, this one keeps the position itself in the state.
        state.value = offset
        Unit
      }
      24 -> {
        val offset = arg as Offset
        if (!(state.value as Boolean)) {
          state.value = true
        }
        Unit
      }
      25 -> {
        state.value = arg as String
        Unit
      }
      26 -> {
        state.value = arg as String
        Unit
      }
      27 -> {
        state.value = arg as String
        Unit
      }
      28 -> {
        state.value = arg as String
        Unit
      }
      else -> {
        // Any classId below 0 or above 28 lands here, and the branch returns the element rather
        // than Unit. For example, a state of [a, b, c] with arg 1 gives b, and an index outside 0
        // until size throws IndexOutOfBoundsException.
        val int = arg as Int
        val list = state.value as List<*>
        list.get(int)
      }
    }
  }
}
