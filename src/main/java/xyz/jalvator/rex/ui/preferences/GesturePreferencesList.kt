/*
 * The body of the gesture settings screen, written once in plain Compose from its lowered pieces
 * (GesturePreferencesScreenExternalSyntheticLambda3/4/5, GesturePreferencesScreenLambda8/17/25,
 * GesturePreferencesScreenExternalSyntheticLambda39/50): a lazy list of a player-gestures header
 * and group (PlayerGestureCards), a double-tap header and group (DoubleTapGesturesItem), and a
 * media-keys header and group. Every control collects its preference and writes it back with set.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.PreferenceCategory
import me.zhanghai.compose.preference.SliderPreference
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.LongPressSpeedMemoryMode
import xyz.jalvator.rex.ui.player.SingleActionGesture
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference

/**
 * Lays out the gesture settings as a lazy list with three sections, each made of a header item
 * followed by one item holding its cards. The player section collects a State for every player and
 * gesture preference it needs and passes them down. The double-tap section passes on the
 * single-tap switches and the custom-duration dialog state it receives. The media section collects
 * its own state. The helpers below (SwitchCard, SwitchRow, FloatSliderRow, GestureListCard) each
 * show a preference's value and write user changes back with set, so the stored preference is what
 * the control displays and the UI follows it on every emission.
 */
@Composable
internal fun GesturePreferencesList(
  navigationBarHeight: Dp,
  modifier: Modifier,
  listState: LazyListState,
  playerPreferences: PlayerPreferences,
  preferences: GesturePreferences,
  surface: Color,
  context: Context,
  useSingleTapForLeftRight: State<Boolean>,
  useSingleTapForCenter: State<Boolean>,
  customDoubleTapValueInput: MutableState<String>,
  showCustomDoubleTapValueDialog: MutableState<Boolean>,
) {
  // Bottom padding is the navigation bar height plus 16dp so the last card can scroll clear of the
  // bar; a 48dp bar gives 64dp.
  LazyColumn(modifier = modifier, state = listState, contentPadding = PaddingValues(bottom = navigationBarHeight + 16.dp)) {
    item { PreferenceCategory(title = { Text(stringResource(R.string.pref_player_gestures)) }) }
    item {
      GroupedListColumn {
        // Every collectAsState here runs inside this item's content, so these states are collected
        // while this item is composed in the list.
        PlayerGestureCards(
          surface = surface,
          playerPreferences = playerPreferences,
          brightnessGesture = playerPreferences.brightnessGesture.collectAsState(),
          volumeGesture = playerPreferences.volumeGesture.collectAsState(),
          pinchToZoom = playerPreferences.pinchToZoomGesture.collectAsState(),
          panAndZoom = playerPreferences.panAndZoomEnabled.collectAsState(),
          horizontalSwipeToSeek = playerPreferences.horizontalSwipeToSeek.collectAsState(),
          horizontalSwipeSensitivity = playerPreferences.horizontalSwipeSensitivity.collectAsState(),
          swipeToSubtitleSeek = playerPreferences.swipeToSubtitleSeek.collectAsState(),
          moveSubtitleByDragging = playerPreferences.moveSubtitleByDragging.collectAsState(),
          pinchToResizeSubtitle = playerPreferences.pinchToResizeSubtitle.collectAsState(),
          longPressSpeedMemoryMode = playerPreferences.longPressSpeedMemoryMode.collectAsState(),
          multipleSpeed = playerPreferences.holdForMultipleSpeed.collectAsState(),
          context = context,
          dynamicSpeedOverlay = playerPreferences.showDynamicSpeedOverlay.collectAsState(),
          showSpeedIndicatorOverlay = playerPreferences.showSpeedIndicatorOverlay.collectAsState(),
          gesturePreferences = preferences,
          tapThumbnailToSelect = preferences.tapThumbnailToSelect.collectAsState(),
          allowGesturesInPanels = playerPreferences.allowGesturesInPanels.collectAsState(),
        )
      }
    }
    item { PreferenceCategory(title = { Text(stringResource(R.string.pref_gesture_double_tap_title)) }) }
    item {
      // The custom-duration dialog flag and its input text are owned by the caller; the double-tap
      // group only reads and sets them.
      DoubleTapGesturesItem(
        surface, context, useSingleTapForLeftRight, useSingleTapForCenter,
        customDoubleTapValueInput, showCustomDoubleTapValueDialog, preferences, playerPreferences,
      )
    }
    item { PreferenceCategory(title = { Text(stringResource(R.string.pref_gesture_media_title)) }) }
    item {
      GroupedListColumn {
        // Unlike the player group, the media cards get no states passed in and collect their
        // preferences themselves.
        MediaGestureCards(surface, preferences, playerPreferences)
      }
    }
  }
}

