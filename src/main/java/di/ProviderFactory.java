/*
 * Makes a caching provider for one application-component binding, chosen by id.
 */
package di;

import com.syrorel.shakeit.frontend.ApplicationComponent;
import com.syrorel.shakeit.frontend.BindingProvider;

/**
 * Makes the application component's provider fields: Dagger gives a component a provider field
 * only for a scoped (singleton) binding, so each is its binding behind DoubleCheck: built on the
 * first get() and the same instance after (one database, one settings store per process).
 */
public final class ProviderFactory {
    private ProviderFactory() {}

    public static dagger.internal.Provider create(ApplicationComponent component, int id) {
        // Each call makes a new DoubleCheck, so two calls with one id give two separately cached
        // instances; callers must keep the returned provider.
        return dagger.internal.DoubleCheck.provider(new BindingProvider(component, id));
    }
}
