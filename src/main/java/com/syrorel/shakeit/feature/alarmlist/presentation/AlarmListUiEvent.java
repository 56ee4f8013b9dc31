package com.syrorel.shakeit.feature.alarmlist.presentation;

/**
 * Marker type for one-off events the alarm list screen emits; it declares no members.
 */
public interface AlarmListUiEvent {}
