package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.UiSettings

// Runs FolderCard again with the same arguments
fun FolderCardRecomposer(
    folder: VideoFolder,
    onClick: () -> Unit,
    settings: UiSettings,
    modifier: Modifier,
    isSelected: Boolean,
    isFocused: Boolean,
    isEnabled: Boolean,
    onLongClick: () -> Unit,
    showMenu: Boolean,
    onMoreClick: () -> Unit,
    videoCount: Int,
    isCompact: Boolean,
    position: Int,
    aspectRatio: Float,
    iconSize: Dp,
    fillWidth: Boolean,
    shape: Shape,
): @Composable () -> Unit = {
    FolderCard(
        folder,
        onClick,
        settings,
        modifier,
        isSelected,
        isFocused,
        isEnabled,
        onLongClick,
        showMenu,
        onMoreClick,
        videoCount,
        isCompact,
        position,
        aspectRatio,
        iconSize,
        fillWidth,
        shape,
    )
}
