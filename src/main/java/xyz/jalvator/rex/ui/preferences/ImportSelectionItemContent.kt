/*
 * Renders single rows for lazy lists. Each class is built with its list, selection state and
 * callbacks, and its composable invoke(scope, index) reads the element at index with plain
 * indexing, so index must lie within the list, then draws one card for it. Rows never change state
 * themselves. They report taps only through the constructor callbacks, so the caller owns
 * selection and passes the new state in when the row is rebuilt.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.domain.ytdl.model.VideoQuality
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.cards.NetworkVideoCard
import xyz.jalvator.rex.ui.player.controls.components.sheets.QualityCard

/**
 * Each pair holds a slot number and the button offered for that slot. selectedSlots holds the slot
 * numbers the user picked, and currentSlots holds the buttons already stored, indexed by slot
 * number, which is used to warn about overwrites.
 */
internal class ImportSelectionItemContent(
    private val items: List<Pair<Int, CustomButton>>,
    private val selectedSlots: Set<Int>,
    private val currentSlots: List<CustomButton?>,
    private val onSlotToggle: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // slotIndex is the slot number, not the row position, so row 0 can show slot 5. For
        // example, slotIndex 2 gives "3L" and slotIndex 5 gives "2R".
        val (slotIndex, button) = items[index]
        // Slots 0..3 are the left-side buttons, 4..7 the right-side ones
        val label =
            if (slotIndex < 4) {
                (slotIndex + 1).toString() + "L"
            } else {
                (slotIndex - 3).toString() + "R"
            }
        val isSelected = slotIndex in selectedSlots
        // getOrNull yields null past the end of currentSlots, so an empty or short list shows no
        // overwrite warning for the missing slots instead of throwing.
        val hasExisting = currentSlots.getOrNull(slotIndex) != null
        // The colour split at 4 matches the L/R split of the label, so left and right slots stay
        // visually distinct.
        val slotColor =
            if (slotIndex < 4) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.tertiary
            }
        // Clicking the card and ticking the checkbox both call onSlotToggle with the same slot.
        // Neither changes isSelected here, so the highlight only updates once the caller rebuilds
        // this row with a new selectedSlots.
        Card(
            onClick = {
                onSlotToggle(slotIndex)
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.0.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor =
                        if (isSelected) {
                            MaterialTheme.colorScheme.primaryContainer
                                .copy(alpha = 0.5f)
                        } else {
                            MaterialTheme.colorScheme.surfaceContainerLow
                        },
                ),
            border =
                if (isSelected) {
                    BorderStroke(
                        2.0.dp,
                        MaterialTheme.colorScheme.primary,
                    )
                } else {
                    null
                },
        ) {
            Column(
                modifier = Modifier.padding(16.0.dp),
                verticalArrangement = Arrangement.spacedBy(8.0.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The checked state comes only from selectedSlots and never from local state,
                    // so it cannot drift from the card's border and fill.
                    Checkbox(
                        checked = isSelected,
                        onCheckedChange = { onSlotToggle(slotIndex) },
                    )
                    Surface(
                        color = slotColor,
                        shape = RoundedCornerShape(8.0.dp),
                        modifier = Modifier.padding(end = 12.0.dp),
                    ) {
                        Text(
                            text = label,
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.surface,
                            modifier = Modifier.padding(horizontal = 8.0.dp, vertical = 4.0.dp),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    // weight(1f) gives the name all leftover width, which pushes the overwrite tag
                    // to the right edge. A blank or whitespace-only name shows the fallback text.
                    Text(
                        text = button.name.ifBlank { "Unnamed Button" },
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.weight(1.0f),
                    )
                    // The tag depends on whether the slot is already occupied, not on selection,
                    // so it stays visible on unselected rows as a warning.
                    if (hasExisting) {
                        Surface(
                            color = MaterialTheme.colorScheme.surfaceVariant,
                            shape = RoundedCornerShape(6.0.dp),
                        ) {
                            Text(
                                text = "Will overwrite",
                                style = MaterialTheme.typography.labelSmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                modifier = Modifier.padding(horizontal = 6.0.dp, vertical = 2.0.dp),
                            )
                        }
                    }
                }
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 1.0.dp),
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
                Surface(
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(6.0.dp),
                ) {
                    // The content is shown verbatim in a monospace font so the user can see
                    // exactly what will be imported.
                    Text(
                        text = button.content,
                        style =
                            MaterialTheme.typography.bodyMedium.copy(
                                fontFamily = FontFamily.Monospace,
                            ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.padding(8.0.dp),
                    )
                }
            }
        }
    }
}

