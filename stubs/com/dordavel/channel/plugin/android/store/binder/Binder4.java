// Stand-in for the channel chat plugin's binding of 4 store value(s) (com.dordavel.channel.plugin.android.store.binder.Binder4),
// which the tree lacks: see Binder.
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.store.state.State;

import rx.functions.Action4;

public class Binder4<T1, T2, T3, T4> extends Binder {
    private Action4<T1, T2, T3, T4> action;

    public Binder4(State<T1> s1, State<T2> s2, State<T3> s3, State<T4> s4) {
        super(s1, s2, s3, s4);
    }

    public Binder bind(Action4<T1, T2, T3, T4> action) {
        this.action = action;
        return start();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void emit() {
        action.call((T1) value(0), (T2) value(1), (T3) value(2), (T4) value(3));
    }
}
