/*
 * A j0_2 subclass that only keeps the c0_2 passed at construction in lifecycleOwner.
 */
package app.lifecycle;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.j0_2;

public final class LifecycleViewModel extends j0_2 {
    public final c0_2 lifecycleOwner;

    public LifecycleViewModel(c0_2 lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
