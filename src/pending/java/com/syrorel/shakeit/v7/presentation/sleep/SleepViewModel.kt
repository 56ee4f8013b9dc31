/*
 * Exposes the sleep screen's state as flows built from repositories, and lets the UI turn sleep
 * tracking on or off. The selected date drives the sleep data, and the current date drives the
 * history. The activity recognition permission gates the sleep-on flag both when it is read and
 * when it is set.
 */
package com.syrorel.shakeit.v7.presentation.sleep

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import repository.AdRepository
import com.syrorel.shakeit.v7.data.repository.AlarmRepository
import com.syrorel.shakeit.v7.data.repository.PermissionSource
import com.syrorel.shakeit.v7.data.repository.SleepRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import com.syrorel.shakeit.v7.util.PermissionChecker
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.n2_2
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SleepViewModel(
  private val sleepRepository: SleepRepository,
  private val permissionRequester: PermissionChecker,
  permissionSource: PermissionSource,
  alarmRepository: AlarmRepository,
  adRepository: AdRepository,
) : BaseViewModel() {
  private val dateState = MutableStateFlow(LocalDate.now())
  private val dateFlow = dateState.asStateFlow()

  /**
   * The selected date starts out equal to the date held in dateState, so both flows begin at the
   * date the view model was created.
   */
  private val selectedDateState = MutableStateFlow(dateState.value)
  private val selectedDateFlow = selectedDateState.asStateFlow()

  val sleepData = selectedDateFlow
    .flatMapLatest { sleepRepository.observeSleepData(it) }
    .stateIn(viewModelScope, n2_2.a(), null)

  /**
   * Replay of one gives later collectors, such as first() in performSetSleepOn, the last known
   * grant.
   */
  private val activityRecognitionPermission =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // A null permission value counts as not granted, because only an exact true maps to true.
      permissionSource.observePermission(Manifest.permission.ACTIVITY_RECOGNITION).map { it == true }
    } else {
      // Before Android Q (API 29), activity recognition has no runtime grant, so the flow emits
      // true.
      flowOf(true)
    }.shareIn(viewModelScope, n2_2.a(), 1)

  /**
   * While the permission is missing, sleep-on reads as false, and flatMapLatest drops the
   * repository flow whenever the grant changes.
   */
  val activityAllowed = activityRecognitionPermission
    .flatMapLatest { if (it) sleepRepository.observeSleepOn() else flowOf(false) }
    .stateIn(viewModelScope, n2_2.a(), false)

  val sleepHistory = dateFlow
    .flatMapLatest { sleepRepository.observeSleepHistory(it) }
    .stateIn(viewModelScope, n2_2.a(), null)

  val settingsFlow = alarmRepository.observeSettings()
    .stateIn(viewModelScope, n2_2.a(), null)

  private val preferenceFlow = adRepository.observePreferences()
    .stateIn(viewModelScope, n2_2.a(), null)

  // Turning sleep on asks for activity recognition first when it is not yet granted.
  fun performSetSleepOn(on: Boolean, activity: ComponentActivity) {
    viewModelScope.launch {
      // For example, on=true on Q or later with the permission denied stores whatever the request
      // returns, while on=false skips every check and stores false.
      val allowSleep =
        if (on && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          if (activityRecognitionPermission.first()) true
          else permissionRequester.requestPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION)
        } else on
      sleepRepository.setSleepOn(allowSleep)
    }
  }

}
