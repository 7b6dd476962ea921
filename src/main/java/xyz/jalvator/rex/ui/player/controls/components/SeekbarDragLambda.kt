/*
 * Computes a drag-related float from a base position. It returns the base position itself when the
 * drag is inactive, a pixel offset in relative mode, and a plain position difference otherwise.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

class SeekbarDragLambda(val dragInfo: Pair<Boolean, Boolean>, val position: Float, val relativeMode: Boolean, val readPosition: () -> Float, val dragDeltaSeconds: Float?, val getSecondsPerPixel: () -> Float, val isDragging: MutableState<Boolean>, val dragPosition: ParcelableSnapshotMutableFloatState) : () -> Float {
	override fun invoke(): Float {
		// Only the second flag of dragInfo is read; the first has no effect here.
		val isActive = dragInfo.component2()
		var delta = position
		if (isActive) {
			if (relativeMode) {
				val isInternalDrag = isDragging.value
				val referencePosition = if (isInternalDrag) dragPosition.floatValue else readPosition()
				val manualDelta = dragDeltaSeconds
				// A positive override replaces the base position as the target
				val target = manualDelta?.takeIf { it > 0.0F } ?: position
				// Clamping to 0.05..100 keeps the divisor away from zero. For example, target 30,
				// reference 20 and 0.5 seconds per pixel give (30 - 20) / 0.5 = 20.
				val secondsPerPixel = getSecondsPerPixel().coerceIn(0.05f, 100.0f)
				delta = (target - referencePosition) / secondsPerPixel
			} else {
				// For example, readPosition 42 with position 40 gives 2.
				delta = readPosition() - position
			}
		}
		return delta
	}
}
