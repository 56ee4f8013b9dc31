package app.util

import android.content.Context
import android.content.Intent
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeService

/**
 * Intents that the optimizer gathered under one name. A morning call's intent starts
 * BedtimeService with the alarm and its bedtime, which the service reads back from
 * "EXTRA_MORNING_CALL_INFO".
 */
object StepIntentFactory {
    @JvmStatic
    internal fun create(context: Context, morningCallInfo: MorningCallInfo): Intent =
        Intent(context, BedtimeService::class.java).putExtra("EXTRA_MORNING_CALL_INFO", morningCallInfo)
}
