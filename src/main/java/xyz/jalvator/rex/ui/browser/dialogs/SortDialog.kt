/*
 * Builds the sort and view dialogs of the browser screens. SortDialog is a generic layout that
 * takes current values and change callbacks and shows one card per section it is given.
 * FolderSortDialog, VideoSortDialog and NetworkSortDialog read BrowserPreferences as Compose state
 * and wire each section to those settings. Each change is therefore written to the preferences,
 * and the dialog redraws from the collected values. Small selector types carry the label, state
 * and callback of each section, and gridColumnsFor lets list screens pick the stored column count
 * for the current orientation.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.SdStorage
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.AssistChip
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.FolderViewMode
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.VideoSortType
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.utils.LocalBackStack

/**
 * The sort and view options of a browser list: the sort type and its direction, then the view
 * mode (list or grid, or one of several modes), the grid column counts and switches for what the
 * cards show. A null selector leaves its section out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortDialog(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  title: String,
  sortType: String,
  onSortTypeChange: (String) -> Unit,
  sortTypeOptions: List<String>,
  sortTypeIcons: List<ImageVector>,
  sortOrderAsc: Boolean,
  onSortOrderChange: (Boolean) -> Unit,
  ascendingLabel: String = "Ascending",
  descendingLabel: String = "Descending",
  viewModeSelector: ViewModeSelector? = null,
  multiViewModeSelector: MultiViewModeSelector? = null,
  gridColumnSelector: GridColumnSelector? = null,
  landscapeGridColumnSelector: GridColumnSelector? = null,
  visibilityToggles: List<VisibilityToggle> = emptyList(),
) {
  // A closed dialog composes nothing, so the scroll position resets on each opening.
  if (!isOpen) return
  // BasicAlertDialog supplies only the window and dismissal; the surface below draws the whole
  // card, title and sections.
  BasicAlertDialog(onDismissRequest = onDismiss) {
    Surface(
      modifier = Modifier.fillMaxWidth(),
      shape = MaterialTheme.shapes.extraLarge,
      color = MaterialTheme.colorScheme.surfaceContainerHigh,
      tonalElevation = 6.dp,
    ) {
      // The title sits outside the scrolling column, so it stays visible while long option lists
      // scroll.
      Column(Modifier.padding(24.dp)) {
        Text(
          title,
          style = MaterialTheme.typography.headlineSmall,
          fontWeight = FontWeight.Medium,
          color = MaterialTheme.colorScheme.onSurface,
        )
        // Only the sections scroll, since with every selector given the cards can be taller than
        // the dialog window.
        Column(
          Modifier.padding(top = 16.dp).verticalScroll(rememberScrollState()),
          verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
          // The sort section is always shown; the option strings double as labels, so each chip
          // reads as its stored value.
          SectionCard(Modifier) {
            SortTypeSelector(
              sortType,
              onSortTypeChange,
              sortTypeOptions,
              sortTypeOptions,
              sortOrderAsc,
              onSortOrderChange,
              ascendingLabel,
              descendingLabel,
              Modifier,
              sortTypeIcons,
            )
          }
          // Both view selectors share one card, with the multi-mode row first and the two-way
          // layout row below it.
          if (viewModeSelector != null || multiViewModeSelector != null) {
            SectionCard(Modifier) {
              multiViewModeSelector?.let { MultiViewModeSection(it) }
              viewModeSelector?.let { ViewModeSection(it) }
            }
          }
          // Two sliders appear only when both selectors are given; a portrait selector alone gives
          // a single "Columns" slider, and a landscape selector alone shows nothing.
          if (gridColumnSelector != null && landscapeGridColumnSelector != null) {
            GridColumnsSection(gridColumnSelector, landscapeGridColumnSelector, Modifier)
          } else if (gridColumnSelector != null) {
            SectionCard(Modifier) { GridColumnSlider("Columns", gridColumnSelector) }
          }
          // An empty toggle list leaves the card out instead of drawing an empty one.
          if (visibilityToggles.isNotEmpty()) VisibilityTogglesSection(visibilityToggles, Modifier)
        }
      }
    }
  }
}

/** A tonal card grouping one section of the sort dialog. */
@Composable
fun SectionCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
  // Width is filled here so every card lines up, whatever modifier the caller passes.
  Surface(
    modifier = modifier.fillMaxWidth(),
    shape = MaterialTheme.shapes.large,
    color = MaterialTheme.colorScheme.surfaceContainer,
  ) {
    // Sections run inside this padded column, so their items stack vertically with 8dp between
    // them.
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
  }
}

