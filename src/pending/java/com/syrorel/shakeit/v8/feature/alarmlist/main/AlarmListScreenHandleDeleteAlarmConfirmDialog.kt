/*
 * When the delete trigger holds a value, builds a confirmation-dialog route from its id and passes
 * it, with B7.c_2(25), to c on the cast navigator. It then calls viewModel.i.j with null.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import Y6.b_2
import Y6.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun handleDeleteAlarmConfirmDialog(
    deleteAlarmTriggerState: State<c_2?>,
    navigator: b_2,
    viewModel: AlarmListViewModel,
) {
    LaunchedEffect(deleteAlarmTriggerState.value) {
        val value = deleteAlarmTriggerState.value
        if (value != null) {
            val id = value.a
            ((navigator as com.syrorel.shakeit.v7.data.room.dao.d_2).b as a1.m_2)
                .c("alarm_list/delete_alarm_confirm_dialog/${id}", B7.c_2(25))
            viewModel.i.j(null)
        }
    }
}
