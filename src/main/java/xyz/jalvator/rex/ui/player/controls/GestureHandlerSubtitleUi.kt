/*
 * Holds a player view model, a tutorial manager and a haptic feedback handle as private
 * constructor properties, with no members of its own.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.ui.hapticfeedback.HapticFeedback
import xyz.jalvator.rex.ui.player.PlayerTutorialManager
import xyz.jalvator.rex.ui.player.PlayerViewModel

internal class GestureHandlerSubtitleUi(
    private val viewModel: PlayerViewModel,
    private val playerTutorialManager: PlayerTutorialManager,
    private val haptics: HapticFeedback,
) {


}
