/*
 * Sets the shared mini-player bottom chrome height to 64 dp plus the inset when the nav bar shows,
 * so a 24 dp inset gives 88 dp; otherwise it uses the inset alone.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

suspend fun updateMiniPlayerBottomChromeHeight(
    navBarVisibleForSheet: Boolean,
    navBarInsetForSheet: Dp,
    ) {
    MainScreen._miniPlayerBottomChromeHeight.value =
        if (navBarVisibleForSheet) 64.dp + navBarInsetForSheet else navBarInsetForSheet
}
