/*
 * Draws the summary text under a preference, chosen by an integer code and read from an untyped
 * State. Each branch casts state.value to the type it expects: a String, a Number, a Boolean, a
 * Set or an enum with titleRes. The caller must therefore pair code and value correctly, or
 * composition throws at the cast. Most branches tint the text with the outline color, while codes
 * 1, 2, 10, 12, 16, 26 and 28 keep the default color.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.LongPressSpeedMemoryMode
import xyz.jalvator.rex.preferences.PlaybackControlsPosition
import xyz.jalvator.rex.preferences.PlayerOrientation
import xyz.jalvator.rex.preferences.ResumePlaybackMode
import xyz.jalvator.rex.ui.player.SingleActionGesture
import xyz.jalvator.rex.ui.player.controls.components.panels.SubtitlesBorderStyle
import xyz.jalvator.rex.ui.theme.LocalSpacing
import xyz.jalvator.rex.utils.media.SubtitleEncodingUtils

@Composable
fun PreferenceSummary(
    state: State<Any?>,
    other: Int,
) {
    when (other) {
        0 -> {
            // isNotBlank treats empty and whitespace-only text alike, so a value of "  " shows the
            // not-set default instead of spaces.
            if (((state.value as String).isNotBlank())) {
                Text(
                    text = state.value as String,
                    color = MaterialTheme.colorScheme.outline,
                )
            } else {
                Text(
                    text = stringResource(R.string.not_set_video_default),
                    color = MaterialTheme.colorScheme.outline,
                )
            }
        }
        // Shows a fast-forward icon beside the skip_seconds string, filled with the value
        // truncated to an Int, so 10.9 reads as 10.
        1 -> {
            val spacing = LocalSpacing.current
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement =
                    Arrangement
                        .spacedBy(4.dp),
            ) {
                // The icon carries no content description; the text next to it holds the value.
                Icon(
                    imageVector = Icons.Filled.FastForward,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                Text(
                    text =
                        stringResource(
                            R.string.skip_seconds,
                            (state.value as Number).toInt(),
                        ),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // Code 2 shows the SubtitlesBorderStyle title in the default color and style.
        2 -> {
            Text(
                text = stringResource((state.value as SubtitlesBorderStyle).titleRes),
            )
        }
        3 -> {
            // SubtitleEncodingUtils.getDisplayName turns the stored encoding string into a
            // readable name.
            Text(
                text = SubtitleEncodingUtils.getDisplayName(state.value as String),
                color = MaterialTheme.colorScheme.outline,
            )
        }
        // The enum-valued codes display the entry's titleRes; codes 4, 5 and 6 also use the
        // smaller bodySmall style.
        4 -> {
            Text(
                text = stringResource((state.value as PlayerOrientation).titleRes),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        5 -> {
            Text(
                text = stringResource((state.value as ResumePlaybackMode).titleRes),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        6 -> {
            Text(
                text =
                    stringResource(
                        (state.value as PlaybackControlsPosition).titleRes,
                    ),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // A blank value renders nothing, so the preference has no summary line. Otherwise
        // CodecUtils.getSimplifiedPathFromUri shortens the URI string.
        7 -> {
            if (((state.value as String).isNotBlank())) {
                Text(
                    text =
                        CodecUtils.getSimplifiedPathFromUri(state.value as String),
                    color = MaterialTheme.colorScheme.outline,
                )
            }
        }
        8 -> {
            Text(
                text = (state.value as MotionStyle).name,
                color = MaterialTheme.colorScheme.outline,
            )
        }
        // Zero reads as disabled and any other value as its Int text, so 150 shows "150". A
        // fraction below 1 also truncates to 0 and reads as disabled.
        9 -> {
            Text(
                text =
                    if (((state.value as Number).toInt() == 0)) {
                        stringResource(R.string.generic_disabled)
                    } else {
                        (state.value as Number).toInt().toString()
                    },
                color = MaterialTheme.colorScheme.outline,
            )
        }
        // true selects the single-tap title and false the double-tap title; codes 12 and 16 do the
        // same for the center and right sides.
        10 -> {
            Text(
                text =
                    stringResource(
                        if ((state.value as Boolean)) {
                            R.string.pref_gesture_single_tap_left_title
                        } else {
                            R.string.pref_gesture_double_tap_left_title
                        },
                    ),
            )
        }
        // Codes 11, 13, 14, 17, 20 and 22 render identically, showing the SingleActionGesture
        // title in the outline color.
        11 -> {
            Text(
                text = stringResource((state.value as SingleActionGesture).titleRes),
                color = MaterialTheme.colorScheme.outline,
            )
        }
        12 -> {
            Text(
                text =
                    stringResource(
                        if ((state.value as Boolean)) {
                            R.string.pref_gesture_single_tap_center_title
                        } else {
                            R.string.pref_gesture_double_tap_center_title
                        },
                    ),
            )
        }
        13 -> {
            Text(
                text = stringResource((state.value as SingleActionGesture).titleRes),
                color = MaterialTheme.colorScheme.outline,
            )
        }
        14 -> {
            Text(
                text = stringResource((state.value as SingleActionGesture).titleRes),
                color = MaterialTheme.colorScheme.outline,
            )
        }
        // This text is built inline rather than from a string resource, so it is not translated; a
        // value of 75 shows "Current: 75%".
        15 -> {
            Text(
                text = "Current: ${(state.value as Number).toInt()}%",
                color = MaterialTheme.colorScheme.outline,
            )
        }
        16 -> {
            Text(
                text =
                    stringResource(
                        if ((state.value as Boolean)) {
                            R.string.pref_gesture_single_tap_right_title
                        } else {
                            R.string.pref_gesture_double_tap_right_title
                        },
                    ),
            )
        }
        17 -> {
            Text(
                text = stringResource((state.value as SingleActionGesture).titleRes),
                color = MaterialTheme.colorScheme.outline,
            )
        }
        18 -> {
            Text(
                text = (state.value as LongPressSpeedMemoryMode).name,
                color = MaterialTheme.colorScheme.outline,
            )
        }
        19 -> {
            // The multiplier is scaled by 1000 and truncated, then bucketed: below 30 is Low,
            // below 55 is Medium, and anything else is High. For example, 0.05 gives 50 and shows
            // "Current: 50/100 (Medium)".
            val volumeMultiplier = (state.value as Number).toFloat()
            val volumePercent = (volumeMultiplier * 1000).toInt()
            val profile =
                when {
                    volumePercent < 30 -> "Low"
                    volumePercent < 55 -> "Medium"
                    else -> "High"
                }
            Text(
                text = "Current: $volumePercent/100 ($profile)",
                color = MaterialTheme.colorScheme.outline,
            )
        }
        20 -> {
            Text(
                text = stringResource((state.value as SingleActionGesture).titleRes),
                color = MaterialTheme.colorScheme.outline,
            )
        }
        // Only exactly 0 reads as disabled. Other values get two decimals and an x, so 1.5 shows
        // "1.50x". format uses the default locale, so the decimal separator follows that locale.
        21 -> {
            Text(
                text =
                    if (((state.value as Number).toFloat() == 0f)) {
                        stringResource(R.string.generic_disabled)
                    } else {
                        "%.2fx".format((state.value as Number).toFloat())
                    },
                color = MaterialTheme.colorScheme.outline,
            )
        }
        22 -> {
            Text(
                text = stringResource((state.value as SingleActionGesture).titleRes),
                color = MaterialTheme.colorScheme.outline,
            )
        }
        // Codes 23 and 25 pass the value, truncated to an Int, as the format argument of their
        // summary strings.
        23 -> {
            Text(
                text =
                    stringResource(
                        R.string.pref_appearance_unplayed_old_video_days_summary,
                        (state.value as Number).toInt(),
                    ),
                color = MaterialTheme.colorScheme.outline,
            )
        }
        // An empty set shows the empty-roots title; otherwise the count string is filled with the
        // set's size, for example 3.
        24 -> {
            Text(
                text =
                    if (((state.value as Set<*>).isEmpty())) {
                        stringResource(R.string.pref_library_roots_empty_title)
                    } else {
                        stringResource(
                            R.string.pref_library_root_count,
                            (state.value as Set<*>).size,
                        )
                    },
                color = MaterialTheme.colorScheme.outline,
            )
        }
        25 -> {
            Text(
                text =
                    stringResource(
                        R.string.pref_appearance_watched_threshold_summary,
                        (state.value as Number).toInt(),
                    ),
                color = MaterialTheme.colorScheme.outline,
            )
        }
        // The Boolean picks one of two summary strings, shown in the default color.
        26 -> {
            Text(
                text =
                    stringResource(
                        if ((state.value as Boolean)) {
                            R.string.pref_controls_layout_below_seekbar_summary_true
                        } else {
                            R.string.pref_controls_layout_below_seekbar_summary_false
                        },
                    ),
            )
        }
        // The stored fraction is shown as a whole percent, truncated, so 0.5 becomes 50.
        27 -> {
            Text(
                text =
                    stringResource(
                        R.string.pref_appearance_player_gradient_opacity_current,
                        ((state.value as Number).toFloat() * 100).toInt(),
                    ),
                color = MaterialTheme.colorScheme.outline,
            )
        }
        // Shows the same title as code 6 but without the outline color or the bodySmall style.
        28 -> {
            Text(
                text = stringResource((state.value as PlaybackControlsPosition).titleRes),
            )
        }
        else -> {
            // Every other code, including negative ones, shows the PlayerOrientation title as code
            // 4 does, but without the bodySmall style.
            Text(
                text = stringResource((state.value as PlayerOrientation).titleRes),
                color = MaterialTheme.colorScheme.outline,
            )
        }
    }
}
