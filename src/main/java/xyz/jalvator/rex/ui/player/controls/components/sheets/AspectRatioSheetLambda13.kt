/*
 * Steps a float down (classId 0) or up (any other classId) by step and hands the result to
 * onChange, clamped so it never leaves range.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.ranges.ClosedFloatingPointRange

class AspectRatioSheetLambda13(
	private val onChange: Function1<Float, Unit>,
	private val value: Float,
	private val step: Float,
	private val range: ClosedFloatingPointRange<Float>,
	private val classId: Int,
) : Function0<Unit> {
	override fun invoke() {
		when (classId) {
			0 -> {
										val next = value - step
										onChange(if (next < range.start) range.start else next)
									}

			else -> {
										// Example: value 0.9, step 0.25 and range -1..1 give 1.15,
										// which is clamped to 1.0.
										val next = value + step
										onChange(if (next > range.endInclusive) range.endInclusive else next)
									}
		}
	}
}
