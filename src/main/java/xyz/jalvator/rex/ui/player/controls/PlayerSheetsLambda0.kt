/*
 * Adapts a one-argument callback into a no-argument action that hands it a constant chosen by
 * classId: a Sheets or Panels entry, false, a Float or a String. The callback takes Any?, so it
 * must handle whatever type its id sends.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.Sheets

class PlayerSheetsLambda0(
    private val function: (Any?) -> Unit,
    private val classId: Int
) : () -> Unit {
    /**
     * classId never changes after construction, so an instance always sends one value; ids outside
     * 0 to 28, negatives included, send "startup".
     */
    override fun invoke(): Unit = when (classId) {
        0 -> function(Sheets.OnlineSubtitleSearch)
        1 -> function(false)
        2 -> function(Sheets.None)
        3 -> function(Panels.None)
        4 -> function(Sheets.More)
        5 -> function(Panels.VideoFilters)
        6 -> function(Sheets.AspectRatios)
        7 -> function(Sheets.AudioTracks)
        8 -> function(Sheets.AudioTracks)
        9 -> function(Panels.AudioDelay)
        10 -> function(Sheets.SubtitleTracks)
        11 -> function(Sheets.SubtitleTracks)
        12 -> function(Panels.SubtitleDelay)
        13 -> function(Sheets.More)
        14 -> function(Panels.VideoFilters)
        15 -> function(Sheets.SleepTimer)
        16 -> function(Sheets.SleepTimer)
        17 -> function(Sheets.Chapters)
        18 -> function(Panels.AudioDelay)
        19 -> function(Panels.VideoFilters)
        20 -> function(Panels.SubtitleSettings)
        21 -> function(Panels.SubtitleDelay)
        22 -> function(1f)
        23 -> function(0f)
        24 -> function(0f)
        25 -> function(0f)
        26 -> function(Sheets.SleepTimer)
        27 -> function("content")
        28 -> function("longPress")
        else -> function("startup")
    }
}
