/*
 * Keeps one shared c_2 around AlarmListEmptyIcon.INSTANCE, built once when the class initializes.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

public abstract class AlarmListPreviewCache {
    public static final androidx.compose.runtime.internal.c_2 previewLambda = new androidx.compose.runtime.internal.c_2(1348968651, AlarmListEmptyIcon.INSTANCE, false);
}
