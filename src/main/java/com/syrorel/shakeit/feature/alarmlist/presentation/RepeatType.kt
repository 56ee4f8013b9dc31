package com.syrorel.shakeit.feature.alarmlist.presentation

/**
 * The mission of an alarm as its card in the alarm list shows it (each has its own icon):
 * RepeatNone random, RepeatClear blow, RepeatEveryDay one touch, RepeatWeekdays shake and
 * RepeatWeekend touch.
 */
sealed interface RepeatType : AlarmListUiEvent
