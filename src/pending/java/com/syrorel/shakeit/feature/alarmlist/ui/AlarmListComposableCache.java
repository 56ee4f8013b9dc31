/*
 * Keeps one shared c_2 built from EmptyAlarmListContent.INSTANCE, created once at class
 * initialization and reused by every reader.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

public abstract class AlarmListComposableCache {
    public static final androidx.compose.runtime.internal.c_2 composableLambda = new androidx.compose.runtime.internal.c_2(-1968636159, EmptyAlarmListContent.INSTANCE, false);
}
