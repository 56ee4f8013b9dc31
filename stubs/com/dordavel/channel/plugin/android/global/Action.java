// Stand-in for the channel chat plugin's action bus (com.dordavel.channel.plugin.android.global.Action), which
// the tree lacks: invoke hands an action to every subscriber of observable.
package com.dordavel.channel.plugin.android.global;

import com.dordavel.channel.plugin.android.enumerate.ActionType;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class Action {
    private static final PublishSubject<ActionType> SUBJECT = PublishSubject.create();

    private Action() {}

    public static Observable<ActionType> observable() {
        return SUBJECT;
    }

    public static void invoke(ActionType actionType) {
        SUBJECT.onNext(actionType);
    }
}