/** A card holding one switch bound to [preference]. */
@Composable
private fun SwitchCard(
  position: GroupPosition,
  titleRes: Int,
  surface: Color,
  preference: Preference<Boolean>,
  summaryRes: Int? = null,
  enabled: Boolean = true,
) {
  // The switch shows the collected value and writes through set, so it only moves once the stored
  // preference emits the new value.
  val value by preference.collectAsState()
  GroupedPreferenceCard(position, title = titleRes, containerColor = surface) {
    // A summary slot is only built when summaryRes is non-null; passing null leaves the switch
    // without a summary.
    SwitchPreference(
      value = value,
      onValueChange = { preference.set(it) },
      title = { Text(stringResource(titleRes)) },
      summary = summaryRes?.let { { Text(stringResource(it)) } },
      enabled = enabled,
    )
  }
}

/** A switch row bound to [preference] showing [state]'s value. */
@Composable
private fun SwitchRow(preference: Preference<Boolean>, state: State<Boolean>, titleRes: Int, summaryRes: Int? = null) {
  // Shows state.value, which the caller collected, but writes to preference, so both must refer to
  // the same preference or the switch would display one setting and change another.
  SwitchPreference(
    value = state.value,
    onValueChange = { preference.set(it) },
    title = { Text(stringResource(titleRes)) },
    summary = summaryRes?.let { { Text(stringResource(it)) } },
  )
}

/**
 * Each wrapper from here down pairs one preference with its title string, plus a summary where one
 * is given, through SwitchRow; the state passed in has to be collected from that same preference.
 */
@Composable
internal fun BrightnessGesturePreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(preferences.brightnessGesture, state, R.string.pref_player_gestures_brightness)

@Composable
internal fun VolumeGesturePreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(preferences.volumeGesture, state, R.string.pref_player_gestures_volume)

@Composable
internal fun PinchToZoomPreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(preferences.pinchToZoomGesture, state, R.string.pref_player_gestures_pinch_to_zoom)

@Composable
internal fun PanAndZoomPreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(preferences.panAndZoomEnabled, state, R.string.pref_player_gestures_pan_and_zoom, R.string.pref_player_gestures_pan_and_zoom_summary)

@Composable
internal fun HorizontalSwipeToSeekPreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(preferences.horizontalSwipeToSeek, state, R.string.pref_player_gestures_horizontal_swipe_to_seek)

@Composable
internal fun SwipeToSubtitleSeekPreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(
    preferences.swipeToSubtitleSeek, state,
    R.string.pref_player_gestures_swipe_to_subtitle_seek_title, R.string.pref_player_gestures_swipe_to_subtitle_seek_summary,
  )

@Composable
internal fun MoveSubtitleByDraggingPreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(preferences.moveSubtitleByDragging, state, R.string.pref_player_gestures_move_subtitle_by_dragging_title)

@Composable
internal fun PinchToResizeSubtitlePreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(
    preferences.pinchToResizeSubtitle, state,
    R.string.pref_player_gestures_pinch_to_resize_subtitle_title, R.string.pref_player_gestures_pinch_to_resize_subtitle_summary,
  )

@Composable
internal fun DynamicSpeedOverlayPreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(preferences.showDynamicSpeedOverlay, state, R.string.pref_player_dynamic_speed_overlay, R.string.pref_player_dynamic_speed_overlay_summary)

@Composable
internal fun ShowSpeedIndicatorOverlayPreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(preferences.showSpeedIndicatorOverlay, state, R.string.pref_player_show_speed_indicator_overlay)

@Composable
internal fun TapThumbnailToSelectPreference(preferences: GesturePreferences, state: State<Boolean>) =
  SwitchRow(preferences.tapThumbnailToSelect, state, R.string.pref_gesture_tap_thumbnail_to_select_title)

@Composable
internal fun AllowGesturesInPanelsPreference(preferences: PlayerPreferences, state: State<Boolean>) =
  SwitchRow(preferences.allowGesturesInPanels, state, R.string.pref_player_controls_allow_gestures_in_panels)

