/*
 * Renders one grouped block of the gesture preferences list, selected by classId. Both branches
 * take the composer and flags from the second and third arguments. Both subscribe to a set of
 * preference flows with MediaFormatter.collectAsState and hand the resulting State objects to a
 * child lambda inside GroupedListColumn, which builds the rows. Branch 0 collects fifteen flows
 * for the player gesture settings, fourteen of them from playerPreferences. The other branch
 * collects three media gesture flows and the disableMediaButtons flag. Each child lambda is kept
 * by rememberComposableLambda under a fixed key.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.utils.media.MediaFormatter

// classId 0 shows the player gesture group, any other value the media gesture group
class GesturePreferencesScreenExternalSyntheticLambda5 private constructor(
    private val classId: Int,
    private val playerPreferences:
        PlayerPreferences,
    private val gesturePreferences: GesturePreferences,
    private val delay: Long,
    private val context: Context
) :
    Function3<Any?, Any?, Any?, Any> {

    /**
     * The two secondary constructors take the same types in a different order, and that order
     * alone sets classId: gesturePreferences first gives 1, playerPreferences first gives 0, so
     * swapping the arguments at a call site switches which group is drawn.
     */
    constructor(gesturePreferences: GesturePreferences, playerPreferences: PlayerPreferences, delay: Long, context: Context) : this(
        1,
        playerPreferences,
        gesturePreferences,
        delay,
        context
    )

    /**
     * Used for the player gesture group; the primary constructor is private, so these two
     * overloads are the only ways to set classId.
     */
    constructor(playerPreferences: PlayerPreferences, gesturePreferences: GesturePreferences, delay: Long, context: Context) : this(
        0,
        playerPreferences,
        gesturePreferences,
        delay,
        context
    )


    /**
     * p1 is the lazy item scope and is not read; p2 is the composer and p3 the change flags, and
     * other types make the casts below throw.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {

        when (classId) {
            0 -> {
                val composer: GapComposer = p2 as GapComposer
                val intValue: Int = p3 as Int
                // This check masks with 17 and compares with 16, so p3 = 16 lets the composer
                // skip, while 17 or 0 makes the body run.
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    // These collectAsState calls must keep the same order on every pass, because
                    // each takes its remembered subscription from the next composition slot.
                    val brightnessGestureState =
                        MediaFormatter.collectAsState(playerPreferences.brightnessGesture, composer)
                    val volumeGestureState =
                        MediaFormatter.collectAsState(playerPreferences.volumeGesture, composer)
                    val pinchToZoomGestureState =
                        MediaFormatter.collectAsState(playerPreferences.pinchToZoomGesture, composer)
                    val panAndZoomEnabledState =
                        MediaFormatter.collectAsState(playerPreferences.panAndZoomEnabled, composer)
                    val horizontalSwipeToSeekState =
                        MediaFormatter.collectAsState(playerPreferences.horizontalSwipeToSeek, composer)
                    val swipeToSubtitleSeekState =
                        MediaFormatter.collectAsState(playerPreferences.swipeToSubtitleSeek, composer)
                    val moveSubtitleByDraggingState =
                        MediaFormatter.collectAsState(playerPreferences.moveSubtitleByDragging, composer)
                    val pinchToResizeSubtitleState =
                        MediaFormatter.collectAsState(playerPreferences.pinchToResizeSubtitle, composer)
                    val horizontalSwipeSensitivityState =
                        MediaFormatter.collectAsState(playerPreferences.horizontalSwipeSensitivity, composer)
                    val holdForMultipleSpeedState =
                        MediaFormatter.collectAsState(playerPreferences.holdForMultipleSpeed, composer)
                    val longPressSpeedMemoryModeState =
                        MediaFormatter.collectAsState(playerPreferences.longPressSpeedMemoryMode, composer)
                    val showDynamicSpeedOverlayState =
                        MediaFormatter.collectAsState(playerPreferences.showDynamicSpeedOverlay, composer)
                    val showSpeedIndicatorOverlayState =
                        MediaFormatter.collectAsState(playerPreferences.showSpeedIndicatorOverlay, composer)
                    // tapThumbnailToSelect is the only flow in this group taken from
                    // gesturePreferences; all the others come from playerPreferences.
                    val tapThumbnailToSelectState =
                        MediaFormatter.collectAsState(gesturePreferences.tapThumbnailToSelect, composer)
                    val allowGesturesInPanelsState =
                        MediaFormatter.collectAsState(playerPreferences.allowGesturesInPanels, composer)
                    // No .value is read in this body; the states are passed whole to
                    // GesturePreferencesScreenExternalSyntheticLambda14, so a preference change is
                    // picked up where the child lambda reads it rather than by running this body
                    // again.
                    GroupedListColumn(
                        null,
                        rememberComposableLambda(
                            163413174,
                            GesturePreferencesScreenExternalSyntheticLambda14(
                                delay,
                                playerPreferences,
                                brightnessGestureState,
                                volumeGestureState,
                                pinchToZoomGestureState,
                                panAndZoomEnabledState,
                                horizontalSwipeToSeekState,
                                horizontalSwipeSensitivityState,
                                swipeToSubtitleSeekState,
                                moveSubtitleByDraggingState,
                                pinchToResizeSubtitleState,
                                longPressSpeedMemoryModeState,
                                holdForMultipleSpeedState,
                                context,
                                showDynamicSpeedOverlayState,
                                showSpeedIndicatorOverlayState,
                                gesturePreferences,
                                tapThumbnailToSelectState,
                                allowGesturesInPanelsState
                            ),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    // When skipped, the previously composed group stays as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Same argument layout and 17/16 skip rule as branch 0.
                val composer: GapComposer = p2 as GapComposer
                val intValue: Int = p3 as Int
                if (composer.shouldExecute(
                        intValue and 17 != 16,
                        intValue and 1
                    )
                ) {
                    // Three per-gesture actions come from gesturePreferences and
                    // disableMediaButtons from playerPreferences; the collect order must stay
                    // fixed for the same slot reason as above.
                    val mediaPreviousGestureState =
                        MediaFormatter.collectAsState(gesturePreferences.mediaPreviousGesture, composer)
                    val mediaPlayGestureState =
                        MediaFormatter.collectAsState(gesturePreferences.mediaPlayGesture, composer)
                    val mediaNextGestureState =
                        MediaFormatter.collectAsState(gesturePreferences.mediaNextGesture, composer)
                    val disableMediaButtonsState =
                        MediaFormatter.collectAsState(playerPreferences.disableMediaButtons, composer)
                    // The rows are built by AudioPreferencesScreenExternalSyntheticLambda6. It
                    // receives these four states, delay, context and both preference objects.
                    GroupedListColumn(
                        null,
                        rememberComposableLambda(
                            437836218,
                            AudioPreferencesScreenExternalSyntheticLambda6(
                                delay,
                                context,
                                mediaPreviousGestureState,
                                mediaPlayGestureState,
                                disableMediaButtonsState,
                                mediaNextGestureState,
                                gesturePreferences,
                                playerPreferences
                            ),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    // When skipped, the previous media group output is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
