/*
 * Static Java bridges for callers that hold a Composer. One builds a view-model factory for an
 * owner with zero changed flags; the other invokes a content function directly with that composer.
 */
package com.syrorel.shakeit.core.consent;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function2;

/**
 * Hosts a screen's Compose content: scopeOf is the Hilt view-model factory of the owner (as
 * hiltViewModel() makes it), Content runs the content in place.
 */
public final class ComposeHost {
    private ComposeHost() {
    }

    public static ViewModelProvider.Factory scopeOf(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void Content(Function2 content, Composer composer, int changed) {
        // The mask keeps only bits 1 to 3 of the flags, so 0x1f becomes 0xe; the lowest bit and
        // every higher bit are dropped.
        content.invoke(composer, changed & 0xe);
    }
}
