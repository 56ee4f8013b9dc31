/*
 * Prints the stack trace of each error raised by the alarm list stream, then does nothing else.
 */
package com.syrorel.shakeit.presentation.alarmlist

import v.c.v.g

object AlarmListErrorConsumer : g<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
