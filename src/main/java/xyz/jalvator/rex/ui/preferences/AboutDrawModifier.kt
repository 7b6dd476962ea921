/*
 * Builds one of two drawing blocks for the about screen, chosen by id. Id 0 returns a cache-draw
 * result that paints a rounded card with a moving radial gradient. Any other id sets a graphics
 * layer's position, alpha and scale from an Animatable running 0 to 1, so glowInfinite and the
 * Longs must suit that id's casts.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

class AboutDrawModifier(
    private val color1: Long,
    private val color2: Long,
    private val glowInfinite: Any,
    private val id : Int
) : (Any) -> Any{
    override fun invoke(p1: Any): Any {
        when(id) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val glow = glowInfinite as State<Float>
                val pos = p1 as CacheDrawScope
                val size = pos.size
                // Reading glow.value in the cache block rebuilds the brush when it changes; the
                // centre slides from top-right at 0 to bottom-left at 1, e.g. 0.25 on 400x200
                // gives (300, 50).
                val center = Offset(size.width - glow.value * size.width, glow.value * size.height)
                val brush = Brush.radialGradient(
                    colors = listOf(Color(color1.toULong()), Color(color2.toULong())),
                    center = center,
                    radius = 800f
                )

                return pos.onDrawBehind {
                    drawRoundRect(
                        brush = brush,
                        topLeft = Offset.Zero,
                        size = this.size,
                        cornerRadius = CornerRadius(16.dp.toPx())
                    )
                }
            }

            else -> {
                // color1 and color2 hold the packed start and end offsets here
                @Suppress("UNCHECKED_CAST")
                val animatable = glowInfinite as Animatable<Float, AnimationVector1D>
                val pos = p1 as GraphicsLayerScope
                // Each axis is start + (end - start) * value, shifted 10px up-left; x from 0 to
                // 100 at value 0.5 gives translationX 40.
                pos.translationX = (unpackFloat1(color1) + (unpackFloat1(color2) - unpackFloat1(color1)) * animatable.value) - 10f
                pos.translationY = (unpackFloat2(color1) + (unpackFloat2(color2) - unpackFloat2(color1)) * animatable.value) - 10f
                // At 0.5 the layer is half transparent and scaled to 0.75; at 1 it is invisible
                // and half size.
                pos.alpha = 1f - animatable.value
                pos.scaleX = 1f - (animatable.value * 0.5f)
                pos.scaleY = 1f - (animatable.value * 0.5f)

                return Unit
            }
        }
    }
}
