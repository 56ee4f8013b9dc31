package com.syrorel.shakeit.v8.feature.editdiary.main

/** Whether a mood is chosen, which the editor needs before it can save. */
data class HasMoodState(
    val hasMood: Boolean,
)
