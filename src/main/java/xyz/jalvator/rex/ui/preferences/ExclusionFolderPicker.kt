/*
 * Shows a full-screen dialog where the user ticks folders to exclude. It builds a folder tree from
 * the video folders' paths, leaves out paths already excluded and reports the chosen set on save.
 * buildExclusionList expands each folder path into itself plus every ancestor up to its storage
 * root. visibleExclusionFolders flattens that tree into the rows shown for the current expanded
 * set. The picker keeps two saveable path sets, selected and expanded, and recomputes every row's
 * check state, indentation, badge count and covering folder from them on each composition, while
 * ExclusionFolderRow and StorageSection only draw and report taps back.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.io.File
import xyz.jalvator.rex.utils.storage.isPathExcluded
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.icons.comparableFolderPath
import xyz.jalvator.rex.ui.icons.selectedFolderPath
import xyz.jalvator.rex.ui.theme.isExclusionStorageRoot
import xyz.jalvator.rex.utils.storage.ExclusionFolder
import xyz.jalvator.rex.utils.storage.ExclusionSelectionState

/**
 * Saves a path set as a list and restores it as a set, so rememberSaveable can keep it; element
 * order is not kept, which a set does not need.
 */
val PathSetSaver = listSaver<Set<String>, String>(save = { it.toList() }, restore = { it.toSet() })

