/*
 * Compares folders, video files and videos by name using the shared natural-order comparator. Any
 * other classId draws a filled cloud-download icon. The icon's ImageVector is built on first use
 * and stored in a static field on OpenDocumentTreeContract, and later calls anywhere reuse that
 * cached vector. Comparison branches return an Int and the icon branch returns Unit.
 */
package xyz.jalvator.rex.utils.sort

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

class SortUtilsLambda2 : (Any?, Any?) -> Any? {
    val classId: Int

    constructor(classId: Int) {
        this.classId = classId
    }

    /**
     * classId 0 to 2 expect two items of the named type; every other id treats the arguments as a
     * composer and change flags.
     */
    override operator fun invoke(first: Any?, second: Any?): Any {
        val comparator = SortUtils.NaturalOrderComparator.DEFAULT
        return when (classId) {
            0 -> comparator.compare((first as FileSystemItem.Folder).name, (second as FileSystemItem.Folder).name)
            1 -> comparator.compare((first as FileSystemItem.VideoFile).name, (second as FileSystemItem.VideoFile).name)
            2 -> comparator.compare((first as Video).displayName, (second as Video).displayName)
            else -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Build the cloud download icon once and cache it
                    var imageVector = OpenDocumentTreeContract._cloudDownload
                    // The vector is built only while the cached field is still null; after it is
                    // stored below, later compositions skip the path building.
                    if (imageVector == null) {
                        // Size and viewport are both 24 by 24, so the path coordinates are in the
                        // same units as the icon's size.
                        val builder = ImageVector.Builder("Filled.CloudDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.Black)
                        // The first closed subpath is the outer outline, built from absolute and
                        // relative curves.
                        val path = `IntIntPair$$ExternalSyntheticOutline0`.m(19.35f, 10.04f)
                        path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
                        path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
                        path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
                        path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
                        path.horizontalLineToRelative(13.0f)
                        path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                        path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
                        path.close()
                        // moveTo begins a second closed subpath inside the first; both subpaths go
                        // into one path with a single black fill.
                        path.moveTo(17.0f, 13.0f)
                        path.lineToRelative(-5.0f, 5.0f)
                        path.lineToRelative(-5.0f, -5.0f)
                        path.horizontalLineToRelative(3.0f)
                        path.verticalLineTo(9.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(4.0f)
                        path.horizontalLineToRelative(3.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill, 1.0f, 2, 1.0f)
                        imageVector = builder.build()
                        OpenDocumentTreeContract._cloudDownload = imageVector
                    }
                    // Drawn at 24 units with no content description.
                    IconKt.Icon_ww6aTOc_2(imageVector, null, SizeKt.size_3ABfNKs(Modifier.Companion, 24.0f), 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
