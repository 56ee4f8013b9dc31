/*
 * Static Java entry points that build a BasicTextContextMenuProvider from a menu block and pass
 * requests to show or cancel the menu on to it.
 */
package androidx.compose.foundation.text.contextmenu.provider;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

/** Foundation's basic context menu provider, reached from Java (Kotlin sees it as internal). */
public final class ContextMenuCalls {
    private ContextMenuCalls() {
    }

    @SuppressWarnings("unchecked")
    public static TextContextMenuProvider create(Object contextMenuBlock) {
        // The block must be a Function5; any other type fails here with ClassCastException rather
        // than later, when the menu opens.
        return new BasicTextContextMenuProvider((Function5) contextMenuBlock);
    }

    /**
     * This method and cancel cast back to BasicTextContextMenuProvider, so they take only
     * providers that create made or other instances of that class.
     */
    public static void contextMenu(TextContextMenuProvider provider, Function0 anchorLayoutCoordinates, Composer composer, int changed) {
        ((BasicTextContextMenuProvider) provider).ContextMenu(anchorLayoutCoordinates, composer, changed);
    }

    public static void cancel(TextContextMenuProvider provider) {
        ((BasicTextContextMenuProvider) provider).cancel();
    }
}
