/*
 * Builds a LoaderManagerImpl from an owner that must also be an o0_2, whose view-model store it
 * passes on.
 */
package app.loader;

import androidx.lifecycle.E_2;
import androidx.lifecycle.o0_2;

public abstract class LoaderManagerFactory {

    public static LoaderManagerImpl createLoaderManager(E_2 owner) {

        o0_2 lifecycleOwner = (o0_2) owner;

        return new LoaderManagerImpl(owner, lifecycleOwner.getViewModelStore());
    }
}
