/*
 * One lifecycle observer class serves two roles, chosen by kind. Kind 0 pushes a StateHolder's
 * target lifecycle state into every back stack entry. Any other kind toggles a
 * SavedStateController's restorable flag on start and stop. The target is cast according to kind,
 * so pairing a kind with the wrong object throws ClassCastException on the first event.
 */
package app.lifecycle;

import androidx.lifecycle.A_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.Lifecycle$Event;

import app.navigation.args.BackStackEntry;
import savedstate.SavedStateController;

import java.util.ArrayList;

public final class LifecycleCallback implements A_2 {
    public final int kind;
    public final Object target;

    public LifecycleCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.A_2
    public final void b(E_2 source, Lifecycle$Event event) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                StateHolder fragment = (StateHolder) obj;
                fragment.lifecycleState = event.getTargetState();
                // Entries are updated only once a graph is set; before that, only the holder's own
                // state changes.
                if (fragment.graph != null) {
                    // The loop runs over a snapshot copy, so changes made to backStack during
                    // update() do not affect it.
                    ArrayList entries = new ArrayList<>(fragment.backStack);
                    int size = entries.size();
                    int i = 0;
                    while (i < size) {
                        Object entry = entries.get(i);
                        i++;
                        EntryLifecycle lifecycle = ((BackStackEntry) entry).lifecycle;
                        // Both the host's state and the entry's copy are set before update() runs.
                        lifecycle.host.lifecycleState = event.getTargetState();
                        lifecycle.hostState = event.getTargetState();
                        lifecycle.update();
                    }
                }
                break;
            default:
                SavedStateController savedStateController = (SavedStateController) obj;
                // Only ON_START and ON_STOP change the flag; other events leave it as it is.
                if (event == Lifecycle$Event.ON_START) {
                    savedStateController.restorable = true;
                    break;
                } else if (event == Lifecycle$Event.ON_STOP) {
                    savedStateController.restorable = false;
                    break;
                }
                break;
        }
    }
}
