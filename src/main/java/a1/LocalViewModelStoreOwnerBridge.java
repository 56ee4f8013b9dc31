/*
 * Reads LocalViewModelStoreOwner's current value for Java code that holds a composer, with the
 * changed mask fixed at 6.
 */
package a1;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** LocalViewModelStoreOwner.current for callers that pass the composer; null when none is provided. */
public final class LocalViewModelStoreOwnerBridge {
    private LocalViewModelStoreOwnerBridge() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}
