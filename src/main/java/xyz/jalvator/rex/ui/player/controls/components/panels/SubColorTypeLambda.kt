/*
 * Draws the title or the icon for a SubColorType entry. Both branches follow the Compose skip
 * pattern: work runs only when shouldExecute allows it, and otherwise skipToGroupEnd reuses what
 * was emitted before. The icon is picked by enum position. The fill icon is drawn by hand once and
 * kept in a shared static field, so later compositions reuse the same ImageVector.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material.icons.filled.CodeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`

import coil.size.Dimension
import coil.util.`_Utils$$ExternalSyntheticBUOutline0`

import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

// classId 0 draws the colour type's title, any other value its icon
internal class SubColorTypeLambda(
  private val classId: Int,
  private val type: SubColorType,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(composer: GapComposer, changed: Int) {
    when (classId) {
      0 -> {
        // Worked example: changed = 2 makes changed and 3 equal 2, so the first argument is
        // false. changed = 0, 1 or 3 makes it true.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(Dimension.stringResource(type.titleRes, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          // Skipping keeps the Text emitted by the last run that executed.
          composer.skipToGroupEnd()
        }
      }

      else -> {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          val icon: ImageVector
          // Icons follow ordinal order, so reordering the SubColorType entries changes which icon
          // each entry gets.
          when (type.ordinal) {
            0 -> {
              icon = LazyDslKt.getFormatColorText()
            }
            1 -> {
              icon = CodeKt.getBorderColor()
            }
            2 -> {
              // The fill icon is built once and cached
              val cached: ImageVector? = OpenDocumentTreeContract._formatColorFill
              // A null field means this is the first use. After the assignment below, every later
              // call takes the else branch.
              if (cached == null) {
                val builder = ImageVector.Builder("Filled.FormatColorFill", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val color = SolidColor(Color.Black)
                // The path is three closed subpaths: the bucket outline with its inner cut, a drop
                // around x 19, and a bottom bar.
                val pathBuilder = `Key$$ExternalSyntheticOutline0`.m(16.56F, 8.94F, 7.62F, 0.0F)
                pathBuilder.lineTo(6.21F, 1.41F)
                pathBuilder.lineToRelative(2.38F, 2.38F)
                pathBuilder.lineTo(3.44F, 8.94F)
                pathBuilder.curveToRelative(-0.59F, 0.59F, -0.59F, 1.54F, 0.0F, 2.12F)
                pathBuilder.lineToRelative(5.5F, 5.5F)
                pathBuilder.curveTo(9.23F, 16.85F, 9.62F, 17.0F, 10.0F, 17.0F)
                pathBuilder.reflectiveCurveToRelative(0.77F, -0.15F, 1.06F, -0.44F)
                pathBuilder.lineToRelative(5.5F, -5.5F)
                pathBuilder.curveTo(17.15F, 10.48F, 17.15F, 9.53F, 16.56F, 8.94F)
                `IntIntPair$$ExternalSyntheticOutline0`.`m$1`(pathBuilder, 5.21F, 10.0F, 10.0F, 5.21F)
                pathBuilder.lineTo(14.79F, 10.0F)
                pathBuilder.horizontalLineTo(5.21F)
                pathBuilder.close()
                pathBuilder.moveTo(19.0F, 11.5F)
                pathBuilder.curveToRelative(0.0F, 0.0F, -2.0F, 2.17F, -2.0F, 3.5F)
                pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                pathBuilder.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F)
                pathBuilder.curveTo(21.0F, 13.67F, 19.0F, 11.5F, 19.0F, 11.5F)
                pathBuilder.close()
                // Bottom bar: a rectangle from x 2 to 22 and y 20 to 24, reaching the lower edge
                // of the 24-unit viewport.
                pathBuilder.moveTo(2.0F, 20.0F)
                pathBuilder.horizontalLineToRelative(20.0F)
                pathBuilder.verticalLineToRelative(4.0F)
                pathBuilder.horizontalLineTo(2.0F)
                pathBuilder.verticalLineTo(20.0F)
                pathBuilder.close()
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, color, 1.0F, 2, 1.0F)
                icon = builder.build()
                // The icon is stored only after build, so the field never holds a partly built
                // icon.
                OpenDocumentTreeContract._formatColorFill = icon
              } else {
                icon = cached
              }
            }
            else -> {
              // Ordinals past 2 go through this call and then return before any Icon is drawn.
              `_Utils$$ExternalSyntheticBUOutline0`.`m$1`()
              return
            }
          }

          // The icon is drawn at size 18 with a null content description, so it carries no spoken
          // label.
          IconKt.Icon_ww6aTOc_2(icon, null, SizeKt.size_3ABfNKs(Modifier.Companion, 18.0F), 0L, composer, 432, 8)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
