/*
 * Handles the platform's set-alarm intent by turning its hour, minute, day, ringtone, message and
 * vibrate extras into an AlarmDraft with the Shake mission. It saves that draft through
 * SaveAlarmUseCase and shows a toast with the time left until the alarm rings. A wrong action or
 * invalid extras end the activity without saving. onCreate must run initOnCreate first, because
 * that is where the superclass onCreate runs and savedStateHelper is set. The lazily built
 * component manager is shared with generatedComponent, and the injected saveAlarmUseCase is only
 * read inside the launched coroutine.
 */
package com.syrorel.shakeit.openprotocol

import alarm.request.AlarmDraft
import android.os.Bundle
import android.provider.AlarmClock
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.ActivityComponentHolder
import com.android.billingclient.api.SavedStateHandleHolder
import com.taltevia.chat.ActivityInjector
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.usecase.SaveAlarmUseCase
import dagger.hilt.internal.GeneratedComponentManager as ValueProducer
import androidx.appcompat.app.AppCompatActivity as j
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import ads.AdropSdkHolder
import viewmodel.ViewModelFactories

class OpenIntentActivity : j(), ValueProducer<Any> {
    @Inject
    lateinit var saveAlarmUseCase: SaveAlarmUseCase
    @JvmField
    var savedStateHelper: SavedStateHandleHolder? = null
    @JvmField
    val componentManagerLock = Object()
    @JvmField
    var injected = false
    @Volatile
    @JvmField
    var componentManager: ActivityComponentHolder? = null
    init { addOnContextAvailableListener(ActivityInjector(this, 1)) }
    /**
     * Builds the component manager on first use; the !! throws if its generatedComponent returns
     * null.
     */
    override fun generatedComponent(): Any = getComponentManager().generatedComponent()!!
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        ViewModelFactories.forActivity(
            this,
            super.defaultViewModelProviderFactory,
        )

