// Stand-in for the channel chat plugin's presenter base (com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter), which the tree lacks:
// it holds the screen, the list's view and model, and the store bindings it unbinds on release; the plugin's
// actions reach handleAction while it lives.
package com.dordavel.channel.plugin.android.base;

import com.dordavel.channel.plugin.android.contract.BasePresenter;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.store.binder.Binder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public abstract class AbstractAdapterPresenter<V, AV, AM> implements BasePresenter {
    protected V view;
    protected AV adapterView;
    protected AM adapterModel;

    private final List<Binder> binders = new ArrayList<>();
    private final Subscription actionSubscription;

    public AbstractAdapterPresenter(V view, AV adapterView, AM adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
        this.actionSubscription = Action.observable().subscribe(this::handleAction);
    }

    protected void bind(Binder binder) {
        if (binder != null) {
            binders.add(binder);
        }
    }

    public void handleAction(ActionType type) {
    }

    @Override
    public void release() {
        for (Binder binder : binders) {
            binder.unbind();
        }
        binders.clear();
        actionSubscription.unsubscribe();
    }
}
