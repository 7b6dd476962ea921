/*
 * Runs one of fourteen single-argument callbacks, picked by classId, each casting captured and arg
 * to the types its branch expects. The branches toggle automatic updates, filter lists, insert
 * into sets, compare folders, draw Compose shapes, set semantics, seek the mini-player, start
 * network playback, set search input, look up playlist paths, title tracks, dispose effects,
 * switch video quality and match CJK fonts. The casts are unchecked, so each caller must pair a
 * classId with the matching captured and argument types. Quality switching uses the private edlUrl
 * helper to merge separate audio and video streams.
 */
package xyz.jalvator.rex.ui.preferences

import android.widget.Toast

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.RadialGradient
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope

import `is`.xyz.jalvator.MPVLib

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.domain.ytdl.model.VideoQuality
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserViewModel
import xyz.jalvator.rex.ui.browser.search.SearchViewModel
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.TrackNode
import xyz.jalvator.rex.ui.player.controls.SubtitleGrabHighlight
import xyz.jalvator.rex.utils.media.SystemCjkFontResolver.CjkRegion
import xyz.jalvator.rex.utils.media.SystemCjkFontResolver.FontCandidate
import xyz.jalvator.rex.utils.storage.ExclusionFolder
import xyz.jalvator.rex.utils.update.UpdateViewModel

