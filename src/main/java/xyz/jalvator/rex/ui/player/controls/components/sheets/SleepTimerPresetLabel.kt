/*
 * Builds a preset chip's label as the minute count followed by "m".
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun sleepTimerPresetLabel(
    preset: Int,
): @Composable () -> Unit =
    {
        Text(text = "${preset}m")
    }
