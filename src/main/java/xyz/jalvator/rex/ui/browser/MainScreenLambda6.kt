/*
 * Supplies small single-argument functions for the browser screens; classId picks the case when
 * the instance is built, and every invoke call applies that case to its one argument. The cases
 * cover a disposable effect result, animated-content transitions and their offset functions, list
 * and grid item keys, full-width grid spans, and Unit-returning handlers. Every case casts its
 * argument first, so pairing a classId with an argument of the wrong type throws
 * ClassCastException.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.unit.IntOffset
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.ui.browser.components.getItemId
import xyz.jalvator.rex.ui.browser.components.pinnedKeyOf
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo

// Several small single-argument lambdas of the browser screens, selected by classId.
class MainScreenLambda6(
    private val classId: Int
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val DisposableEffect = p1 as DisposableEffectScope
                // The returned result clears MainScreen's mini-player bottom chrome height to null
                // when the effect leaves composition.
                return MainScreenContentDisposable(0)
            }
            1 -> {
                val slideUpTransition = p1 as AnimatedContentTransitionScope<Char>
                // Digit chars compare in numeric order, so '3' to '7' counts as forward; if either
                // state is not a digit, only a fade plays.
                return if (slideUpTransition.targetState.isDigit() && slideUpTransition.initialState.isDigit()) {
                    val isForward = slideUpTransition.targetState > slideUpTransition.initialState
                    // Forward: the new digit rises from half its height below while the old one
                    // leaves upward; backward mirrors this.
                    if (isForward) {
                        (slideInVertically { int -> int / 2 } + fadeIn()).togetherWith(
                            slideOutVertically { int -> -int / 2 } + fadeOut()
                        )
                    } else {
                        (slideInVertically { int -> -int / 2 } + fadeIn()).togetherWith(
                            slideOutVertically { int -> int / 2 } + fadeOut()
                        )
                    }
                } else {
                    fadeIn().togetherWith(fadeOut())
                }
            }
            // These offset helpers use Int division, which truncates toward zero, so a height of
            // 41 gives 20 and the negated forms give -20.
            2 -> return (p1 as Int) / 2
            3 -> return -(p1 as Int) / 2
            4 -> return -(p1 as Int) / 2
            5 -> return (p1 as Int) / 2
            6 -> {
                val query = p1 as String
                // Returns Unit; only the String cast can fail.
                return Unit
            }
            7 -> {
                val slideUpTransition = p1 as AnimatedContentTransitionScope<*>
                // Both sides use a medium-low stiffness spring; entering content starts a quarter
                // of its height above and slides down, while leaving content moves a quarter up,
                // so a 200 px height gives 50 px.
                return (
                    fadeIn(animationSpec = spring(stiffness = Spring.StiffnessMediumLow)) +
                    slideIn(animationSpec = spring(stiffness = Spring.StiffnessMediumLow)) { size -> IntOffset(0, -size.height / 4) }
                ).togetherWith(
                    fadeOut(animationSpec = spring(stiffness = Spring.StiffnessMediumLow)) +
                    slideOut(animationSpec = spring(stiffness = Spring.StiffnessMediumLow)) { size -> IntOffset(0, -size.height / 4) }
                )
            }
            // Negated quarter-height offsets: 200 gives -50.
            8 -> return -(p1 as Int) / 4
            9 -> return -(p1 as Int) / 4
            10 -> {
                // A null result from pinnedKeyOf becomes an empty string, so the returned key is
                // never null.
                return pinnedKeyOf(p1) ?: ""
            }
            11 -> {
                return getItemId(p1)
            }
            12 -> {
                val it = p1 as LazyGridItemSpanScope
                // Spans every column of the grid line, whatever the column count.
                return GridItemSpan(it.maxLineSpan)
            }
            13 -> {
                val it = p1 as LazyGridItemSpanScope
                return GridItemSpan(it.maxLineSpan)
            }
            14 -> {
                return pinnedKeyOf(p1) ?: ""
            }
            15 -> {
                val folderName = p1 as String
                return Unit
            }
            16 -> {
                val playlist = p1 as PlaylistEntity
                return playlist.id
            }
            17 -> {
                val listHeight = p1 as Float
                // Returns 0.5f whatever height is passed in.
                return 0.5f
            }
            18 -> {
                val query = p1 as String
                return Unit
            }
            19 -> {
                val video = p1 as Video
                return video.id
            }
            20 -> {
                val folder = p1 as FileSystemItem.Folder
                return folder.path
            }
            21 -> {
                val searchQuery = p1 as Boolean
                return Unit
            }
            22 -> {
                val folder = p1 as VideoFolder
                return folder.path
            }
            23 -> {
                // Uses bucketId rather than path, unlike the neighbouring folder cases.
                val folder = p1 as VideoFolder
                return folder.bucketId
            }
            24 -> {
                val folder = p1 as VideoFolder
                return folder.path
            }
            25 -> {
                val folderSelectionMode = p1 as Boolean
                return Unit
            }
            26 -> {
                val folder = p1 as VideoFolder
                // Joins thirteen fields with twelve ';' separators and no trailing one, so a
                // change in any field, such as a new videoCount, yields a different string.
                return buildString {
                    append(folder.bucketId); append(";")
                    append(folder.name); append(";")
                    append(folder.path); append(";")
                    append(folder.videoCount); append(";")
                    append(folder.audioCount); append(";")
                    append(folder.totalSize); append(";")
                    append(folder.totalDuration); append(";")
                    append(folder.lastModified); append(";")
                    append(folder.newCount); append(";")
                    append(folder.videoSize); append(";")
                    append(folder.audioSize); append(";")
                    append(folder.videoDuration); append(";")
                    append(folder.audioDuration)
                }
            }
            27 -> {
                val item = p1 as VideoWithPlaybackInfo
                // Falls back to the URI text when the path is empty or only whitespace.
                return item.video.path.ifBlank { item.video.uri.toString() }
            }
            28 -> {
                val b = p1 as Boolean
                return Unit
            }
            else -> {
                // Any classId above 28 lands here and expects a Video.
                val video = p1 as Video
                return video.path
            }
        }
    }
}
