/*
 * The top bar the browser lists share, with a cross-fade between its normal form and its selection
 * form, plus the surface a list sits on below it. Every optional callback decides whether its
 * button appears at all. Buttons wired through the haptic wrapper vibrate before they act. The
 * selection title and the overflow menu each keep their own expanded state.
 * rememberHeaderNestedScroll returns the behavior's connection, so a list that attaches it and a
 * bar given the same behavior collapse together.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ViewComfy
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R

/** An entry of the selection bar's overflow menu. */
data class SelectionOverflowAction(
  val icon: ImageVector,
  val label: String,
  val onClick: () -> Unit,
)

/**
 * The top bar of the browser lists. Normally it shows [title] (with a back arrow when
 * [onBackClick] is given and [showBackButton] holds), a search field while [isSearching], and an
 * icon for each action given. In selection mode it shows "selected of total" with a menu to select
 * all, invert or deselect, and the selection actions given. A null action leaves its icon out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowserTopBar(
  title: String = "",
  isInSelectionMode: Boolean = false,
  selectedCount: Int = 0,
  totalCount: Int = 0,
  onBackClick: (() -> Unit)? = null,
  onCancelSelection: () -> Unit = {},
  scrollBehavior: TopAppBarScrollBehavior? = null,
  showBackButton: Boolean = true,
  onSortClick: (() -> Unit)? = null,
  onSettingsClick: (() -> Unit)? = null,
  onSearchClick: (() -> Unit)? = null,
  showPlayButton: Boolean = false,
  onPlayClick: (() -> Unit)? = null,
  onDeleteClick: (() -> Unit)? = null,
  canRename: Boolean = false,
  onRenameClick: (() -> Unit)? = null,
  onPlaySelectionClick: (() -> Unit)? = null,
  onSelectAll: (() -> Unit)? = null,
  onInvertSelection: (() -> Unit)? = null,
  onDeselectAll: (() -> Unit)? = null,
  selectionActions: List<SelectionOverflowAction> = emptyList(),
  isSearching: Boolean = false,
  searchQuery: String = "",
  onSearchQueryChange: (String) -> Unit = {},
  searchFocusRequester: FocusRequester? = null,
  onSearchClose: () -> Unit = {},
  onDevOptionsClick: (() -> Unit)? = null,
  onCopyPathsClick: (() -> Unit)? = null,
  isPinned: Boolean = false,
  onPinToggleClick: (() -> Unit)? = null,
  onAddToPlaylistClick: (() -> Unit)? = null,
) {
  val haptic = LocalHapticFeedback.current
  // Wraps a callback so that tapping fires a long-press haptic and then runs it. Only buttons
  // built with action() vibrate: back, search close, menu entries and the selection commands do
  // not.
  val action: (() -> Unit) -> () -> Unit = { block ->
    {
      haptic.performHapticFeedback(HapticFeedbackType.LongPress)
      block()
    }
  }
  // Keyed on the mode flag. The lambda reads selecting, not isInSelectionMode, so the outgoing bar
  // keeps its old form while it fades out.
  AnimatedContent(targetState = isInSelectionMode, label = "browser_top_bar") { selecting ->
    if (selecting) {
      // The selection bar gets no scrollBehavior, so it does not collapse with the list. After its
      // icons comes an overflow menu holding selectionActions followed by a "Copy paths" entry
      // when that callback is given. With neither, no menu button appears.
      TopAppBar(
        title = {
          SelectionTitle(selectedCount, totalCount, onSelectAll, onInvertSelection, onDeselectAll)
        },
        navigationIcon = {
          IconButton(onClick = action(onCancelSelection)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.generic_cancel))
          }
        },
        actions = {
          onPlaySelectionClick?.let {
            IconButton(onClick = action(it)) { Icon(Icons.Filled.PlayArrow, stringResource(R.string.play)) }
          }
          if (canRename && onRenameClick != null) {
            // Rename needs both the flag and the callback. The null check smart-casts
            // onRenameClick for action().
            IconButton(onClick = action(onRenameClick)) {
              Icon(Icons.Filled.DriveFileRenameOutline, stringResource(R.string.rename))
            }
          }
          onAddToPlaylistClick?.let {
            IconButton(onClick = action(it)) { Icon(Icons.AutoMirrored.Filled.PlaylistAdd, "Add to playlist") }
          }
          onPinToggleClick?.let {
            IconButton(onClick = action(it)) {
              // The icon and label name what a tap will do. A pinned item shows the outlined pin
              // labelled "Unpin", an unpinned one the filled pin labelled "Pin".
              Icon(if (isPinned) Icons.Outlined.PushPin else Icons.Filled.PushPin, if (isPinned) "Unpin" else "Pin")
            }
          }
          onDeleteClick?.let {
            IconButton(onClick = action(it)) { Icon(Icons.Filled.Delete, stringResource(R.string.delete)) }
          }
          val overflow =
            selectionActions + listOfNotNull(onCopyPathsClick?.let { SelectionOverflowAction(Icons.Filled.ContentCopy, "Copy paths", it) })
          if (overflow.isNotEmpty()) OverflowMenu(overflow)
        },
        colors =
          TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
      )
    } else {
      // The normal bar takes the caller's scrollBehavior, so only this form collapses on scroll.
      TopAppBar(
        title = {
          if (isSearching) {
            // While searching, a single-line field takes the title's place. Its transparent
            // containers let the bar's color show through. The focus requester is attached only
            // when one is given, so the caller can move focus into the field.
            TextField(
              value = searchQuery,
              onValueChange = onSearchQueryChange,
              singleLine = true,
              keyboardOptions = KeyboardOptions.Default,
              colors =
                TextFieldDefaults.colors(
                  focusedContainerColor = Color.Transparent,
                  unfocusedContainerColor = Color.Transparent,
                ),
              modifier = if (searchFocusRequester != null) Modifier.focusRequester(searchFocusRequester) else Modifier,
            )
          } else {
            // The 8 dp start padding depends only on onBackClick. A given callback with
            // showBackButton false therefore shows neither an arrow nor the padding.
            Text(
              title,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
              fontWeight = FontWeight.Bold,
              modifier = if (onBackClick == null) Modifier.padding(start = 8.dp) else Modifier,
            )
          }
        },
        navigationIcon = {
          if (isSearching) {
            // During search the close button takes the back arrow's place and calls onSearchClose
            // without haptics.
            IconButton(onClick = onSearchClose) {
              Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.generic_cancel))
            }
          } else if (onBackClick != null && showBackButton) {
            IconButton(onClick = onBackClick) {
              Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
          }
        },
        actions = {
          if (showPlayButton && onPlayClick != null) {
            // Play needs both showPlayButton and the callback, and it stays visible during search.
            IconButton(onClick = action(onPlayClick)) { Icon(Icons.Filled.PlayArrow, stringResource(R.string.play)) }
          }
          if (!isSearching) {
            // The search icon is hidden while searching, but sort and settings stay.
            onSearchClick?.let {
              IconButton(onClick = action(it)) {
                Icon(Icons.Filled.Search, stringResource(R.string.search_empty_title))
              }
            }
          }
          onSortClick?.let {
            IconButton(onClick = action(it)) { Icon(Icons.Filled.ViewComfy, stringResource(R.string.sort)) }
          }
          onSettingsClick?.let {
            // After settings, a developer-options callback adds an overflow menu with that single
            // entry.
            IconButton(onClick = action(it)) { Icon(Icons.Filled.Settings, stringResource(R.string.settings)) }
          }
          onDevOptionsClick?.let { OverflowMenu(listOf(SelectionOverflowAction(Icons.Filled.Tune, "Developer options", it))) }
        },
        scrollBehavior = scrollBehavior,
      )
    }
  }
}

/** "selected of total" with a menu of the whole-list selection commands. */
@Composable
private fun SelectionTitle(
  selectedCount: Int,
  totalCount: Int,
  onSelectAll: (() -> Unit)?,
  onInvertSelection: (() -> Unit)?,
  onDeselectAll: (() -> Unit)?,
) {
  // Plain remember, so an open menu does not survive the composable being recreated, unlike
  // OverflowMenu.
  var expanded by remember { mutableStateOf(false) }
  // Keeps a fixed order of select all, invert and deselect all, leaving out any command without a
  // callback.
  val commands =
    listOfNotNull(
      onSelectAll?.let { stringResource(R.string.select_all) to it },
      onInvertSelection?.let { stringResource(R.string.invert_selection) to it },
      onDeselectAll?.let { stringResource(R.string.deselect_all) to it },
    )
  Box {
    // A tap opens the menu only when at least one command exists. The dropdown arrow is drawn
    // either way.
    Surface(
      onClick = { if (commands.isNotEmpty()) expanded = true },
      shape = RoundedCornerShape(50),
      color = MaterialTheme.colorScheme.primaryContainer,
      contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
    ) {
      Row(
        Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Fills the string with both counts, for example 3 selected of 10.
        Text(
          stringResource(R.string.selected_items, selectedCount, totalCount),
          style = MaterialTheme.typography.titleSmall,
          fontWeight = FontWeight.Bold,
        )
        Icon(
          Icons.Filled.ArrowDropDown,
          contentDescription = stringResource(R.string.selection_options),
          modifier = Modifier.size(20.dp),
        )
      }
    }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
      // Each entry closes the menu first and then runs its command.
      commands.forEach { (label, run) ->
        DropdownMenuItem(
          text = { Text(label) },
          onClick = {
            expanded = false
            run()
          },
        )
      }
    }
  }
}

