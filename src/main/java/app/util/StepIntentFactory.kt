package app.util

import android.content.Context
import android.content.Intent
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeService
import com.syrorel.shakeit.v7.presentation.step.StepActivity

/**
 * Intents that the optimizer gathered under one name. A morning call's intent starts
 * BedtimeService with the alarm and its bedtime, which the service reads back from
 * "EXTRA_MORNING_CALL_INFO". The other opens the step screen (the after-alarm summary's step
 * card).
 */
object StepIntentFactory {
    @JvmStatic
    fun create(context: Context): Intent = Intent(context, StepActivity::class.java)

    @JvmStatic
    internal fun create(context: Context, morningCallInfo: MorningCallInfo): Intent =
        Intent(context, BedtimeService::class.java).putExtra("EXTRA_MORNING_CALL_INFO", morningCallInfo)
}
