/*
 * Lets the user pick and order the player buttons shown in one control region, then writes the
 * result back to AppearancePreferences. The region decides which stored comma-separated list is
 * edited, and the other regions' lists are read once to decide which buttons to grey out. Edits
 * live in Compose state: the reorderable grid moves or removes the selected chips, and the card
 * below it adds unselected ones. A DisposableEffect keyed on that state saves after every change
 * and when the screen leaves composition, unless a reset has been confirmed.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable
import org.koin.compose.currentKoinScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyGridState
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.PlayerLayoutOps
import xyz.jalvator.rex.preferences.RegionLayout
import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.presentation.components.ConfirmDialog
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.preferences.components.PlayerButtonChip
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack

@Serializable
data class ControlLayoutEditorScreen(
  val region: ControlRegion,
) : Screen {
  /**
   * The opt-in is required because FlowRow, used for the unselected buttons, is marked
   * ExperimentalLayoutApi.
   */
  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  override fun Content() {
    val backstack = LocalBackStack.current
    val scope = currentKoinScope()
    // The preferences object is resolved from the current Koin scope and fetched again only if
    // that scope changes.
    val preferences = remember(scope) { scope.get<AppearancePreferences>() }
    // Selects the preference this screen writes to. topLeftControls has no ControlRegion here, so
    // it is only ever read.
    val prefToEdit = remember(region) {
      when (region) {
        ControlRegion.TOP_RIGHT -> preferences.topRightControls
        ControlRegion.BOTTOM_RIGHT -> preferences.bottomRightControls
        ControlRegion.BOTTOM_LEFT -> preferences.bottomLeftControls
        ControlRegion.PORTRAIT_BOTTOM -> preferences.portraitBottomControls
        ControlRegion.MORE_SHEET -> preferences.moreSheetControls
      }
    }

    // Splits on commas and drops blank entries, so "A,,B, " becomes ["A", "B"]. Names are not
    // trimmed, so "B " with a trailing space would be kept as it is.
    fun parse(storage: String): List<String> = storage
      .split(',')
      .filter { it.isNotBlank() }

    // Converts stored names to enum values. A name that valueOf rejects is dropped rather than
    // thrown, so stale entries in storage disappear quietly.
    fun parsePlayerButtons(storage: String): List<PlayerButton> = parse(storage)
      .mapNotNull { name ->
        try {
          PlayerButton.valueOf(name)
        } catch (e: Exception) {
          null
        }
      }

    // Buttons already in use elsewhere; their chips are shown disabled
    val usedButtons by remember(region) {
      mutableStateOf(
        if (region == ControlRegion.MORE_SHEET) {
          // For more sheet: buttons on the main screen (all 4 regions) that are also in portraitBottom
          val mainScreenNames = parse(preferences.topLeftControls.get()) +
            parse(preferences.topRightControls.get()) +
            parse(preferences.bottomLeftControls.get()) +
            parse(preferences.bottomRightControls.get())
          // The names are joined and then reparsed so that unknown names get the same valueOf
          // filtering as a single stored string.
          val mainScreenButtons = parsePlayerButtons(mainScreenNames.joinToString(","))
            .toSet()
          val portraitButtons = parsePlayerButtons(preferences.portraitBottomControls.get()).toSet()
          mainScreenButtons intersect portraitButtons
        } else {
          // For other regions: buttons placed in the other landscape regions
          val currentNames = when (region) {
            // Each landscape region is compared against the other three landscape lists.
            // PORTRAIT_BOTTOM falls through to the empty list, so none of its chips are greyed
            // out.
            ControlRegion.TOP_RIGHT -> listOf(preferences.topLeftControls, preferences.bottomRightControls, preferences.bottomLeftControls)
            ControlRegion.BOTTOM_RIGHT -> listOf(preferences.topLeftControls, preferences.topRightControls, preferences.bottomLeftControls)
            ControlRegion.BOTTOM_LEFT -> listOf(preferences.topLeftControls, preferences.topRightControls, preferences.bottomRightControls)
            else -> emptyList()
          }
          val buttons = currentNames
            .flatMap { parse(it.get()) }
            .filter { it.isNotBlank() }
          parsePlayerButtons(buttons.joinToString(",")).toSet()
        }
      )
    }
    // Only the more sheet keeps a hidden set. It holds buttons the user removed, and it is saved
    // separately on dispose.
    var hiddenButtons by remember {
      mutableStateOf(
        if (region == ControlRegion.MORE_SHEET) {
          parsePlayerButtons(preferences.moreSheetControlsHidden.get()).toSet()
        } else emptySet()
      )
    }

    // This is the working list shown in the grid. Every edit replaces it with a new list, which
    // also restarts the DisposableEffect below.
    var selectedButtons by remember {
      mutableStateOf(
        if (region == ControlRegion.MORE_SHEET) {
          // For more sheet: stored buttons, except those both on the main screen and in portraitBottom
          val allUnpinned = parse(preferences.topLeftControls.get()) +
            parse(preferences.topRightControls.get()) +
            parse(preferences.bottomLeftControls.get()) +
            parse(preferences.bottomRightControls.get())
          val allUnpinnedSet = allUnpinned.filter { it.isNotBlank() }.toSet()
          val portraitButtons = parse(preferences.portraitBottomControls.get()).filter { it.isNotBlank() }.toSet()
          // Shared names are matched as raw strings before conversion. An unknown name therefore
          // still takes part in the intersection, even though it is discarded later.
          val sharedNames = allUnpinnedSet intersect portraitButtons
          parsePlayerButtons(
            parse(preferences.moreSheetControls.get())
              .filter { !sharedNames.contains(it) }
              .joinToString(","),
          )
            .filter { it != PlayerButton.MORE_OPTIONS }
        } else {
          // For other regions: load from their own preference
          parsePlayerButtons(prefToEdit.get())
            .filter { !(region == ControlRegion.PORTRAIT_BOTTOM && it == PlayerButton.MORE_OPTIONS) }
        }
      )
    }

    // isReset is set only from outside this block. Once it is true, the dispose step below skips
    // every write. showReset controls whether the confirm dialog is visible.
    val isReset = remember { mutableStateOf(false) }
    val showReset = remember { mutableStateOf(false) }

    // The effect is keyed on both sets, so onDispose runs each time either set changes, as well as
    // when the screen is removed. Every single edit is therefore persisted, not only the final
    // one.
    DisposableEffect(selectedButtons, hiddenButtons) {
      onDispose {
        val editingRegion = region
        if (!isReset.value) {
          // The selected list is written with its elements' default string form, in the order it
          // currently has.
          val serialized = selectedButtons.joinToString(",")
          prefToEdit.set(serialized)
          if (editingRegion == ControlRegion.MORE_SHEET) {
            val hiddenSerialized = hiddenButtons.joinToString(",") { it.name }
            preferences.moreSheetControlsHidden.set(hiddenSerialized)
          }
          // MORE_SHEET maps to null because it has no player layout region; only its string
          // preferences are written.
          val layoutRegion = when (editingRegion) {
            ControlRegion.TOP_RIGHT -> LayoutRegion.TOP_RIGHT
            ControlRegion.BOTTOM_RIGHT -> LayoutRegion.BOTTOM_RIGHT
            ControlRegion.BOTTOM_LEFT -> LayoutRegion.BOTTOM_LEFT
            ControlRegion.PORTRAIT_BOTTOM -> LayoutRegion.PORTRAIT_BOTTOM
            ControlRegion.MORE_SHEET -> null
          }
          if (layoutRegion != null) {
            val layout = preferences.playerLayout()
            // An empty selection stores an empty RegionLayout. Otherwise every selected button
            // goes into a single LayoutNode.Group.
            val nodes = if (selectedButtons.isEmpty()) {
              emptyList()
            } else {
              listOf(LayoutNode.Group(selectedButtons))
            }
            // The updated layout is passed through PlayerLayoutOps.settle for the edited region
            // before persistLayout stores it.
            preferences.persistLayout(
              PlayerLayoutOps.settle(layout.with(layoutRegion, RegionLayout(nodes)), layoutRegion),
            )
          }
        }
      }
    }

    val title = when (region) {
      ControlRegion.TOP_RIGHT -> stringResource(R.string.control_layout_edit_title_top_right)
      ControlRegion.BOTTOM_RIGHT -> stringResource(R.string.control_layout_edit_title_bottom_right)
      ControlRegion.BOTTOM_LEFT -> stringResource(R.string.control_layout_edit_title_bottom_left)
      ControlRegion.PORTRAIT_BOTTOM -> stringResource(R.string.control_layout_edit_title_portrait_bottom)
      ControlRegion.MORE_SHEET -> stringResource(R.string.control_layout_edit_title_more_sheet)
    }

    // On confirm, isReset is handed to resetLayout so that the dispose step can skip saving once
    // the flag is true.
    if (showReset.value) {
      ConfirmDialog(
        title = stringResource(R.string.control_layout_reset_dialog_title),
        message = stringResource(R.string.control_layout_reset_dialog_message),
        onConfirm = {
          resetLayout(
            primaryPreference = prefToEdit,
            regionValue = region,
            preferences = preferences,
            backstack = backstack,
            isReset = isReset
          )
        },
        onDismiss = { showReset.value = false }
      )
    }

    // The reset action only opens the dialog. Nothing is reset until the user confirms.
    CollapsibleHeaderScreen(
      title = title,
      showBackButton = true,
      onBack = backstack::navigateBack,
      actions = {
        Button(onClick = { showReset.value = true }) {
          Text(stringResource(R.string.control_layout_reset_button))
        }
      },
      content = {
        val allButtons = PlayerButton.entries
        val lazyGridState = rememberLazyGridState()
        val reorderableState = rememberReorderableLazyGridState(lazyGridState) { from, to ->
          selectedButtons = selectedButtons.toMutableList().apply { add(to.index, removeAt(from.index)) }
        }
        LazyVerticalGrid(
          columns = GridCells.Adaptive(minSize = 120.dp),
          state = lazyGridState,
        ) {
          // Each button is used as its own key, and ReorderableItem must be given that same key so
          // the library can track the dragged item.
          items(selectedButtons.size, key = { selectedButtons[it] }) { index ->
            val button = selectedButtons[index]
            ReorderableItem(reorderableState, key = button) { isDragging ->
              val elevation by animateFloatAsState(if (isDragging) 8f else 0f, label = "drag_elevation")
              Surface(
                modifier = Modifier.draggableHandle().then(
                  // Text buttons keep their natural width
                  if (button == PlayerButton.CURRENT_CHAPTER || button == PlayerButton.VIDEO_TITLE) {
                    Modifier.wrapContentWidth(Alignment.Start)
                  } else {
                    Modifier
                  },
                ),
                shape = RoundedCornerShape(24.dp),
                color = Color.Transparent,
                shadowElevation = elevation.dp,
              ) {
                PlayerButtonChip(
                  button,
                  true,
                  {
                    // Removing a button in the more sheet also adds it to the hidden set. Adding
                    // it back below takes it out again, so the two sets stay in step.
                    selectedButtons = selectedButtons - button
                    if (region == ControlRegion.MORE_SHEET) {
                      hiddenButtons = hiddenButtons + button
                    }
                  },
                  Icons.Filled.RemoveCircle,
                  MaterialTheme.colorScheme.error,
                )
              }
            }
          }
          // This item spans the full grid width, so the add card always sits on its own row below
          // the selected chips.
          item(span = { GridItemSpan(maxLineSpan) }) {
            Card(
              modifier = Modifier.fillMaxWidth(),
              shape = RoundedCornerShape(16.dp),
              colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
            ) {
              FlowRow(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
              ) {
                // Remaining buttons are listed in enum declaration order, whatever order they were
                // removed in.
                val remaining = allButtons.filter { !selectedButtons.contains(it) }
                for (button in remaining) {
                  // A disabled button is drawn with 38% alpha. Its add handler is still passed to
                  // PlayerButtonChip, along with the enabled flag.
                  val disabled = usedButtons.contains(button)
                  PlayerButtonChip(
                    button,
                    !disabled,
                    {
                      selectedButtons = selectedButtons + button
                      if (region == ControlRegion.MORE_SHEET) {
                        hiddenButtons = hiddenButtons - button
                      }
                    },
                    Icons.Filled.AddCircle,
                    if (!disabled) {
                      MaterialTheme.colorScheme.primary
                    } else {
                      MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                    },
                  )
                }
                // The placeholder text appears only when every PlayerButton entry is already
                // selected.
                if (remaining.isEmpty()) {
                  Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                  ) {
                    Text(
                      stringResource(R.string.control_layout_all_buttons_in_use),
                      color = MaterialTheme.colorScheme.onSurfaceVariant,
                      style = MaterialTheme.typography.bodySmall,
                    )
                  }
                }
              }
            }
          }
        }
      },
    )
  }
}

