/*
 * Draws a Material3 slider thumb as a 6 dp wide bar that is `height` dp tall, filled with the
 * given color and shape. The bar is scaled uniformly by the progress state.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class SeekbarLambda2(
    private val progress: State<Float>,
    private val height: Float,
    private val color: Color,
    private val shape: RoundedCornerShape,
) {
    @Composable
    operator fun invoke(state: SliderState) {
        // The layer block is remembered with the progress State object as its key, not the value
        // inside it. progress.value is read inside the block during the layer phase, so a change
        // in value rescales the thumb without rebuilding the block.
        val layerBlock =
            remember<GraphicsLayerScope.() -> Unit>(progress) {
                {
                    // Both axes use the same factor. For example, 0.5 shrinks the bar to 3 dp wide
                    // and half its height, around the layer's default centre origin.
                    scaleX = progress.value
                    scaleY = progress.value
                }
            }
        Box(
            modifier = Modifier
                .graphicsLayer(layerBlock)
                .width(6f.dp)
                .height(height.dp)
                .background(color, shape),
        )
    }
}
