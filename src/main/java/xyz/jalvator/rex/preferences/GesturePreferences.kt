/*
 * Declares the player's gesture settings as preferences in the shared store. Tap and double-tap
 * behaviour is kept as booleans and integers. The action bound to each tap zone and media key is
 * kept as a SingleActionGesture.
 */
package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.preferences.preference.PreferenceStore
import xyz.jalvator.rex.preferences.preference.getEnum
import xyz.jalvator.rex.ui.player.SingleActionGesture

/** Taps, double taps and media-key actions on the player. */
class GesturePreferences(
  preferenceStore: PreferenceStore,
) {
  @JvmField val doubleTapToSeekDuration = preferenceStore.getInt("double_tap_to_seek_duration", 10)
  /** Width of the left and right double-tap areas, in percent of the screen width. */
  @JvmField val doubleTapSeekAreaWidth = preferenceStore.getInt("double_tap_seek_area_width", 30)
  @JvmField val reverseDoubleTap = preferenceStore.getBoolean("reverse_double_tap", false)
  @JvmField val doubleTapChapterToSkip = preferenceStore.getBoolean("double_tap_chapter_to_skip", false)
  @JvmField val useRelativeSeeking = preferenceStore.getBoolean("use_relative_seeking", false)
  @JvmField val preventSeekbarTap = preferenceStore.getBoolean("prevent_seekbar_tap", false)
  @JvmField val useSingleTapForCenter = preferenceStore.getBoolean("use_single_tap_for_center", false)
  @JvmField val useSingleTapForLeftRight = preferenceStore.getBoolean("use_single_tap_for_left_right", false)
  @JvmField val instantControlsToggle = preferenceStore.getBoolean("instant_controls_toggle", false)
  @JvmField val enableReleaseToCancel = preferenceStore.getBoolean("enable_release_to_cancel", false)
  @JvmField val fourFingerTapOpensMoreSheet = preferenceStore.getBoolean("four_finger_tap_opens_more_sheet", false)
  @JvmField val tapThumbnailToSelect = preferenceStore.getBoolean("tap_thumbnail_to_select", false)
  @JvmField val hasDraggedSubtitleBefore = preferenceStore.getBoolean("has_dragged_subtitle_before", false)

  /**
   * These six use the getEnum imported from the preference package, called without a readerId,
   * unlike the enum settings in AudioPreferences.
   */
  @JvmField val leftSingleActionGesture = preferenceStore.getEnum("left_single_action_gesture", SingleActionGesture.Seek)
  @JvmField val centerSingleActionGesture =
    preferenceStore.getEnum("center_single_action_gesture", SingleActionGesture.PlayPause)
  @JvmField val rightSingleActionGesture = preferenceStore.getEnum("right_single_action_gesture", SingleActionGesture.Seek)
  /**
   * The media keys follow the tap zones' defaults: previous and next default to Seek like the left
   * and right zones, and play defaults to PlayPause like the center.
   */
  @JvmField val mediaPreviousGesture = preferenceStore.getEnum("media_previous_gesture", SingleActionGesture.Seek)
  @JvmField val mediaPlayGesture = preferenceStore.getEnum("media_play_gesture", SingleActionGesture.PlayPause)
  @JvmField val mediaNextGesture = preferenceStore.getEnum("media_next_gesture", SingleActionGesture.Seek)
}
