/*
 * Samples a copied frame once PixelCopy finishes and publishes four edge colours as AmbientColors.
 * The bitmap and the target StateFlowImpl both come from fields of the shared builder, so the
 * builder must hold both before the copy completes. Each successful copy replaces the previously
 * published value.
 */
package xyz.jalvator.rex.ui.player.ambient;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import coil.request.ImageRequest$Builder;

import kotlinx.coroutines.flow.StateFlowImpl;

public final class AmbientPixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final ImageRequest$Builder builder;

    public AmbientPixelCopyListener(ImageRequest$Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // PixelCopy reports 0 (SUCCESS) only when the bitmap holds the frame; any other result
        // leaves the last published colours in place.
        if (copyResult != 0) {
            return;
        }

        Bitmap bitmap = (Bitmap) this.builder.resolvedLifecycle;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width <= 0 || height <= 0) {
            return;
        }

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // The bands are quarters of the frame. For a 1920x1080 frame, left spans columns 0–480,
        // right 1440–1920, top rows 0–270 and bottom rows 810–1080, each across the full other
        // axis.
        long leftColor = ImageRequest$Builder.averageColor_OmjzabM(pixels, width, height, 0, width / 4, 0, height);
        long rightColor = ImageRequest$Builder.averageColor_OmjzabM(pixels, width, height, (width * 3) / 4, width, 0, height);
        long topColor = ImageRequest$Builder.averageColor_OmjzabM(pixels, width, height, 0, width, 0, height / 4);
        long bottomColor = ImageRequest$Builder.averageColor_OmjzabM(pixels, width, height, 0, width, (height * 3) / 4, height);

        StateFlowImpl stateFlowImpl = (StateFlowImpl) this.builder.tags;
        stateFlowImpl.updateState(null, new AmbientColors(leftColor, rightColor, topColor, bottomColor));
    }
}