/**
 * "Sort by" with a chip that flips the direction, then one chip per sort type: [options] are the
 * values handed to [onSortTypeChange], shown as [labels] with [icons]; [selected] is the current one.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SortTypeSelector(
  selected: String,
  onSortTypeChange: (String) -> Unit,
  options: List<String>,
  labels: List<String>,
  ascending: Boolean,
  onOrderChange: (Boolean) -> Unit,
  ascendingLabel: String,
  descendingLabel: String,
  modifier: Modifier,
  icons: List<ImageVector>,
) {
  Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      // The weight pushes the direction chip to the end of the row.
      Text(stringResource(R.string.sort_by), style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
      // The chip always sends the opposite of the current direction; the new value comes back
      // through ascending on the next recomposition.
      AssistChip(
        onClick = { onOrderChange(!ascending) },
        label = { Text(if (ascending) ascendingLabel else descendingLabel) },
        leadingIcon = {
          Icon(
            if (ascending) Icons.Filled.ArrowUpward else Icons.Filled.ArrowDownward,
            contentDescription = stringResource(R.string.cd_toggle_sort_order),
            modifier = Modifier.size(18.dp),
          )
        },
      )
    }
    // FlowRow wraps the chips onto further lines when they don't fit the dialog width.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      // Options, labels and icons are matched by index. A missing label falls back to the option
      // string, and a missing icon leaves the chip without one, so shorter lists still work.
      options.forEachIndexed { index, option ->
        FilterChip(
          selected = option == selected,
          onClick = { onSortTypeChange(option) },
          label = { Text(labels.getOrElse(index) { option }) },
          leadingIcon = icons.getOrNull(index)?.let { icon -> { Icon(icon, null, Modifier.size(18.dp)) } },
        )
      }
    }
  }
}

/** One button of a segmented row. */
@Composable
fun SingleChoiceSegmentedButtonRowScope.SegmentedOptionItem(
  selected: Boolean,
  onClick: () -> Unit,
  icon: ImageVector,
  label: String,
  index: Int,
  count: Int,
) {
  // itemShape rounds only the outer ends: of three buttons, index 0 gets the leading corners,
  // index 2 the trailing ones and index 1 none.
  SegmentedButton(
    selected = selected,
    onClick = onClick,
    shape = SegmentedButtonDefaults.itemShape(index, count),
    icon = { Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp)) },
    label = { Text(label) },
  )
}

/**
 * Two fixed segments for a two-way choice, where true means the first option and false the second.
 */
@Composable
private fun ViewModeSection(selector: ViewModeSelector) {
  Text(selector.label, style = MaterialTheme.typography.titleSmall)
  SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
    // Index 0 of count 2, so this segment takes the leading rounded edge.
    SegmentedOptionItem(
      selector.isFirstOptionSelected,
      { selector.onViewModeChange(true) },
      selector.firstOptionIcon,
      selector.firstOptionLabel,
      0,
      2,
    )
    // Exactly one segment is selected, since this one's state is the negation of the first.
    SegmentedOptionItem(
      !selector.isFirstOptionSelected,
      { selector.onViewModeChange(false) },
      selector.secondOptionIcon,
      selector.secondOptionLabel,
      1,
      2,
    )
  }
}

@Composable
private fun MultiViewModeSection(selector: MultiViewModeSelector) {
  // Only ViewModeOption entries are kept. Index and size come from this filtered list, so the
  // segment shapes match the buttons actually drawn.
  val options = selector.options.filterIsInstance<ViewModeOption>()
  Text(selector.label, style = MaterialTheme.typography.titleSmall)
  SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
    options.forEachIndexed { index, option ->
      SegmentedOptionItem(option.isSelected, option.onClick, option.icon, option.label, index, options.size)
    }
  }
}

/**
 * Shows the current count in the label and a slider over the selector's range, with one stop per
 * whole number.
 */
@Composable
private fun GridColumnSlider(label: String, selector: GridColumnSelector) {
  Text("$label: ${selector.currentValue}", style = MaterialTheme.typography.bodyMedium)
  val range = selector.valueRange
  // steps counts the stops between the two ends: for 1f..4f it is 3 - 1 = 2, giving 1, 2, 3 and 4;
  // for 2f..8f it is 5, giving 2 through 8.
  Slider(
    value = selector.currentValue.toFloat(),
    onValueChange = GridColumnChange(selector, 0),
    valueRange = range,
    steps = (range.endInclusive - range.start).toInt() - 1,
  )
}

/** The grid column counts for portrait and landscape. */
@Composable
fun GridColumnsSection(portrait: GridColumnSelector, landscape: GridColumnSelector, modifier: Modifier) {
  // Both sliders share one card, portrait first.
  SectionCard(modifier) {
    GridColumnSlider("Portrait columns", portrait)
    GridColumnSlider("Landscape columns", landscape)
  }
}

