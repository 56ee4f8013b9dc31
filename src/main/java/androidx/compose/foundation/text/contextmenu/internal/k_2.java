package androidx.compose.foundation.text.contextmenu.internal;

/**
 * The default text context menu under the name the optimizer gave it: `a` is foundation's own
 * composable block that opens the dropdown menu of a session's items at the anchor.
 */
public final class k_2 {
    public static final androidx.compose.runtime.internal.ComposableLambda a = (androidx.compose.runtime.internal.ComposableLambda) (Object)
            ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.INSTANCE.getLambda$129995601$foundation_release();

    private k_2() {
    }
}
