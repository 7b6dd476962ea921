/*
 * Picks the value a seekbar should show: while a drag is in progress it reports the drag value,
 * otherwise the animation's current value. Callers read it as a plain () -> Float, so every call
 * sees the latest state rather than a snapshot taken at construction.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

class SeekbarPositionLambda(val animatable: Animatable<Float, *>, val isDragging: MutableState<Boolean>, val dragValue: ParcelableSnapshotMutableFloatState, val variant: Int) : () -> Float {
	/**
	 * Every variant applies the same rule. For example, while dragging with dragValue 12.5 the
	 * result is 12.5.
	 */
	override fun invoke(): Float = when (variant) {
		0 -> {
			val isInternalDrag = isDragging.value
			if (isInternalDrag) dragValue.floatValue else (animatable.value as Number).toFloat()
		}
		1 -> {
			val isInternalDrag = isDragging.value
			if (isInternalDrag) dragValue.floatValue else (animatable.value as Number).toFloat()
		}
		2 -> {
			val isInternalDrag = isDragging.value
			if (isInternalDrag) dragValue.floatValue else (animatable.value as Number).toFloat()
		}
		3 -> {
			val isInternalDrag = isDragging.value
			if (isInternalDrag) dragValue.floatValue else (animatable.value as Number).toFloat()
		}
		else -> {
			val isInternalDrag = isDragging.value
			if (isInternalDrag) dragValue.floatValue else (animatable.value as Number).toFloat()
		}
	}
}
