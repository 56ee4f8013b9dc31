/*
 * No-argument callback whose kind fixes the target's type. Kind 0 resumes a Continuation with
 * true, and any other kind cancels a reactive-streams Subscription; both return Unit.
 */
package com.syrorel.shakeit.util;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.reactivestreams.Subscription;

public final class ResumeOrCancelAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    public ResumeOrCancelAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Continuation<Object>) target).resumeWith(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((Subscription) target).cancel();
                return Unit.INSTANCE;
        }
    }
}
