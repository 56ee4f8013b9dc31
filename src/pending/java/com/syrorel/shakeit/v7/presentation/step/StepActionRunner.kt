/*
 * Runs one of several actions on a context chosen by an integer code. It returns Unit for the
 * activity actions and a sorted mission list for any other code. Codes 0 to 2 need the wrapper to
 * be a StepActivity, while any other code needs a StepCounterService. A wrapper of the wrong type
 * fails with a ClassCastException.
 */
package com.syrorel.shakeit.v7.presentation.step

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryActivity
import app.sort.SortComparator

class StepActionRunner(
    private val wrapper: ContextWrapper,
    private val action: Int
) : () -> Any {

    // action 값에 따라 실행할 동작을 고른다
    override fun invoke(): Any {
        // Codes 0, 1 and 2 do the same work as the reward, back and settings callbacks that
        // StepActivity passes to StepScreen.
        when (action) {
            0 -> {
                val activity = wrapper as StepActivity
                activity.viewModel.clearTicketTakenQuantity()
                return Unit
            }
            1 -> {
                (wrapper as StepActivity).finish()
                return Unit
            }
            2 -> {
                val context: Context = wrapper as StepActivity
                context.startActivity(Intent(context, StepSummaryActivity::class.java))
                return Unit
            }
            else -> {
                val service = wrapper as StepCounterService
                // The service's missions come back as a new list ordered by SortComparator(14).
                return service.missionRepository.getMissions().sortedWith(SortComparator(14))
            }
        }
    }
}
