package di;

import com.syrorel.shakeit.frontend.ApplicationComponent;
import com.syrorel.shakeit.frontend.BindingProvider;

/**
 * Makes the application component's unscoped providers: each one builds its binding anew on every
 * get() (Dagger's switching provider for an unscoped binding, without DoubleCheck or SingleCheck).
 */
public final class ProviderFactory {
    private ProviderFactory() {}

    public static dagger.internal.Provider create(ApplicationComponent component, int id) {
        return new BindingProvider(component, id);
    }
}
