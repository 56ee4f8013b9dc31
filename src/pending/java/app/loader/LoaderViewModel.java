/*
 * Holds the loaders in a collection and destroys them all in d.
 */
package app.loader;

import androidx.collection.m0_2;
import androidx.lifecycle.j0_2;

public class LoaderViewModel extends j0_2 {

    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory();
    public final m0_2 loaders = new m0_2(0);
    public boolean started = false;

    @Override
    public void d() {

        // Each stored LoaderInfo is destroyed before the storage is emptied, so no loader is
        // dropped without being cancelled and reset.
        int size = loaders.f();
        for (int index = 0; index < size; index++) {
            ((LoaderInfo)loaders.g(index)).destroyLoader();
        }

        // Drop all stored loaders and empty the array
        int count = loaders.d;
        Object[] values = loaders.c;
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        loaders.d = 0;
        loaders.a = false;
    }
}
