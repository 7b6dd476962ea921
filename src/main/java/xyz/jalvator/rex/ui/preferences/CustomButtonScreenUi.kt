/*
 * The custom buttons screen, written once in plain Compose after the lowered CustomButtonScreen.kt
 * (kept out of the build): eight slots, L1-L4 on the player's left and R1-R4 on its right, each a
 * card (ButtonSlotCardLambda8) that opens an editor for the button's title, its Lua for a tap, a
 * long press and the start of playback, and whether it shows. The slots are read from
 * PlayerPreferences.customButtons when the screen opens and written back on every change.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack
import java.util.UUID

@Serializable
object CustomButtonScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val player = koinInject<PlayerPreferences>()
    // Exactly eight slots; a null slot is empty
    val buttonSlots =
      remember {
        val stored = player.customButtons.get().slots
        mutableStateListOf<CustomButton?>().apply { addAll(List(8) { stored.getOrNull(it) }) }
      }
    // A fresh copy as the key: any edit, removal or move saves the slots again
    val slotsSnapshot = buttonSlots.toList()
    LaunchedEffect(slotsSnapshot) {
      player.customButtons.set(CustomButtonSlots(slotsSnapshot))
    }

    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(stringResource(R.string.pref_custom_lua_title)) },
          navigationIcon = {
            IconButton(onClick = { backStack.navigateBack() }) {
              Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
          },
        )
      },
    ) { padding ->
      LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        itemsIndexed(slotsSnapshot, key = { index, button -> button?.id ?: "slot_$index" }) { index, button ->
          // The first four slots are on the left side, the rest on the right
          val label = if (index < 4) "${index + 1}L" else "${index - 3}R"
          ButtonSlotCard(
            label = label,
            button = button,
            isDragging = false,
            elevation = 0f,
            dragHandle = { modifier -> Icon(Icons.Filled.DragHandle, contentDescription = null, modifier = modifier.padding(8.dp)) },
            onSave = SlotSetLambda(buttonSlots, index, 0)::invoke,
            onClear = SlotClearLambda(buttonSlots, index, 0)::invoke,
          )
        }
      }
    }
  }
}

/**
 * One slot as a card, holding the edit states of its button: tapping the card opens or closes the
 * editor below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ButtonSlotCard(
  label: String,
  button: CustomButton?,
  isDragging: Boolean,
  elevation: Float,
  dragHandle: @Composable (Modifier) -> Unit,
  onSave: (CustomButton) -> Unit,
  onClear: () -> Unit,
) {
  val titleState = remember(button) { mutableStateOf(button?.title.orEmpty()) }
  val contentState = remember(button) { mutableStateOf(button?.content.orEmpty()) }
  val longPressState = remember(button) { mutableStateOf(button?.longPressContent.orEmpty()) }
  val onStartupState = remember(button) { mutableStateOf(button?.onStartup.orEmpty()) }
  val enabledState = remember(button) { mutableStateOf(button?.enabled ?: true) }
  val expandedState = remember { mutableStateOf(false) }
  // Left slots and right slots are told apart by colour
  val color = if (label.endsWith("L")) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
  Card(
    onClick = { expandedState.value = !expandedState.value },
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(16.dp),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
    elevation = CardDefaults.cardElevation(defaultElevation = if (isDragging) 8.dp else elevation.dp),
  ) {
    Column {
      ButtonSlotCardLambda8(
        color,
        button != null,
        onClear,
        dragHandle,
        label,
        enabledState,
        titleState,
        button,
        contentState,
        expandedState,
        button?.id ?: UUID.randomUUID().toString(),
        onSave,
        longPressState,
        onStartupState,
        enabledState,
      )(this)
    }
  }
}

/**
 * The editor under a slot's card: the title, the Lua run on a tap, on a long press and when
 * playback starts, whether the button shows, and Save, which stores the button and closes the
 * editor.
 */
internal class ButtonSlotCardLambda12(
  private val label: String,
  private val name: String,
  private val isEditing: Boolean,
  private val titleState: MutableState<String>,
  private val isVisibleState: MutableState<Boolean>,
  private val onSave: (CustomButton) -> Unit,
  private val contentState: MutableState<String>,
  private val extra1State: MutableState<String>,
  private val extra2State: MutableState<String>,
  private val expandedState: MutableState<Boolean>,
  private val enabledState: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke() {
    val code = TextStyle(fontFamily = FontFamily.Monospace)
    Column(
      modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      OutlinedTextField(titleState.value, { titleState.value = it }, Modifier.fillMaxWidth(), label = { Text("Title") }, singleLine = true)
      OutlinedTextField(contentState.value, { contentState.value = it }, Modifier.fillMaxWidth(), label = { Text("Tap") }, textStyle = code,
        placeholder = { Text(stringResource(R.string.custom_button_lua_editor_hint)) })
      OutlinedTextField(extra1State.value, { extra1State.value = it }, Modifier.fillMaxWidth(), label = { Text("Long press") }, textStyle = code)
      OutlinedTextField(extra2State.value, { extra2State.value = it }, Modifier.fillMaxWidth(), label = { Text("On startup") }, textStyle = code)
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Enabled", modifier = Modifier.weight(1f))
        Switch(checked = enabledState.value, onCheckedChange = { enabledState.value = it })
      }
      // Id 3, as the first commit's custom-button action gives it: closes the editor and stores
      // the button unless nothing was entered
      Button(
        onClick = ButtonSlotCardNonLambdaBlock(onSave, name, titleState, contentState, extra1State, extra2State, enabledState, expandedState, 3),
        modifier = Modifier.align(Alignment.End),
      ) {
        Text(stringResource(if (isEditing) R.string.save else R.string.custom_button_add))
      }
    }
  }
}

/** On a slot's drag handle: a press closes the slot's editor, so a card is dragged folded. */
internal class ButtonSlotCardDragHandler(
  @Suppress("UNUSED_PARAMETER") classId: Int,
  private val expandedState: MutableState<Boolean>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    awaitEachGesture {
      awaitFirstDown(requireUnconsumed = false)
      expandedState.value = false
    }
  }
}

/** Closes a slot's editor and stores what it holds, unless nothing was entered. */
internal fun buttonSlotCardDismissAndSave(
  titleState: MutableState<String>,
  contentState: MutableState<String>,
  extra1State: MutableState<String>,
  extra2State: MutableState<String>,
  isEnabledState: MutableState<Boolean>,
  isVisibleState: MutableState<Boolean>,
  name: String,
  onSave: (CustomButton) -> Unit,
) {
  isVisibleState.value = false
  if (titleState.value.isNotBlank() || contentState.value.isNotBlank()) {
    onSave(CustomButton(name, titleState.value, contentState.value, extra1State.value, extra2State.value, isEnabledState.value))
  }
}
