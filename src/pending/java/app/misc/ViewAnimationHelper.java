/*
 * Chooses one animation implementation at class load, NegatedBooleanWrapper on Android Q and later
 * or ViewAnimationImpl before it, and routes the static bounds and layer-type helpers through it.
 */
package app.misc;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewAnimationHelper {
    public static ViewAnimationImpl impl;

    public static final PropertyKey TRANSLATION_ALPHA;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new NegatedBooleanWrapper();
        } else {
            impl = new ViewAnimationImpl();
        }
        // The translationAlpha key carries id 5 and Float values; the clipBounds key built after
        // it is not kept in any field.
        TRANSLATION_ALPHA = new PropertyKey("translationAlpha", 5, Float.class);
        new PropertyKey("clipBounds", 6, Rect.class);
    }

    public static void setBoundsCompat(final View view, final int l, final int t, final int r, final int b) {
        impl.setBounds(view, l, t, r, b);
    }

    public static void setLayerType(final View view, final int n) {
        impl.setLayerType(view, n);
    }

}
