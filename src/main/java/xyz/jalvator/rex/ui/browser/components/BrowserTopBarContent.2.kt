/*
 * Draws a pill-shaped button for the browser top bar that opens a dropdown menu, and both share
 * the showMenu state. A tap on the pill plays a long-press haptic and sets showMenu to true, which
 * expands the DropdownMenu. Dismissing the menu sets it back to false. The Box holds both so the
 * menu is placed against the pill. BrowserTopBarBody draws the pill's contents, and MenuContent
 * draws the menu items using the callbacks passed in.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.theme.pillShape

@Composable
internal fun BrowserTopBarContent(
    hapticFeedback: HapticFeedback,
    showMenu: MutableState<Boolean>,
    pillIconRes: Int,
    pillTextRes: Int,
    onCheckUpdates: () -> Unit,
    onSettings: () -> Unit,
    onAbout: () -> Unit,
) {
    Box {
        val shape = pillShape
        val pillColor = MaterialTheme.colorScheme.primaryContainer
        val contentColor = MaterialTheme.colorScheme.onPrimaryContainer

        // The click lambda is remembered with hapticFeedback as its only key, so recompositions
        // reuse it until the haptic instance changes.
        Surface(
            onClick = remember(hapticFeedback) {
                {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    showMenu.value = true
                }
            },
            shape = shape,
            color = pillColor,
            contentColor = contentColor,
            modifier = Modifier.animateContentSize(),
        ) {
            BrowserTopBarBody(pillIconRes, pillTextRes)
        }

        // The dismiss lambda is remembered with no keys, so one instance lasts for the life of
        // this composable.
        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = remember { { showMenu.value = false } },
            shape = RoundedCornerShape(16.dp),
        ) {
            MenuContent(
                hapticFeedback = hapticFeedback,
                showMenu = showMenu,
                onCheckUpdates = onCheckUpdates,
                onSettings = onSettings,
                onAbout = onAbout,
            )
        }
    }
}
