/*
 * Packs many unrelated one-argument callbacks into one Function1, with `classId` choosing the
 * body. The bodies read DecoderPreferences filter values, build list keys from videos, folders and
 * recently played items, set graphics-layer offsets, push volume, decoder and speed changes to mpv
 * through MPVLib, and build the segment-change transition. Instances with ids 27 and 28 serve as
 * offset functions for the transition built by id 26.
 */
package xyz.jalvator.rex.ui.player

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.ui.graphics.GraphicsLayerScope

import dev.vivvvek.seeker.Segment

import `is`.xyz.jalvator.MPVLib

import xyz.jalvator.rex.di.DomainModuleFunction
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem
import xyz.jalvator.rex.ui.player.controls.components.sheets.toFixed

/** Single-argument function whose body is selected by [classId]. */
class VideoFilterLambda(val classId: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Every branch casts `value` unchecked, so a wrong argument type throws
        // ClassCastException. Ids 1, 2, 4, 10 and 11, and any id not listed, do nothing and return
        // Unit.
        return when (classId) {
            0 -> (value as DecoderPreferences).brightnessFilter
            1 -> Unit
            2 -> Unit
            3 -> {
                // The prefix keeps keys distinct when a video and a playlist share an id. For
                // example, video 7 gives "video_7" and playlist 7 gives "playlist_7".
                when (val item = value as RecentlyPlayedItem) {
                    is RecentlyPlayedItem.VideoItem -> "video_" + item.video.id
                    is RecentlyPlayedItem.PlaylistItem -> "playlist_" + item.playlist.id
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> Unit
            5 -> (value as FileSystemItem.Folder).path
            6 -> (value as Video).id
            7 -> {
                val scope = value as GraphicsLayerScope
                // Both offsets are in pixels, so this moves the layer one pixel right and one
                // pixel down.
                scope.translationX = 1.0f
                scope.translationY = 1.0f
                Unit
            }
            8 -> (value as Video).id
            9 -> (value as Video).path
            10 -> Unit
            11 -> Unit
            12 -> {
                // Adding the timestamp keeps repeat plays of the same item apart. For example,
                // video 7 played at 1000 and at 2000 yields "video_7_1000" and "video_7_2000".
                when (val item = value as RecentlyPlayedItem) {
                    is RecentlyPlayedItem.VideoItem -> "video_" + item.video.id + "_" + item.timestamp
                    is RecentlyPlayedItem.PlaylistItem -> "playlist_" + item.playlist.id + "_" + item.timestamp
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            13 -> (value as DecoderPreferences).debandIterations
            14 -> (value as DecoderPreferences).debandThreshold
            15 -> (value as DecoderPreferences).debandRange
            16 -> (value as DecoderPreferences).debandGrain
            17 -> {
                val volume = value as Float
                // mpv's multiply command scales the current volume by the factor instead of
                // setting it. A value of 0.5 sends "0.5" and halves the volume.
                MPVLib.command(arrayOf("multiply", "volume", volume.toString()))
                Unit
            }
            18 -> (value as TrackNode).isAudio
            19 -> (value as DecoderPreferences).saturationFilter
            20 -> (value as DecoderPreferences).contrastFilter
            21 -> (value as DecoderPreferences).gammaFilter
            22 -> (value as DecoderPreferences).hueFilter
            23 -> (value as DecoderPreferences).sharpnessFilter
            24 -> {
                val decoder = value as Decoder
                // Each decoder choice is applied by writing its string value to mpv's hwdec
                // property.
                MPVLib.setPropertyString("hwdec", decoder.value)
                Unit
            }
            25 -> {
                MPVLib.setPropertyFloat("speed", (value as Float).toFixed(2))
                Unit
            }
            26 -> {
                // Slide in the direction the current segment moved
                val scope = value as AnimatedContentTransitionScope<*>
                // A later start means the new segment is ahead. In that case the outgoing
                // content's target offset comes from id 27, which negates the height (120 becomes
                // -120), so it leaves upward. Otherwise id 28 makes the incoming content start at
                // minus its height, so it enters from above.
                val transform = if ((scope.targetState as Segment).start > (scope.initialState as Segment).start) {
                    (slideInVertically(initialOffsetY = DomainModuleFunction(21) as (Int) -> Int) + fadeIn()) togetherWith
                        (slideOutVertically(targetOffsetY = VideoFilterLambda(27) as (Int) -> Int) + fadeOut())
                } else {
                    (slideInVertically(initialOffsetY = VideoFilterLambda(28) as (Int) -> Int) + fadeIn()) togetherWith
                        (slideOutVertically(targetOffsetY = DomainModuleFunction(21) as (Int) -> Int) + fadeOut())
                }
                // With clip = false, content sliding during a size change is drawn outside the
                // container bounds instead of being cut off.
                transform using SizeTransform(clip = false)
            }
            // Ids 27 and 28 both negate the full height they are given, which places content one
            // full height above its slot.
            27 -> -(value as Int)
            28 -> -(value as Int)
            else -> Unit
        }
    }
}
