/*
 * Click handler for one video on the You screen that first updates a state and then either plays
 * the video or shares it, with classId choosing the branch.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlin.Unit
import kotlin.jvm.functions.Function0

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.utils.media.MediaUtils

/** YouScreenの fun YouScreen の lambda */
class YouScreenActionLambda(
    val video: Video,
    val context: Context,
    val state: MutableState<Any?>,
    val classId: Int,
) : Function0<Unit> {
    /**
     * This secondary constructor fixes classId to 1, the branch that sets state to false and
     * shares only this video.
     */
    constructor(context: Context, video: Video, state: MutableState<Any?>) : this(video, context, state, 1)

    override fun invoke() {
        when (classId) {
            0 -> {
                state.value = null

                MediaUtils.playFile(video, context, "you_tab")

            }
            1 -> {
                state.value = false

                MediaUtils.shareVideos(context, listOf(video))

            }
            else -> {
                state.value = null

                MediaUtils.shareVideos(context, listOf(video))

            }
        }
    }
}