/**
 * Screen for choosing folders (and folder subtrees) to exclude.
 * Selecting a parent folder implicitly excludes all nested subfolders.
 *
 * @param folders Video folders to build the folder tree from
 * @param excluded Currently excluded folder paths
 * @param isSaving True while saving exclusion changes
 * @param onDismiss Called when the picker is dismissed
 * @param onSelectionChanged Called with the chosen selection when saving
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExclusionFolderPicker(
    folders: List<VideoFolder>,
    excluded: Set<String>,
    isSaving: Boolean,
    onDismiss: () -> Unit,
    onSelectionChanged: (Set<String>) -> Unit,
    onConfirm: () -> Unit,
) {
    // Cache user's picker selection across process death
    var selected by rememberSaveable(stateSaver = PathSetSaver) { mutableStateOf<Set<String>>(emptySet()) }

    // Cache UI expansion state (which nodes are expanded) across process death
    var expanded by rememberSaveable(stateSaver = PathSetSaver) { mutableStateOf<Set<String>>(emptySet()) }

    // Rebuilt only when folders or excluded change; each folder path goes through
    // selectedFolderPath before its ancestors are added.
    val exclusions =
        remember(folders, excluded) {
            buildExclusionList(folders.map { selectedFolderPath(it.path) }, excluded)
        }
    // Children keyed by parent path, used for each row's child count; entries with no parent share
    // the null key.
    val byParent = remember(exclusions) { exclusions.groupBy { it.parent } }
    // Lookup from path to entry, used to walk up parents for the indent depth and to turn a
    // covering path into a display name.
    val byPath = remember(exclusions) { exclusions.associateBy { it.path } }
    // Entries that isExclusionStorageRoot accepts; they are always treated as expanded and drawn
    // as section headers, never as selectable rows.
    val storageRoots =
        remember(exclusions) { exclusions.filter { isExclusionStorageRoot(it.path) }.map { it.path }.toSet() }
    // Storage roots are added here rather than stored in the saved expanded set, so their children
    // always show and the user can't collapse them.
    val effective =
        remember(exclusions, expanded) {
            visibleExclusionFolders(exclusions, expanded + storageRoots)
        }
    // Drops storage roots, then drops every path that isPathExcluded reports as covered by the
    // other selected paths. Each path is tested against explicitSelection minus itself, so it
    // never counts as covering itself. If /a/b is covered by /a, ticking both yields only /a.
    val effectiveSelection =
        remember(selected) {
            val explicitSelection = selected.filterNot { isExclusionStorageRoot(it) }.toSet()
            explicitSelection
                .filterNot { isPathExcluded(it, explicitSelection - it) }.toSet()
        }

    // Outside taps do not dismiss, so a partly made selection is only left through back, the arrow
    // or Save; the dialog spans the whole window and draws under the system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties =
            DialogProperties(
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.surface,
        ) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(onClick = onDismiss) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                    )
                },
                bottomBar = {
                    Surface(
                        color = MaterialTheme.colorScheme.surfaceContainer,
                        tonalElevation = 2.dp,
                    ) {
                        // Keeps the bottom bar's contents above the navigation bar, which is
                        // needed because the dialog does not fit system windows.
                        Column(Modifier.navigationBarsPadding()) {
                            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
                            Column(Modifier.padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 16.dp)) {
                                Row(
                                    modifier =
                                        Modifier.fillMaxWidth()
                                            .heightIn(min = 40.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                ) {
                                    // Counts effectiveSelection rather than selected, so
                                    // storage-root ticks and ticks covered by another tick are not
                                    // counted.
                                    val countText =
                                        if (effectiveSelection.isEmpty()) stringResource(R.string.pref_exclusion_picker_none_selected)
                                        else pluralStringResource(
                                            R.plurals.pref_exclusion_selected_count,
                                            effectiveSelection.size,
                                            effectiveSelection.size,
                                        )
                                    Text(
                                        text = countText,
                                        modifier = Modifier.weight(1f),
                                        style = MaterialTheme.typography.bodyMedium,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                    // Tests the raw selected set, so Clear also removes ticks that
                                    // do not count toward effectiveSelection.
                                    if (selected.isNotEmpty()) {
                                        TextButton(onClick = { selected = emptySet() }) {
                                            Text(stringResource(R.string.action_clear_selection))
                                        }
                                    }
                                }
                                Spacer(Modifier.height(4.dp))
                                // Hands over the reduced selection and closes the picker; it is
                                // disabled while nothing counts or a save is in progress.
                                Button(
                                    onClick = {
                                        onSelectionChanged(effectiveSelection)
                                        onConfirm()
                                        onDismiss()
                                    },
                                    modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp),
                                    enabled = effectiveSelection.isNotEmpty() && !isSaving,
                                ) {
                                    Text(stringResource(R.string.pref_exclusion_save))
                                }
                            }
                        }
                    }
                },
                containerColor = MaterialTheme.colorScheme.surface,
            ) { padding ->
                LazyColumn(contentPadding = padding) {
                    // The index lets each row be compared with the row drawn just above it.
                    itemsIndexed(effective) { index, folder ->
                        val path = folder.path
                        val parent = folder.parent
                        // Storage roots become headers; every other entry becomes a selectable
                        // row.
                        if (path in storageRoots) {
                            StorageSection(folder)
                        } else {
                            // Walks up through parents present in byPath, counting only those that
                            // are not storage roots, so a root's direct children sit at depth 0.
                            // Example: if /storage/emulated/0 is a root,
                            // /storage/emulated/0/Movies/Kids counts Movies but not the root,
                            // giving 1. The walk stops at the first parent missing from byPath,
                            // such as one removed because it was excluded.
                            val indentDepth =
                                run {
                                    var depth = 0
                                    var p = parent
                                    while (p != null && p in byPath) {
                                        if (p !in storageRoots) depth++
                                        p = byPath[p]?.parent
                                    }
                                    depth
                                }
                            // Order matters: being covered by another selected path wins over
                            // being ticked, which wins over having ticked descendants. Paths equal
                            // to this one under comparableFolderPath are removed first, so a
                            // ticked folder is not reported as covering itself.
                            val state =
                                if (isExclusionStorageRoot(path)) {
                                    ExclusionSelectionState.NONE
                                } else {
                                    val comparablePath = comparableFolderPath(path)
                                    val effectiveWithoutSelf =
                                        effectiveSelection.filterNot { comparableFolderPath(it) == comparablePath }.toSet()
                                    when {
                                        isPathExcluded(path, effectiveWithoutSelf) ->
                                            ExclusionSelectionState.INHERITED
                                        effectiveSelection.any { comparableFolderPath(it) == comparablePath } ->
                                            ExclusionSelectionState.SELECTED
                                        // PARTIAL: some selected path is reported by
                                        // isPathExcluded as covered when this row's path is the
                                        // only excluder.
                                        effectiveSelection.any { isPathExcluded(it, setOf(path)) } ->
                                            ExclusionSelectionState.PARTIAL
                                        else -> ExclusionSelectionState.NONE
                                    }
                                }
                            // Number of selected paths beneath this row, shown in the PARTIAL
                            // badge and its text; the row's own path is skipped by a plain string
                            // compare.
                            val selectedDescendants =
                                effectiveSelection.count { it != path && isPathExcluded(it, setOf(path)) }
                            // Top-level rows and rows starting a new group of siblings get extra top spacing
                            val isNested =
                                indentDepth == 0 ||
                                    (
                                        index > 0 &&
                                            !isPathExcluded(path, setOf(effective[index - 1].path)) &&
                                            parent != effective[index - 1].parent
                                    )
                            // First selected path other than this one that covers this row; its
                            // entry name feeds the spoken description of the included label, or
                            // null is passed if that path is not in byPath.
                            val coveredBy =
                                effectiveSelection.firstOrNull {
                                    it != path && isPathExcluded(path, setOf(it))
                                }
                            // Taps only flip membership in the saved expanded or selected sets;
                            // check states, counts and visible rows are all recomputed from those
                            // sets on the next composition.
                            ExclusionFolderRow(
                                folder = folder,
                                indentDepth = indentDepth,
                                childCount = byParent[path].orEmpty().size,
                                isExpanded = path in expanded,
                                selectionState = state,
                                selectedDescendants = selectedDescendants,
                                isNestedInExcludedFolder = isNested,
                                coveredBySelectedFolder = coveredBy?.let { byPath[it]?.name },
                                onToggleExpanded = {
                                    expanded =
                                        if (folder.path in expanded) expanded - folder.path else expanded + folder.path
                                },
                                onToggleSelected = {
                                    selected =
                                        if (folder.path in selected) selected - folder.path else selected + folder.path
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the folder tree entries for the given paths, including every ancestor up to the
 * storage root, and drops folders that are already excluded.
 */
