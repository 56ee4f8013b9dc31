package com.syrorel.shakeit.v8.feature.editalarm.selectmission

/** What the mission picker hands back to the alarm editor when it closes. */
interface SelectMissionResult
