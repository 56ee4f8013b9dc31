/*
 * Composes one lazy-layout item inside the holder's saveable state provider for the item's key, so
 * state saved under that key is brought back when the item leaves and later re-enters composition.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;

/**
 * The lazy layout's SkippableItem under the name the optimizer gave it: `d` draws the item at an
 * index inside the holder's saveable state provider for its key, so the item keeps its state.
 */
public final class j {
    private j() {
    }

    public static void d(LazyLayoutItemProvider provider, Object holder, int index, Object key, Composer composer, int changed) {
        ((SaveableStateHolder) holder).SaveableStateProvider(key, (itemComposer, itemChanged) -> {
            // The item gets 0 change flags, so it never assumes any argument is unchanged.
            provider.Item(index, key, itemComposer, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }
}
