/*
 * Returns a ContentDrawScope lambda that paints a glass card in layers. First comes an outer
 * shadow clipped to outside the rounded shape, then the background fill. Next come an inner shadow
 * and a highlight, each cast by a frame around the shape and clipped to its inside. The content
 * follows, then a 1dp border. Every corner uses the shape's top-start radius, resolved against the
 * current size. The order keeps the inner effects above the background but below the content, with
 * the border on top.
 */
package xyz.jalvator.rex.ui.player.controls.components

import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/** Draws the glass background, its outer and inner shadows, the content and the border. */
internal fun glassContentDrawer(
    backgroundColor: Color,
    borderColor: Color,
    shape: RoundedCornerShape,
    shadowColor: Color,
    innerShadowColor: Color,
    innerHighlightColor: Color,
): ContentDrawScope.() -> Unit = {
    val shadowBlur = 0.dp.toPx()
    val shadowOffsetX = 0.dp.toPx()
    val shadowOffsetY = 0.dp.toPx()
    val cornerRadius = shape.topStart.toPx(size, this)
    val canvas = drawContext.canvas
    if (shadowBlur > 0f && shadowColor.alpha > 0f) {
        val clip = Path()
        clip.addRoundRect(RoundRect(0f, 0f, size.width, size.height, CornerRadius(cornerRadius)))
        canvas.save()
        // The outer shadow is only drawn outside the rounded shape
        canvas.clipPath(clip, ClipOp.Difference)
        // A Paint color of 0 is fully transparent, so only the shadow layer shows. A native Paint
        // is needed because setShadowLayer is an android.graphics API.
        val paint = Paint()
        paint.color = 0
        paint.setShadowLayer(shadowBlur, shadowOffsetX, shadowOffsetY, shadowColor.toArgb())
        canvas.nativeCanvas.drawRoundRect(0f, 0f, size.width, size.height, cornerRadius, cornerRadius, paint)
        // Pops the save above and drops the Difference clip before the background is filled.
        canvas.restore()
    }
    drawRoundRect(color = backgroundColor, cornerRadius = CornerRadius(cornerRadius))

    val highlightBlur = 5.dp.toPx()
    val highlightOffsetX = 2.dp.toPx()
    val highlightOffsetY = 2.dp.toPx()
    val innerShadowBlur = 5.dp.toPx()
    val innerShadowOffsetX = (-2).dp.toPx()
    val innerShadowOffsetY = (-2).dp.toPx()
    val innerCanvas = drawContext.canvas
    val innerClip = Path()
    innerClip.addRoundRect(RoundRect(0f, 0f, size.width, size.height, CornerRadius(cornerRadius)))
    innerCanvas.save()
    innerCanvas.clipPath(innerClip, ClipOp.Intersect)
    if (innerShadowBlur > 0f && innerShadowColor.alpha > 0f) {
        // Inner shadow: the frame itself is invisible, and the -2dp offset shifts its shadow up
        // and left through the hole. It therefore darkens the shape's bottom and right inside
        // edges.
        val paint = Paint()
        paint.color = 0
        paint.setShadowLayer(innerShadowBlur, innerShadowOffsetX, innerShadowOffsetY, innerShadowColor.toArgb())
        paint.style = Paint.Style.FILL
        // A frame around the rounded shape whose shadow falls inside it
        val frame = android.graphics.Path()
        // The frame reaches blur + 20px past every side, so only its inner edge casts shadow into
        // the clip. For example, a 5dp blur at density 2 is 10px, so the frame starts at -30px.
        val outside = -innerShadowBlur - 20f
        frame.addRect(
            outside,
            outside,
            size.width + innerShadowBlur + 20f,
            size.height + innerShadowBlur + 20f,
            android.graphics.Path.Direction.CW,
        )
        val hole = android.graphics.Path()
        hole.addRoundRect(
            RectF(0f, 0f, size.width, size.height),
            cornerRadius,
            cornerRadius,
            android.graphics.Path.Direction.CW,
        )
        // DIFFERENCE cuts the rounded shape out of the rectangle, leaving a ring whose inner edge
        // matches the clip.
        frame.op(hole, android.graphics.Path.Op.DIFFERENCE)
        innerCanvas.nativeCanvas.drawPath(frame, paint)
    }
    if (highlightBlur > 0f && innerHighlightColor.alpha > 0f) {
        // The highlight uses the same frame technique with a +2dp offset, so it falls along the
        // top and left inside edges, opposite the inner shadow.
        val paint = Paint()
        paint.color = 0
        paint.setShadowLayer(highlightBlur, highlightOffsetX, highlightOffsetY, innerHighlightColor.toArgb())
        paint.style = Paint.Style.FILL
        val frame = android.graphics.Path()
        val outside = -highlightBlur - 20f
        frame.addRect(
            outside,
            outside,
            size.width + highlightBlur + 20f,
            size.height + highlightBlur + 20f,
            android.graphics.Path.Direction.CW,
        )
        val hole = android.graphics.Path()
        hole.addRoundRect(
            RectF(0f, 0f, size.width, size.height),
            cornerRadius,
            cornerRadius,
            android.graphics.Path.Direction.CW,
        )
        frame.op(hole, android.graphics.Path.Op.DIFFERENCE)
        innerCanvas.nativeCanvas.drawPath(frame, paint)
    }
    innerCanvas.restore()
    drawContent()

    val borderWidth = 1.dp
    if (borderWidth > 0.dp && borderColor.alpha > 0f) {
        // A Stroke is centred on the outline, so half of the 1dp width lies outside the bounds.
        // The border is drawn last so it sits above the content.
        drawRoundRect(
            color = borderColor,
            cornerRadius = CornerRadius(cornerRadius),
            style = Stroke(width = borderWidth.toPx()),
        )
    }
}
