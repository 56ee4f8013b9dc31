/*
 * Marker type for the actions passed to AlarmListViewModel.performTakeReward.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

public interface AlarmListAction {}
