// Stand-in for the channel chat plugin's store binding (com.dordavel.channel.plugin.android.store.binder.Binder),
// which the tree lacks: it calls its action with the current values of its states at once and again whenever
// one changes, until it is unbound.
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.store.state.State;

public abstract class Binder implements State.Listener {
    private final State<?>[] states;
    private boolean bound;

    protected Binder(State<?>... states) {
        this.states = states;
    }

    protected Object value(int index) {
        return states[index].get();
    }

    protected abstract void emit();

    protected Binder start() {
        bound = true;
        for (State<?> state : states) {
            state.addListener(this);
        }
        emit();
        return this;
    }

    @Override
    public void onChange() {
        if (bound) {
            emit();
        }
    }

    public void unbind() {
        bound = false;
        for (State<?> state : states) {
            state.removeListener(this);
        }
    }
}
