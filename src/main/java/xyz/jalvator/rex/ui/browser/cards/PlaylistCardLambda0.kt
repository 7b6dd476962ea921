/*
 * Fills a chip flow row in one of two modes chosen by classId. Mode 0 reads a PlaylistEntity and
 * UiSettings and emits up to three chips: a source chip colored by playlist kind, an item-count
 * chip built from index, and an optional date chip. Any other mode treats the first argument as a
 * list of numbers and the second as a one-argument callback. It emits one FilterChip per number,
 * each with a remembered click handler. In both modes a false result from shouldExecute sends the
 * composer to skipToGroupEnd, which keeps the chips already composed.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.ChipKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.Color
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda103
import xyz.jalvator.rex.ui.player.controls.components.sheets.CustomSkipDurationSheetLambda0
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Chip row content: playlist metadata chips (classId 0) or selectable duration chips (any other classId).
 */
class PlaylistCardLambda0(
    val entityOrList: Any?,
    val index: Int,
    val settingsOrCallback: Any?,
    private val classId: Int
) : Function3<FlowRowScope, GapComposer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                val entity = entityOrList as PlaylistEntity
                val settings = settingsOrCallback as UiSettings
                // The first argument is true unless the bits of changed under mask 0x11 equal
                // exactly 16, and bit 0 goes in as the second argument.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val id = entity.id
                    val updatedAt = entity.updatedAt
                    val isM3uPlaylist = entity.isM3uPlaylist
                    // A negative id wins over the M3U flag. Id -3 with isM3uPlaylist true gives
                    // "Auto", id 5 with it true gives "Network", and id 5 with it false gives
                    // "Local".
                    val m3uText = if (id < 0) "Auto" else if (isM3uPlaylist) "Network" else "Local"
                    // Each branch opens and closes its own replace group with a distinct key, so a
                    // playlist that changes kind gets fresh slots. The pair holds a base theme
                    // color first and its container color second.
                    val (borderColor, backgroundColor) =
                        if (id < 0) {
                            composer.startReplaceGroup(-122533478)
                            val local = MaterialThemeKt._localMaterialTheme
                            val it =
                                Color((composer.consume(local) as MaterialTheme.Values).colorScheme.secondary) to
                                        Color((composer.consume(local) as MaterialTheme.Values).colorScheme.secondaryContainer)
                            composer.end(false)
                            it
                        } else if (isM3uPlaylist) {
                            composer.startReplaceGroup(-122399620)
                            val local = MaterialThemeKt._localMaterialTheme
                            val it =
                                Color((composer.consume(local) as MaterialTheme.Values).colorScheme.tertiary) to
                                        Color((composer.consume(local) as MaterialTheme.Values).colorScheme.tertiaryContainer)
                            composer.end(false)
                            it
                        } else {
                            composer.startReplaceGroup(-122295522)
                            val local = MaterialThemeKt._localMaterialTheme
                            val it =
                                Color((composer.consume(local) as MaterialTheme.Values).colorScheme.primary) to
                                        Color((composer.consume(local) as MaterialTheme.Values).colorScheme.primaryContainer)
                            composer.end(false)
                            it
                        }

                    VideoCardKt.MediaMetadataChip_t6yy7ic(
                        m3uText, null, backgroundColor.value, borderColor.value, null, composer, 0, 18
                    )

                    // Index is the count shown here, so 1 gives "1 item", 0 gives "0 items" and 12
                    // gives "12 items".
                    VideoCardKt.MediaMetadataChip_t6yy7ic(
                        if (index == 1) "1 item" else "$index items", null, 0L, 0L, null, composer, 0, 30
                    )

                    // The date chip needs showDateChip on and a positive updatedAt. Otherwise an
                    // empty replace group with a different key is emitted, so the slot layout
                    // follows the condition.
                    if (settings.showDateChip && updatedAt > 0L) {
                        composer.startReplaceGroup(-121914191)
                        VideoCardKt.MediaMetadataChip_t6yy7ic(
                            if (updatedAt <= 0L) "--"
                            else {
                                val date = Date(updatedAt)
                                // Date reads updatedAt as epoch milliseconds. The pattern formats
                                // it as a short month name and two-digit day in the default
                                // locale, for example "Mar 05".
                                val format = SimpleDateFormat("MMM dd", Locale.getDefault())
                                format.format(date)
                            },
                            null, 0L, 0L, null, composer, 0, 30
                        )

                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-121808481)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val numbers = entityOrList as List<*>
                val function = settingsOrCallback as Function1<*, *>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Each option is truncated with toInt and compared to index. With options 5,
                    // 10 and 15 and index 10, only the second chip is selected, and a value of
                    // 10.7 would also match.
                    numbers.forEach { option ->
                        val menu = (option as Number).toInt()
                        val selected = index == menu
                        // The non-short-circuit or makes both changed calls run, so each keeps its
                        // slot. The handler is rebuilt only when the callback or the option value
                        // changes, or when the slot still holds Composer.Empty.
                        val invalid = composer.changed(function) or composer.changed(menu)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = CustomSkipDurationSheetLambda0(menu, 0, function)
                            composer.updateRememberedValue(onClick)
                        }
                        ChipKt.FilterChip(
                            selected,
                            onClick as Function0<*>,
                            Expect_jvmKt.rememberComposableLambda(1245402928, YouScreenLambda103(menu, 4), composer),
                            null, false, null, null, null, null, null, null, null, composer, 384, 0, 16376
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
