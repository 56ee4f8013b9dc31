package com.syrorel.shakeit.billing

import io.reactivex.subjects.CompletableSubject

import q.b.r_2

abstract class BaseManager {

    /**
     * Marks a wrapped source that ended because the manager stopped, not because it failed.
     */
    class AutoDisposeException : Exception()

    private var stopSignal: CompletableSubject = CompletableSubject.create()

    // Fails the source with AutoDisposeException once the stop signal completes
    fun<T> autoDispose(source: r_2<T>): r_2<T> {
        return source.a(stopSignal.a(r_2.a(AutoDisposeException())))
    }

}
