// Stand-in for the channel chat plugin's binding of 5 store value(s) (com.dordavel.channel.plugin.android.store.binder.Binder5),
// which the tree lacks: see Binder.
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.store.state.State;

import rx.functions.Action5;

public class Binder5<T1, T2, T3, T4, T5> extends Binder {
    private Action5<T1, T2, T3, T4, T5> action;

    public Binder5(State<T1> s1, State<T2> s2, State<T3> s3, State<T4> s4, State<T5> s5) {
        super(s1, s2, s3, s4, s5);
    }

    public Binder bind(Action5<T1, T2, T3, T4, T5> action) {
        this.action = action;
        return start();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void emit() {
        action.call((T1) value(0), (T2) value(1), (T3) value(2), (T4) value(3), (T5) value(4));
    }
}
