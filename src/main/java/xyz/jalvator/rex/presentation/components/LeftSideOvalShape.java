/*
 * Builds closed path outlines in two variants, chosen by $r8$classId. Variant 0 is a shape with
 * straight top, left and bottom edges and a curved right edge that ends at nine tenths of the
 * width. Variant 1 mirrors it, with straight right, top and bottom edges and a curved left edge
 * starting at one tenth of the width. The curve in variant 0 scales with size. In variant 1 the
 * left control point is fixed at x = -30 whatever the size.
 */
package xyz.jalvator.rex.presentation.components;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Outline$Generic;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class LeftSideOvalShape implements Shape {
    /**
     * Variant 0.
     */
    public static final LeftSideOvalShape INSTANCE = new LeftSideOvalShape(0);
    /**
     * Variant 1.
     */
    public static final LeftSideOvalShape INSTANCE$1 = new LeftSideOvalShape(1);
    public final int $r8$classId;

    public /* synthetic */ LeftSideOvalShape(int classId) {
        this.$r8$classId = classId;
    }

    @Override // androidx.compose.ui.graphics.Shape
    public final ColorKt createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits
        switch (this.$r8$classId) {
            case 0:
                // For a 200 by 100 size the path goes (0,0) to (0,100) to (180,100), then curves
                // with controls (180,100) and (200,50) to (180,0).
                AndroidPath path = AndroidPath_androidKt.Path();
                path.moveTo(0.0f, 0.0f);
                path.lineTo(0.0f, Float.intBitsToFloat((int) (size & 4294967295L)));
                path.lineTo(Float.intBitsToFloat((int) (size >> 32)) - (Float.intBitsToFloat((int) (size >> 32)) / 10.0f), Float.intBitsToFloat((int) (size & 4294967295L)));
                path.cubicTo(Float.intBitsToFloat((int) (size >> 32)) - (Float.intBitsToFloat((int) (size >> 32)) / 10.0f), Float.intBitsToFloat((int) (size & 4294967295L)), Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)) / 2.0f, Float.intBitsToFloat((int) (size >> 32)) - (Float.intBitsToFloat((int) (size >> 32)) / 10.0f), 0.0f);
                // Closing adds the straight top edge from (0.9w, 0) back to (0,0).
                path.internalPath.close();
                return new Outline$Generic(path);
            default:
                AndroidPath path2 = AndroidPath_androidKt.Path();
                // For 200 by 100 the path goes (200,100) to (200,0) to (20,0), then curves with
                // controls (20,0) and (-30,50) to (20,100). Closing then draws the bottom edge
                // back to (200,100).
                path2.moveTo(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)));
                path2.lineTo(Float.intBitsToFloat((int) (size >> 32)), 0.0f);
                path2.lineTo(Float.intBitsToFloat((int) (size >> 32)) / 10.0f, 0.0f);
                path2.cubicTo(Float.intBitsToFloat((int) (size >> 32)) / 10.0f, 0.0f, -30.0f, Float.intBitsToFloat((int) (size & 4294967295L)) / 2.0f, Float.intBitsToFloat((int) (size >> 32)) / 10.0f, Float.intBitsToFloat((int) (size & 4294967295L)));
                path2.internalPath.close();
                return new Outline$Generic(path2);
        }
    }
}