/** A slider that writes [preference] when the drag ends, showing the value with [format]. */
@Composable
private fun FloatSliderRow(
  preference: Preference<Float>,
  state: State<Float>,
  titleRes: Int,
  range: ClosedFloatingPointRange<Float>,
  format: (Float) -> String,
) {
  // The remember is keyed on the stored value, so the local slider position resets whenever the
  // preference changes; while dragging, only sliderValue moves.
  var sliderValue by remember(state.value) { mutableFloatStateOf(state.value) }
  // The summary formats sliderValue rather than state.value, so the shown number follows the thumb
  // during a drag before anything is stored.
  SliderPreference(
    value = state.value,
    onValueChange = { preference.set(it) },
    sliderValue = sliderValue,
    onSliderValueChange = { sliderValue = it },
    title = { Text(stringResource(titleRes)) },
    valueRange = range,
    summary = { Text(format(sliderValue), color = MaterialTheme.colorScheme.outline) },
  )
}

/**
 * The sensitivity runs from 0.01 to 0.1 and is shown with three decimals: 0.05 reads "0.050".
 */
@Composable
internal fun HorizontalSwipeSensitivityPreference(preferences: PlayerPreferences, state: State<Float>) =
  FloatSliderRow(preferences.horizontalSwipeSensitivity, state, R.string.pref_player_gestures_horizontal_swipe_sensitivity, 0.01f..0.1f) {
    "%.3f".format(it)
  }

/** The long-press speed, from 0x to 6x; redrawn per memory mode, as the speed then means another thing. */
@Composable
internal fun HoldForMultipleSpeedPreference(
  preferences: PlayerPreferences,
  longPressSpeedMemoryMode: State<LongPressSpeedMemoryMode>,
  multipleSpeed: State<Float>,
) {
  // Keying on the memory mode throws away the slider and its remembered position whenever the mode
  // changes, so any uncommitted drag is dropped; speeds show with two decimals, so 1.5 reads
  // "1.50x".
  androidx.compose.runtime.key(longPressSpeedMemoryMode.value) {
    FloatSliderRow(preferences.holdForMultipleSpeed, multipleSpeed, R.string.pref_player_gestures_hold_for_multiple_speed, 0f..6f) {
      "%.2fx".format(it)
    }
  }
}

/** Whether the long-press speed is remembered: never, always, or once the user locks it. */
@Composable
internal fun RememberLongPressSpeedPreference(
  preferences: PlayerPreferences,
  context: Context,
  longPressSpeedMemoryMode: State<LongPressSpeedMemoryMode>,
) {
  // One label function serves both the summary and the list entries, so they always match; any
  // mode other than Always or Manual is labeled as never.
  val label = { mode: LongPressSpeedMemoryMode ->
    AnnotatedString(
      when (mode) {
        LongPressSpeedMemoryMode.Always -> context.getString(R.string.pref_player_long_press_speed_memory_always)
        LongPressSpeedMemoryMode.Manual -> context.getString(R.string.pref_player_long_press_speed_memory_manual)
        else -> context.getString(R.string.pref_player_long_press_speed_memory_never)
      },
    )
  }
  // Every LongPressSpeedMemoryMode entry is offered, in declaration order, and picking one is
  // stored directly in the preference.
  ListPreference(
    value = longPressSpeedMemoryMode.value,
    onValueChange = { preferences.longPressSpeedMemoryMode.set(it) },
    values = LongPressSpeedMemoryMode.entries,
    title = { Text(stringResource(R.string.pref_player_remember_long_press_speed_title)) },
    summary = { Text(label(longPressSpeedMemoryMode.value), color = MaterialTheme.colorScheme.outline) },
    valueToText = label,
  )
}

/** A list card choosing what a tap or media key does; the current choice is the summary. */
@Composable
private fun GestureListCard(
  position: GroupPosition,
  title: Any,
  titleText: String,
  surface: Color,
  preference: Preference<SingleActionGesture>,
  values: List<SingleActionGesture> = SingleActionGesture.entries,
) {
  val value by preference.collectAsState()
  // valueToText below is a plain lambda where stringResource can't be called, so it uses this
  // context, while the composable summary uses stringResource.
  val context = LocalContext.current
  // title is typed Any because callers pass either one string resource or a list of them; it goes
  // to the card unchanged.
  GroupedPreferenceCard(position, title = title, containerColor = surface) {
    // values defaults to every SingleActionGesture entry, so each card offers all actions unless a
    // caller passes a narrower list.
    ListPreference(
      value = value,
      onValueChange = { preference.set(it) },
      values = values,
      title = { Text(titleText) },
      summary = { Text(stringResource(value.titleRes), color = MaterialTheme.colorScheme.outline) },
      valueToText = { AnnotatedString(context.getString(it.titleRes)) },
    )
  }
}

