/*
 * Holds one static WeakHashMap, v, shared by all callers; its keys are held weakly, so an entry
 * goes away once nothing else references its key.
 */
package androidx.compose.foundation.layout;

import java.util.WeakHashMap;

/** WindowInsetsHolder's companion under the name the optimizer gave it: `v` is its map of holders by view. */
public final class WindowInsetsHolders {
    public static final WeakHashMap v = new WeakHashMap();

    private WindowInsetsHolders() {
    }
}
