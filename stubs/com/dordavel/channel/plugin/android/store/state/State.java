// Stand-in for the channel chat plugin's observable store value, which the tree lacks (its stores' fields are
// read with get() and written with set(); binders listen to them): it keeps a value and tells its listeners
// on the main thread when it changes.
package com.dordavel.channel.plugin.android.store.state;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class State<T> {
    public interface Listener {
        void onChange();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private T value;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public State() {}

    public State(T initial) {
        this.value = initial;
    }

    public synchronized T get() {
        return value;
    }

    public void set(T newValue) {
        synchronized (this) {
            if (Objects.equals(value, newValue) && !(newValue instanceof java.util.Map)) {
                return;
            }
            value = newValue;
        }
        changed();
    }

    protected void changed() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (Listener listener : listeners) {
                listener.onChange();
            }
        } else {
            MAIN.post(this::changed);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
