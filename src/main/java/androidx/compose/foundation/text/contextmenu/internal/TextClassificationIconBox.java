/*
 * Draws a text-classification item icon from either a Drawable or an Icon, with both overloads
 * going through one reflective call to the helper's accessor. The overload called picks which
 * parameter type the lookup uses.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.compose.runtime.Composer;

import java.lang.reflect.Method;

/**
 * The text-classification menu item's icon: `draw` draws a
 * drawable or an icon, through foundation's own IconBox of TextContextMenuHelperApi28 (private,
 * reached by its accessor, which javac does not see).
 */
public final class TextClassificationIconBox {
    private TextClassificationIconBox() {
    }

    public static void draw(Drawable drawable, Composer composer, int changed) {
        iconBox(Drawable.class, drawable, composer, changed);
    }

    public static void draw(Icon icon, Composer composer, int changed) {
        iconBox(Icon.class, icon, composer, changed);
    }

    /**
     * type decides which IconBox overload getMethod finds, so it must be the parameter type that
     * overload declares. The lookup runs again on every call, with nothing cached.
     */
    private static void iconBox(Class<?> type, Object icon, Composer composer, int changed) {
        try {
            // The accessor is static and takes the helper singleton as its first argument, hence
            // the null receiver followed by INSTANCE.
            TextContextMenuHelperApi28.class.getMethod("access$IconBox", TextContextMenuHelperApi28.class, type,
                    Composer.class, int.class).invoke(null, TextContextMenuHelperApi28.INSTANCE, icon, composer, changed);
        } catch (ReflectiveOperationException e) {
            // Lookup failures and exceptions thrown while drawing are rethrown as
            // IllegalStateException, keeping the cause.
            throw new IllegalStateException(e);
        }
    }
}
