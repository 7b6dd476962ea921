/*
 * Draws the seekbar track: a full-width rounded background whose look depends on two appearance
 * preferences, with a Canvas on top that paints through SeekbarTrackDrawLambda. The preferences
 * are injected and collected as state, so toggling one recomposes and switches the style. The
 * drawing object is remembered and reused until one of its keys changes.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import org.koin.compose.koinInject

import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.utils.media.MediaFormatter

class SeekbarCanvasLambda(val trackHeight: Float, val readPosition: () -> Float, val enabled: Boolean, val chapters: ImmutableList<*>?, val isDragging: MutableState<Boolean>, val bufferedPosition: State<Float?>, val duration: Float, val previewPosition: State<Float?>, val trackColor: Color, val rangeStart: Float?, val rangeEnd: Float?, val pendingSeek: MutableState<Float?>, val dragPosition: ParcelableSnapshotMutableFloatState) {
	@Composable
	operator fun invoke(sliderState: SliderState) {
		val appearancePreferences = koinInject<AppearancePreferences>()
		val glassControls = MediaFormatter.collectAsState(appearancePreferences.enableGlassPlayerControls)
		val glassSeekbarBackground = MediaFormatter.collectAsState(appearancePreferences.enableGlassSeekbarBackground)
		// The glass look needs both preferences on; if either is off, the background falls back to
		// the theme colour.
		val isGlassEnabled = glassControls.value && glassSeekbarBackground.value
		// Half the height gives a pill shape; for example, trackHeight 8 gives 4 dp corners.
		val cornerRadius = trackHeight / 2f
		val modifier = Modifier.fillMaxWidth(1f).height(trackHeight.dp)
		val background = if (isGlassEnabled) Color.White.copy(alpha = 0.15f) else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
		Box(modifier.background(background, RoundedCornerShape(cornerRadius.dp))) {
			// isGlassEnabled is a key, so a preference toggle rebuilds the draw lambda.
			// pendingSeek and dragPosition are passed in but are not keys, so replacing only those
			// holder objects keeps the old lambda.
			val drawTrack = remember(sliderState, readPosition, enabled, chapters, isDragging, bufferedPosition, duration, previewPosition, isGlassEnabled, trackColor, rangeStart, rangeEnd) {
				SeekbarTrackDrawLambda(sliderState, readPosition, enabled, chapters, duration, isGlassEnabled, trackColor, rangeStart, rangeEnd, pendingSeek, dragPosition, isDragging, bufferedPosition, previewPosition)
			}
			// The Canvas fills the background box, so it draws within the same trackHeight-tall,
			// full-width area.
			Canvas(Modifier.fillMaxSize(), drawTrack)
		}
	}
}
