package com.syrorel.shakeit.v7.presentation.mission

/**
 * What the mission event bus ([MissionEventBus]) carries to the running mission screen:
 * BaseMissionActivity handles the waiting, swipe-up and dismiss events itself and hands any other
 * event to the screen's onInnerSubscribeEvent.
 */
abstract class BusEvent {
    /** The mission waits: the screen (re)starts its dismiss timer. */
    object WaitingBusEvent : BusEvent()

    /** The user is back on the mission: a pending dismiss timer is cancelled. */
    object SwipeUpEvent : BusEvent()

    /** Turn the alarm off; [immediate] skips what the screen does before dismissing. */
    data class DismissEvent(val immediate: Boolean) : BusEvent()
}
