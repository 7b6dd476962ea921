/*
 * Implements one single-argument callback with two unrelated behaviours, selected by kind through
 * the private constructor. The first public constructor drives a graphics layer from an animatable
 * between two packed offsets. The second runs a cached-metadata query on a SQLite connection.
 * Callers must pass a GraphicsLayerScope or a SQLiteConnection to match, because a different input
 * type makes the cast throw.
 */
package app.lanrito.mpvex.ui.browser.shorts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.core.os.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.lanrito.mpvex.database.entities.VideoMetadataEntity

// Two callbacks share this class: an animated graphics layer (kind 0) and a cached metadata lookup (kind 1).
class ShortsAnimationAndMetadataLookup private constructor(private val kind: Int, private val startOffset: Long, private val endOffset: Long, private val target: Any) : (kotlin.Any?) -> kotlin.Any? {

    /**
     * Animatable values from 0 to 1 move the layer from the start offset to the end offset; see
     * the worked example below.
     */
    constructor(startOffset: Long, endOffset: Long, animatable: androidx.compose.animation.core.Animatable<kotlin.Float, androidx.compose.animation.core.AnimationVector1D>) : this(0, startOffset, endOffset, animatable)

    /**
     * Reuses the Long slots: dateModified goes into startOffset, size into endOffset and the path
     * into target.
     */
    constructor(path: String, dateModified: Long, size: Long) : this(1, dateModified, size, path)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = target as Animatable<Float, AnimationVector1D>
                val graphicsLayer = input as GraphicsLayerScope
                // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
                val startX = Float.fromBits((startOffset shr 32).toInt())
                val deltaX = Float.fromBits((endOffset shr 32).toInt()) - startX
                // Linear interpolation shifted 10 px left; example: start x 100, end x 300 and
                // animatable 0.5 give 0.5 * 200 + 100 - 10 = 190.
                graphicsLayer.translationX = animatable.value * deltaX + startX - 10f
                val startY = Float.fromBits((startOffset and 0xffffffffL).toInt())
                val deltaY = Float.fromBits((endOffset and 0xffffffffL).toInt()) - startY
                graphicsLayer.translationY = animatable.value * deltaY + startY - 10f
                // The layer fades and shrinks as it moves: at 0 alpha and scale are 1, at 0.5
                // alpha is 0.5 and scale 0.75, at 1 alpha is 0 and scale 0.5.
                graphicsLayer.alpha = 1f - animatable.value
                graphicsLayer.scaleX = (1f - (0.5f * animatable.value))
                graphicsLayer.scaleY = (1f - (0.5f * animatable.value))
                return Unit
            }
            else -> {
                val path = target as String
                val dateModified = startOffset
                val size = endOffset
                val connection = input as SQLiteConnection
                // Matches only a row whose path, modification date and size all equal the values
                // given, so a file whose date or size changed misses the cache; LIMIT 1 caps the
                // result at one row.
                val statement = connection.prepare("\n    SELECT * FROM video_metadata_cache \n    WHERE path = ? \n    AND dateModified = ? \n    AND size = ?\n    LIMIT 1\n    ")
                return try {
                    // Bind indexes are 1-based and follow the placeholder order in the query.
                    statement.bindText(1, path)
                    statement.bindLong(2, dateModified)
                    statement.bindLong(3, size)
                    // Each lookup throws if the result lacks that column, before any row is read;
                    // the finally block still closes the statement.
                    val pathCol = androidx.core.os.getColumnIndexOrThrow(statement, "path")
                    val sizeCol = androidx.core.os.getColumnIndexOrThrow(statement, "size")
                    val dateCol = androidx.core.os.getColumnIndexOrThrow(statement, "dateModified")
                    val durationCol = androidx.core.os.getColumnIndexOrThrow(statement, "duration")
                    val widthCol = androidx.core.os.getColumnIndexOrThrow(statement, "width")
                    val heightCol = androidx.core.os.getColumnIndexOrThrow(statement, "height")
                    val rotationCol = androidx.core.os.getColumnIndexOrThrow(statement, "rotation")
                    val fpsCol = androidx.core.os.getColumnIndexOrThrow(statement, "fps")
                    val hasEmbeddedSubsCol = androidx.core.os.getColumnIndexOrThrow(statement, "hasEmbeddedSubtitles")
                    val subtitleCodecCol = androidx.core.os.getColumnIndexOrThrow(statement, "subtitleCodec")
                    val artistCol = androidx.core.os.getColumnIndexOrThrow(statement, "artist")
                    val albumCol = androidx.core.os.getColumnIndexOrThrow(statement, "album")
                    val lastScannedCol = androidx.core.os.getColumnIndexOrThrow(statement, "lastScanned")
                    // A single step reads at most one row and yields null when none matches; the
                    // integer subtitle flag maps to true for any non-zero value, and fps is read
                    // as a double and narrowed to Float.
                    if (statement.step()) VideoMetadataEntity(statement.getText(pathCol), statement.getLong(sizeCol), statement.getLong(dateCol), statement.getLong(durationCol), statement.getLong(widthCol).toInt(), statement.getLong(heightCol).toInt(), statement.getLong(rotationCol).toInt(), statement.getDouble(fpsCol).toFloat(), statement.getLong(hasEmbeddedSubsCol).toInt() != 0, statement.getText(subtitleCodecCol), statement.getText(artistCol), statement.getText(albumCol), statement.getLong(lastScannedCol))
                    else null
                } finally {
                    // Runs on both success and exception, so the prepared statement is closed on
                    // every path.
                    statement.close()
                }
            }
        }
    }
}
