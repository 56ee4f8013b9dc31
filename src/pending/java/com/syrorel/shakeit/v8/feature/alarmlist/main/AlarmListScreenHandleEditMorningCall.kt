/*
 * When the edit trigger holds a value, starts EditAlarmActivity with value.a.a under
 * EXTRA_ALARM_ENTITY and value.a.b under EXTRA_BEDTIME_INFO. It then calls viewModel.k.j with
 * null. A null value does nothing.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import android.app.Activity
import android.content.Intent

import Y6.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import com.syrorel.shakeit.v7.presentation.editalarm.EditAlarmActivity

@Composable
internal fun handleEditMorningCall(
    editMorningCallTriggerState: State<d_2?>,
    activity: Activity,
    viewModel: AlarmListViewModel,
) {
    // Keyed on the trigger value, so the launch runs again only when that value changes, not on
    // every recomposition.
    LaunchedEffect(editMorningCallTriggerState.value) {
        val value = editMorningCallTriggerState.value
        if (value != null) {
            val intent = Intent(activity, EditAlarmActivity::class.java)
                .putExtra("EXTRA_ALARM_ENTITY", value.a.a)
                .putExtra("EXTRA_BEDTIME_INFO", value.a.b)
            activity.startActivity(intent)
            viewModel.k.j(null)
        }
    }
}
