/*
 * Defines the app's shared Compose shapes. There is one pill shape, plus a Material3 Shapes set
 * built from fixed corner radii.
 */
package xyz.jalvator.rex.ui.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;

public abstract class ShapesKt {
    public static final RoundedCornerShape pillShape = RoundedCornerShapeKt.RoundedCornerShape();
    /**
     * The eight radii, 6, 10, 14, 18, 20, 20, 24 and 28 dp, never decrease. They are passed
     * positionally, so their order alone decides which Shapes slot gets each radius.
     */
    public static final Shapes AppShapes = new Shapes(RoundedCornerShapeKt.RoundedCornerShape_0680j_4(6.0F), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(10.0F), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(14.0F), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(18.0F), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20.0F), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20.0F), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(24.0F), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28.0F));
}
