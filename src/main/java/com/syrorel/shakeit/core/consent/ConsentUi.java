/*
 * Static Java entry points into ConsentComposeUtils for code that holds a Composer.
 * viewModelFactory always passes zero changed flags, while withConsent forwards the caller's flags
 * untouched. The owner, content and composer are passed through as given.
 */
package com.syrorel.shakeit.core.consent;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function2;

/**
 * ConsentComposeUtils' composables for the lowered screens that pass the composer by hand:
 * `viewModelFactory` is the Hilt view-model factory of an owner, `withConsent` the app's style
 * around a screen's content.
 */
public final class ConsentUi {
    private ConsentUi() {
    }

    public static ViewModelProvider.Factory viewModelFactory(ViewModelStoreOwner owner, Composer composer) {
        return ConsentComposeUtils.viewModelFactoryFor(owner, composer, 0);
    }

    public static void withConsent(Function2 content, Composer composer, int changed) {
        ConsentComposeUtils.AppStyleProvider(content, composer, changed);
    }
}
