/*
 * Bound zero-argument click handler whose only effect is closing the alarmRepository of the
 * AfterAlarmAlarmFactory it wraps; it logs no analytics event and starts no screen.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import com.syrorel.shakeit.feature.afteralarm.AfterAlarmAlarmFactory
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmCloseClick(
    navActions: AfterAlarmAlarmFactory,
) : () -> Any?, FunctionReferenceImpl(
    0,
    navActions,
    AfterAlarmAlarmFactory::class.java,
    "onCloseClick",
    "onCloseClick()V",
    0,
) {
    override fun invoke() {
        (receiver as AfterAlarmAlarmFactory).alarmRepository.close()
    }
}
