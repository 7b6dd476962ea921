/*
 * Maps one animated State value onto a Compose layer or draw scope, picked by classId, so many
 * call sites can share one lambda class. Most branches read state.value as a Number and write it
 * to scale or alpha; one fills with a colour, and one gates a Float.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.motion

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Graphics-layer and draw lambdas driven by an animated [state]; [classId] selects which one. */
@Suppress("ComplexMethod")
class RexPressLambda(
  val state: State<Any>,
  val classId: Int
) : (Any) -> Any {
  /**
   * Layer and draw branches return Unit and only branch 5 returns a Float, so p1 must match what
   * the classId expects or the cast throws.
   */
  override fun invoke(p1: Any): Any {
    return when (classId) {
     0 -> {
       val scope = p1 as ReusableGraphicsLayerScope
         scope.apply {
           // Both axes get the same value, so 0.95 shrinks the layer to 95% each way.
           this.scaleX = (state.value as Number).toFloat()
           this.scaleY = (state.value as Number).toFloat()
         }
         Unit
      }

       1 -> {
         val scope = p1 as DrawScope
         scope.apply {
           // Unspecified means no fill; any other colour covers the whole draw area.
           if (state.value != Color.Unspecified) {
             drawRect(color = state.value as Color)
           }
         }
         Unit
       }

      2 -> {
         val scope = p1 as ReusableGraphicsLayerScope
          scope.apply { alpha = (state.value as Number).toFloat() }
          Unit
        }

      3 -> {
        val scope = p1 as ReusableGraphicsLayerScope
          scope.apply { alpha = (state.value as Number).toFloat() }
          Unit
        }

      4 -> {
         val scope = p1 as ReusableGraphicsLayerScope
         scope.apply {
           this.scaleX = (state.value as Number).toFloat()
           this.scaleY = (state.value as Number).toFloat()
         }
         Unit
      }

      5 -> {
         val alpha = p1 as Float
          // Gate: p1 = 0.5 with a state of 0.8 gives 0.8, while p1 of 0 or less gives 0f.
          if (alpha > 0f) (state.value as Number).toFloat() else 0f
        }

      6 -> {
           val scope = p1 as ReusableGraphicsLayerScope
           scope.apply {
             this.scaleX = (state.value as Number).toFloat()
             this.scaleY = (state.value as Number).toFloat()
           }
           Unit
        }

      7 -> {
         val scope = p1 as ReusableGraphicsLayerScope
         scope.apply {
           this.scaleX = (state.value as Number).toFloat()
           this.scaleY = (state.value as Number).toFloat()
         }
         Unit
      }

      8 -> {
        val scope = p1 as ReusableGraphicsLayerScope
          scope.apply { alpha = (state.value as Number).toFloat() }
          Unit
        }

      9 -> {
        val scope = p1 as ReusableGraphicsLayerScope
          scope.apply { alpha = (state.value as Number).toFloat() }
          Unit
        }

        else -> {
           val scope = p1 as ReusableGraphicsLayerScope
           scope.apply {
             this.scaleX = (state.value as Number).toFloat()
             this.scaleY = (state.value as Number).toFloat()
           }
           Unit
        }
    }
  }
}
