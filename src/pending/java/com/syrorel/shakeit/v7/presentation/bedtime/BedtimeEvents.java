package com.syrorel.shakeit.v7.presentation.bedtime;

import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.P0_2;
import kotlinx.coroutines.flow.k_2;

/**
 * 취침 화면에서 공유하는 이벤트 스트림과 그 읽기 전용 뷰
 */
public final class BedtimeEvents {
    /**
     * Process-wide holder; the streams below are static, so every screen and view model shares one
     * instance of each.
     */
    public static final BedtimeEvents instance = new BedtimeEvents();

    public static final P0_2 bedtimeEvents = k_2.b(0, 7, null);

    public static final J0_2 bedtimeEventsFlow = new J0_2(BedtimeEvents.bedtimeEvents);

    public static final P0_2 resultEvents = k_2.b(0, 7, null);

    public static final J0_2 resultEventsFlow = new J0_2(BedtimeEvents.resultEvents);
}