    fun getComponentManager(): ActivityComponentHolder {
        if (componentManager == null) {
            synchronized(lock = componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentHolder(activity = this) }
            }
        }
        return checkNotNull(value = componentManager) }

    fun initOnCreate(savedInstanceState: Bundle?) {
        // The superclass onCreate runs here, so this must come before any use of the intent or
        // lifecycleScope.
        super.onCreate(savedInstanceState)
        val getComponentManager = getComponentManager()
        val savedStateRegistry = getComponentManager.createViewModelComponent()
        savedStateHelper = savedStateRegistry
        if (savedStateRegistry.a()) savedStateRegistry.b(defaultViewModelCreationExtras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState = savedInstanceState)
        // A null intent also fails this test and finishes the activity without saving.
        if (intent?.action != AlarmClock.ACTION_SET_ALARM) {
            finish()
            return }
        val alarmDraft = intent.run {
            // The -1 defaults make a missing hour or minute fail the range check, so the whole
            // draft becomes null.
            val hour = getIntExtra(AlarmClock.EXTRA_HOUR, -1)
            val min = getIntExtra(AlarmClock.EXTRA_MINUTES, -1)
            if (hour !in 0..23 || min !in 0..59) null else {
                val days = getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS)
                // Duplicates are merged first, and more than seven distinct values give null.
                // Values outside the Calendar day constants are dropped rather than rejecting the
                // request, so [2, 2, 9] becomes {Monday}. Only an empty result gives null.
                val convertedDays = days
                    ?.toSet()
                    ?.takeIf { it.size <= 7 }
                    ?.mapNotNull {
                        when (it) {
                            Calendar.SUNDAY -> DayOfWeek.Sunday
                            Calendar.MONDAY -> DayOfWeek.Monday
                            Calendar.TUESDAY -> DayOfWeek.Tuesday
                            Calendar.WEDNESDAY -> DayOfWeek.Wednesday
                            Calendar.THURSDAY -> DayOfWeek.Thursday
                            Calendar.FRIDAY -> DayOfWeek.Friday
                            Calendar.SATURDAY -> DayOfWeek.Saturday
                            else -> null } }
                    ?.toSet()
                    ?.takeIf { it.isNotEmpty() }
                // No days given means every day; invalid days reject the request.
                val daysOfWeek =
                    if (days == null) DayOfWeek.entries.toSet()
                    else convertedDays
                // A null draft falls through to the elvis run below, which finishes the activity.
                if (daysOfWeek == null) null
                else getStringExtra(AlarmClock.EXTRA_RINGTONE).let {
                    val isSilentRingtone = (AlarmClock.VALUE_RINGTONE_SILENT == it)
                    // A silent request keeps the default code but turns the tone off. A missing
                    // extra uses the default code with the tone on, and any other string is used
                    // as given.
                    val ringtoneCode =
                        if (isSilentRingtone) "code_ringtone_default1" else (it ?: "code_ringtone_default1")
                    AlarmDraft(null,
                        hour = hour,
                        min = min,
                        dayOfWeek = daysOfWeek,
                        title = getStringExtra(AlarmClock.EXTRA_MESSAGE),
                        mission = Mission.Shake,
                        level = 3,
                        true,
                        alarmToneOn = (isSilentRingtone == false),
                        vibrationOn = getBooleanExtra(AlarmClock.EXTRA_VIBRATE, true),
                        alarmToneUri = ringtoneCode,
                        100,
                        true,
                        false,
                        null) } } } ?: run {
            finish()
            return
        }
        lifecycleScope.launch {
            val timeMillis = saveAlarmUseCase(alarmDraft)
            // A null result means nothing was saved, so the activity closes without a toast.
            if (timeMillis == null) finish()
            else {
                if (intent.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, false) == false) {
                    startActivity(AdropSdkHolder.createDeepLinkIntent(this@OpenIntentActivity, "shakeit://tab/alarm", false, false))
                }
                Toast.makeText(this@OpenIntentActivity, run {
                    val diffMillis = timeMillis - System.currentTimeMillis()
                    val textFormatList = resources.getStringArray(R.array.intent_alarm_saved)
                    // An alarm less than a minute away uses template 0. Past this branch, rounding
                    // makes totalMin at least 1, so formatIndex is never 0 and the array needs
                    // eight entries.
                    if (diffMillis < 60000) textFormatList[0] else {
                        // Round up to the next whole minute.
                        val todMillis =
                            (diffMillis + (if (diffMillis % 60000 == 0L) 0L else (60000 - (diffMillis % 60000)))).toInt()
                        // For example, diffMillis 3,725,000 rounds up to 3,780,000, which gives
                        // totalMin 63 and totalHours 1, so day 0, hour 1 and min 3, and
                        // formatIndex 2 | 4 = 6. An exact 120,000 adds nothing, which gives min 2
                        // and index 4.
                        val totalMin = todMillis / 60000
                        val totalHours = todMillis / 3600000
                        val day = totalHours / 24
                        val hour = totalHours % 24
                        val min = totalMin % 60
                        // All three plural strings are built and passed to format even when their
                        // count is zero.
                        val dayText = resources.getQuantityString(R.plurals.intent_alarm_day, day, day)
                        val hourText = resources.getQuantityString(R.plurals.intent_alarm_hour, hour, hour)
                        val minText = resources.getQuantityString(R.plurals.intent_alarm_min, min, min)
                        // Bit 0: days, bit 1: hours, bit 2: minutes select the message template.
                        val formatIndex =
                            (if (day > 0) 1 else 0) or (if (hour > 0) 2 else 0) or (if (min > 0) 4 else 0)
                        textFormatList[formatIndex].format(dayText, hourText, minText) } },
                    Toast.LENGTH_LONG,
                ).show()
                // The activity finishes after the toast on every successful save, whether or not
                // the deep link was started.
                finish() } } }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHelper?.b = null }
}
