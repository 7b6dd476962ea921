/*
 * Captures a chip's width, height and modifier and, when invoked during composition, draws
 * LoadingChip with those three values unchanged.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Composes a [LoadingChip] with the captured arguments.
 */
private class LoadingChipContent(
    private val width: Dp,
    private val height: Dp,
    private val modifier: androidx.compose.ui.Modifier,
) {
    @Composable
    operator fun invoke() {
        LoadingChip(width = width, height = height, modifier = modifier)
    }
}
