/*
 * Emits the player gesture cards as one visual group, with each card wrapping a single preference
 * control. The caller collects every preference into State and passes it in. This function keeps
 * no state of its own; it only routes each state, with its preference store, to the matching
 * control. Order is carried by GroupPosition: FIRST on the brightness card, LAST on the panels
 * card and MIDDLE in between. Adding, removing or reordering a card means updating those positions
 * so the first and last cards stay marked.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.LongPressSpeedMemoryMode

/**
 * Has no layout of its own, so the cards land in whatever container the caller places them in;
 * every card gets a plain Modifier and 0.dp.
 */
@Composable
internal fun PlayerGestureCards(
  surface: Color,
  playerPreferences: PlayerPreferences,
  brightnessGesture: State<Boolean>,
  volumeGesture: State<Boolean>,
  pinchToZoom: State<Boolean>,
  panAndZoom: State<Boolean>,
  horizontalSwipeToSeek: State<Boolean>,
  horizontalSwipeSensitivity: State<Float>,
  swipeToSubtitleSeek: State<Boolean>,
  moveSubtitleByDragging: State<Boolean>,
  pinchToResizeSubtitle: State<Boolean>,
  longPressSpeedMemoryMode: State<LongPressSpeedMemoryMode>,
  multipleSpeed: State<Float>,
  context: Context,
  dynamicSpeedOverlay: State<Boolean>,
  showSpeedIndicatorOverlay: State<Boolean>,
  gesturePreferences: GesturePreferences,
  tapThumbnailToSelect: State<Boolean>,
  allowGesturesInPanels: State<Boolean>,
) {
  GroupedPreferenceCard(GroupPosition.FIRST, Modifier, R.string.pref_player_gestures_brightness, surface, 0.dp) {
    BrightnessGesturePreference(playerPreferences, brightnessGesture)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_gestures_volume, surface, 0.dp) {
    VolumeGesturePreference(playerPreferences, volumeGesture)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_gestures_pinch_to_zoom, surface, 0.dp) {
    PinchToZoomPreference(playerPreferences, pinchToZoom)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_gestures_pan_and_zoom, surface, 0.dp) {
    PanAndZoomPreference(playerPreferences, panAndZoom)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_gestures_horizontal_swipe_to_seek, surface, 0.dp) {
    HorizontalSwipeToSeekPreference(playerPreferences, horizontalSwipeToSeek)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_gestures_horizontal_swipe_sensitivity, surface, 0.dp) {
    HorizontalSwipeSensitivityPreference(playerPreferences, horizontalSwipeSensitivity)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_gestures_swipe_to_subtitle_seek_title, surface, 0.dp) {
    SwipeToSubtitleSeekPreference(playerPreferences, swipeToSubtitleSeek)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_gestures_move_subtitle_by_dragging_title, surface, 0.dp) {
    MoveSubtitleByDraggingPreference(playerPreferences, moveSubtitleByDragging)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_gestures_pinch_to_resize_subtitle_title, surface, 0.dp) {
    PinchToResizeSubtitlePreference(playerPreferences, pinchToResizeSubtitle)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_gestures_hold_for_multiple_speed, surface, 0.dp) {
    // The only control here that receives two states: the long-press memory mode and the Float
    // multipleSpeed.
    HoldForMultipleSpeedPreference(playerPreferences, longPressSpeedMemoryMode, multipleSpeed)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_remember_long_press_speed_title, surface, 0.dp) {
    // Also receives longPressSpeedMemoryMode, which makes it the one state shared by two cards,
    // along with the Context passed in by the caller.
    RememberLongPressSpeedPreference(playerPreferences, context, longPressSpeedMemoryMode)
  }
  // This card passes a list of two string resource ids instead of one, so it relies on a
  // GroupedPreferenceCard overload that takes a list.
  GroupedPreferenceCard(
    GroupPosition.MIDDLE,
    Modifier,
    listOf(R.string.pref_player_dynamic_speed_overlay, R.string.pref_dynamic_speed_overlay_title),
    surface,
    0.dp,
  ) {
    DynamicSpeedOverlayPreference(playerPreferences, dynamicSpeedOverlay)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_player_show_speed_indicator_overlay, surface, 0.dp) {
    ShowSpeedIndicatorOverlayPreference(playerPreferences, showSpeedIndicatorOverlay)
  }
  GroupedPreferenceCard(GroupPosition.MIDDLE, Modifier, R.string.pref_gesture_tap_thumbnail_to_select_title, surface, 0.dp) {
    // The only control here given gesturePreferences; every other card receives playerPreferences.
    TapThumbnailToSelectPreference(gesturePreferences, tapThumbnailToSelect)
  }
  // Marked LAST, closing the group that the brightness card opens as FIRST.
  GroupedPreferenceCard(GroupPosition.LAST, Modifier, R.string.pref_player_controls_allow_gestures_in_panels, surface, 0.dp) {
    AllowGesturesInPanelsPreference(playerPreferences, allowGesturesInPanels)
  }
}