/**
 * connection is read through MutableState.value during composition, so the row recomposes when the
 * connection is set or cleared.
 */
internal class NetworkFileItemContent(
    private val files: List<NetworkFile>,
    private val connection: MutableState<NetworkConnection?>,
    private val uiSettings: UiSettings,
    private val onFileClick: (NetworkFile) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val file = files[index]
        val currentConnection = connection.value
        // Files can only be shown once a connection is available
        if (currentConnection != null) {
            NetworkVideoCard(
                file,
                currentConnection,
                uiSettings,
                { onFileClick(file) },
                RoundedCornerShape(2.0.dp),
            )
        }
    }
}

/**
 * indexedContent takes priority when it is given. It receives the row position, the item and
 * onItemAction. Otherwise only content(item) runs and onItemAction is never passed on.
 */
internal class IndexedListItemContent<T>(
    private val items: List<T>,
    private val indexedContent: (@Composable (Int, T, () -> Unit) -> Unit)?,
    private val onItemAction: () -> Unit,
    private val content: @Composable (T) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        if (indexedContent != null) {
            indexedContent(index, item, onItemAction)
        } else {
            content(item)
        }
    }
}

internal class QualityItemContent(
    private val qualities: List<VideoQuality>,
    private val selectedQuality: VideoQuality?,
    private val onQualitySelected: (VideoQuality) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val quality = qualities[index]
        // Matching is by id rather than by object equality, so a new instance with the same id
        // still shows as selected. A null selectedQuality marks no row as selected.
        val isSelected = selectedQuality?.id == quality.id
        val codec = quality.codec
        // Parts are joined with a bullet that is added only when something precedes it. For
        // example, codec "avc1", fps 60 and bitrate 2_500_000 give "avc1 • 60fps • 2.5 Mbps". An
        // fps below 50 is left out.
        val details =
            buildString {
                if (!codec.isNullOrBlank()) {
                    append(codec)
                }
                if (quality.fps >= 50) {
                    if (isNotEmpty()) {
                        append(" \u2022 ")
                    }
                    append("${quality.fps}fps")
                }
                if (quality.bitrate > 0L) {
                    if (isNotEmpty()) {
                        append(" \u2022 ")
                    }
                    // Below 1 Mbps the value falls back to whole kilobits using integer division.
                    // For example, 800_000 gives "800 Kbps", and 1_500 gives "1 Kbps".
                    // String.format uses the default locale, so the decimal separator may differ.
                    val mbps = quality.bitrate / 1e6
                    if (mbps >= 1.0) {
                        append(String.format("%.1f Mbps", mbps))
                    } else {
                        append("${quality.bitrate / 1000L} Kbps")
                    }
                }
                if (quality.isAudioOnly) {
                    if (isNotEmpty()) {
                        append(" \u2022 ")
                    }
                    append("Audio Stream")
                }
            }
        // Resolution badge derived from the stream height
        val badge =
            if (quality.isAudioOnly) {
                "AUDIO"
            } else {
                // The checks run from highest to lowest, so the first threshold met wins. For
                // example, 1080 gives "FHD", 480 gives "SD", and a height of 0 or less gives an
                // empty badge.
                val height = quality.height
                when {
                    height >= 2160 -> "4K"
                    height >= 1440 -> "2K"
                    height >= 1080 -> "FHD"
                    height >= 720 -> "HD"
                    height > 0 -> "SD"
                    else -> ""
                }
            }
        // A blank detail line is passed as null. A tap first reports the chosen quality and then
        // dismisses, in that order.
        QualityCard(
            quality.label,
            details.ifBlank { null },
            badge,
            isSelected,
            {
                onQualitySelected(quality)
                onDismiss()
            },
            null,
        )
    }
}
