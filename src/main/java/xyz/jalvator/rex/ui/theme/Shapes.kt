/*
 * The app's shared Compose shapes: one pill shape, and the Material3 Shapes set built from fixed
 * corner radii. (Kotlin form of ShapesKt.java.)
 */
package xyz.jalvator.rex.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val pillShape = RoundedCornerShape(percent = 50)

/**
 * The eight radii, 6, 10, 14, 18, 20, 20, 24 and 28 dp, never decrease. They are passed
 * positionally, so their order alone decides which Shapes slot gets each radius.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
val AppShapes =
  Shapes(
    RoundedCornerShape(6.dp),
    RoundedCornerShape(10.dp),
    RoundedCornerShape(14.dp),
    RoundedCornerShape(18.dp),
    RoundedCornerShape(20.dp),
    RoundedCornerShape(20.dp),
    RoundedCornerShape(24.dp),
    RoundedCornerShape(28.dp),
  )
