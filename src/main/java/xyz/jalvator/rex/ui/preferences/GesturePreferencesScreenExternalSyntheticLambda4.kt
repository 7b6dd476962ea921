/*
 * Fills the gesture preferences list in a fixed order: a player gestures header, the player
 * gesture group, a second section header, a middle group, a media gestures header and the media
 * gesture group. Each group is wrapped in a ComposableLambdaImpl under its own key. Each group
 * receives only the preferences, delay, context and states it needs, and headers come ready-made
 * from CodecUtils.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences

class GesturePreferencesScreenExternalSyntheticLambda4(
    private val delay: Long,
    private val context: Context,
    private val seekState: MutableState<*>,
    private val panelState: MutableState<*>,
    private val volumeState: State<*>,
    private val brightnessState: State<*>,
    private val gesturePreferences: GesturePreferences,
    private val playerPreferences: PlayerPreferences
) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        // The receiver must be a LazyListIntervalContent; any other LazyListScope implementation
        // makes this cast throw.
        val lazyListScope: LazyListIntervalContent = p1 as LazyListIntervalContent
        // With key null, items are identified by their position, so adding or reordering item
        // calls changes which saved item state goes with which row.
        lazyListScope.item(key = null, contentType = null, content = CodecUtils.playerGesturesHeader)
        // GesturePreferencesScreenExternalSyntheticLambda5 is built with playerPreferences first,
        // which selects its classId 0 branch, the player gesture group.
        lazyListScope.item(
            key = null, contentType = null, content =
                ComposableLambdaImpl(
                    -331205776,
                    true,
                    GesturePreferencesScreenExternalSyntheticLambda5(
                        playerPreferences,
                        gesturePreferences,
                        delay,
                        context
                    )
                )
        )
        lazyListScope.item(
            key = null,
            contentType = null,
            content = CodecUtils.secondSectionHeader
        )
        // This middle group is the only one that gets seekState, panelState, volumeState and
        // brightnessState.
        lazyListScope.item(
            key = null, contentType = null, content =
                ComposableLambdaImpl(
                    1953489394,
                    true,
                    GesturePreferencesScreenExternalSyntheticLambda1(
                        delay,
                        context,
                        seekState,
                        panelState,
                        volumeState,
                        brightnessState,
                        gesturePreferences,
                        playerPreferences
                    )
                )
        )
        lazyListScope.item(
            key = null, contentType = null, content =
                CodecUtils.mediaGesturesHeader
        )
        // This is the same class as the first group, but passing gesturePreferences first selects
        // the other constructor, so classId is 1 and the media gesture group is drawn.
        lazyListScope.item(
            key = null, contentType = null, content =
                ComposableLambdaImpl(
                    -56782732,
                    true,
                    GesturePreferencesScreenExternalSyntheticLambda5(
                        gesturePreferences,
                        playerPreferences,
                        delay,
                        context
                    )
                )
        )
        return Unit
    }
}
