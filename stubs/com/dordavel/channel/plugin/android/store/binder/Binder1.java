// Stand-in for the channel chat plugin's binding of 1 store value(s) (com.dordavel.channel.plugin.android.store.binder.Binder1),
// which the tree lacks: see Binder.
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.store.state.State;

import rx.functions.Action1;

public class Binder1<T1> extends Binder {
    private Action1<T1> action;

    public Binder1(State<T1> s1) {
        super(s1);
    }

    public Binder bind(Action1<T1> action) {
        this.action = action;
        return start();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void emit() {
        action.call((T1) value(0));
    }
}
