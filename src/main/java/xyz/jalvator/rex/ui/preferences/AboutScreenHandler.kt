/*
 * Implements several one-argument callbacks in one Function1. classId picks the branch, and both
 * the captured value and the argument are cast to the types that branch expects, so a mismatched
 * pair throws ClassCastException. The branches range from drawing and matching helpers to starting
 * network playback and switching video quality through mpv. Each branch returns at once, and any
 * longer work is handed to a coroutine scope or a dispose callback.
 */
package xyz.jalvator.rex.ui.preferences

import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.RadialGradient
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.domain.ytdl.model.VideoQuality
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserViewModel
import xyz.jalvator.rex.ui.browser.search.SearchViewModel
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.TrackNode
import xyz.jalvator.rex.ui.player.controls.SubtitleGrabHighlight

import `is`.xyz.jalvator.MPVLib

class AboutScreenHandler (private val classId: Int, private val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                (captured as RadialGradient).let { brush ->
                    val scope = p1 as DrawScope
                    // Radii are converted with the draw scope's density, and both axes use 28dp,
                    // so the corners are circular; drawRoundRect with no offset or size fills the
                    // whole drawing area.
                    val radiusX = with(scope) { 28.dp.toPx() }
                    val radiusY = with(scope) { 28.dp.toPx() }
                    scope.drawRoundRect(
                        brush = brush,
                        cornerRadius = CornerRadius(radiusX, radiusY)
                    )
                    return unit
                }
            }
            1 -> {
                (captured as VideoFolder).let { targetFolder ->
                    val folder = p1 as VideoFolder
                    return folder.path == targetFolder.path
                }
            }
            2 -> {
                (captured as NetworkBrowserViewModel).let { vm ->
                    val file = p1 as NetworkFile
                    // The play request runs in a coroutine tied to the view model's lifetime, so
                    // this returns Unit without waiting for it.
                    vm.viewModelScope.launch {
                        vm.enqueuePlay(file, singleFile = true)
                    }
                    return unit
                }
            }
            3 -> {
                (captured as SearchViewModel).let { vm ->
                    val query = p1 as String
                    vm.searchQuery.value = query
                    return unit
                }
            }
            4 -> {
                (captured as List<*>).let { sameFolder ->
                    val idx = p1 as Int
                    // An index at or past the end yields the marker string instead of a path; with
                    // three videos, index 3 returns "finished_end_card", and a negative index
                    // throws.
                    return if (idx < sameFolder.size) (sameFolder[idx] as Video).path else "finished_end_card"
                }
            }
            5 -> {
                (captured as Map<*, *>).let { tlByFile ->
                    val tl = p1 as TrackNode
                    // The lookup key is the track's external filename; with the entry "a.srt" to
                    // "English", that track comes back as a copy titled English, while a null
                    // filename, a missing key or a blank title leaves the track unchanged.
                    val tlEntry = tl.externalFilename?.let { tlByFile[it] as String? }
                    return if (tlEntry.isNullOrBlank()) tl else tl.copy(title = tlEntry)
                }
            }
            6 -> {
                (captured as SubtitleGrabHighlight).let { highlight ->
                    val scope = p1 as DisposableEffectScope
                    // The returned result removes the highlight view from its parent when the
                    // effect leaves composition; if the view is no longer attached to a ViewGroup,
                    // nothing is removed.
                    return scope.onDispose {
                        val p = highlight.parent
                        if (p is ViewGroup) {
                            p.removeView(highlight)
                        }
                    }
                }
            }
            else -> {
                (captured as Any?).let { activity ->
                    val quality = p1 as VideoQuality?
                    val act = activity as PlayerActivity?
                    val resolved = act?.currentResolvedStream
                    // Both the activity and its resolved stream must be present; otherwise the
                    // callback does nothing and returns Unit.
                    if (act != null && resolved != null) {
                        var playUrl = resolved.videoUrl
                        // A null quality means Auto: the resolved stream's own video URL is kept,
                        // and the current quality is set to the listed entry with that URL, or to
                        // null when none matches.
                        if (quality == null) {
                            // Switching back to Auto
                            val best = resolved.availableQualities.find { it.videoUrl == playUrl }
                            act.viewModel.currentVideoQuality.value = best
                            if (playUrl == null) return unit
                        } else {
                            act.viewModel.currentVideoQuality.value = quality
                            playUrl = quality.videoUrl
                            if (playUrl == null) return unit
                        }

                        val audioUrl = if (quality != null) quality.audioUrl else resolved.audioUrl
                        val isDash = (if (quality != null) quality.isDASH else resolved.isDASH()) && !audioUrl.isNullOrBlank()
                        var finalUrl = playUrl
                        if (isDash && !audioUrl.isNullOrBlank()) {
                            // EDL entries prefix each URL with its length in UTF-8 bytes as %len%,
                            // so separators inside the URL are read literally; a 20-byte video URL
                            // becomes %20% followed by the URL.
                            val vLen = playUrl.toByteArray(Charsets.UTF_8).size
                            val aLen = audioUrl.toByteArray(Charsets.UTF_8).size
                            finalUrl = "edl://!new_stream;!no_clip;!no_chapters;%$vLen%$playUrl;!new_stream;!no_clip;!no_chapters;%$aLen%$audioUrl"
                        }

                        // The position falls back from mpv's time-pos to the view model's position
                        // and then to 0.0; any Throwable from the native call counts as no value.
                        val currentPos = try { MPVLib.getPropertyDouble("time-pos") } catch (e: Throwable) { null } ?: (act.viewModel.getPos()?.toDouble() ?: 0.0)
                        val wasPaused = try { MPVLib.getPropertyBoolean("pause") } catch(e: Throwable) { null } ?: false

                        act.isQualitySwitching = true
                        act.viewModel._isLoadingFile.value = true
                        act.viewModel._isLoadingUrl.value = true
                        act.viewModel._isNetworkStream.value = true
                        if (currentPos > 0.0) {
                            act.viewModel._precisePosition.value = currentPos.toFloat()
                        }
                        act.pendingWebSubtitles = act.currentActiveWebSubtitles

                        // Paused at 12.5 seconds on a DASH stream, this yields
                        // "pause=yes,start=12.5,flatten-editions=yes"; at position 0 the start
                        // option is left out.
                        val optionsList = buildList {
                            add(if (wasPaused) "pause=yes" else "pause=no")
                            if (currentPos > 0.0) add("start=$currentPos")
                            if (isDash) add("flatten-editions=yes")
                        }
                        val options = optionsList.joinToString(",")

                        // The loadfile command is sent from a Default-dispatcher coroutine in the
                        // activity's lifecycle scope, off the main thread.
                        act.lifecycleScope.launch(Dispatchers.Default) {
                            if (quality != null) {
                                MPVLib.command("loadfile", finalUrl, "replace", "-1", options)
                            } else {
                                MPVLib.command("loadfile", finalUrl, "replace", "-1", options)
                            }
                        }

                        val label = if (quality != null) quality.label else act.getString(R.string.video_quality_auto)
                        Toast.makeText(act, act.getString(R.string.video_quality) + ": " + label, Toast.LENGTH_SHORT).show()
                    }
                    return unit
                }
            }
        }
    }
}
