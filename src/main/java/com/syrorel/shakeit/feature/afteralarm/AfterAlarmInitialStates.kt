/*
 * Holds the after-alarm screen's starting placeholders as singletons, so each stream's first state
 * is one shared object that both equality and identity match. Each toString gives a short label.
 */
package com.syrorel.shakeit.feature.afteralarm

// The after-alarm screen's states before each stream's first value (AfterAlarmScreenViewModel
// starts its state flows from them).

/** The next alarm before its first computation. */
object NextAlarmUiStateInitial : AfterAlarmSubcomponent {
    override fun getAfterAlarmViewModelFactory(): ActionTarget? = null

    override fun toString() = "Initial"
}

/** Sleep on a device that supports it, before the record and the switch arrive. */
object AfterAlarmSleepStateEmpty : AfterAlarmState {
    override fun asActiveState(): ActiveAfterAlarmState? = null

    override fun toString() = "Empty"
}

/** Steps before the count and the switch arrive. */
object AfterAlarmStepStateEmpty : Copyable {
    /**
     * copy hands back the same object, as the singleton has no fields to duplicate.
     */
    override fun copy(): Copyable = this

    override fun toString() = "Empty"
}

/** Today's drink before the amount arrives; the end of its chain. */
object AfterAlarmDrinkStateIdle : Chainable {
    /**
     * Returns itself, so walking the chain from Idle stays on Idle.
     */
    override fun getNext(): Chainable = this

    override fun toString() = "Idle"
}

/** Today's dream before the dream and the interpretation switch arrive; it holds no dream state. */
object AfterAlarmNoticeStateIdle : StateHolder {
    override fun getState(): AlarmState? = null

    override fun toString() = "Idle"
}
