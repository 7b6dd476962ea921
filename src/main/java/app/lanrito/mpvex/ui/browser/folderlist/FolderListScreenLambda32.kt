/*
 * Renders one folder card inside a lazy grid. For the given index it works out whether the folder
 * is playing, enabled and selected and how many new videos it has, then builds click handlers and
 * passes everything to FolderCard_ZSrRDQQ. Each handler is remembered in a composer slot and
 * rebuilt only when its callback or the folder changes. The order of the remember steps must stay
 * fixed, because each rememberedValue call reads the next slot.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer

import app.lanrito.mpvex.domain.media.model.VideoFolder
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.cards.VideoCardKt
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

import java.io.File

/** Grid item content that shows the folder at the given index as a folder card. */
class FolderListScreenLambda32(
  private val folders: List<VideoFolder>,
  private val currentPath: String?,
  private val hiddenPaths: Set<String>,
  private val newCounts: List<FolderWithNewCount>,
  private val selectionManager: SelectionManager,
  private val selectionMode: Boolean,
  private val onToggleSelection: (VideoFolder) -> Unit,
  private val onOpen: (VideoFolder) -> Unit,
  private val settings: UiSettings,
  private val displayMode: Int,
) : Function4<LazyGridItemScopeImpl, Int, GapComposer, Int, Unit> {
  override fun invoke(
    scope: LazyGridItemScopeImpl,
    index: Int,
    composer: GapComposer,
    changed: Int,
  ) {
    // When bits 4 and 5 are both clear, the caller has not said whether the index changed. The
    // composer is then asked, which sets 32 if it changed or 16 if it did not.
    var dirty = changed
    // Marks whether the item index differs from the last composition
    if ((dirty and 0x30) == 0) {
      dirty = dirty or if (composer.changed(index)) 32 else 16
    }
    // Masking with 0x91 keeps bits 0, 4 and 7. For example, dirty = 144 (16 | 128) gives exactly
    // 144, so false is passed and skipping is allowed. dirty = 160 (32 | 128) gives 128, so a
    // changed index always executes.
    if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
      // The index must be within the folder list; an out-of-range index throws.
      val folder = folders[index]
      // A folder counts as playing when its path equals the parent directory of currentPath. For
      // example, /a/b/v.mp4 has the parent /a/b. A null currentPath marks no folder as playing.
      val isCurrentPlaying = currentPath != null && folder.path == File(currentPath).parent
      val isEnabled = folder.path !in hiddenPaths
      // Counts are matched by bucketId and the first match wins. A folder with no entry in
      // newCounts shows 0.
      val newVideoCount = newCounts.find { it.folder.bucketId == folder.bucketId }?.newVideoCount ?: 0
      val isSelected = selectionManager.isSelected(folder)
      val empty = `Composer$Companion`.Empty
      val handleClick: () -> Unit
      // Each mode uses its own replace group with a distinct key, so a handler remembered in one
      // mode is never read back as the other mode's handler.
      if (selectionMode) {
        composer.startReplaceGroup(624323687)
        val invalid = composer.changed(onToggleSelection) or composer.changed(folder)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === empty) {
          remembered = FolderListScreenLambda28(onToggleSelection, folder, 4)
          composer.updateRememberedValue(remembered)
        }
        handleClick = remembered as () -> Unit
        composer.end(false)
      } else {
        composer.startReplaceGroup(624384075)
        val invalid = composer.changed(onOpen) or composer.changed(folder)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === empty) {
          remembered = FolderListScreenLambda28(onOpen, folder, 5)
          composer.updateRememberedValue(remembered)
        }
        handleClick = remembered as () -> Unit
        composer.end(false)
      }
      // These two handlers are remembered outside the mode groups, so they keep the same slots in
      // both modes. They are passed as onOpenClick and onLongClick below.
      val invalidOpen = composer.changed(onOpen) or composer.changed(folder)
      var rememberedOpen = composer.rememberedValue()
      if (invalidOpen || rememberedOpen === empty) {
        rememberedOpen = FolderListScreenLambda28(onOpen, folder, 6)
        composer.updateRememberedValue(rememberedOpen)
      }
      val onOpenClick = rememberedOpen as () -> Unit
      val invalidToggle = composer.changed(onToggleSelection) or composer.changed(folder)
      var rememberedToggle = composer.rememberedValue()
      if (invalidToggle || rememberedToggle === empty) {
        rememberedToggle = FolderListScreenLambda28(onToggleSelection, folder, 7)
        composer.updateRememberedValue(rememberedToggle)
      }
      val onLongClick = rememberedToggle as () -> Unit
      VideoCardKt.FolderCard_ZSrRDQQ(
        folder, onOpenClick, settings, null, isCurrentPlaying, isEnabled, onLongClick, isSelected, handleClick, false,
        null, newVideoCount, null, true, displayMode, 0.0f, 0.0f, null, composer, 0, 3072, 235016,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
