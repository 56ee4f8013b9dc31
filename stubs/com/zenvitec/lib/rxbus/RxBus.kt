// Stand-in for the BuzzAd SDK's event bus (com.zenvitec.lib.rxbus.RxBus), which the tree does not
// hold: one process-wide RxJava subject; register gives the events of one class published after it.
package com.zenvitec.lib.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun <T> register(eventClass: Class<T>): Observable<T> = subject.ofType(eventClass)

    fun publish(event: Any) = subject.onNext(event)
}
