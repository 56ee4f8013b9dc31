package com.syrorel.shakeit.feature.alarmlist.presentation;

/**
 * Marker type for models the alarm list screen renders.
 */
public interface AlarmListUiModel {}
