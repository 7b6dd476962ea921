/*
 * Supplies composable content for the playlist dialogs, chosen by classId. Id 0 draws a padded
 * confirmation sentence that names the playlist and its file count, then returns Unit. Any other
 * id reads name as animation property values and target as a transition segment, and returns one
 * finite animation spec. That spec is built per timestamp from keyframes, made repeatable if
 * needed, merged into a CombinedSpec, and reversed when the segment's target state is false.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.graphics.vector.CombinedSpec
import androidx.compose.animation.graphics.vector.Keyframe
import androidx.compose.animation.graphics.vector.PropertyValues
import androidx.compose.animation.graphics.vector.PropertyValuesHolderColor
import androidx.compose.animation.graphics.vector.PropertyValuesHolderFloat
import androidx.compose.animation.graphics.vector.ReversedSpec
import androidx.compose.animation.graphics.vector.Timestamp
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import xyz.jalvator.rex.preview.R

class PlaylistDetailContentLambda(
	val name: Any,
	val count: Int,
	val classId: Int,
) : Function3<Any?, GapComposer, Int, Any?> {
	override fun invoke(target: Any?, composer: GapComposer, changed: Int): Any? {
		// classId 0 renders the removal confirmation text, any other id builds an animation spec
		when (classId) {
			0 -> {
				val playlistName = name as String
				// shouldExecute decides from the changed bits whether the text must be redrawn;
				// otherwise the whole group is skipped and the previous text stays.
				if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
					// The noun follows count: 1 gives "file", while 0 or 2 give "files", so the
					// sentence reads naturally for any count.
					val text = TransactorKt.stringResource(
						R.string.remove_from_playlist_confirm,
						arrayOf<Any>(playlistName, if (count == 1) "file" else "files"),
						composer
					)
					val local = MaterialThemeKt._localMaterialTheme
					val bodyLarge = (composer.consume(local) as MaterialTheme.Values).typography.bodyLarge
					val weight = FontWeight.Medium
					val onSecondaryContainer = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSecondaryContainer
					TextKt.Text_Nvy7gAk(
						text, OffsetKt.padding_3ABfNKs(Modifier.Companion, 16.0f),
						onSecondaryContainer, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, bodyLarge,
						composer, 1572912, 0, 131000
					)
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}

			else -> {
				val values = name as PropertyValues<*>
				val segment = target as Transition.Segment<*>
				// The replace group opened here must be closed by the end call before the spec is
				// returned.
				composer.startReplaceGroup(431650961)
				val timestamps = values.timestamps
				val specs = ArrayList<Pair<Int, FiniteAnimationSpec<Any?>>>(timestamps.size)
				// Each timestamp becomes one pair of start time and spec, kept in the order of
				// values.timestamps.
				for (index in 0 until timestamps.size) {
					val timestamp = timestamps[index] as Timestamp<*>
					val time = timestamp.timeMillis
					val duration = timestamp.durationMillis
					val holder = timestamp.holder
					val keyframesSpec: KeyframesSpec<Any?>
					if (holder is PropertyValuesHolderFloat) {
						val config = KeyframesSpec.KeyframesSpecConfig<Any?>()
						config.durationMillis = duration
						val keyframes = holder.animatorKeyframes
						for (k in 0 until keyframes.size) {
							val keyframe = keyframes[k] as Keyframe<*>
							// A keyframe's offset is its fraction of this timestamp's duration,
							// truncated to whole milliseconds: fraction 0.25 of 400 ms lands at
							// 100 ms, and 0.333 of 100 ms lands at 33 ms. Each keyframe keeps its
							// own interpolator as easing.
							config.at((keyframe.fraction * duration).toInt(), keyframe.value).easing = keyframe.interpolator
						}
						keyframesSpec = KeyframesSpec(config)
					} else {
						// Only float and color holders are handled; any other holder type stops
						// spec building with a RuntimeException.
						if (holder !is PropertyValuesHolderColor) {
							throw RuntimeException("Unexpected value type: $holder")
						}
						val config = KeyframesSpec.KeyframesSpecConfig<Any?>()
						config.durationMillis = duration
						val keyframes = holder.animatorKeyframes
						for (k in 0 until keyframes.size) {
							val keyframe = keyframes[k] as Keyframe<*>
							config.at((duration * keyframe.fraction).toInt(), keyframe.value).easing = keyframe.interpolator
						}
						keyframesSpec = KeyframesSpec(config)
					}
					var spec: FiniteAnimationSpec<Any?> = keyframesSpec
					var repeatCount = timestamp.repeatCount
					// A repeat count of zero leaves the plain keyframes spec. A count of 2 becomes
					// 3 iterations, and timestamp.repeatMode picks restart or reverse.
					if (repeatCount != 0) {
						// -1 means infinite, otherwise the extra runs are added to the first one
						repeatCount = if (repeatCount == -1) Int.MAX_VALUE else repeatCount + 1
						spec = ArcSplineKt.`repeatable_91I0pcU$default`(repeatCount, keyframesSpec, timestamp.repeatMode, 0L, 8)
					}
					specs.add(Pair(time, spec))
				}
				// CombinedSpec receives every pair, so each timestamp's spec starts at its own
				// timeMillis.
				val combined: FiniteAnimationSpec<Any?> = CombinedSpec(specs)
				// The cast requires a Boolean target state. False plays the combined spec
				// reversed, with count passed to ReversedSpec; true plays it forward unchanged.
				val res: FiniteAnimationSpec<Any?> =
					if (!(segment.targetState as Boolean)) ReversedSpec(combined, count) else combined
				composer.end(false)
				return res
			}
		}
	}
}
