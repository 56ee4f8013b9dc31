/*
 * Builds two explicit intents and forwards one composable call. The step screen intent carries no
 * extras. The bedtime intent puts the morning call info under one string key, so any reader must
 * use that exact key. titleItem passes its arguments, composer and change flags to
 * EditAlarmSectionCalls unchanged and returns its result.
 */
package app.util

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syrorel.shakeit.v8.feature.editalarm.main.AlarmTitleSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.EditAlarmSectionCalls
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeService
import com.syrorel.shakeit.v7.presentation.step.StepActivity

/**
 * Intents that the optimizer gathered under one name. A morning call's intent starts
 * BedtimeService with the alarm and its bedtime, which the service reads back from
 * "EXTRA_MORNING_CALL_INFO". The other opens the step screen (the after-alarm summary's step
 * card). The edit-alarm body calls its label section here too.
 */
object StepIntentFactory {
    @JvmStatic
    fun create(context: Context): Intent = Intent(context, StepActivity::class.java)

    /**
     * internal keeps this overload inside the module, while JvmStatic makes both create overloads
     * plain static methods for Java callers; the two differ only by the extra argument.
     */
    @JvmStatic
    internal fun create(context: Context, morningCallInfo: MorningCallInfo): Intent =
        Intent(context, BedtimeService::class.java).putExtra("EXTRA_MORNING_CALL_INFO", morningCallInfo)

    /** The edit-alarm label section, for the lowered body that passes the composer by hand. */
    @JvmStatic
    fun titleItem(
        state: AlarmTitleSuccessState,
        listener: EditAlarmUiActionListener,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) = EditAlarmSectionCalls.titleItem(state, listener, modifier, composer, changed)
}
