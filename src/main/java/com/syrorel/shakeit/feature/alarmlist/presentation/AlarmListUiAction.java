package com.syrorel.shakeit.feature.alarmlist.presentation;

/**
 * Marker type for actions from the alarm list UI; it declares no members and needs no
 * implementation.
 */
public interface AlarmListUiAction {}