/**
 * An icon button that opens a dropdown of the given actions, each with its icon and label.
 */
@Composable
private fun OverflowMenu(actions: List<SelectionOverflowAction>) {
  // rememberSaveable, so an open menu stays open across activity recreation.
  var expanded by rememberSaveable { mutableStateOf(false) }
  Box {
    IconButton(onClick = { expanded = true }) {
      Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more_options))
    }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
      // Each item closes the menu and then calls its action, with no haptic feedback.
      actions.forEach { entry ->
        DropdownMenuItem(
          text = { Text(entry.label) },
          leadingIcon = { Icon(entry.icon, contentDescription = null) },
          onClick = {
            expanded = false
            entry.onClick()
          },
        )
      }
    }
  }
}

/**
 * The rounded surface a browser list sits on below its top bar. [bottomPadding] is the space kept
 * free at the bottom for the navigation bar, unless [edgeToEdge] lets the content run under it.
 */
@Composable
fun ContentSurfaceContainer(
  bottomPadding: Dp,
  modifier: Modifier = Modifier,
  edgeToEdge: Boolean = false,
  content: @Composable () -> Unit,
) {
  // Only the top corners are rounded, at 28 dp. fillMaxSize is added to the caller's modifier.
  Surface(
    modifier = modifier.fillMaxSize(),
    shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
    color = MaterialTheme.colorScheme.surface,
  ) {
    // The padding sits inside the surface, so the surface color reaches the bottom edge while the
    // content stops above the bar. Given 64 dp plus the system inset, that much is left free
    // unless edgeToEdge is set.
    Box(if (edgeToEdge) Modifier.fillMaxSize() else Modifier.fillMaxSize().padding(bottom = bottomPadding)) {
      content()
    }
  }
}

/** The nested-scroll connection that collapses and expands a browser top bar with the list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberHeaderNestedScroll(behavior: TopAppBarScrollBehavior): NestedScrollConnection =
  remember(behavior) { behavior.nestedScrollConnection }