// Single-argument callbacks shared by several screens; [classId] selects the behaviour
// and [captured] holds the value the callback closes over.
class AboutScreenLambda(
  val classId: Int,
  val captured: Any?,
) : (Any?) -> Any? {
  /**
   * Side-effect branches return Unit, and predicates and mappers return their value; any classId
   * outside 0 to 13 falls to the font-matching else branch.
   */
  override fun invoke(arg: Any?): Any? {
    when (classId) {
      0 -> {
        val model = captured as UpdateViewModel?
        val enabled = arg as Boolean
        if (model != null) {
          // The preference is saved before the observable flag changes, and an update check starts
          // only when the toggle turns on.
          model.prefs.edit().putBoolean("auto_update", enabled).apply()
          model._isAutoUpdateEnabled.value = enabled
          if (enabled) {
            model.checkForUpdate(false)
          }
        }
        return Unit
      }

      1 -> {
        @Suppress("UNCHECKED_CAST")
        val predicate = captured as (Any?) -> Boolean
        // Returns a new list of only the elements the captured predicate accepts, so an empty
        // input gives an empty list.
        return (arg as List<*>).filter { predicate(it) }
      }

      2 -> {
        @Suppress("UNCHECKED_CAST")
        val buttons = captured as LinkedHashSet<PlayerButton>
        // Returns true only when the button was not already present; LinkedHashSet keeps insertion
        // order, so the first add fixes the button's position.
        return buttons.add(arg as PlayerButton)
      }

      3 -> {
        val folder = captured as VideoFolder
        // Two folders match on path alone, whatever their other fields hold.
        return (arg as VideoFolder).path == folder.path
      }

      4 -> {
        val scheme = captured as ColorScheme
        with(arg as DrawScope) {
          // The radius is reduced by half the stroke because the stroke is centred on it; at
          // density 1 a 48 px canvas gives radius 24 - 1.5 = 22.5, so the 3 px ring stays inside.
          val halfStroke = 3.dp.toPx() / 2f
          drawCircle(
            color = scheme.surfaceContainerHighest,
            radius = size.minDimension / 2f - halfStroke,
            style = Stroke(width = 3.dp.toPx()),
          )
        }
        return Unit
      }

      5 -> {
        val manager = captured as MiniPlayerStateManager
        // The slider value is in milliseconds, so 12345.6 truncates to 12345 ms and mpv receives
        // 12.345 seconds.
        val positionMs = (arg as Float).toLong()
        try {
          MPVLib.setPropertyDouble("time-pos", positionMs / 1000.0)
        } catch (e: Throwable) {
          // Seeking is best effort; the state is updated regardless.
        }
        // update applies the copy atomically and changes only position, leaving the rest of the
        // mini-player state as it was.
        manager._state.update { it.copy(position = positionMs) }
        return Unit
      }

      6 -> {
        val model = captured as NetworkBrowserViewModel
        val file = arg as NetworkFile
        // playFile runs in viewModelScope, so it continues after this callback returns and is
        // cancelled when the view model is cleared.
        model.viewModelScope.launch {
          model.playFile(file)
        }
        return Unit
      }

      7 -> {
        val model = captured as SearchViewModel
        model.searchQuery.value = arg as String
        return Unit
      }

      8 -> {
        val videos = captured as List<*>
        val index = arg as Int
        // An index past the end returns a marker string instead of a path, so with three videos
        // index 3 gives finished_end_card.
        return if (index < videos.size) (videos[index] as Video).path else "finished_end_card"
      }

      9 -> {
        @Suppress("UNCHECKED_CAST")
        val titles = captured as Map<String, String?>
        val node = arg as TrackNode
        // Only tracks with an external filename are looked up, and a missing or blank title leaves
        // the node unchanged.
        val title = node.externalFilename?.let { titles[it] }
        // External tracks get the display title known for their file
        return if (!title.isNullOrBlank()) node.copy(title = title) else node
      }

      10 -> {
        val highlight = captured as SubtitleGrabHighlight
        // Returns the DisposableEffectResult, so the highlight is cleared when the effect leaves
        // composition or its keys change.
        return (arg as DisposableEffectScope).onDispose {
          highlight.clear()
        }
      }

      11 -> {
        val activity = captured as PlayerActivity?
        val quality = arg as VideoQuality?
        if (activity != null) {
          val stream = activity.currentResolvedStream
          if (stream != null) {
            var url: String
            val useEdl: Boolean
            if (quality == null) {
              // "Auto": go back to the stream's own URLs
              val streamUrl = stream.videoUrl
              val autoQuality = stream.availableQualities.firstOrNull { it.videoUrl == streamUrl }
              activity.viewModel.currentVideoQuality.value = autoQuality
              // Without a video URL the switch stops here, although the quality value has already
              // been set.
              url = streamUrl ?: return Unit
              val audioUrl = stream.audioUrl
              useEdl = stream.isDASH() && !audioUrl.isNullOrBlank()
              if (useEdl && !audioUrl.isNullOrBlank()) {
                url = edlUrl(url, audioUrl)
              }
            } else {
              activity.viewModel.currentVideoQuality.value = quality
              url = quality.videoUrl ?: return Unit
              val audioUrl = quality.audioUrl
              useEdl = quality.isDASH && !audioUrl.isNullOrBlank()
              if (useEdl && !audioUrl.isNullOrBlank()) {
                url = edlUrl(url, audioUrl)
              }
            }

            // mpv's own time is preferred; if reading it throws, the view model's pos is used, and
            // 0 when pos is null.
            val position =
              runCatching { MPVLib.getPropertyDouble("time-pos") }.getOrNull()
                ?: (activity.viewModel.pos ?: 0).toDouble()
            val wasPaused = runCatching { MPVLib.getPropertyBoolean("pause") }.getOrNull() ?: false

            // Loading flags and the resume position are set before the reload begins, and a zero
            // position is neither stored nor passed as start.
            activity.isQualitySwitching = true
            val model = activity.viewModel
            model._isLoadingFile.value = true
            model._isLoadingUrl.value = true
            model._isNetworkStream.value = true
            if (position > 0.0) {
              model._precisePosition.value = position.toFloat()
            }
            // The active web subtitles are kept in the pending slot across the reload.
            activity.pendingWebSubtitles = activity.currentActiveWebSubtitles

            // A paused stream at 42.5 s played through EDL gives
            // pause=yes,start=42.5,flatten-editions=yes.
            val options =
              buildList {
                add(if (wasPaused) "pause=yes" else "pause=no")
                if (position > 0.0) {
                  add("start=$position")
                }
                if (useEdl) {
                  add("flatten-editions=yes")
                }
              }.joinToString(",")

            // loadfile replaces the current file on Dispatchers.Default within the activity's
            // lifecycle scope, and the toast below is shown without waiting for it.
            activity.lifecycle.coroutineScope.launch(Dispatchers.Default) {
              MPVLib.command(arrayOf("loadfile", url, "replace", "-1", options))
            }

            val label =
              if (quality != null) {
                quality.label
              } else {
                activity.getString(R.string.video_quality_auto)
              }
            Toast
              .makeText(activity, activity.getString(R.string.video_quality) + ": " + label, Toast.LENGTH_SHORT)
              .show()
          }
        }
        return Unit
      }

      12 -> {
        val gradient = captured as RadialGradient
        with(arg as DrawScope) {
          drawRoundRect(
            brush = gradient,
            cornerRadius = CornerRadius(28.dp.toPx(), 28.dp.toPx()),
          )
        }
        return Unit
      }

      13 -> {
        val folder = captured as ExclusionFolder
        (arg as SemanticsPropertyReceiver).contentDescription = folder.name
        return Unit
      }

      else -> {
        val region = captured as CjkRegion
        val candidate = arg as FontCandidate
        // Tags are lowercased with the root locale so that matching ignores case on every device
        // language, turning zh-Hant-HK into zh-hant-hk.
        val tags = candidate.localeTags.map { it.lowercase(Locale.ROOT) }

        val isSimplified =
          tags.any { it == "zh-hans" || it.startsWith("zh-hans-") || it == "zh-cn" || it == "zh-sg" }
        val isTraditional =
          tags.any {
            it == "zh-hant" || it.startsWith("zh-hant-") || it == "zh-tw" || it == "zh-hk" ||
              it == "zh-mo" || it == "zh-bopo"
          }
        val isJapanese = tags.any { it == "ja" || it.startsWith("ja-") }
        val isKorean = tags.any { it == "ko" || it.startsWith("ko-") }

        // Only fonts that cover exactly one CJK script match a region
        val scriptCount = listOf(isSimplified, isTraditional, isJapanese, isKorean).count { it }
        // A font tagged both ja and ko counts 2, and one with no CJK tag counts 0, so neither
        // matches any region.
        if (scriptCount != 1) {
          return false
        }
        // Ordinal 3 accepts traditional fonts without a zh-hk or zh-mo tag, and ordinal 4 accepts
        // those with such a tag or without zh-tw; tags zh-hant and zh-hk fail 3 and pass 4.
        return when (region.ordinal) {
          0 -> isJapanese
          1 -> isKorean
          2 -> isSimplified
          3 -> isTraditional && tags.none { it == "zh-hk" || it == "zh-mo" }
          4 -> isTraditional && (tags.any { it == "zh-hk" || it == "zh-mo" } || tags.none { it == "zh-tw" })
          else -> throw NoWhenBranchMatchedException()
        }
      }
    }
  }

  // Combines separate video and audio URLs into one mpv EDL stream.
  private fun edlUrl(
    videoUrl: String,
    audioUrl: String,
  ): String {
    // Lengths are counted in UTF-8 bytes because the %length% prefix makes mpv read exactly that
    // many bytes, so URLs containing semicolons or commas stay whole; a 20-byte URL is written as
    // %20%.
    val videoLength = videoUrl.toByteArray(Charsets.UTF_8).size
    val audioLength = audioUrl.toByteArray(Charsets.UTF_8).size
    return "edl://!new_stream;!no_clip;!no_chapters;%" + videoLength + "%" + videoUrl +
      ";!new_stream;!no_clip;!no_chapters;%" + audioLength + "%" + audioUrl
  }
}
