/*
 * Turns a fixed classId into one tap action that calls the two stored callbacks in a set order
 * with a fixed value. Ids 0 to 3, 17 to 19 and every unmatched id pass their value to onChange
 * first and then call onClick. Ids 4 to 16 call onClick first and then pass a Sheets value to
 * onChange. The rows of the mark-as sheet use ids 0 to 3, one for each MarkAsState.
 */
package xyz.jalvator.rex.ui.browser.sheets

import `is`.xyz.jalvator.FastClipper
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.utils.history.MarkAsState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class MarkAsBottomSheetLambda2(
    private val onChange: Function1<Any?, Any?>,
    private val onClick: Function0<Any?>,
    private val classId: Int,
) : Function0<Any?> {
    /**
     * Takes the callbacks in reverse order; because the parameter types differ, the two
     * constructors do not clash, and both fill the same fields.
     */
    constructor(onClick: Function0<Any?>, onChange: Function1<Any?, Any?>, classId: Int) :
        this(onChange, onClick, classId)

    /**
     * For example, an instance built with classId 2 sends MarkAsState.Finished to onChange and
     * then runs onClick, while one built with classId 8 runs onClick first and then gives
     * Sheets.VideoZoom to onChange.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                onChange(MarkAsState.New)
                onClick()
                return Unit
            }

            1 -> {
                onChange(MarkAsState.LastPlayed)
                onClick()
                return Unit
            }

            2 -> {
                onChange(MarkAsState.Finished)
                onClick()
                return Unit
            }

            3 -> {
                onChange(MarkAsState.None)
                onClick()
                return Unit
            }

            // Ids 4 to 7 all produce the same calls, passing Sheets.Playlist after onClick, as do
            // 8 and 9 with VideoZoom and 11 and 12 with CustomSkipDuration.
            4 -> {
                onClick()
                onChange(Sheets.Playlist)
                return Unit
            }

            5 -> {
                onClick()
                onChange(Sheets.Playlist)
                return Unit
            }

            6 -> {
                onClick()
                onChange(Sheets.Playlist)
                return Unit
            }

            7 -> {
                onClick()
                onChange(Sheets.Playlist)
                return Unit
            }

            8 -> {
                onClick()
                onChange(Sheets.VideoZoom)
                return Unit
            }

            9 -> {
                onClick()
                onChange(Sheets.VideoZoom)
                return Unit
            }

            10 -> {
                onClick()
                onChange(Sheets.Decoders)
                return Unit
            }

            11 -> {
                onClick()
                onChange(Sheets.CustomSkipDuration)
                return Unit
            }

            12 -> {
                onClick()
                onChange(Sheets.CustomSkipDuration)
                return Unit
            }

            13 -> {
                onClick()
                onChange(Sheets.Chapters)
                return Unit
            }

            14 -> {
                onClick()
                onChange(Sheets.VideoQuality)
                return Unit
            }

            15 -> {
                onClick()
                onChange(Sheets.PlaybackSpeed)
                return Unit
            }

            16 -> {
                onClick()
                onChange(Sheets.Chapters)
                return Unit
            }

            17 -> {
                onChange(FastClipper.ClipMode.FAST_COPY)
                onClick()
                return Unit
            }

            18 -> {
                onChange(FastClipper.ClipMode.FRAME_ACCURATE)
                onClick()
                return Unit
            }

            // Id 19 passes the Int 0 rather than an enum constant, so onChange receives a plain
            // number for instances built with it.
            19 -> {
                onChange(0)
                onClick()
                return Unit
            }

            else -> {
                onChange(null)
                onClick()
                return Unit
            }
        }
    }
}
