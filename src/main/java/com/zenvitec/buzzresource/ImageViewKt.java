package com.zenvitec.buzzresource;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ImageViewKt {

    /**
     * Sets a {@link ColorMatrix} on the ImageView to change its saturation to the given value.
     *
     * @param view the image view to apply the filter to.
     * @param saturation the saturation to apply.
     */
    public static final void setImageViewSaturation(ImageView view, float saturation) {
        // A new ColorMatrix starts as identity; setSaturation(0) gives grayscale and 1 leaves
        // colors unchanged.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
