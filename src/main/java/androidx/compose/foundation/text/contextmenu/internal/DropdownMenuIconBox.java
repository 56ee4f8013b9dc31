/*
 * Draws a context-menu item icon through reflection on a foundation accessor, looking the method
 * up on first use and then reusing it.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;

import java.lang.reflect.Method;

/**
 * The default text context menu's item icon: `draw` draws the
 * drawable resource in the tint given, through foundation's own IconBox (private, reached by its
 * accessor, whose JVM name Java source can't spell).
 */
public final class DropdownMenuIconBox {
    /**
     * Left null until the first draw, then kept for every later call.
     */
    private static Method iconBox;

    private DropdownMenuIconBox() {
    }

    public static void draw(int iconRes, long tint, Composer composer, int changed) {
        try {
            if (iconBox == null) {
                iconBox = DefaultTextContextMenuDropdownProvider_androidKt.class.getMethod("access$IconBox-RPmYEkk",
                        int.class, long.class, Composer.class, int.class);
            }
            // The accessor is static, hence the null receiver; Method.invoke boxes the int and
            // long arguments and unboxes them again.
            iconBox.invoke(null, iconRes, tint, composer, changed);
        } catch (ReflectiveOperationException e) {
            // A missing method, an access error or an exception thrown while drawing all come out
            // as IllegalStateException, with the original as the cause.
            throw new IllegalStateException(e);
        }
    }
}