/** A switch for each of [toggles]. */
@Composable
fun VisibilityTogglesSection(toggles: List<VisibilityToggle>, modifier: Modifier) {
  SectionCard(modifier) {
    // The label stretches to fill each row, and the switch at the end hands its new state to the
    // toggle's callback.
    toggles.forEach { toggle ->
      Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(toggle.label, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
        Switch(checked = toggle.checked, onCheckedChange = toggle.onCheckedChange)
      }
    }
  }
}

/** List or grid, stored in [BrowserPreferences.mediaLayoutMode]. */
@Composable
private fun layoutModeSelector(preferences: BrowserPreferences): ViewModeSelector {
  // Collected as state, so the selected segment follows the stored setting after a change.
  val mode by preferences.mediaLayoutMode.collectAsState()
  // List counts as selected only for LIST; any other stored mode shows Grid selected.
  return ViewModeSelector(
    label = "Layout",
    firstOptionLabel = "List",
    secondOptionLabel = "Grid",
    firstOptionIcon = Icons.AutoMirrored.Filled.ViewList,
    secondOptionIcon = Icons.Filled.GridView,
    isFirstOptionSelected = mode == MediaLayoutMode.LIST,
    onViewModeChange = { SortDialogLambda6(preferences, 6)(it) },
  )
}

/**
 * How the home tab presents the library: folders, files or the media library. Choosing one also
 * returns to the main screen; [firstId] picks the dialog's ids of [SortDialogFolderViewModeReset].
 */
@Composable
private fun folderViewModeSelector(preferences: BrowserPreferences, firstId: Int): MultiViewModeSelector {
  // Reads the stored view mode to mark the current option, and reads the back stack from the
  // composition for the option actions.
  val viewMode by preferences.folderViewMode.collectAsState()
  val backStack = LocalBackStack.current
  // firstId plus the index gives each option its id: FolderSortDialog passes 0 for ids 0 to 2, and
  // VideoSortDialog passes 3 for ids 3 to 5.
  return MultiViewModeSelector(
    "View",
    listOf(
      Triple(FolderViewMode.AlbumView, "Folders", Icons.Filled.Folder),
      Triple(FolderViewMode.FileManager, "Files", Icons.AutoMirrored.Filled.ViewList),
      Triple(FolderViewMode.MediaLibrary, "Library", Icons.Filled.VideoLibrary),
    ).mapIndexed { index, (mode, label, icon) ->
      ViewModeOption(label, icon, viewMode == mode, SortDialogFolderViewModeReset(preferences, backStack, firstId + index))
    },
  )
}

/**
 * Sort and view options of the folders tab: the folder sort type (each type keeps its own
 * direction; choosing the shown type again flips it), how the tab presents the library (a change
 * returns to the main screen), list or grid and the folder grid's column counts.
 */
@Composable
fun FolderSortDialog(isOpen: Boolean, onDismiss: () -> Unit) {
  // Returns before any preference is injected or read while closed.
  if (!isOpen) return
  // Preferences come from the Koin container instead of parameters, so callers control only
  // opening and closing.
  val preferences = koinInject<BrowserPreferences>()
  // Kept as State objects instead of delegates, because their values key the copies below.
  val sortType = preferences.folderSortType.collectAsState()
  val sortOrder = preferences.folderSortOrder.collectAsState()
  // Local copies restart from the stored type and order whenever those values change; they are
  // passed with the preferences into the sort-type and order callbacks.
  val typeState = remember(sortType.value) { mutableStateOf(sortType.value) }
  val orderState = remember(sortOrder.value) { mutableStateOf(sortOrder.value) }
  val portrait by preferences.folderGridColumnsPortrait.collectAsState()
  val landscape by preferences.folderGridColumnsLandscape.collectAsState()
  val showThumbnails by preferences.showVideoThumbnails.collectAsState()
  // The chips follow this order, matched by index to the icon list: title, date, size.
  val types = listOf(FolderSortType.Title, FolderSortType.Date, FolderSortType.Size)
  // The selected chip is found by comparing display names, so the options and the current value
  // both use displayName.
  SortDialog(
    isOpen = true,
    onDismiss = onDismiss,
    title = stringResource(R.string.sort),
    sortType = sortType.value.displayName,
    onSortTypeChange = SortDialogSortTypeAction(preferences, typeState, orderState, 1),
    sortTypeOptions = types.map { it.displayName },
    sortTypeIcons = listOf(Icons.Filled.SortByAlpha, Icons.Filled.CalendarToday, Icons.Filled.SdStorage),
    sortOrderAsc = sortOrder.value.isAscending(),
    onSortOrderChange = SortDialogOrderAction(preferences, typeState, 1),
    multiViewModeSelector = folderViewModeSelector(preferences, 0),
    viewModeSelector = layoutModeSelector(preferences),
    gridColumnSelector = GridColumnSelector(portrait, { preferences.folderGridColumnsPortrait.set(it) }, 1f..4f),
    landscapeGridColumnSelector =
      GridColumnSelector(landscape, { preferences.folderGridColumnsLandscape.set(it) }, 2f..8f),
    visibilityToggles = listOf(VisibilityToggle("Thumbnails", showThumbnails) { SortDialogLambda6(preferences, 9)(it) }),
  )
}

