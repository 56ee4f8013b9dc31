/*
 * Exposes foundation's singleton context-menu composable as a static field, read once when this
 * class initializes.
 */
package androidx.compose.foundation.text.contextmenu.internal;

/**
 * The default text context menu for Kotlin callers: `a` is foundation's own
 * composable block that opens the dropdown menu of a session's items at the anchor.
 */
public final class DefaultTextContextMenuBlock {
    /**
     * The cast through Object lets the accessor's declared type be assigned; a wrong runtime type
     * throws ClassCastException during class initialization.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda a = (androidx.compose.runtime.internal.ComposableLambda) (Object)
            ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.INSTANCE.getLambda$129995601$foundation_release();

    private DefaultTextContextMenuBlock() {
    }
}
