/*
 * Holds many small UI callbacks in one function object and picks the one to run by the integer id
 * given at construction, with the two stored values carrying that variant's captured state. When
 * invoke is called, ids 4 and 25 treat its two arguments as a from-index and a to-index and
 * reorder a list. Every other id treats them as a composer and changed flags and renders the
 * composable Content, which casts the stored values to the types that variant expects. The id and
 * the types of first and second must therefore match. A mismatch fails with a ClassCastException
 * when the lambda runs.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.Preference
import sh.calvin.reorderable.ReorderableListItemScope
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.ControlStyle
import xyz.jalvator.rex.preferences.ControlSurfaceColors
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.SettingsManager
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.wyzie.WyzieErrorKind
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.dialogs.GridColumnSelector
import xyz.jalvator.rex.ui.browser.dialogs.GridColumnsSection
import xyz.jalvator.rex.ui.browser.dialogs.VisibilityTogglesSection
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailViewModel
import xyz.jalvator.rex.ui.browser.search.SearchScope
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.sheets.MediaInfoSheet
import xyz.jalvator.rex.ui.mediainfo.MediaInfoActivity
import xyz.jalvator.rex.ui.mediainfo.MediaInfoActivity.InfoSection
import xyz.jalvator.rex.ui.player.MPVProfile
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.RepeatMode
import xyz.jalvator.rex.ui.player.controls.StyleControls
import xyz.jalvator.rex.ui.player.controls.components.PlayerLoadingIndicator
import xyz.jalvator.rex.ui.player.controls.components.PlayerLoadingState
import xyz.jalvator.rex.ui.player.controls.components.sheets.AddTrackRow
import xyz.jalvator.rex.ui.player.controls.components.sheets.AspectRatio
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChapterSheetItem
import xyz.jalvator.rex.ui.player.controls.components.sheets.SearchErrorCard
import xyz.jalvator.rex.ui.player.controls.components.sheets.key
import xyz.jalvator.rex.ui.preferences.BottomNavTabItem
import xyz.jalvator.rex.ui.preferences.PreferencesScreen
import xyz.jalvator.rex.ui.preferences.UpdateToggleHandler
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference
import xyz.jalvator.rex.ui.theme.iconButtonShapes
import xyz.jalvator.rex.utils.locale.AppLanguage
import xyz.jalvator.rex.utils.update.UpdateViewModel
import xyz.jalvator.rex.utils.update.UpdateViewModel.UpdateState
import xyz.jalvator.rex.utils.update.UpdateViewModel.UpdateState.Loading

/**
 * Two-argument function whose meaning is fixed by id. The stored values are read in invoke and
 * Content and never change after construction.
 */