private fun buildExclusionList(paths: List<String>, excluded: Set<String>): List<ExclusionFolder> {
    // The map dedupes ancestors shared by several folders, so a common parent appears once however
    // many folders lie under it.
    val byPath = LinkedHashMap<String, ExclusionFolder>()
    for (selectedPath in paths) {
        var path = selectedPath
        if (path.startsWith("content://")) {
            byPath[path] = ExclusionFolder(path, null, path.substringAfterLast('/'))
            continue
        }
        // Volume root prefix: /storage/emulated/<user> for shared storage or /storage/<volume>
        // otherwise. It is null for paths outside /storage, which then climb until just below /.
        val storageRoot = Regex("^/storage/emulated/[^/]+|^/storage/[^/]+").find(path)?.value
        // Adds the path and each ancestor, stopping at the volume root. Example:
        // /storage/emulated/0/Movies/Kids adds Kids with parent Movies, then Movies with parent
        // /storage/emulated/0, then /storage/emulated/0 with a null parent, which ends the loop.
        while (path.isNotEmpty() && path != "/") {
            // A parent of / is mapped to null so the filesystem root never becomes a node; the
            // entry just below / then acts as a top-level entry.
            val parent = if (path == storageRoot) null else File(path).parent?.takeUnless { it == "/" }
            byPath[path] = ExclusionFolder(path, parent, File(path).name)
            if (parent == null) break
            path = parent
        }
    }
    // Sorted case-insensitively, then entries that isPathExcluded matches against the already
    // excluded set are removed, so those folders are not offered again.
    return byPath.values
        .sortedBy { it.path.lowercase() }
        .filterNot { isPathExcluded(it.path, excluded) }
}

/**
 * Flattens the folder tree into the visible rows: top-level folders, followed by the
 * children of every expanded folder.
 */
private fun visibleExclusionFolders(
    folders: List<ExclusionFolder>,
    expanded: Set<String>,
): List<ExclusionFolder> {
    // Entries whose parent is absent from this list are top-level; this covers null parents and
    // parents removed by the exclusion filter.
    val paths = folders.mapTo(HashSet()) { it.path }
    val byParent = folders.groupBy { it.parent }
    val result = ArrayList<ExclusionFolder>()

    // Depth-first: a folder is followed immediately by its children, and the recursion only goes
    // down through folders in expanded. A collapsed folder therefore hides its whole subtree, even
    // if deeper folders are still in expanded.
    fun append(folder: ExclusionFolder) {
        result.add(folder)
        if (folder.path in expanded) {
            byParent[folder.path].orEmpty().forEach { append(it) }
        }
    }

    // Top-level entries are sorted again by exact, case-sensitive path, while children keep the
    // input's case-insensitive order through groupBy.
    folders.filterNot { it.parent in paths }.sortedBy { it.path }.forEach { append(it) }
    return result
}

/**
 * Row for a single folder in the exclusion picker.
 */
