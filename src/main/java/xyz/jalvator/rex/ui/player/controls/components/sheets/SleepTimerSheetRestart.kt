/*
 * Returns a composable lambda that chooses one of two sheets by kind and passes the same preset
 * seconds, callbacks and modifier to whichever sheet it shows.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs the sheet for its recompose scope; kind 0 is the sleep timer sheet, any other the skip duration sheet.
internal fun sleepTimerSheetRestart(
    kind: Int,
    presetSeconds: Int,
    onChange: (Int) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier,
): @Composable () -> Unit =
    {
        when (kind) {
            // Only the exact value 0 selects this branch, and every other value goes to the else
            // branch.
            0 -> {
                SleepTimerSheet(
                    presetSeconds,
                    onChange,
                    onConfirm,
                    modifier,
                )
            }

            else -> {
                CustomSkipDurationSheet(
                    presetSeconds,
                    onChange,
                    onConfirm,
                    modifier,
                )
            }
        }
    }
