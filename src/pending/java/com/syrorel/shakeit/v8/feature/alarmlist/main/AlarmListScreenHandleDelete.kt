/*
 * Asks the view model to delete the given id, and ignores a null id.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

internal fun handleDelete(viewModel: AlarmListViewModel, id: Int?) {
    if (id == null) return
    viewModel.performDelete(id)
}
