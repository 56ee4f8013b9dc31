package com.syrorel.shakeit.feature.alarmlist.presentation

/** The alarm list's top bar state when its title and nudge are hidden. */
data object AppBarStateNone : ScreenState
