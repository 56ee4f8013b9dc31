// Stand-in for the channel chat plugin's binding of 3 store value(s) (com.dordavel.channel.plugin.android.store.binder.Binder3),
// which the tree lacks: see Binder.
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.store.state.State;

import rx.functions.Action3;

public class Binder3<T1, T2, T3> extends Binder {
    private Action3<T1, T2, T3> action;

    public Binder3(State<T1> s1, State<T2> s2, State<T3> s3) {
        super(s1, s2, s3);
    }

    public Binder bind(Action3<T1, T2, T3> action) {
        this.action = action;
        return start();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void emit() {
        action.call((T1) value(0), (T2) value(1), (T3) value(2));
    }
}
