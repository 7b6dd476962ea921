/*
 * Draws a 6 dp wide bar of the given height, colour and rounded shape, under a graphics layer
 * produced by RexPressLayerLambda from the float state.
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import xyz.jalvator.rex.ui.motion.RexPressLayerLambda

class SeekbarBoxLambda(val state: State<Float>, val height: Float, val color: Color, val shape: RoundedCornerShape) {
	@Composable
	operator fun invoke(sliderState: SliderState) {
		// Keyed on state, so the same layer block is reused across recompositions and is rebuilt
		// only when a different State object is passed in.
		val layerBlock = remember(state) { RexPressLayerLambda(state, 10) }
		// graphicsLayer comes first in the chain, so its transform covers the sized and filled
		// box.
		Box(Modifier.graphicsLayer(layerBlock).width(6.dp).height(height.dp).background(color, shape))
	}
}
