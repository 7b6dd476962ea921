/*
 * Switches between light and dark theme when the title is tapped, animating the switch through
 * ThemeTransitionState. Each tap is checked against titleBounds, a size held in shared state, and
 * only a hit launches a coroutine on the given scope. Inside the transition block, the flipped
 * darkness is written to currentIsDark. darkMode and the stored preference are set to SYSTEM,
 * ThemeStateManager is updated, and commitState runs last.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.ui.theme.ThemeTransitionState

// Pointer-input handler for the title: a tap inside the title bounds switches the theme.
internal class TitleTapHandler(
    private val themeTransition: ThemeTransitionState,
    private val titleBounds: MutableState<IntSize>,
    private val coroutineScope: CoroutineScope,
    private val currentIsDark: MutableState<Boolean>,
    private val darkTheme: Boolean,
    private val preferences: AppearancePreferences,
    private val darkMode: MutableState<AppearancePreferences.DarkMode>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Long presses are not detected, so only taps reach onTap. The bounds test is inclusive on
        // both ends: on a 40-pixel-high title, a tap at y=40 counts and one at y=41 is ignored.
        detectTapGestures(
            onLongPress = null,
            onTap = { offset ->
                if (
                    offset.y in 0f..titleBounds.value.height.toFloat() &&
                    offset.x in 0f..titleBounds.value.width.toFloat()
                ) {
                    coroutineScope.launch {
                        // Both arguments read currentIsDark before the block flips it, so use3D is
                        // true only when leaving dark mode.
                        themeTransition.executeTransition(use3D = currentIsDark.value, isCurrentlyDark = currentIsDark.value) {
                            val newIsDark = !currentIsDark.value
                            currentIsDark.value = newIsDark
                            darkMode.value = AppearancePreferences.DarkMode.SYSTEM
                            preferences.darkMode.set(AppearancePreferences.DarkMode.SYSTEM)
                            ThemeStateManager.updateTheme(
                                newIsDark,
                                AppearancePreferences.DarkMode.SYSTEM
                            )
                            themeTransition.commitState()
                        }
                    }
                }
            },
        )
    }
}
