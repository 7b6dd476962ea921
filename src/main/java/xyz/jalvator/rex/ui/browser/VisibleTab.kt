/*
 * Describes one shown tab: its id, label, vector icon, optional MaterialSymbolIcon, and composable
 * content that receives padding.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import xyz.jalvator.rex.ui.icons.MaterialSymbolIcon

data class VisibleTab(
    val id: String,
    val label: String,
    val icon: ImageVector,
    val rexIcon: MaterialSymbolIcon?,
    val content: @Composable (PaddingValues) -> Unit,
)
