/*
 * A static-only forwarder that its private constructor keeps uninstantiable. A must be called
 * while composing, since it passes the composer and changed flags straight to painterResource and
 * returns its painter as is.
 */
package org.slf4j.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** painterResource under the name the optimizer gave it: A(id, composer, changed) is the drawable resource id as a painter. */
public final class i_2 {
    private i_2() {
    }

    public static Painter A(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /**
     * The Application's start step that the optimizer also placed here (ShakeItApp.onCreate calls
     * it once with the application). No file of the tree gives it a body, so it sets up nothing.
     */
    public static void H(android.content.Context context) {
    }
}
