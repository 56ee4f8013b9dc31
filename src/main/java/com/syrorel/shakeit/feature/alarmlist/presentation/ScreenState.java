/*
 * Marker type for the alarm list screen state held in AlarmListViewModel.state.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

public interface ScreenState {}