/**
 * The double-tap group: seek duration (presets or a custom value through the dialog), seek-area
 * width, seek feedback switches, the left/center/right tap actions (single or double tap, as the
 * two single-tap switches say) and the remaining tap switches.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun DoubleTapGestureGroup(
  surface: Color,
  isCustomDuration: Boolean,
  doubleTapSeekDurations: List<Int>,
  doubleTapToSeekDuration: State<Int>,
  gesturePreferences: GesturePreferences,
  customDurationTitle: String,
  customDoubleTapValueInput: MutableState<String>,
  showCustomDoubleTapValueDialog: MutableState<Boolean>,
  seekAreaWidths: List<Int>,
  doubleTapSeekAreaWidth: State<Int>,
  playerPreferences: PlayerPreferences,
  showDoubleTapOvals: State<Boolean>,
  showCircularDoubleTapSeek: State<Boolean>,
  showSeekTimeWhileSeeking: State<Boolean>,
  reverseDoubleTap: State<Boolean>,
  doubleTapChapterToSkip: State<Boolean>,
  context: Context,
  leftSingleActionGesture: State<SingleActionGesture>,
  useSingleTapForLeftRight: State<Boolean>,
  centerSingleActionGesture: State<SingleActionGesture>,
  useSingleTapForCenter: State<Boolean>,
  rightSingleActionGesture: State<SingleActionGesture>,
  preventSeekbarTap: State<Boolean>,
  useRelativeSeeking: State<Boolean>,
  enableReleaseToCancel: State<Boolean>,
) {
  GroupedPreferenceCard(
    GroupPosition.FIRST,
    title = listOf(R.string.pref_gesture, R.string.pref_player_double_tap_seek_duration),
    containerColor = surface,
  ) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
      Text(stringResource(R.string.pref_player_double_tap_seek_duration), style = MaterialTheme.typography.bodyLarge)
      FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // There is one chip per preset; it is selected when the stored duration equals it, and
        // tapping it stores that preset at once.
        doubleTapSeekDurations.forEach { seconds ->
          FilterChip(
            selected = doubleTapToSeekDuration.value == seconds,
            onClick = { gesturePreferences.doubleTapToSeekDuration.set(seconds) },
            label = { Text("${seconds}s") },
          )
        }
        // isCustomDuration comes from the caller. Tapping prefills the dialog input with the
        // current seconds (10 becomes "10") and opens the dialog, and when custom is active the
        // label adds the value, as in "customDurationTitle (7s)".
        FilterChip(
          selected = isCustomDuration,
          onClick = {
            customDoubleTapValueInput.value = doubleTapToSeekDuration.value.toString()
            showCustomDoubleTapValueDialog.value = true
          },
          label = { Text(if (isCustomDuration) "$customDurationTitle (${doubleTapToSeekDuration.value}s)" else customDurationTitle) },
        )
      }
    }
  }
  GroupedPreferenceCard(
    GroupPosition.MIDDLE,
    title = listOf(R.string.pref_gesture_double_tap_seek_area_width_title, R.string.pref_double_tap_seek_area_width_title),
    containerColor = surface,
  ) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
      Text(stringResource(R.string.pref_gesture_double_tap_seek_area_width_title), style = MaterialTheme.typography.bodyLarge)
      FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Widths show as percents (30 reads "30%"); there is no custom chip here, so a stored
        // width not in seekAreaWidths leaves every chip unselected.
        seekAreaWidths.forEach { width ->
          FilterChip(
            selected = doubleTapSeekAreaWidth.value == width,
            onClick = { gesturePreferences.doubleTapSeekAreaWidth.set(width) },
            label = { Text("$width%") },
          )
        }
      }
    }
  }
  // Each switch card collects its own preference; FIRST and LAST positions are kept for the cards
  // opening and closing the group.
  SwitchCard(GroupPosition.MIDDLE, R.string.show_splash_ovals_on_double_tap_to_seek, surface, playerPreferences.showDoubleTapOvals)
  SwitchCard(GroupPosition.MIDDLE, R.string.pref_player_show_circular_double_tap_seek_title, surface, playerPreferences.showCircularDoubleTapSeek)
  SwitchCard(GroupPosition.MIDDLE, R.string.show_time_on_double_tap_to_seek, surface, playerPreferences.showSeekTimeWhileSeeking)
  SwitchCard(GroupPosition.MIDDLE, R.string.pref_gesture_reverse_double_tap_title, surface, gesturePreferences.reverseDoubleTap)
  SwitchCard(GroupPosition.MIDDLE, R.string.pref_gesture_double_tap_chapter_skip_title, surface, gesturePreferences.doubleTapChapterToSkip)
  // A tap region's action runs on a single tap when its single-tap switch is on, else on a double tap
  GestureListCard(
    GroupPosition.MIDDLE,
    listOf(R.string.pref_gesture_double_tap_left_title, R.string.pref_gesture_single_tap_left_title),
    stringResource(if (useSingleTapForLeftRight.value) R.string.pref_gesture_single_tap_left_title else R.string.pref_gesture_double_tap_left_title),
    surface,
    gesturePreferences.leftSingleActionGesture,
  )
  // The center card follows useSingleTapForCenter, while the left and right cards both follow
  // useSingleTapForLeftRight.
  GestureListCard(
    GroupPosition.MIDDLE,
    listOf(R.string.pref_gesture_double_tap_center_title, R.string.pref_gesture_single_tap_center_title),
    stringResource(if (useSingleTapForCenter.value) R.string.pref_gesture_single_tap_center_title else R.string.pref_gesture_double_tap_center_title),
    surface,
    gesturePreferences.centerSingleActionGesture,
  )
  GestureListCard(
    GroupPosition.MIDDLE,
    listOf(R.string.pref_gesture_double_tap_right_title, R.string.pref_gesture_single_tap_right_title),
    stringResource(if (useSingleTapForLeftRight.value) R.string.pref_gesture_single_tap_right_title else R.string.pref_gesture_double_tap_right_title),
    surface,
    gesturePreferences.rightSingleActionGesture,
  )
  // These two switches change the tap titles above only through the states the caller passes in,
  // so those states must track the same two preferences.
  SwitchCard(GroupPosition.MIDDLE, R.string.pref_gesture_use_single_tap_for_center_title, surface, gesturePreferences.useSingleTapForCenter)
  SwitchCard(GroupPosition.MIDDLE, R.string.pref_gesture_use_single_tap_for_left_right_title, surface, gesturePreferences.useSingleTapForLeftRight)
  SwitchCard(GroupPosition.MIDDLE, R.string.pref_gesture_instant_controls_toggle_title, surface, gesturePreferences.instantControlsToggle)
  SwitchCard(GroupPosition.MIDDLE, R.string.pref_gesture_four_finger_tap_title, surface, gesturePreferences.fourFingerTapOpensMoreSheet)
  SwitchCard(GroupPosition.MIDDLE, R.string.pref_gesture_prevent_seekbar_tap_title, surface, gesturePreferences.preventSeekbarTap)
  SwitchCard(GroupPosition.MIDDLE, R.string.pref_gesture_use_relative_seeking_title, surface, gesturePreferences.useRelativeSeeking)
  // The only LAST card, closing the double-tap group, and the only one here with a summary.
  SwitchCard(
    GroupPosition.LAST, R.string.pref_gesture_enable_release_to_cancel_title, surface, gesturePreferences.enableReleaseToCancel,
    summaryRes = R.string.pref_gesture_enable_release_to_cancel_summary,
  )
}

/** What the headset's previous, play and next keys do, and the switch that ignores them all. */
@Composable
private fun MediaGestureCards(surface: Color, gesturePreferences: GesturePreferences, playerPreferences: PlayerPreferences) {
  // Collected once here and read only by the closing switch card.
  val disableMediaButtons by playerPreferences.disableMediaButtons.collectAsState()
  // Each media key card gets the full SingleActionGesture list; its title goes in both as a
  // resource id for the card and as resolved text for the list.
  GestureListCard(GroupPosition.FIRST, R.string.pref_gesture_media_previous, stringResource(R.string.pref_gesture_media_previous), surface, gesturePreferences.mediaPreviousGesture)
  GestureListCard(GroupPosition.MIDDLE, R.string.pref_gesture_media_play, stringResource(R.string.pref_gesture_media_play), surface, gesturePreferences.mediaPlayGesture)
  GestureListCard(GroupPosition.MIDDLE, R.string.pref_gesture_media_next, stringResource(R.string.pref_gesture_media_next), surface, gesturePreferences.mediaNextGesture)
  // This switch is built inline, not with SwitchCard, because it needs a summary as well as the
  // collected value; it writes back with set in the same way.
  GroupedPreferenceCard(GroupPosition.LAST, title = R.string.pref_player_controls_disable_media_buttons_title, containerColor = surface) {
    SwitchPreference(
      value = disableMediaButtons,
      onValueChange = { playerPreferences.disableMediaButtons.set(it) },
      title = { Text(stringResource(R.string.pref_player_controls_disable_media_buttons_title)) },
      summary = { Text(stringResource(R.string.pref_player_controls_disable_media_buttons_summary)) },
    )
  }
}
