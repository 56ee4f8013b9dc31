/*
 * Drives the app's main screen by publishing tab choice, alarm data, native ads, coin ticket
 * events and a queue of start-up dialogs as flows that the UI collects. At construction it checks
 * exact-alarm, full-screen-intent, version, notification and overlay state, then fills the dialog
 * queue in a fixed priority order. The UI reports each dialog answer through
 * performSetInitialDialogChecked, which removes that entry and may emit a one-shot action event.
 * Ad holders destroy the ad they replace, so the view model keeps ownership of each ad until it is
 * swapped out.
 */
package com.syrorel.shakeit.v7.presentation.main

import android.Manifest
import android.app.NotificationManager
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat
import com.syrorel.shakeit.v7.data.model.Tab
import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfigKey
import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfigRepository
import repository.AdRepository
import com.syrorel.shakeit.v7.data.repository.AlarmRepository
import com.syrorel.shakeit.v7.data.repository.CoinBalanceRepository
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository
import com.syrorel.shakeit.v7.data.repository.SettingRepository
import com.syrorel.shakeit.v7.data.repository.VersionRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import com.syrorel.shakeit.v7.util.PermissionChecker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ta.ExactAlarmChecker
import va.NotificationHelper

/**
 * The ad repository is taken untyped and used only through the cast below, while the coin
 * repository is used only in init, so neither is kept as a field.
 */