class YouScreenLambda19(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes its arguments in a different order from the primary constructor, and the third
     * argument is ignored. For example, (a, b, 0, 7) builds the id 7 variant with first = a and
     * second = b.
     */
    constructor(first: Any?, second: Any?, unused: Int, id: Int) : this(id, first, second)

    /**
     * Wraps Content in a composable lambda so invoke can call it for the non-reorder ids.
     */
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            4 -> {
                val scope = first as CoroutineScope
                val viewModel = second as PlaylistDetailViewModel
                val fromIndex = p1 as Int
                val toIndex = p2 as Int
                // The reorder runs in a coroutine on the given scope, so invoke returns before
                // reorderItems finishes.
                scope.launch {
                    viewModel.reorderItems(fromIndex, toIndex)
                }
            }
            25 -> {
                val items = first as List<BottomNavTabItem>
                val preferences = second as BrowserPreferences
                val fromIndex = p1 as Int
                val toIndex = p2 as Int
                // Copies only the tab ids into a mutable list, so the move below never touches the
                // BottomNavTabItem list itself.
                val reordered = ArrayList(items.map { it.id })
                // removeAt returns the moved id, and add puts it back at toIndex in the shortened
                // list. With ids [a, b, c], moving 0 to 2 gives [b, c, a]. Either index being out
                // of range throws IndexOutOfBoundsException.
                reordered.add(toIndex, reordered.removeAt(fromIndex))
                // Stored ids that are not among the reordered tabs are kept after them
                val remaining = ArrayList(preferences.getBottomNavOrder()).filter { it !in reordered }
                // Saves the new order as one comma-separated string. With reordered [b, c, a] and
                // a stored order of [a, b, c, d], remaining is [d] and the saved value is
                // "b,c,a,d".
                preferences.bottomNavOrder.set((reordered + remaining).joinToString(","))
            }
            // Every other variant is composable content, called with the composer and its changed flags
            else -> (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Each branch renders one variant. Ids that are not listed, apart from 4 and 25, which
        // invoke handles itself, fall through to the decoder profile preference at the end.
        when (id) {
            0 -> {
                val scrollBehavior = first as TopAppBarScrollBehavior
                val backStack = second as NavBackStack<NavKey>
                // Top bar for this screen with selection mode off and zero counts. Back is a
                // no-op, while search and settings push a new entry onto the back stack.
                BrowserTopBar(
                    title = stringResource(R.string.you),
                    isInSelectionMode = false,
                    selectedCount = 0,
                    totalCount = 0,
                    onBackClick = {},
                    scrollBehavior = scrollBehavior,
                    onSearchClick = { backStack.add(SearchScreen()) },
                    onSettingsClick = { backStack.add(PreferencesScreen) },
                )
            }
            1 -> {
                val haptic = first as HapticFeedback
                val onClick = second as () -> Unit
                // The long-press haptic is performed before the caller's onClick, so feedback is
                // given even if onClick changes the screen.
                IconButton(
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onClick()
                    },
                    shapes = iconButtonShapes(),
                    modifier = Modifier.padding(horizontal = 2.dp),
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            2 -> VisibilityTogglesSection(first as List<GridColumnSelector>, second as Modifier)
            3 -> GridColumnsSection(first as GridColumnSelector, second as GridColumnSelector, Modifier)
            5 -> {
                val focusRequester = first as FocusRequester
                val textFieldValue = second as MutableState<TextFieldValue>
                // The text field reads from and writes to the shared MutableState, so the caller
                // sees every edit. The focus requester lets the caller move focus into the field.
                OutlinedTextField(
                    value = textFieldValue.value,
                    onValueChange = { textFieldValue.value = it },
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    label = { Text(stringResource(R.string.playlist_name)) },
                    singleLine = true,
                )
            }
            6 -> {
                val initialFolderName = (first as SearchScreen).initialFolderName
                val selectedScope = second as State<SearchScope>
                Text(
                    text = if (selectedScope.value == SearchScope.CURRENT_FOLDER && initialFolderName != null) {
                        stringResource(R.string.search_in_folder_placeholder, initialFolderName)
                    } else {
                        stringResource(R.string.search_all_videos)
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            7 -> MediaInfoSheet(first as Uri, second as () -> Unit)
            8 -> {
                // Small icon and label chip, with the icon sized to 16 dp and tinted with
                // onSurfaceVariant.
                val icon = first as ImageVector
                val text = second as String
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(text = text, style = MaterialTheme.typography.labelMedium, maxLines = 1, fontWeight = FontWeight.Medium)
                }
            }
            9 -> (first as MediaInfoActivity).ErrorContent(second as String)
            10 -> {
                val section = first as InfoSection
                val activity = second as MediaInfoActivity
                Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                    // Renders one PropertyRow per name/value pair of the section, in the order the
                    // properties are stored.
                    section.properties.forEach { (name, value) -> activity.PropertyRow(name, value) }
                }
            }
            11 -> {
                val button = first as PlayerButton
                val contentDescription = second as String
                // The AB loop button shows a short text label instead of an icon
                Box(contentAlignment = Alignment.Center) {
                    if (button == PlayerButton.AB_LOOP) {
                        Text(
                            text = stringResource(R.string.ab_loop_short),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                        )
                    } else {
                        // Every button except AB loop uses its own icon. The vertical flip icon is
                        // rotated by 90 degrees, and all others are drawn unrotated.
                        Icon(
                            imageVector = button.icon,
                            contentDescription = contentDescription,
                            modifier = Modifier.size(20.dp)
                                .then(if (button == PlayerButton.VERTICAL_FLIP) Modifier.rotate(90f) else Modifier),
                        )
                    }
                }
            }
            12 -> StyleControls(first as ControlStyle, second as (ControlStyle) -> Unit)
            13 -> {
                // Draws a single-line label in the content colour of the given surface colours,
                // ellipsized if it is too long.
                val colors = first as ControlSurfaceColors
                val text = second as String
                Box(modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp), contentAlignment = Alignment.Center) {
                    Text(
                        text = text,
                        color = colors.content,
                        style = MaterialTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            14 -> {
                // A null file name is shown as empty text rather than hiding the row.
                val fileName = first as String?
                val viewModel = second as PlayerViewModel
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight with fill = false lets the name take only the width it needs and
                    // shrink with an ellipsis, which leaves room for the playlist text after it.
                    Text(
                        text = fileName ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1f, fill = false),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    val playlistInfo = viewModel.playlistInfo
                    // The playlist part appears only when the view model reports playlist info.
                    // Its Visible overflow keeps it from being cut short by the name.
                    if (playlistInfo != null) {
                        Text(
                            text = stringResource(R.string.playlist_separator, playlistInfo),
                            style = MaterialTheme.typography.bodySmall,
                            overflow = TextOverflow.Visible,
                            maxLines = 1,
                        )
                    }
                }
            }
            15 -> {
                val icon = first as ImageVector
                val repeatMode = second as State<RepeatMode>
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(modifier = Modifier.size(24.dp), imageVector = icon, contentDescription = null)
                    Text(
                        text = when (repeatMode.value) {
                            RepeatMode.OFF -> stringResource(R.string.repeat_off)
                            RepeatMode.ONE -> stringResource(R.string.repeat_one)
                            RepeatMode.ALL -> stringResource(R.string.repeat_all)
                        },
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1,
                    )
                }
            }
            16 -> PlayerLoadingIndicator(first as PlayerLoadingState, second as Modifier)
            17 -> {
                val onRemove = first as (AspectRatio) -> Unit
                val ratio = second as AspectRatio
                // Clickable close icon that passes this row's ratio to the removal callback.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = { onRemove(ratio) }),
                )
            }
            18 -> {
                val onAdd = first as () -> Unit
                val position = second as Float?
                AddTrackRow(stringResource(R.string.bookmark_add), onAdd, null) {
                    // A null position shows empty text, and otherwise the Float's default string
                    // is shown. For example, 12.5f is shown as 12.5.
                    Text(text = position?.toString().orEmpty())
                }
            }
            19 -> {
                val chapter = first as ChapterSheetItem
                val currentChapter = second as ChapterSheetItem?
                Icon(
                    imageVector = Icons.Default.Bookmark,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = if (chapter.key() == currentChapter?.key()) {
                        MaterialTheme.colorScheme.onPrimary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                )
            }
            20 -> SearchErrorCard(first as WyzieErrorKind, second as () -> Unit)
            21 -> {
                val viewModel = first as UpdateViewModel
                val autoUpdateEnabled = second as State<Boolean>
                // The switch's checked state comes from the given State. A toggle stores the new
                // value, and turning it on starts a check.
                SwitchPreference(
                    autoUpdateEnabled.value,
                    UpdateToggleHandler(viewModel, 1),
                    { Text(stringResource(R.string.auto_check_updates)) },
                    { Text(stringResource(R.string.auto_check_updates_summary)) },
                    { Icon(Icons.Default.Update, contentDescription = null) },
                )
            }
            22 -> {
                val viewModel = first as UpdateViewModel
                val updateState = second as MutableState<UpdateState>
                Preference(
                    title = { Text(stringResource(R.string.check_for_updates)) },
                    enabled = updateState.value !is Loading,
                    icon = { Icon(Icons.Default.Refresh, contentDescription = null) },
                    summary = {
                        if (updateState.value is Loading) {
                            Text(stringResource(R.string.checking_for_updates))
                        }
                    },
                    onClick = { viewModel.checkForUpdate(true) },
                )
            }
            23 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                Preference(
                    title = { Text(stringResource(R.string.export_settings_title)) },
                    summary = { Text(stringResource(R.string.export_settings_summary)) },
                    onClick = {
                        scope.launch {
                            Toast.makeText(context, R.string.export_settings_title, Toast.LENGTH_SHORT).show()
                        }
                    },
                )
            }
            24 -> {
                val importLauncher = first as ManagedActivityResultLauncher<String, Uri?>
                val manager = second as SettingsManager
                Preference(
                    title = { Text(stringResource(R.string.import_settings_title)) },
                    icon = { Icon(Icons.Default.Download, contentDescription = null) },
                    summary = { Text(stringResource(R.string.import_settings_summary)) },
                    onClick = { importLauncher.launch(manager.mimeType) },
                )
            }
            26 -> {
                val language = first as AppLanguage
                val showDialog = second as MutableState<Boolean>
                Preference(
                    title = { Text(stringResource(R.string.locale_label)) },
                    icon = { Icon(Icons.Default.Language, contentDescription = null) },
                    summary = { Text(language.displayName) },
                    onClick = { showDialog.value = true },
                )
            }
            27 -> {
                val item = first as BottomNavTabItem
                val scope = second as ReorderableListItemScope
                // The switch's value, change callback, label, icon and enabled flag all come from
                // the tab item. The trailing drag handle belongs to the reorderable list.
                SwitchPreference(
                    item.value,
                    item.onValueChange,
                    { Text(stringResource(item.labelRes)) },
                    { Icon(imageVector = item.icon, contentDescription = null) },
                    {
                        Icon(
                            imageVector = Icons.Default.DragHandle,
                            contentDescription = null,
                            modifier = with(scope) { Modifier.draggableHandle() },
                        )
                    },
                    item.enabled,
                )
            }
            28 -> {
                val title = first as String
                val hasUnsavedChanges = second as MutableState<Boolean>
                Column(horizontalAlignment = Alignment.Start) {
                    Text(
                        title,
                        style = MaterialTheme.typography.headlineSmall,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.ExtraBold,
                    )
                    // The unsaved-changes line appears only while the shared flag is true, and it
                    // disappears as soon as the flag is reset.
                    if (hasUnsavedChanges.value) {
                        Text(
                            text = stringResource(R.string.config_editor_unsaved_changes),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.secondary,
                        )
                    }
                }
            }
            else -> {
                val profile = first as MPVProfile
                val preferences = second as DecoderPreferences
                // Lists every MPVProfile entry and writes the chosen one to the decoder
                // preferences. The summary shows the profile passed in, not the newly chosen one,
                // until the caller supplies an updated value.
                ListPreference(
                    value = profile,
                    onValueChange = { preferences.profile.set(it) },
                    values = MPVProfile.entries,
                    title = { Text(stringResource(R.string.pref_decoder_profile)) },
                    summary = { Text(profile.name) },
                )
            }
        }
    }
}
