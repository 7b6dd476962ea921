/*
 * Renders one of several Compose bodies from a single holder: a padded lazy list, an overflow
 * menu, a segmented option row, a create-playlist dialog, a clip export chooser, a zoom sheet, a
 * scrolling list, or an icon button. The five untyped slots carry the values the chosen body
 * needs, and kind picks the body inside invoke. The typed secondary constructors fill the slots in
 * the exact order invoke later casts them back, so each kind's slot layout must match between
 * construction and rendering. The caller passes the composable receiver (padding, row scope or
 * modifier) to invoke, and only some bodies use it.
 */
package xyz.jalvator.rex.ui.welcome

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.helpers.Util
import xyz.jalvator.rex.`MainActivity$$ExternalSyntheticLambda16`
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.components.`BrowserTopBarKt$$ExternalSyntheticLambda45`
import xyz.jalvator.rex.ui.browser.dialogs.SegmentedOptionItem
import xyz.jalvator.rex.ui.browser.sheets.`MarkAsBottomSheetKt$$ExternalSyntheticLambda2`
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheetKt
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda35`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda41`
import xyz.jalvator.rex.ui.player.controls.components.`SlideToUnlockKt$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.ui.player.controls.components.sheets.ExportOptionCard
import xyz.jalvator.rex.ui.player.controls.components.sheets.ZoomVideoSheet
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.`YtdlSettingsScreen$$ExternalSyntheticLambda4`
import xyz.jalvator.rex.utils.permission.`PermissionUtils$$ExternalSyntheticLambda0`

// Holds the captured values of several composable bodies; [kind] selects which body runs.
class WelcomeScreenLambda13(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int
) {
    /**
     * Stores scope first, then context, playlist name, dialog flag and repository, which is the
     * slot order kind 3 casts back. A holder built with these values in any other order would
     * throw ClassCastException when that branch composes.
     */
    constructor(
        context: Context,
        playlistName: MutableState<String>,
        showDialog: MutableState<Boolean>,
        scope: CoroutineScope,
        playlistRepository: PlaylistRepository
    ) : this(scope, context, playlistName, showDialog, playlistRepository, 3)

    /**
     * Puts menuExpanded into the third slot and the second and third actions into the fourth and
     * fifth, matching the casts in kind 1. The argument order differs from the stored order, so
     * the swap here is required.
     */
    constructor(
        onFirstAction: (() -> Unit)?,
        haptics: HapticFeedback,
        onSecondAction: (() -> Unit)?,
        onThirdAction: (() -> Unit)?,
        menuExpanded: MutableState<Boolean>
    ) : this(onFirstAction, haptics, menuExpanded, onSecondAction, onThirdAction, 1)

    /**
     * Keeps the arguments in order for kind 5: the zoom state sits in the third slot, and the
     * value and flag states are read through State from the fourth and fifth.
     */
    constructor(
        preferences: PlayerPreferences,
        callback: () -> Unit,
        zoom: MutableFloatState,
        valueState: MutableState<Float>,
        flagState: MutableState<Boolean>
    ) : this(preferences, callback, zoom, valueState, flagState, 5)

    /**
     * Each branch casts the slots without checks, so a mismatched layout fails only when that
     * branch composes. Any kind outside 0 to 6 falls through to the icon button.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // The receiver must be PaddingValues here; it is applied to the list modifier,
                // while contentPadding adds its own spacing on top.
                val paddingValues = receiver as PaddingValues
                // Top content padding is the status bar inset plus 16dp, so with a 24dp status bar
                // the first item starts 40dp below the list's top edge. Sides and bottom stay at a
                // fixed 24dp, and the items come from YouScreen$$ExternalSyntheticLambda35 built
                // from all five slots.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    contentPadding = PaddingValues(
                        start = 24.dp,
                        top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 16.dp,
                        end = 24.dp,
                        bottom = 24.dp
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = `YouScreen$$ExternalSyntheticLambda35`(first, second, third, fourth, fifth, 15)
                        as LazyListScope.() -> Unit
                )
            }

            // Builds a menu in which each entry appears only if its action is non-null; with all
            // three actions null, nothing is emitted.
            1 -> {
                val onFirstAction = first as (() -> Unit)?
                val haptics = second as HapticFeedback
                val menuExpanded = third as MutableState<Boolean>
                val onSecondAction = fourth as (() -> Unit)?
                val onThirdAction = fifth as (() -> Unit)?
                if (onFirstAction != null) {
                    // Each click handler receives the haptics, its own action and the
                    // expanded-menu state, plus a selector of 0, 1 or 2 that tells the entries
                    // apart.
                    DropdownMenuItem(
                        text = BrowserTopBarKt.`lambda$1165338530` as @Composable () -> Unit,
                        onClick = `BrowserTopBarKt$$ExternalSyntheticLambda45`(
                            haptics, onFirstAction, menuExpanded, 0
                        ) as () -> Unit
                    )
                }
                if (onSecondAction != null) {
                    DropdownMenuItem(
                        text = BrowserTopBarKt.`lambda$125543947` as @Composable () -> Unit,
                        onClick = `BrowserTopBarKt$$ExternalSyntheticLambda45`(
                            haptics, onSecondAction, menuExpanded, 1
                        ) as () -> Unit
                    )
                }
                if (onThirdAction != null) {
                    DropdownMenuItem(
                        text = BrowserTopBarKt.`lambda$1141764074` as @Composable () -> Unit,
                        onClick = `BrowserTopBarKt$$ExternalSyntheticLambda45`(
                            haptics, onThirdAction, menuExpanded, 2
                        ) as () -> Unit
                    )
                }
            }

            // Draws one segmented item per option. The option equal to selected is shown as
            // selected, and each item's click handler receives the fourth slot together with that
            // option.
            2 -> {
                val options = first as List<String>
                val selected = second as String
                val labels = third as List<String>
                // Icons are indexed directly, so the list must hold at least as many entries as
                // options or rendering throws IndexOutOfBoundsException. Labels instead fall back
                // to the raw option, so options ["a","b"] with labels ["A"] show "A" and "b".
                val icons = fifth as List<ImageVector>
                with(receiver as RowScope) {
                    options.forEachIndexed { index, option ->
                        SegmentedOptionItem(
                            selected == option,
                            `MainActivity$$ExternalSyntheticLambda16`(15, fourth, option) as () -> Unit,
                            icons[index],
                            labels.getOrNull(index) ?: option
                        )
                    }
                }
            }

            // The create-playlist dialog body; its slot order comes from the first secondary
            // constructor.
            3 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                val playlistName = third as MutableState<String>
                val showDialog = fourth as MutableState<Boolean>
                val playlistRepository = fifth as PlaylistRepository
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both toast strings are resolved during composition because stringResource
                    // cannot be called from the click handler or from the coroutine it launches.
                    val successMessage = stringResource(R.string.playlist_created_successfully)
                    val errorMessage = stringResource(R.string.failed_create_playlist)
                    Text(
                        text = stringResource(R.string.create_playlist),
                        style = MaterialTheme.typography.headlineSmall
                    )
                    // The field writes straight into playlistName, so the text survives
                    // recomposition and also drives the Create button's enabled state below.
                    OutlinedTextField(
                        value = playlistName.value,
                        onValueChange = { playlistName.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = PlayLinkSheetKt.`lambda$850160322` as @Composable () -> Unit,
                        singleLine = true
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Cancel only hides the dialog; the typed name stays in playlistName.
                        TextButton(
                            onClick = { showDialog.value = false },
                            shape = MaterialTheme.shapes.extraLarge
                        ) {
                            Text(text = stringResource(R.string.standard_cancel))
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // Blank names, whether empty or only whitespace, are rejected twice: the
                        // button is disabled, and the handler checks again before launching.
                        Button(
                            onClick = {
                                if (playlistName.value.isNotBlank()) {
                                    // The repository call runs in the captured scope and the click
                                    // does not wait for it. The outcome is branched through
                                    // onSuccess and onFailure, each showing its own short toast
                                    // with the captured context.
                                    scope.launch {
                                        playlistRepository.createPlaylist(
                                            name = playlistName.value,
                                            description = null
                                        ).onSuccess {
                                            Toast.makeText(
                                                context,
                                                successMessage,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }.onFailure {
                                            Toast.makeText(
                                                context,
                                                errorMessage,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                    // The dialog closes right after the launch, before the
                                    // playlist is created, so the toast may appear after the
                                    // dialog is gone. playlistName is read inside the coroutine
                                    // when it runs, not at click time.
                                    showDialog.value = false
                                }
                            },
                            enabled = playlistName.value.isNotBlank(),
                            shape = MaterialTheme.shapes.extraLarge
                        ) {
                            Text(text = stringResource(R.string.standard_create))
                        }
                    }
                }
            }

            // The clip export chooser sits in a vertically scrollable column. The first two slots
            // feed the option callbacks, and the last three feed the header surface.
            4 -> {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header content is built by MenuKt$$ExternalSyntheticLambda1 from the
                    // third, fourth and fifth slots with selector 27.
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.surfaceContainerHigh,
                        content = `MenuKt$$ExternalSyntheticLambda1`(third, fourth, fifth, 27)
                            as @Composable () -> Unit
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // Both export cards share the first two slots and differ only in the selector,
                    // 20 or 21, passed to MarkAsBottomSheetKt$$ExternalSyntheticLambda2. This card
                    // passes true for the boolean flag, and the card below passes false.
                    ExportOptionCard(
                        Util.getBolt(),
                        stringResource(R.string.clip_export_fast_title),
                        stringResource(R.string.clip_export_fast_tag),
                        stringResource(R.string.clip_export_fast_desc),
                        true,
                        `MarkAsBottomSheetKt$$ExternalSyntheticLambda2`(first, second, 20) as () -> Unit
                    )
                    ExportOptionCard(
                        Icons.Filled.CenterFocusStrong,
                        stringResource(R.string.clip_export_exact_title),
                        stringResource(R.string.clip_export_exact_tag),
                        stringResource(R.string.clip_export_exact_desc),
                        false,
                        `MarkAsBottomSheetKt$$ExternalSyntheticLambda2`(first, second, 21) as () -> Unit
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            // In the zoom sheet body, preferences and the second slot are shared by the last three
            // handlers passed below.
            5 -> {
                val preferences = first as PlayerPreferences
                val zoom = third as MutableFloatState
                // Reads the current zoom, the value state (cast to State<Number> and converted
                // with toFloat) and the flag, so the sheet recomposes when any of them changes.
                // The (Float) handler is built from the zoom state alone.
                ZoomVideoSheet(
                    zoom.floatValue,
                    (fourth as State<Number>).value.toFloat(),
                    (fifth as State<Boolean>).value,
                    `SlideToUnlockKt$$ExternalSyntheticLambda0`(zoom, 2) as (Float) -> Unit,
                    `WelcomeScreen$$ExternalSyntheticLambda30`(13, preferences, zoom) as () -> Unit,
                    `YouScreen$$ExternalSyntheticLambda41`(preferences, second, zoom, 20) as () -> Unit,
                    `PermissionUtils$$ExternalSyntheticLambda0`(1, preferences, second) as (Boolean) -> Unit
                )
            }

            // The receiver here is a Modifier that gets fillMaxSize and 16dp side padding added.
            // The scroll position comes from the LazyListState in the first slot, so it survives
            // recomposition.
            6 -> {
                val modifier = receiver as Modifier
                // Bottom padding adds 16dp to LocalNavigationBarHeight, so the last items can
                // scroll clear of the navigation bar. With an 80dp bar, the last item can end 96dp
                // above the list's bottom edge.
                LazyColumn(
                    modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
                    state = first as LazyListState,
                    contentPadding = PaddingValues(bottom = LocalNavigationBarHeight.current + 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = `WelcomeScreen$$ExternalSyntheticLambda11`(fifth, second, third, fourth, 17)
                        as LazyListScope.() -> Unit
                )
            }

            else -> {
                // This fallback, for any kind other than 0 to 6, draws an icon button whose click
                // handler captures all five slots.
                IconButton(
                    onClick = `YtdlSettingsScreen$$ExternalSyntheticLambda4`(
                        first, second, third, fourth, fifth, 0
                    ) as () -> Unit,
                    content = CodecUtils.`_lambda$_1375712999` as @Composable () -> Unit
                )
            }
        }
    }
}