class MainViewModel(
    private val versionRepository: VersionRepository,
    private val settingsRepository: SettingRepository,
    private val alarmRepository: AlarmRepository,
    adRepository: AdRepository,
    private val notificationHelper: NotificationHelper,
    private val permissionRequester: PermissionChecker,
    private val exactAlarmChecker: ExactAlarmChecker,
    private val remoteConfig: RemoteConfigRepository,
    coinBalanceRepository: CoinBalanceRepository,
) : BaseViewModel() {

    // --- 1. Events ---
    private val _actionEvents = MutableSharedFlow<MainActionEvent>()
    /**
     * A plain shared flow with no replay, so an action emitted while nothing collects is not
     * delivered later.
     */
    val actionEventsFlow = _actionEvents.asSharedFlow()

    // --- 2. Initial Dialog Management Flow ---
    private val _initialDialogQueue = MutableStateFlow<List<InitialDialogType>>(emptyList())
    /**
     * Holds the pending start-up dialogs in priority order; it stays empty until the init
     * coroutine assigns the full list in one step.
     */
    val initialDialogQueueFlow = _initialDialogQueue.asStateFlow()

    /**
     * Alarm state and summary are read through this cast, so the injected object must also
     * implement PreferenceRepository or construction fails with a ClassCastException.
     */
    private val preferenceRepository = adRepository as PreferenceRepository

    // --- 3. Tab Management Flow ---
    private val _selectedTab = MutableStateFlow(Tab.Alarm) // Default tab
    /**
     * Tab selection survives configuration changes because it lives in the view model rather than
     * the screen.
     */
    val selectedTabFlow = _selectedTab.asStateFlow()

    // --- Feature Flag for Alarm Talk ---
    val isAlarmTalkEnabledFlow = flow {
        // Runs one fetch when the view model is created, so collectors see false until the remote
        // value arrives and never see a later change.
        emit(remoteConfig.fetchBoolean(RemoteConfigKey.SWITCH_ALARM_TALK))
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = false
    )

    // --- 4. Alarm Tab Flows ---
    val alarmStateFlow = preferenceRepository.observeAlarmState()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 1
        )

    /**
     * Null until the screen supplies an ad; setTopNativeAd replaces it and destroys the previous
     * one.
     */
    private val _topNativeAdFlow = MutableStateFlow<MainUiState?>(null)
    val topNativeAdFlow = _topNativeAdFlow.asStateFlow()

    /**
     * Like alarmStateFlow, sharing starts at once with replay 1, so a collector that joins late
     * still gets the latest summary.
     */
    val alarmSummaryFlow = preferenceRepository.observeAlarmSummary()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 1
        )

    private val _bottomNativeAdFlow = MutableStateFlow<MainUiState?>(null)
    val bottomNativeAdFlow = _bottomNativeAdFlow.asStateFlow()


    /**
     * The upstream emits nothing, so this flow holds the empty set for as long as the view model
     * lives.
     */
    val activeDialogTypesFlow = emptyFlow<Set<InitialDialogType>>().stateIn(
        scope = viewModelScope, // 1. 이 Flow를 유지할 생명주기 (ViewModel이 살아있는 동안)
        started = SharingStarted.WhileSubscribed(),
        initialValue = emptySet() // 2. 아직 아무런 값이 계산되지 않았을 때의 초기값
    )

    // --- 5. Coin Operation State ---
    private val _ticketTakenQuantityFlow = MutableSharedFlow<Int?>()
    /**
     * Without replay, a quantity emitted while no one collects is dropped; a null emission tells
     * the UI the value was cleared.
     */
    val ticketTakenQuantityFlow = _ticketTakenQuantityFlow.asSharedFlow()


    // --- 6. Fixed Ad Placeholder Type ---
    val adPlaceholderType: MainAdPlaceholderType

    /**
     * Field initialisers above run before this block, so every flow already exists when the dialog
     * check starts.
     */
    init {
        // Select one of the ad placeholder types at random when the ViewModel is created
        adPlaceholderType = MainAdPlaceholderType.values().random()

        // Version lookup and repository calls happen inside this coroutine, so the queue is filled
        // only after they finish.
        viewModelScope.launch {
            // Build potential dialog list
            val potentialDialogs = mutableListOf<InitialDialogType>()

            // 1. Alarm Permission
            if (!exactAlarmChecker.canScheduleExactAlarms()) {
                potentialDialogs.add(InitialDialogType.ExactAlarmPermission)
            }

            // 2. FullScreenIntent Permission
            if (!notificationHelper.canUseFullScreenIntent()) {
                potentialDialogs.add(InitialDialogType.FullScreenIntentPermission)
            }

            // 3. Force or Optional Update
            val currentVersionCode = PackageInfoCompat.getLongVersionCode(
                notificationHelper.context.packageManager
                    .getPackageInfo(notificationHelper.context.packageName, 0)
            )

            // A forced update excludes the optional one. With minimum 23000 and latest 23300, an
            // installed 23237 queues only OptionalUpdate.
            if (currentVersionCode < versionRepository.minimumVersion()) {
                potentialDialogs.add(InitialDialogType.ForceUpdate)
            } else if (currentVersionCode < versionRepository.latestVersion()) {
                potentialDialogs.add(InitialDialogType.OptionalUpdate)
            }

            // 4. Notification Permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is checked as well as the app-level switch, because the user can
                // mute the alarm channel while notifications stay on.
                if ("CHANNEL_ALARM_FIRE".isNotBlank()) {
                    // Ask again when notifications are off for the app or the alarm channel is muted
                    val channel = notificationHelper.notificationManager
                        .getNotificationChannel("CHANNEL_ALARM_FIRE")
                    val appCanShowNotifications = NotificationManagerCompat
                        .from(notificationHelper.context)
                        .areNotificationsEnabled()
                    // IMPORTANCE_NONE means the channel is blocked, and its notifications are not
                    // shown even though the app switch is on.
                    val channelIsNone = channel.importance == NotificationManager.IMPORTANCE_NONE

                    if (!appCanShowNotifications || channelIsNone) {
                        potentialDialogs.add(InitialDialogType.NotificationPermission)
                    }
                } else {
                    potentialDialogs.add(InitialDialogType.NotificationPermission)
                }
            } else if (!NotificationManagerCompat.from(notificationHelper.context).areNotificationsEnabled()) {
                // Before Android O there are no channels, so only the app-level switch is checked.
                potentialDialogs.add(InitialDialogType.NotificationPermission)
            }

            // 5. Overlay Permission
            val appCanDrawOverlays = Settings.canDrawOverlays(permissionRequester.activityContext)
            // When overlays are already allowed, the overlay check is skipped, and the queue ends
            // with ConsentForm right after whatever earlier checks added.
            if (appCanDrawOverlays) {
                potentialDialogs.add(InitialDialogType.ConsentForm)
                _initialDialogQueue.value = potentialDialogs
                return@launch
            }
            // Both paths end the queue with ConsentForm. For example, a device that lacks only the
            // exact-alarm grant and has no overlay flag set gets [ExactAlarmPermission,
            // OverlayPermission, ConsentForm].
            val isInitialOverlayChecked = settingsRepository.checkOverlayPermission()
            if (!isInitialOverlayChecked) {
                potentialDialogs.add(InitialDialogType.OverlayPermission)
            }


            // Consent
            potentialDialogs.add(InitialDialogType.ConsentForm)

            // 7. Set the final prioritized queue
            _initialDialogQueue.value = potentialDialogs
        }

        // Collect coin ticket taken events and forward to UI
        coinBalanceRepository.ticketTakenQuantityFlow
            .onEach { ticketTakenQuantity ->
                _ticketTakenQuantityFlow.emit(ticketTakenQuantity)
            }
            .launchIn(viewModelScope)
    }

    fun setSelectedTab(tab: Tab) {
        _selectedTab.value = tab
    }

    /**
     * The old ad is destroyed inside the update, before the new one becomes the value, so the
     * replaced ad is released as it is swapped out.
     */
    fun setTopNativeAd(nativeAd: MainUiState) {
        _topNativeAdFlow.update {
            val oldNativeAd = it
            oldNativeAd?.let { it.nativeAd?.destroy() }
            nativeAd
        }
    }

    /**
     * Mirrors setTopNativeAd for the bottom slot, which keeps its own ad and lifecycle.
     */
    fun setBottomNativeAd(nativeAd: MainUiState) {
        _bottomNativeAdFlow.update {
            val oldNativeAd = it
            oldNativeAd?.let { it.nativeAd?.destroy() }
            nativeAd
        }
    }

    /**
     * Emitting null needs a coroutine because emit suspends; callers use it to reset the quantity
     * once it has been shown.
     */
    fun clearTicketTakenQuantity() {
        viewModelScope.launch {
            _ticketTakenQuantityFlow.emit(null)
        }
    }

    /** Processes the user's decision on an initial sequential dialog. */
    fun performSetInitialDialogChecked(
        initialDialogType: InitialDialogType,
        positive: Boolean,
        activity: ComponentActivity,
    ) {
        // A negative answer still removes the dialog, so each dialog is asked once per queue fill;
        // only a positive answer produces a follow-up action.
        viewModelScope.launch {
            // Each branch removes its own entry from the queue.
            _initialDialogQueue.update { currentQueue ->
                val mutableQueue = currentQueue.toMutableList()

                // The when statement covers every InitialDialogType, so adding a type means adding
                // a branch here to remove it from the queue.
                when (initialDialogType) {
                    InitialDialogType.ExactAlarmPermission -> {
                        mutableQueue.remove(initialDialogType)
                        if (positive) {
                            _actionEvents.emit(MainActionEvent.OpenExactAlarmSettings)
                        }
                    }

                    InitialDialogType.FullScreenIntentPermission -> {
                        mutableQueue.remove(initialDialogType)
                        if (positive) {
                            _actionEvents.emit(MainActionEvent.OpenFullScreenIntentSettings)
                        }
                    }

                    InitialDialogType.OptionalUpdate -> {
                        mutableQueue.remove(initialDialogType)
                        if (positive) {
                            _actionEvents.emit(MainActionEvent.OpenAppStore)
                        }
                    }

                    InitialDialogType.ForceUpdate -> {
                        mutableQueue.remove(initialDialogType)
                        if (positive) {
                            _actionEvents.emit(MainActionEvent.OpenAppStore)
                        }
                    }

                    InitialDialogType.NotificationPermission -> {
                        mutableQueue.remove(initialDialogType)
                        if (positive) {
                            // From Android 13 posting notifications needs the runtime permission,
                            // so while they are off the system prompt is requested through the
                            // passed activity; otherwise the channel request event is emitted.
                            if (
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                !notificationHelper.notificationManager.areNotificationsEnabled()
                            ) {
                                permissionRequester.requestPermission(
                                    activity, Manifest.permission.POST_NOTIFICATIONS
                                )
                            } else {
                                _actionEvents.emit(
                                    NotificationChannelRequest()
                                )
                            }
                        }
                    }

                    InitialDialogType.ConsentForm -> {
                        // Recorded whatever the answer is, so declining the consent dialog still
                        // marks the initial dialogs as checked in the settings repository.
                        settingsRepository.markInitialDialogChecked()
                        mutableQueue.remove(initialDialogType)
                        if (positive) {
                            _actionEvents.emit(MainActionEvent.ShowConsentForm)
                        }
                    }

                    // No event follows for either answer; the entry is only dropped from the
                    // queue.
                    InitialDialogType.OverlayPermission -> {
                        mutableQueue.remove(initialDialogType)
                    }
                }
                // Returning the edited copy makes it the new queue value, and the UI sees the list
                // without the answered dialog.
                mutableQueue
            }
        }
    }
}
