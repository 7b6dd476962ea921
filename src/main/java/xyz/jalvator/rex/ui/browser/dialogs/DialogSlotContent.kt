/*
 * Supplies composable content for dialog slots. DialogSlotContent picks by variant: a back, home
 * or folder-upload icon sized by value, a remove-group row whose alpha is value, or a signed
 * seconds label. The two custom icons are built from path commands on the first read of their
 * getters. They are then kept in private nullable fields, so every later read returns the same
 * ImageVector.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R

/**
 * Cache slot for driveFolderUploadIcon; it stays null until that getter first runs, then holds the
 * built vector.
 */
private var _driveFolderUpload: ImageVector? = null
/**
 * Cache slot for linkOffIcon, filled the same way on its first read.
 */
private var _linkOff: ImageVector? = null

// Built on first use, then cached
private val driveFolderUploadIcon: ImageVector
    get() {
        // Returns the cached vector when present, so the path is only rebuilt while the field is
        // still null.
        _driveFolderUpload?.let { return it }
        val path = PathBuilder()
        // Outer folder outline with its tab at the top left; coordinates are in the 24 by 24
        // viewport given to the builder below.
        path.moveTo(20.0f, 6.0f)
        path.horizontalLineToRelative(-8.0f)
        path.lineToRelative(-2.0f, -2.0f)
        path.lineTo(4.0f, 4.0f)
        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        path.lineTo(2.0f, 18.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(16.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.lineTo(22.0f, 8.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        // Inner rectangle from (4, 8) to (20, 18), traced in the opposite direction to the
        // outline, so under the NonZero rule its winding cancels and the folder body is drawn
        // hollow.
        path.moveTo(20.0f, 18.0f)
        path.lineTo(4.0f, 18.0f)
        path.lineTo(4.0f, 8.0f)
        path.horizontalLineToRelative(16.0f)
        path.verticalLineToRelative(10.0f)
        path.close()
        // Upward arrow inside the folder: the tip is at (12.01, 9) and the shaft spans x 11 to 13
        // down to y 17.
        path.moveTo(8.0f, 13.01f)
        path.lineToRelative(1.41f, 1.41f)
        path.lineTo(11.0f, 12.84f)
        path.lineTo(11.0f, 17.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(-4.16f)
        path.lineToRelative(1.59f, 1.59f)
        path.lineTo(16.0f, 13.01f)
        path.lineTo(12.01f, 9.0f)
        path.lineTo(8.0f, 13.01f)
        path.close()
        // A 24 dp default size with a 24 by 24 viewport makes one path unit one dp. No stroke is
        // set, so only the fill is drawn, and Icon's tint replaces the black.
        val vector = ImageVector.Builder(
            "Filled.DriveFolderUpload", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false
        ).addPath(
            pathData = path.nodes,
            pathFillType = PathFillType.NonZero,
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
        ).build()
        // Stores the vector so later reads take the early return above.
        _driveFolderUpload = vector
        return vector
    }

// Built on first use, then cached
private val linkOffIcon: ImageVector
    get() {
        _linkOff?.let { return it }
        val path = PathBuilder()
        // Small triangle with corners at (14.39, 11), (16, 12.61) and (16, 11).
        path.moveTo(14.39f, 11.0f)
        path.lineTo(16.0f, 12.61f)
        path.verticalLineTo(11.0f)
        path.close()
        // Right half of the link, rounding around (17, 12).
        path.moveTo(17.0f, 7.0f)
        path.horizontalLineToRelative(-4.0f)
        path.verticalLineToRelative(1.9f)
        path.horizontalLineToRelative(4.0f)
        path.curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
        path.curveToRelative(0.0f, 1.27f, -0.77f, 2.37f, -1.87f, 2.84f)
        path.lineToRelative(1.4f, 1.4f)
        path.curveTo(21.05f, 15.36f, 22.0f, 13.79f, 22.0f, 12.0f)
        path.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
        path.close()
        // Left link half joined to the diagonal strike, which runs from (2, 4.27) to (18.74,
        // 21.01) and back through (20.15, 19.6) to (3.41, 2.86).
        path.moveTo(2.0f, 4.27f)
        path.lineToRelative(3.11f, 3.11f)
        path.curveTo(3.29f, 8.12f, 2.0f, 9.91f, 2.0f, 12.0f)
        path.curveToRelative(0.0f, 2.76f, 2.24f, 5.0f, 5.0f, 5.0f)
        path.horizontalLineToRelative(4.0f)
        path.verticalLineToRelative(-1.9f)
        path.horizontalLineTo(7.0f)
        path.curveToRelative(-1.71f, 0.0f, -3.1f, -1.39f, -3.1f, -3.1f)
        path.curveToRelative(0.0f, -1.59f, 1.21f, -2.9f, 2.76f, -3.07f)
        path.lineTo(8.73f, 11.0f)
        path.horizontalLineTo(8.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(2.73f)
        path.lineTo(13.0f, 15.27f)
        path.verticalLineTo(17.0f)
        path.horizontalLineToRelative(1.73f)
        path.lineToRelative(4.01f, 4.01f)
        path.lineToRelative(1.41f, -1.41f)
        path.lineTo(3.41f, 2.86f)
        path.lineTo(2.0f, 4.27f)
        path.close()
        // Same size and viewport as the folder icon, so both scale alike.
        val vector = ImageVector.Builder(
            "Outlined.LinkOff", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false
        ).addPath(
            pathData = path.nodes,
            pathFillType = PathFillType.NonZero,
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
        ).build()
        _linkOff = vector
        return vector
    }

/**
 * Composable slot content chosen by [variant]; [value] is an icon size, an alpha
 * or a seconds offset depending on the variant.
 */
class DialogSlotContent(val value: Float, val variant: Int) {

    @Composable
    operator fun invoke() {
        // Variants 0 to 2 read value as a size in dp, 3 as an alpha, and 4 or any other number as
        // seconds.
        when (variant) {
            0 -> Icon(Icons.Filled.ArrowBack, "Back", Modifier.size(value.dp))
            1 -> Icon(Icons.Filled.Home, "Home", Modifier.size(value.dp))
            2 -> Icon(driveFolderUploadIcon, "System Picker", Modifier.size(value.dp))
            3 -> Row(
                modifier = Modifier.padding(horizontal = 12.0f.dp, vertical = 8.0f.dp),
                horizontalArrangement = Arrangement.spacedBy(6.0f.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Fixed at 18 dp; value only sets the tint alpha here, and the label string
                // doubles as the content description.
                Icon(
                    linkOffIcon,
                    stringResource(R.string.player_layout_editor_remove_group),
                    Modifier.size(18.0f.dp),
                    tint = Color.White.copy(alpha = value),
                )
                Text(
                    text = stringResource(R.string.player_layout_editor_remove_group),
                    color = Color.White.copy(alpha = value),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // Positive values get a leading plus before Float's toString, so 1.5 gives "+1.5s" and
            // -2 gives "-2.0s". Zero, and -0.0 since it compares equal to 0.0, gives "0s" rather
            // than "0.0s".
            4 -> Text(
                text = if (value != 0.0f) (if (value > 0.0f) "+" else "") + value + "s" else "0s",
                style = MaterialTheme.typography.labelSmall,
            )
            else -> Text(
                text = if (value != 0.0f) (if (value > 0.0f) "+" else "") + value + "s" else "0s",
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
