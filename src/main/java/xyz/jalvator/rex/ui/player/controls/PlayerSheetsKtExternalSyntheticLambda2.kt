/*
 * Holds no-argument callbacks that each pass one fixed value to the same function, so a single
 * setter can be bound to many controls. Depending on classId, the value is a panel, a sheet, a
 * control style, a palette item, a plain string or a Boolean.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.preferences.ControlStyle
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.Sheets

class PlayerSheetsKtExternalSyntheticLambda2(
    @JvmField val function: (Any?) -> Any?,
    // Selects which of the merged lambdas this instance runs.
    @JvmField val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> function.invoke(Panels.SubtitleSettings)
            1 -> function.invoke(false)
            2 -> function.invoke(PendingPaletteItem.Group)
            3 -> function.invoke(ControlStyle.Default)
            4 -> function.invoke(Sheets.None)
            5 -> function.invoke(Panels.None)
            6 -> function.invoke(Sheets.AspectRatios)
            // Some pairs send the same value: 7 and 8, 10 and 11, and 15 and 16 send the same
            // sheet, while 9 and 18, and 12 and 19, send the same panel.
            7 -> function.invoke(Sheets.AudioTracks)
            8 -> function.invoke(Sheets.AudioTracks)
            9 -> function.invoke(Panels.AudioDelay)
            10 -> function.invoke(Sheets.SubtitleTracks)
            11 -> function.invoke(Sheets.SubtitleTracks)
            12 -> function.invoke(Panels.SubtitleDelay)
            13 -> function.invoke(Sheets.More)
            14 -> function.invoke(Panels.VideoFilters)
            15 -> function.invoke(Sheets.SleepTimer)
            16 -> function.invoke(Sheets.SleepTimer)
            17 -> function.invoke(Sheets.Chapters)
            18 -> function.invoke(Panels.AudioDelay)
            19 -> function.invoke(Panels.SubtitleDelay)
            20 -> function.invoke(Sheets.OnlineSubtitleSearch)
            21 -> function.invoke("content")
            22 -> function.invoke("longPress")
            23 -> function.invoke("startup")
            // Case 24 sends false, and every classId not listed, negative ones included, sends
            // true.
            24 -> function.invoke(false)
            else -> function.invoke(true)
        }
    }
}
