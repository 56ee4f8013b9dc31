// Stand-in for the channel chat plugin's binding of 2 store value(s) (com.dordavel.channel.plugin.android.store.binder.Binder2),
// which the tree lacks: see Binder.
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.store.state.State;

import rx.functions.Action2;

public class Binder2<T1, T2> extends Binder {
    private Action2<T1, T2> action;

    public Binder2(State<T1> s1, State<T2> s2) {
        super(s1, s2);
    }

    public Binder bind(Action2<T1, T2> action) {
        this.action = action;
        return start();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void emit() {
        action.call((T1) value(0), (T2) value(1));
    }
}
