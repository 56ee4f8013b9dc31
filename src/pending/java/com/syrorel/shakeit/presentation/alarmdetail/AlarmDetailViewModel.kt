/*
 * Exposes an alarm being edited, plus display info for its ringtone, as LiveData. The alarm loads
 * lazily on first read of alarmLiveData. The update methods change that entity in place and
 * reassign it so observers fire, and because they set value directly they must run on the main
 * thread.
 */
package com.syrorel.shakeit.presentation.alarmdetail

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extra.common.util.GsonUtils
import app.shake.core.data.alarm.AlarmDataSource
import app.shake.core.data.model.ringtone.RingtoneInfo
import app.support.common.lifecycle.live.LiveDataUtils
import com.syrorel.shakeit.R
import com.syrorel.shakeit.backend.db.model.AlarmDismissType
import com.syrorel.shakeit.backend.db.model.AlarmEntity
import com.syrorel.shakeit.presentation.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AlarmDetailViewModel(
    private val repository: AlarmDataSource,
    private val context: Context,
    id: Int?
) : BaseViewModel() {
    /**
     * Nothing is queried until alarmLiveData is first read. With an id, results arrive on the main
     * thread. A found alarm is set, and completion sets a default AlarmEntity(). The empty error
     * callback leaves the LiveData without a value, so both update methods then return early.
     */
    private val _alarm = lazy {
        MutableLiveData<AlarmEntity>().apply {
            id?.also {
                repository.getAlarm(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        LiveDataUtils.setValue(this, it)
                    }, {
                    }, {
                        LiveDataUtils.setValue(this, AlarmEntity())
                    })
            } ?: run {
                LiveDataUtils.setValue(this, AlarmEntity())
            }
        }
    }
    val alarmLiveData: MutableLiveData<AlarmEntity>
        get() = _alarm.value

    private val ringtoneLiveData = MutableLiveData<RingtoneInfo>()
    val ringtoneInfoLiveData: LiveData<RingtoneInfo>
        get() = ringtoneLiveData

    private val ringtoneUri = MutableLiveData<Uri>()
    val ringtoneUriLiveData: LiveData<Uri>
        get() = ringtoneUri

    fun updateDismissType(type: AlarmDismissType) {
        // Returns without effect until the alarm has loaded, and also when the type is unchanged,
        // so observers see no no-op update.
        val alarmEntity = alarmLiveData.value ?: return
        if (alarmEntity.dismissType == type) return

        // apply changes the existing entity rather than a copy. Reassigning the same instance
        // still notifies observers, since setValue dispatches regardless of equality.
        val newAlarmEntity = alarmEntity.apply {
            dismissType = type
        }
        alarmLiveData.value = newAlarmEntity
    }

    fun updateRingtone(ringtoneCode: String) {
        // The four built-in codes get a label from string resources right away. For example,
        // "code_ringtone_default3" yields RingtoneInfo with label_default_ringtone3. Any other
        // code is looked up asynchronously.
        when (ringtoneCode) {
            "code_ringtone_default1" -> {
                LiveDataUtils.setValue(ringtoneLiveData, RingtoneInfo(
                    ringtoneCode,
                    context.getString(R.string.label_default_ringtone)
                ))
            }
            "code_ringtone_default2" -> {
                LiveDataUtils.setValue(ringtoneLiveData, RingtoneInfo(
                    ringtoneCode,
                    context.getString(R.string.label_default_ringtone2)
                ))
            }
            "code_ringtone_default3" -> {
                LiveDataUtils.setValue(ringtoneLiveData, RingtoneInfo(
                    ringtoneCode,
                    context.getString(R.string.label_default_ringtone3)
                ))
            }
            "code_ringtone_default4" -> {
                LiveDataUtils.setValue(ringtoneLiveData, RingtoneInfo(
                    ringtoneCode,
                    context.getString(R.string.label_default_ringtone4)
                ))
            }
            else -> {
                // Registered with the base class's disposables. Reading and conversion run on the
                // IO thread, and onErrorReturn turns an error from either into a fallback before
                // the result is posted on the main thread.
                addDisposable(
                    Single.fromCallable {
                        GsonUtils.readRingtone(ringtoneCode)
                    }.subscribeOn(Schedulers.io())
                        .map {
                            GsonUtils.toRingtoneInfo(it)
                        }
                        .onErrorReturn {
                            GsonUtils.defaultRingtoneInfo(it)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            LiveDataUtils.setValue(ringtoneLiveData, it)
                        }, {
                            LiveDataUtils.setValue(ringtoneLiveData, RingtoneInfo(
                                ringtoneCode,
                                context.getString(R.string.label_default_ringtone)
                            ))
                            it.printStackTrace()
                        })
                )
            }
        }

        // The entity changes right away, without waiting for the lookup above, and only when the
        // code differs.
        val alarmEntity = alarmLiveData.value ?: return
        if (alarmEntity.ringTone == ringtoneCode) return

        val newAlarmEntity = alarmEntity.apply {
            ringTone = ringtoneCode
        }
        alarmLiveData.value = newAlarmEntity
    }

}
