/*
 * Works out where the video frame sits inside the box after aspect fitting, zoom or per-axis span,
 * and pan offset, then draws a glow in the uncovered margins. The aspect comes from aspectState,
 * the view model or a 16:9 default. The fitted rectangle is clipped to the box, and its edges plus
 * the four colour states feed an AmbientGlowOverlayLambda4 draw callback. That callback is kept in
 * the composer's remembered slot and rebuilt only when one of its inputs changes.
 */
package xyz.jalvator.rex.ui.player.ambient

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import coil.size.Dimension
import kotlin.math.pow
import xyz.jalvator.rex.ui.player.PlayerViewModel

class AmbientGlowOverlayLambda2(
    private val model: PlayerViewModel,
    private val leftColor: State<Color>,
    private val rightColor: State<Color>,
    private val topColor: State<Color>,
    private val bottomColor: State<Color>,
    private val aspectState: MutableState<Double>,
    private val useSizeRange: MutableState<Boolean>,
    private val spanXState: MutableState<Float>,
    private val spanYState: MutableState<Float>,
    private val zoomState: MutableState<Float>,
    private val offsetXState: MutableState<Float>,
    private val offsetYState: MutableState<Float>,
    ) : Function3<BoxWithConstraintsScope, GapComposer, Int, Unit> {
  override fun invoke(
      boxWithConstraintsScope: BoxWithConstraintsScope,
      composer: GapComposer,
      changed: Int
  ) {
    var i: Int
    var i2: Int
    var alpha: Float
    var dstLeft: Float
    var dstTop: Float
    var clampedLeft: Float
    var clampedRight: Float
    var clampedTop: Float
    var clampedBottom: Float
    var innerLeft: Float
    var innerWidth: Float
    var innerTop: Float
    var innerHeight: Float
    var effscale: Float

    val constraints = boxWithConstraintsScope.constraints
    // When bits 1–2 of changed are clear, the composer is asked whether the scope changed, which
    // adds 4 if it did and 2 if not.
    if ((changed and 6) == 0) {
      i = if (composer.changed(boxWithConstraintsScope)) 4 else 2
      i2 = changed or i
    } else {
      i2 = changed
    }
    // The body runs only when shouldExecute allows it, given bit 0 and whether bits 0, 1 and 4
    // differ from 18; otherwise the previous output is kept.
    if (composer.shouldExecute((i2 and 19) != 18, i2 and 1)) {
      val cw = constraints.maxWidth.toFloat()
      val ch = constraints.maxHeight.toFloat()
      // A zero-sized box draws nothing, which also keeps cw / ch finite.
      if (cw > 0.0f && ch > 0.0f) {
        // A positive aspectState overrides the model's videoOutAspect; if that is null, 16:9 is
        // used.
        val ar = (if (aspectState.value > 0.0) {
          aspectState.value
        } else {
          model.videoOutAspect ?: 16.0 / 9.0
        }).toFloat()
        // Floors the aspect at 0.01 so cw / art stays finite.
        val art = if (ar < 0.01f) 0.01f else ar
        val artc = art
        // Size of the video fitted into the box at its aspect ratio
        if ((cw / ch).let { artc < it }) {
          // Box wider than the video (pillarbox): the height fills and the width is ch * art.
          // Example: a 1000x500 box at 16:9 gives 889x500.
          dstLeft = ch * art
          dstTop = ch
        } else {
          // Box narrower or equal: the width fills and the height is cw / art.
          dstLeft = cw
          dstTop = cw / art
        }

        // Size-range mode scales each axis by its own span. Otherwise zoom is a power of two on
        // both axes, so zoom 1 doubles and -1 halves. Both are floored at 0.01.
        val (scaleX, scaleY) = if (useSizeRange.value) {
          val sx = if (spanXState.value < 0.01f) 0.01f else spanXState.value
          val sy = if (spanYState.value < 0.01f) 0.01f else spanYState.value
          Pair(sx, sy)
        } else {
          val s = 2.0.pow(zoomState.value.toDouble()).toFloat()
          val s2 = if (s < 0.01f) 0.01f else s
          Pair(s2, s2)
        }

        val mphysical = dstLeft * scaleX
        val nphysical = dstTop * scaleY

        // Offsets are fractions of the scaled video size: offsetX 0.1 with an 889 px width moves
        // the centre 88.9 px right.
        val centerX = cw / 2.0f + offsetXState.value * mphysical
        val centerY = ch / 2.0f + offsetYState.value * nphysical

        val destLeftActual = centerX - mphysical / 2.0f
        val destRightActual = centerX + mphysical / 2.0f
        val destTopActual = centerY - nphysical / 2.0f
        val destBottomActual = centerY + nphysical / 2.0f

        // The clamped edges become band sizes for the draw callback. The left edge sets the left
        // band's width, and the right edge sets where the right band starts. Top and bottom work
        // the same way. In the 1000x500 example the left band is 55.5 px wide and the right band
        // starts at 944.5.
        clampedLeft = Dimension.coerceIn(destLeftActual, 0.0f, cw)
        clampedRight = Dimension.coerceIn(destRightActual, 0.0f, cw)
        clampedTop = Dimension.coerceIn(destTopActual, 0.0f, ch)
        clampedBottom = Dimension.coerceIn(destBottomActual, 0.0f, ch)

        // The visible part of the video on each axis sets the span of the side bands; it is held
        // at zero when the video lies fully outside the box.
        innerLeft = Dimension.coerceIn(destLeftActual, 0.0f, cw)
        innerWidth = Dimension.coerceIn(destRightActual, 0.0f, cw) - innerLeft
        if (innerWidth < 0.0f) innerWidth = 0.0f

        innerTop = Dimension.coerceIn(destTopActual, 0.0f, ch)
        innerHeight = Dimension.coerceIn(destBottomActual, 0.0f, ch) - innerTop
        if (innerHeight < 0.0f) innerHeight = 0.0f

        // Negative zoom fades the glow linearly: zoom -0.1 gives 0.5, and zoom -0.2 or lower gives
        // 0, so no Canvas is emitted.
        effscale = if (zoomState.value < 0.0f) {
          Dimension.coerceIn((zoomState.value + 0.2f) / 0.2f, 0.0f, 1.0f)
        } else {
          1.0f
        }

        if (effscale > 0.01f) {
          // Peak alpha is 0.55, scaled by the fade.
          alpha = effscale * 0.55f

          // Reuse the draw callback while none of its inputs changed
          val inputsChanged = composer.changed(clampedLeft) or composer.changed(innerHeight) or
              composer.changed(leftColor) or composer.changed(alpha) or composer.changed(innerTop) or
              composer.changed(clampedRight) or composer.changed(cw) or
              composer.changed(rightColor) or composer.changed(clampedTop) or composer.changed(innerWidth) or
              composer.changed(topColor) or composer.changed(innerLeft) or
              composer.changed(clampedBottom) or composer.changed(ch) or
              composer.changed(bottomColor)
          // The changed checks above use non-short-circuit or, so every one runs on each pass and
          // the composer's stored values stay in a fixed order.
          var onDraw = composer.rememberedValue()
          // The callback is rebuilt when any input changed, or on first composition while the slot
          // is still Empty.
          if (inputsChanged || onDraw === Composer.Empty) {
            val drawLambda = AmbientGlowOverlayLambda4(
                clampedLeft, innerHeight, alpha, innerTop,
                clampedRight, cw, clampedTop, innerWidth,
                innerLeft, clampedBottom, ch, leftColor, rightColor, topColor, bottomColor
            )
            composer.updateRememberedValue(drawLambda)
            onDraw = drawLambda
          }

          // The remembered slot is untyped, so the cast restores the draw-callback type; the
          // Canvas fills all available space.
          @Suppress("UNCHECKED_CAST")
          ImageKt.Canvas(SizeKt.FillWholeMaxSize, onDraw as Function1<DrawScope, Unit>, composer, 0x6)
        }
      }
    } else {
      // Reached when nothing changed; the earlier drawing stays.
      composer.skipToGroupEnd()
    }
  }
}
