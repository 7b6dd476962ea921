/*
 * Serves many small behaviours from one Function2 class, chosen by the integer classId given at
 * construction. Id 0 acts as a plain two-argument function that maps a sort type's display name to
 * a pair of direction labels. Every other id treats the two arguments as a Compose Composer and
 * its change flags, then runs the shared content lambda. That lambda branches on the same id to
 * emit one fixed element: a text label, an icon, or a small rounded bar. Because classId is a
 * constructor value, an instance always produces the same result or element.
 */
package app.lanrito.mpvex.ui.browser.videolist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lanrito.mpvex.preferences.VideoSortType
import app.lanrito.mpvex.ui.player.VideoFilterLambda

/**
 * classId is read on every invoke and again inside content. Ids 1 through 28 pick a specific
 * element, and any other id except 0, negative ones included, falls through to the Share icon.
 */
class VideoListScreenLambda(val classId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Callers must pass arguments matching the id: a String and a Boolean for id 0, otherwise a
     * Composer and an Int. A mismatch fails at one of the casts with an exception rather than
     * returning a value.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? {
        if (classId == 0) {
            // Ascending/descending labels for a sort type; the direction flag is not used
            val sortType = first as String
            // The cast still runs, so a second argument that is not a Boolean throws even though
            // the value is discarded.
            second as Boolean
            // The display names are compared in order, and the first match decides the pair. For
            // example, Duration's display name yields ("Shortest", "Longest"), while a name
            // matching none of the four yields ("Asc", "Desc").
            return when {
                sortType == VideoSortType.Title.displayName -> "A-Z" to "Z-A"
                sortType == VideoSortType.Duration.displayName -> "Shortest" to "Longest"
                sortType == VideoSortType.Date.displayName -> "Oldest" to "Newest"
                sortType == VideoSortType.Size.displayName -> "Smallest" to "Biggest"
                else -> "Asc" to "Desc"
            }
        }
        // All other ids are composable content, called with the composer and its change flags
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(first as Composer, second as Int)
        // The composable path has no result of its own, so Unit is returned to satisfy the Any?
        // return type.
        return Unit
    }

    /**
     * Casting this parameterless composable lambda to (Composer, Int) -> Unit relies on Compose
     * calling composable lambdas with a Composer and change flags as extra arguments.
     */
    private val content: @Composable () -> Unit = {
        if (classId == 1) {
            Text(text = "Recently Played")
        } else if (classId == 2) {
            Icon(imageVector = Icons.Default.History, contentDescription = null)
        } else if (classId == 3) {
            Text(text = "Open Link")
        } else if (classId == 4) {
            Icon(imageVector = Icons.Outlined.Link, contentDescription = null)
        } else if (classId == 5) {
            // Ids 5, 8 and 17 draw the same 32 by 4 dp bar with 12 dp vertical padding, in
            // onSurfaceVariant at 40% alpha. Each copy is separate, so changing one leaves the
            // others as they are.
            Box(
                modifier =
                    Modifier
                        .padding(vertical = 12.dp)
                        .size(width = 32.dp, height = 4.dp)
                        .background(
                            color =
                                MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                    alpha = 0.4f,
                                ),
                            shape = MaterialTheme.shapes.extraLarge,
                        ),
            )
        } else if (classId == 6) {
            Text(text = "Enter URL")
        } else if (classId == 7) {
            // A fixed example URL that this class only displays as text and never opens.
            Text(text = "https://example.com/video.mp4")
        } else if (classId == 8) {
            Box(
                modifier =
                    Modifier
                        .padding(vertical = 12.dp)
                        .size(width = 32.dp, height = 4.dp)
                        .background(
                            color =
                                MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                    alpha = 0.4f,
                                ),
                            shape = MaterialTheme.shapes.extraLarge,
                        ),
            )
        } else if (classId == 9) {
            Text(text = "Playlist Name")
        } else if (classId == 10) {
            Text(text = "Playlist URL")
        } else if (classId == 11) {
            Text(text = "Video Information")
        } else if (classId == 12) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        } else if (classId == 13) {
            Text(text = "Blocked Videos Manager")
        } else if (classId == 14) {
            Icon(imageVector = Icons.Default.Block, contentDescription = null)
        } else if (classId == 15) {
            // TopStart alignment stacks both arrows at the same origin. The black one is drawn
            // first and the white one on top, so only the parts of the black copy that its
            // graphics layer moves or changes remain visible around the white arrow.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The remember call keeps one layer block across recompositions, so graphicsLayer
                // receives the same instance each time instead of a new object.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier =
                        Modifier
                            .size(28.dp)
                            .graphicsLayer(
                                remember { VideoFilterLambda(9) as GraphicsLayerScope.() -> Unit },
                            ),
                    tint = Color.Black,
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White,
                )
            }
        } else if (classId == 16) {
            Text(text = "Video Info")
        } else if (classId == 17) {
            Box(
                modifier =
                    Modifier
                        .padding(vertical = 12.dp)
                        .size(width = 32.dp, height = 4.dp)
                        .background(
                            color =
                                MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                    alpha = 0.4f,
                                ),
                            shape = MaterialTheme.shapes.extraLarge,
                        ),
            )
        } else if (classId == 18) {
            Text(text = "Auto Swipe to Next Short")
        } else if (classId == 19) {
            Text(text = "Swipe automatically when video ends")
        } else if (classId == 20) {
            Icon(imageVector = Icons.Default.Speed, contentDescription = null)
        } else if (classId == 21) {
            // Padding is applied before fillMaxSize, so the icon fills the parent's space inside a
            // 28 dp inset on every side.
            Icon(
                imageVector = Icons.Outlined.Warning,
                contentDescription = null,
                modifier = Modifier.padding(28.dp).fillMaxSize(),
                tint = MaterialTheme.colorScheme.onErrorContainer,
            )
        } else if (classId == 22) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        } else if (classId == 23) {
            // Because fontWeight is passed explicitly, it takes precedence over the weight in the
            // headlineSmall style.
            Text(text = "Why this permission is needed", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        } else if (classId == 24) {
            Text(text = "Play recently played or first video")
        } else if (classId == 25) {
            // Unlike most icons here, this one has a non-null content description, so
            // accessibility services announce it.
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = "Play recently played or first video",
            )
        } else if (classId == 26) {
            Text(
                text = "Moved to Private Space",
                style = MaterialTheme.typography.headlineSmall,
            )
        } else if (classId == 27) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                "Back",
            )
        } else if (classId == 28) {
            Icon(
                imageVector = Icons.Filled.ContentCopy,
                contentDescription = "Copy",
            )
        } else {
            // This catch-all branch covers every id not matched above, so a mistyped id shows the
            // Share icon instead of failing.
            Icon(imageVector = Icons.Filled.Share, contentDescription = "Share")
        }
    }
}
