/*
 * Attaches a controller that owns a new StateRegistry to its owner's lifecycle, once, and only
 * while that lifecycle is still INITIALIZED. attachToLifecycle runs the onAttach callback first.
 * It then registers a SavedStateObserver built with this controller and mode 1.
 */
package savedstate;

import state.StateRegistry;

import android.os.Bundle;

import androidx.lifecycle.E_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.Lifecycle.State;

import java.util.LinkedHashMap;

import kotlinx.serialization.descriptors.b_2;

import owners.StateOwner;

public final class SavedStateController {
    public final StateOwner owner;
    public final b_2 onAttach;
    public final StateRegistry registry;
    public final LinkedHashMap components;
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public boolean restorable;

    public SavedStateController(StateOwner owner, b_2 onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
        this.registry = new StateRegistry();
        this.components = new LinkedHashMap();
        this.restorable = true;
    }

    public final void attachToLifecycle() {
        E_2 owner = this.owner;
        // The lifecycle is cast to H_2 and its field d is read as the current state; any state
        // past INITIALIZED is rejected.
        if (((H_2)owner.getLifecycle()).d != State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        } else {
            this.onAttach.invoke();
            owner.getLifecycle().a(new observers.SavedStateObserver(this,1));
            // Set last, so an exception from onAttach or from the observer registration leaves
            // attached false.
            this.attached = true;
        }
    }
}