/**
 * Puts [regionValue]'s buttons back to their defaults and closes the editor: the stored list (and,
 * for the more sheet, the hidden set) is deleted and the layout's region rebuilt from the default
 * list. [isReset] keeps the editor's dispose step from saving the edited list over it.
 */
private fun resetLayout(
  primaryPreference: Preference<String>,
  regionValue: ControlRegion,
  preferences: AppearancePreferences,
  backstack: NavBackStack<NavKey>,
  isReset: MutableState<Boolean>,
) {
  isReset.value = true
  primaryPreference.delete()
  if (regionValue == ControlRegion.MORE_SHEET) preferences.moreSheetControlsHidden.delete()
  val layoutRegion = when (regionValue) {
    ControlRegion.TOP_RIGHT -> LayoutRegion.TOP_RIGHT
    ControlRegion.BOTTOM_RIGHT -> LayoutRegion.BOTTOM_RIGHT
    ControlRegion.BOTTOM_LEFT -> LayoutRegion.BOTTOM_LEFT
    ControlRegion.PORTRAIT_BOTTOM -> LayoutRegion.PORTRAIT_BOTTOM
    ControlRegion.MORE_SHEET -> null
  }
  if (layoutRegion != null) {
    val defaults = PlayerLayoutOps.migrateFromCsvLandscape(primaryPreference.get(), LinkedHashSet())
    preferences.persistLayout(PlayerLayoutOps.settle(preferences.playerLayout().with(layoutRegion, defaults), layoutRegion))
  }
  backstack.navigateBack()
}
