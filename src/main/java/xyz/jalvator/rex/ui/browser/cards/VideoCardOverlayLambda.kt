/*
 * Draws the overlay content of a video card as a composable lambda whose layout depends on which
 * constructor built it. Variant 0 emits a sequence of metadata chips for subtitle codecs, external
 * subtitle formats, file size, resolution or framerate, and modification date, each gated by a
 * UiSettings flag and by fields of the Video. Variant 1 treats its scope as a BoxScope and places
 * pill-shaped surfaces in the top-start and bottom-end corners. Every optional piece gets its own
 * replace group, and a branch that draws nothing still opens and ends an empty group, so the
 * composer records a balanced group for each slot.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding_3ABfNKs
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3._localMaterialTheme
import androidx.compose.material3.Surface_T9BRK9s
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.you.YouScreenVideoContentLambda
import xyz.jalvator.rex.ui.theme.pillShape

class VideoCardOverlayLambda : Function3<Any, GapComposer, Int, Unit> {

    // 0: metadata chips inside a FlowRow, 1: labels laid over the thumbnail box
    private val variant: Int
    private val video: Video
    private val showInfoChips: Boolean
    private val settings: UiSettings

    /**
     * Parameter order selects the variant: putting showInfoChips first builds the chip layout,
     * while putting settings first builds the corner-label layout.
     */
    constructor(showInfoChips: Boolean, video: Video, settings: UiSettings) {
        this.variant = 0
        this.showInfoChips = showInfoChips
        this.video = video
        this.settings = settings
    }

    /**
     * This takes the same three values as the other constructor but sets variant 1, so callers
     * must use this argument order to get the labels laid over the thumbnail.
     */
    constructor(settings: UiSettings, showInfoChips: Boolean, video: Video) {
        this.variant = 1
        this.settings = settings
        this.showInfoChips = showInfoChips
        this.video = video
    }

    override operator fun invoke(scope: Any, composer: GapComposer, changed: Int) {
        val video = this.video
        val showInfoChips = this.showInfoChips
        val settings = this.settings
        when (variant) {
            0 -> {
                // The chip body runs unless the changed flags report that nothing this lambda
                // depends on has changed; in that case the whole group is skipped at the bottom.
                if (composer.shouldExecute((changed and 0x11) != 16, 1 and changed)) {
                    if (showInfoChips) {
                        // Subtitle chips need both showInfoChips and subtitleIndicatorReady. If
                        // either is false, an empty group is recorded instead.
                        if (video.subtitleIndicatorReady) {
                            composer.startReplaceGroup(-916211378)
                            val subtitleCodec = video.subtitleCodec
                            // Embedded-subtitle chips also need a non-blank codec string, not just
                            // the embedded flag.
                            if (video.hasEmbeddedSubtitles && !subtitleCodec.isBlank()) {
                                composer.startReplaceGroup(-924171557)
                                // Splitting on single spaces leaves empty entries where spaces
                                // repeat, and the filter drops them. For example, "srt  ass"
                                // splits into ["srt", "", "ass"] and yields two tertiary-colored
                                // chips, srt and ass.
                                val codecs = subtitleCodec.split(" ").filter { !it.isBlank() }
                                for (codec in codecs) {
                                    val local = _localMaterialTheme
                                    MediaMetadataChip(
                                        text = codec,
                                        modifier = null,
                                        containerColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.tertiaryContainer,
                                        contentColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.onTertiaryContainer,
                                        textStyle = null,
                                        composer = composer,
                                        changed = 0x0,
                                        mask0 = 0x12
                                    )
                                }
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(-915835782)
                                composer.end(false)
                            }
                            // External subtitle formats are listed only for non-audio items, with
                            // one secondary-colored chip per entry. An empty list produces just
                            // the open and closed group.
                            if (!video.isAudio) {
                                composer.startReplaceGroup(-924171557)
                                for (format in video.matchingExternalSubtitleFormats) {
                                    val local = _localMaterialTheme
                                    MediaMetadataChip(
                                        text = format,
                                        modifier = null,
                                        containerColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.secondaryContainer,
                                        contentColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSecondaryContainer,
                                        textStyle = null,
                                        composer = composer,
                                        changed = 0x0,
                                        mask0 = 0x12
                                    )
                                }
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(-915500486)
                                composer.end(false)
                            }
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-915492550)
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(-915492550)
                        composer.end(false)
                    }
                    // The size chip is hidden when the setting is off or when the formatted size
                    // is "0 B" or "--". It passes Color.Unspecified for both colors, unlike the
                    // subtitle chips.
                    if (settings.showSizeChip && video.sizeFormatted != "0 B" && video.sizeFormatted != "--") {
                        composer.startReplaceGroup(-915392389)
                        MediaMetadataChip(
                            text = video.sizeFormatted,
                            modifier = null,
                            containerColor = Color.Unspecified,
                            contentColor = Color.Unspecified,
                            textStyle = null,
                            composer = composer,
                            changed = 0x0,
                            mask0 = 0x1E
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-915331846)
                        composer.end(false)
                    }
                    val res = video.resolution
                    // For "1920x1080@60" this yields "60". Without an @ the empty default is
                    // returned, so a value such as "--" gives an empty fps.
                    val fps = res.substringAfter("@", "")
                    val showFps = settings.showFramerateInResolution
                    // The resolution chip takes priority when it is enabled and the resolution is
                    // known. With showFps the full "1920x1080@60" is shown; otherwise
                    // substringBefore trims it to "1920x1080". Only when that chip is not shown
                    // can a standalone "60 FPS" chip appear, and only if framerate display is on
                    // and an fps part exists.
                    if (settings.showResolutionChip && res != "--") {
                        val displayText = if (showFps) res else res.substringBefore("@")
                        composer.startReplaceGroup(-915196283)
                        MediaMetadataChip(
                            text = displayText,
                            modifier = null,
                            containerColor = Color.Unspecified,
                            contentColor = Color.Unspecified,
                            textStyle = null,
                            composer = composer,
                            changed = 0x0,
                            mask0 = 0x1E
                        )
                        composer.end(false)
                    } else if (showFps && fps.length > 0) {
                        composer.startReplaceGroup(-914949120)
                        MediaMetadataChip(
                            text = "${fps} FPS",
                            modifier = null,
                            containerColor = Color.Unspecified,
                            contentColor = Color.Unspecified,
                            textStyle = null,
                            composer = composer,
                            changed = 0x0,
                            mask0 = 0x1E
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-914893382)
                        composer.end(false)
                    }
                    // The date chip needs the setting to be on and a positive dateModified; a zero
                    // or negative value skips it.
                    if (settings.showDateChip && video.dateModified > 0) {
                        composer.startReplaceGroup(-914828902)
                        val dateStr = run {
                            // dateModified is stored in seconds
                            val epoch = video.dateModified * 1000L
                            if (epoch > 0L) {
                                // The date is formatted as an abbreviated month name and a
                                // two-digit day in the device's default locale. A new formatter is
                                // created on every pass that reaches this point.
                                SimpleDateFormat("MMM dd", Locale.getDefault()).format(Date(epoch))
                            } else {
                                "--"
                            }
                        }
                        MediaMetadataChip(
                            text = dateStr,
                            modifier = null,
                            containerColor = Color.Unspecified,
                            contentColor = Color.Unspecified,
                            textStyle = null,
                            composer = composer,
                            changed = 0x0,
                            mask0 = 0x1E
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-914736646)
                        composer.end(false)
                    }
                } else {
                    // On a skipped pass, the composer keeps what this group emitted last time.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Variant 1 must be invoked with a BoxScope; any other scope type makes this cast
                // throw a ClassCastException.
                val boxScope = scope as BoxScope
                var changedFlags = changed
                // When the caller has not already reported whether the scope changed, the composer
                // is asked, and the answer is folded into the flags before the skip check.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(boxScope)) 4 else 2)
                }
                if (composer.shouldExecute((changedFlags and 0x13) != 18, 1 and changedFlags)) {
                    // The top-start label appears only when both the setting and showInfoChips are
                    // true. It is drawn in the theme's error container colors, inset by 6 from the
                    // aligned corner.
                    if (settings.showUnplayedOldVideoLabel && showInfoChips) {
                        composer.startReplaceGroup(1666023410)
                        val local = _localMaterialTheme
                        val errorContainer = (composer.consume(local) as MaterialTheme.Values).colorScheme.errorContainer
                        val onErrorContainer = (composer.consume(local) as MaterialTheme.Values).colorScheme.onErrorContainer
                        Surface_T9BRK9s(
                            padding_3ABfNKs(boxScope.align(Modifier, Alignment.TopStart), 6.0f),
                            pillShape,
                            errorContainer,
                            onErrorContainer,
                            0.0f,
                            2.0f,
                            null,
                            unplayedOldVideoLabelContent,
                            composer,
                            12779520,
                            80
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1666592570)
                        composer.end(false)
                    }
                    // The bottom-end pill is drawn on every non-skipped pass, with white content
                    // on black at 72% alpha. Its content lambda is remembered under a fixed key,
                    // so it keeps its identity across recompositions.
                    Surface_T9BRK9s(
                        padding_3ABfNKs(boxScope.align(Modifier, Alignment.BottomEnd), 6.0f),
                        pillShape,
                        Color.Black.copy(alpha = 0.72f),
                        Color.White,
                        0.0f,
                        0.0f,
                        null,
                        rememberComposableLambda(1083393773, YouScreenVideoContentLambda(video, 2), composer),
                        composer,
                        12586368,
                        112
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
