/*
 * Returns a composable sheet body that ignores the lambda it is given and lays out a title, a time
 * readout, a minus/slider/plus row, preset chips and action buttons in one scrolling column. The shared
 * MutableIntState holds the chosen minutes, and every control writes into it. The isElapsed flag
 * picks the mode: while a timer runs, each edit is passed straight to onChange, but otherwise
 * edits stay in state until Start sends them. Every action button ends by calling onConfirm.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.presentation.components.RepeatingIconButton
import xyz.jalvator.rex.preview.R

// Sheet body: shows the remaining time while a timer runs, otherwise the chosen minutes.
internal fun sleepTimerSheetContent(
    presets: List<Int>,
    state: MutableIntState,
    isElapsed: Boolean,
    onChange: (Int) -> Unit,
    elapsedSeconds: Int,
    onConfirm: () -> Unit,
): @Composable (() -> Unit) -> Unit =
    { _ ->
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // While a timer runs, the title says the time shown is what is left.
                Text(
                    text = stringResource(R.string.timer_title) + if (isElapsed) " (Remaining)" else "",
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text =
                        if (isElapsed) {
                            // formatElapsedTime shows minutes and seconds, or hours when needed,
                            // so 125 seconds reads "02:05" and 3725 reads "1:02:05".
                            DateUtils.formatElapsedTime(elapsedSeconds.toLong())
                        } else {
                            "${state.intValue}m"
                        },
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Bold,
                )
            }
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The step logic lives in sleepTimerDecrement, which gets the same state, callback
                // and mode flag as the slider, so it can follow the same live-or-local rule.
                RepeatingIconButton(
                    onClick = {
                        sleepTimerDecrement(
                            state,
                            onChange,
                            isElapsed,
                        )
                    },
                    modifier = Modifier.size(40.dp),
                    content = sleepTimerDecreaseIcon,
                )
                // The slider spans 5 to 180 minutes. toInt truncates, so a drag position of 37.8
                // stores 37. While a timer runs, each change while dragging calls onChange again.
                Slider(
                    value = state.intValue.toFloat(),
                    onValueChange = {
                        state.intValue = it.toInt()
                        if (isElapsed) onChange(state.intValue)
                    },
                    modifier = Modifier.weight(1f),
                    valueRange = 5f..180f,
                )
                // This mirrors the decrement button, with the step logic in sleepTimerIncrement.
                RepeatingIconButton(
                    onClick = {
                        sleepTimerIncrement(
                            state,
                            onChange,
                            isElapsed,
                        )
                    },
                    modifier = Modifier.size(40.dp),
                    content = sleepTimerIncreaseIcon,
                )
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                contentPadding = PaddingValues(end = 12.dp),
            ) {
                // A chip sets state to its preset minutes. While a timer runs, it also applies
                // that value at once, just as the slider does.
                items(presets) { preset ->
                    AssistChip(
                        onClick = {
                            state.intValue = preset
                            if (isElapsed) onChange(preset)
                        },
                        label = sleepTimerPresetLabel(preset),
                    )
                }
            }
            Row(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The running mode shows Close and Stop, and the setup mode shows Start and
                // Dismiss. Only the first button in each pair takes the spare width.
                if (isElapsed) {
                    // Close only confirms, because edits made while the timer runs have already
                    // been sent through onChange.
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.weight(1f),
                        content = sleepTimerCloseLabel,
                    )
                    // Stop sends 0 before onConfirm, so the zero value is delivered before the
                    // sheet's confirm step runs.
                    Button(
                        onClick = {
                            onChange(0)
                            onConfirm()
                        },
                        colors =
                            ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.error,
                                contentColor = MaterialTheme.colorScheme.onError,
                            ),
                        content = sleepTimerStopLabel,
                    )
                } else {
                    // In setup mode this is the only place the chosen minutes leave state, so they
                    // are committed just before confirming.
                    Button(
                        onClick = {
                            onChange(state.intValue)
                            onConfirm()
                        },
                        modifier = Modifier.weight(1f),
                        content = sleepTimerStartLabel,
                    )
                    // Dismiss skips onChange, so minutes picked in setup mode are dropped.
                    Button(
                        onClick = onConfirm,
                        content = sleepTimerDismissLabel,
                    )
                }
            }
        }
    }
