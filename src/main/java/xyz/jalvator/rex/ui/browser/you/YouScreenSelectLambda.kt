/*
 * Callback that clears one state and stores a video in another; both classId branches do the same
 * thing, setting clearState to null before videoState receives the video.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.MutableState

import kotlin.Unit
import kotlin.jvm.functions.Function0

import xyz.jalvator.rex.domain.media.model.Video

/** YouScreenの fun YouScreen の lambda */
class YouScreenSelectLambda(
    val video: Video,
    val clearState: MutableState<Any?>,
    val videoState: MutableState<Any?>,
    val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                clearState.value = null
                videoState.value = video
            }
            else -> {
                clearState.value = null
                videoState.value = video
            }
        }
    }
}
