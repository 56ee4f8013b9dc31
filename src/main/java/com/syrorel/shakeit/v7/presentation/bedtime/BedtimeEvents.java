/*
 * Holds two process-wide event streams for the bedtime screen. Each is paired with a read-only
 * shared view, so collectors use the view while emitters keep the mutable stream.
 */
package com.syrorel.shakeit.v7.presentation.bedtime;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * 취침 화면에서 공유하는 이벤트 스트림과 그 읽기 전용 뷰
 */
public final class BedtimeEvents {
    public static final BedtimeEvents instance = new BedtimeEvents();

    /**
     * With no replay and no buffer, an emit suspends until every current subscriber has taken the
     * event, and an event emitted with no subscriber is lost.
     */
    public static final MutableSharedFlow bedtimeEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public static final SharedFlow bedtimeEventsFlow = FlowKt.asSharedFlow(BedtimeEvents.bedtimeEvents);

    public static final MutableSharedFlow resultEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public static final SharedFlow resultEventsFlow = FlowKt.asSharedFlow(BedtimeEvents.resultEvents);
}