/**
 * Sort and view options of a folder's video list, stored in the video sort and layout settings;
 * with [showFolderViewMode] (the media library, shown in the home tab) also how that tab presents
 * the library.
 */
@Composable
fun VideoSortDialog(isOpen: Boolean, onDismiss: () -> Unit, showFolderViewMode: Boolean = false) {
  // Returns before injecting or collecting preferences while closed.
  if (!isOpen) return
  val preferences = koinInject<BrowserPreferences>()
  // Plain delegated reads, since this dialog keeps no local copies and its simple callbacks write
  // straight to the settings.
  val sortType by preferences.videoSortType.collectAsState()
  val sortOrder by preferences.videoSortOrder.collectAsState()
  val portrait by preferences.videoGridColumnsPortrait.collectAsState()
  val landscape by preferences.videoGridColumnsLandscape.collectAsState()
  val showSize by preferences.showSizeChip.collectAsState()
  val showProgress by preferences.showProgressBar.collectAsState()
  // Chip values are enum entry names, and a name matching no VideoSortType is ignored. Icons pair
  // with entries by index. The direction is one stored setting shared by every video sort type.
  SortDialog(
    isOpen = true,
    onDismiss = onDismiss,
    title = stringResource(R.string.sort),
    sortType = sortType.name,
    onSortTypeChange = { name -> VideoSortType.entries.find { it.name == name }?.let { preferences.videoSortType.set(it) } },
    sortTypeOptions = VideoSortType.entries.map { it.name },
    sortTypeIcons =
      listOf(Icons.Filled.SortByAlpha, Icons.Filled.AccessTime, Icons.Filled.CalendarToday, Icons.Filled.SdStorage),
    sortOrderAsc = sortOrder.isAscending(),
    onSortOrderChange = { ascending ->
      preferences.videoSortOrder.set(if (ascending) SortOrder.Ascending else SortOrder.Descending)
    },
    viewModeSelector = layoutModeSelector(preferences),
    multiViewModeSelector = if (showFolderViewMode) folderViewModeSelector(preferences, 3) else null,
    gridColumnSelector = GridColumnSelector(portrait, { preferences.videoGridColumnsPortrait.set(it) }, 1f..4f),
    landscapeGridColumnSelector =
      GridColumnSelector(landscape, { preferences.videoGridColumnsLandscape.set(it) }, 2f..8f),
    visibilityToggles =
      listOf(
        VisibilityToggle("File size", showSize) { preferences.showSizeChip.set(it) },
        VisibilityToggle("Progress bar", showProgress) { SortDialogLambda6(preferences, 4)(it) },
      ),
  )
}

/** Sort options of a network share's listing: title, date or size, each with its own direction. */
@Composable
fun NetworkSortDialog(isOpen: Boolean, onDismiss: () -> Unit) {
  // Returns before injecting preferences while closed.
  if (!isOpen) return
  val preferences = koinInject<BrowserPreferences>()
  val sortType = preferences.networkSortType.collectAsState()
  val sortOrder = preferences.networkSortOrder.collectAsState()
  // The same keyed copies as in the folder dialog, restarted whenever the stored network type or
  // order changes.
  val typeState = remember(sortType.value) { mutableStateOf(sortType.value) }
  val orderState = remember(sortOrder.value) { mutableStateOf(sortOrder.value) }
  // Network listings reuse the folder sort types.
  val types = listOf(FolderSortType.Title, FolderSortType.Date, FolderSortType.Size)
  // No view, grid or toggle arguments are passed, so SortDialog shows only the sort card.
  SortDialog(
    isOpen = true,
    onDismiss = onDismiss,
    title = stringResource(R.string.sort),
    sortType = sortType.value.displayName,
    onSortTypeChange = SortDialogSortTypeAction(preferences, typeState, orderState, 0),
    sortTypeOptions = types.map { it.displayName },
    sortTypeIcons = listOf(Icons.Filled.SortByAlpha, Icons.Filled.CalendarToday, Icons.Filled.SdStorage),
    sortOrderAsc = sortOrder.value.isAscending(),
    onSortOrderChange = SortDialogOrderAction(preferences, typeState, 0),
  )
}

/** The grid column count of the current orientation. */
@Composable
fun gridColumnsFor(portrait: Int, landscape: Int): Int =
  if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) landscape else portrait
