/*
 * load forwards to Compose's viewModel function with a null key, changed flags 0 and default mask
 * 0, so every argument counts as supplied. With no key, the owner's store holds one instance per
 * class, and later loads of that class reuse it.
 */
package viewmodels;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

/**
 * The view model of a class from an owner's store (compose viewModel with no key), made by the
 * given factory with the given creation extras when the store has none yet.
 */
public final class ViewModelLoader {
    private ViewModelLoader() {
    }

    public static <VM extends ViewModel> VM load(KClass<VM> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