@Composable
fun ExclusionFolderRow(
    folder: ExclusionFolder,
    indentDepth: Int,
    childCount: Int,
    isExpanded: Boolean,
    selectionState: ExclusionSelectionState,
    selectedDescendants: Int,
    isNestedInExcludedFolder: Boolean,
    coveredBySelectedFolder: String?,
    onToggleExpanded: () -> Unit,
    onToggleSelected: () -> Unit,
) {
    // INHERITED rows show a label instead of a checkbox and, when they have no children, can't be
    // tapped at all.
    val isInherited = selectionState == ExclusionSelectionState.INHERITED
    val isSelected = selectionState == ExclusionSelectionState.SELECTED
    val isPartial = selectionState == ExclusionSelectionState.PARTIAL
    val hasChildren = childCount > 0
    // Accessibility click label for the row; null for leaves, whose row tap toggles selection
    // instead.
    val expandDescription =
        when {
            hasChildren && isExpanded -> stringResource(R.string.cd_collapse)
            hasChildren -> stringResource(R.string.cd_expand)
            else -> null
        }
    val guideColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.14f)
    // Serves both the PARTIAL subtitle and the spoken description of the count badge.
    val selectedInsideText =
        pluralStringResource(R.plurals.pref_exclusion_selected_inside, selectedDescendants, selectedDescendants)

    Box(
        modifier =
            Modifier.fillMaxWidth()
                .drawBehind {
                    // One vertical guide line per indentation level
                    for (level in 0 until indentDepth) {
                        // The guide for level n sits at n*8+4 dp, centred in that level's 8 dp
                        // indent step; depth 2 draws lines at 4 dp and 12 dp. In right-to-left
                        // layouts the offset is measured from the right edge.
                        val offset = (level * 8 + 4).dp.toPx()
                        val x = if (layoutDirection == LayoutDirection.Rtl) size.width - offset else offset
                        drawLine(
                            color = guideColor,
                            start = Offset(x, 0f),
                            end = Offset(x, size.height),
                            strokeWidth = 0.75.dp.toPx(),
                        )
                    }
                }
                .padding(top = if (isNestedInExcludedFolder) 6.dp else 0.dp),
    ) {
        // A row tap expands or collapses a folder with children and otherwise toggles selection,
        // so a parent can only be ticked through its trailing control. Inherited leaves are
        // disabled because another tick already covers them.
        Row(
            modifier =
                Modifier.padding(start = (indentDepth * 8).dp)
                    .fillMaxWidth()
                    .clickable(enabled = hasChildren || !isInherited, onClickLabel = expandDescription) {
                        if (hasChildren) onToggleExpanded() else onToggleSelected()
                    }
                    .heightIn(min = 48.dp)
                    .padding(start = 8.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Parents show their expand state with the chevron; leaves get a plain folder icon.
            Icon(
                imageVector =
                    when {
                        hasChildren && isExpanded -> Icons.Filled.ExpandMore
                        hasChildren -> Icons.Filled.ChevronRight
                        else -> Icons.Filled.Folder
                    },
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.size(12.dp))
            Column(Modifier.weight(1f).padding(vertical = 4.dp)) {
                Text(
                    text = folder.name,
                    fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // A subtitle giving the count of ticked folders inside, shown only for PARTIAL
                // rows.
                if (isPartial) {
                    Text(
                        text = selectedInsideText,
                        modifier = Modifier.padding(top = 1.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Trailing control by state: an included label for covered rows, a count badge that
            // acts as an indeterminate checkbox for PARTIAL rows, and a normal checkbox otherwise.
            if (isInherited) {
                // The spoken description names the covering folder; an empty string is passed when
                // it is unknown.
                val includedByDescription =
                    stringResource(R.string.pref_exclusion_included_by, coveredBySelectedFolder ?: "")
                Text(
                    text = stringResource(R.string.pref_exclusion_included),
                    modifier =
                        Modifier.padding(horizontal = 8.dp)
                            .semantics { contentDescription = includedByDescription },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            } else if (isPartial) {
                // The 48 dp box is the touch target. Tapping it ticks this folder itself, and any
                // descendants that isPathExcluded counts as covered then turn INHERITED and leave
                // effectiveSelection.
                Box(
                    modifier =
                        Modifier.size(48.dp)
                            .triStateToggleable(
                                state = ToggleableState.Indeterminate,
                                role = Role.Checkbox,
                                onClick = onToggleSelected,
                            )
                            .semantics { contentDescription = "${folder.name}, $selectedInsideText" },
                    contentAlignment = Alignment.Center,
                ) {
                    // A pill badge: 26 dp high with a 13 dp corner radius gives round ends, and
                    // its minimum width lets it grow for longer counts.
                    Box(
                        modifier =
                            Modifier.height(26.dp)
                                .widthIn(min = 26.dp)
                                .background(
                                    MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                                    RoundedCornerShape(13.dp),
                                )
                                .padding(horizontal = 7.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = selectedDescendants.toString(),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            } else {
                // The new checked value is ignored and a toggle is sent instead, because the row's
                // state is always derived from the selected set.
                Checkbox(
                    checked = isSelected,
                    onCheckedChange = { onToggleSelected() },
                    modifier = Modifier.semantics { contentDescription = folder.name },
                )
            }
        }
    }
}

/**
 * Header row for a storage volume.
 */
@Composable
fun StorageSection(folder: ExclusionFolder) {
    // Marked as a heading for accessibility; it has no click handling, so volume roots can't be
    // selected or collapsed.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 6.dp)
                .semantics { heading() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
    ) {
        Icon(
            imageVector = Icons.Outlined.Storage,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        // Paths under /storage/emulated/ show the internal storage label; other volumes put their
        // last path segment into a formatted label.
        Text(
            text =
                if (folder.path.startsWith("/storage/emulated/"))
                    stringResource(R.string.pref_folders_internal_storage)
                else stringResource(R.string.pref_exclusion_storage_volume, folder.name),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
