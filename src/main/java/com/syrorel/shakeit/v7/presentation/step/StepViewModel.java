/*
 * Builds the step screen's state from repositories: today's step count, the step mission list, the
 * activity recognition permission, whether step counting is active, the native ad unit and the
 * current native ad. Flows derived from today switch with transformLatest, so a new date cancels
 * collection for the old one. Ticket quantity events are forwarded, for the view model's whole
 * lifetime, into a request stream that the screen collects. The native ad held in state is
 * destroyed whenever it is replaced and when the view model is cleared.
 */
package com.syrorel.shakeit.v7.presentation.step;

import android.os.Build;

import repository.AdRepository;

import base.BaseViewModel;

import com.aallam.openai.client.internal.http.MappedFlow;
import com.facebook.imagepipeline.cache.m_2;
import com.google.android.gms.ads.nativead.NativeAd;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;
import com.syrorel.shakeit.v7.data.repository.MissionRepository;
import com.syrorel.shakeit.util.PermissionUtil;

import com.syrorel.shakeit.v7.presentation.main.NativeAdState;

import com.syrorel.shakeit.data.step.repository.StepRepository;

import util.AttributeUtils;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.datetime.LocalDate;

public final class StepViewModel extends BaseViewModel
{
	public final StepRepository stepCounter;
	
	public final RewardRepositoryImpl rewardRepository;
	
	public final PermissionUtil timeUtil;
	
	/**
	 * 오늘 날짜
	 */
	public final MutableStateFlow today;
	
	/**
	 * 오늘 걸음 수
	 */
	public final StateFlow todaySteps;
	
	/**
	 * 걸음 수 미션 갱신 트리거
	 */
	public final MutableSharedFlow stepCountTriggers;
	
	/**
	 * 걸음 수 미션 리스트
	 */
	public final StateFlow missionList;
	
	/**
	 * 권한이 부여되었는지
	 */
	public final SharedFlow activityRecognitionGranted;
	
	/**
	 * 걸음 수 센서 사용 여부
	 */
	public final StateFlow stepCountEnabled;
	
	/**
	 * 네이티브 광고 단위 ID
	 */
	public final SharedFlow rewardAdAvailable;
	
	/**
	 * 네이티브 광고 상태
	 */
	public final MutableStateFlow nativeAdState;
	
	/**
	 * 네이티브 광고 상태
	 */
	public final StateFlow nativeAd;
	
	public final MutableSharedFlow stepOnRequests;
	
	public final SharedFlow stepOnRequestsFlow;
	
	public StepViewModel(
            StepRepository stepCounter, RewardRepositoryImpl rewardRepository, MissionRepository missionRepository,
            AdRepository adRepository, PermissionUtil timeUtil, PermissionRepositoryImpl permissionRepository,
            m_2 inventorySource
	)
	{
		super();
		
		this.stepCounter = stepCounter;
		this.rewardRepository = rewardRepository;
		
		this.timeUtil = timeUtil;
		
		LocalDate.Companion companion = LocalDate.Companion;
		MutableStateFlow today = StateFlowKt.MutableStateFlow(AttributeUtils.today());
		this.today = today;
		// Each date emitted by today restarts collection of that day's count; collectors see 0
		// until the repository emits.
		StateFlow todaySteps = FlowKt.stateIn(
				FlowKt.transformLatest(today, (collector, date, continuation) -> FlowKt.emitAll((FlowCollector) collector, stepCounter.getDailyCountFlow((LocalDate) date), continuation)),
                getScope(),
				SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                Integer.valueOf(0)
		);
		this.todaySteps = todaySteps;
		
		// A replay of one lets the seed trigger emitted below reach combine even if the mission
		// flow starts later. This matters because combine produces nothing until both of its
		// sources have emitted.
		MutableSharedFlow _stepCountMissionTriggerFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
		MutableSharedFlow stepCountTriggers = _stepCountMissionTriggerFlow;
		// Seeds the trigger so the mission list loads once without an explicit refresh; later
		// emits on stepCountTriggers force a reload for the same date.
		BuildersKt.launch(
				getScope(),
				EmptyCoroutineContext.INSTANCE,
				CoroutineStart.DEFAULT,
				(scope, continuation) -> stepCountTriggers.emit(Unit.INSTANCE, continuation)
		);
		this.stepCountTriggers = stepCountTriggers;

		// The combined value is just Unit, since the pair only marks when to reload; flatMapLatest
		// drops the previous mission load when a new date or trigger arrives.
		StateFlow stepCountMissionListFlow = FlowKt.stateIn(
                FlowKt.transformLatest(
                        FlowKt.combine(
                                today,
                                this.stepCountTriggers,
                                (date, trigger, continuation) -> Unit.INSTANCE
                        ),
                        new StepViewModel$special$$inlined$flatMapLatest$2(null, missionRepository, this)
                ),
                getScope(),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                EmptyList.INSTANCE
        );
		this.missionList = stepCountMissionListFlow;
		// Activity recognition is a runtime permission only from API 29, so on older releases it
		// counts as granted.
		Flow activityRecognitionPermissionFlow = Build.VERSION.SDK_INT >= 29 ?
				new MappedFlow(permissionRepository.getPermissionStatusStream("android.permission.ACTIVITY_RECOGNITION"), 9)
				:
				FlowKt.flowOf(Boolean.TRUE);
		// A replay of one gives late collectors the last known permission status.
		SharedFlow activityRecognitionGranted = FlowKt.shareIn(activityRecognitionPermissionFlow, getScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 1);
		this.activityRecognitionGranted = activityRecognitionGranted;

		// Without the permission the sensor reads false whatever the repository says. With it, the
		// repository's activation flow is followed, and each status change switches between the
		// two.
		StateFlow stepSensorEnabled = FlowKt.stateIn(
				FlowKt.transformLatest(this.activityRecognitionGranted, (collector, granted, continuation) -> FlowKt.emitAll((FlowCollector) collector, (Boolean) granted ? stepCounter.getActivationFlow() : FlowKt.flowOf(Boolean.FALSE), continuation)),
                getScope(),
				SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
				Boolean.FALSE
		);
		this.stepCountEnabled = stepSensorEnabled;
		// Starts collecting eagerly at construction and keeps the latest ad unit ID for any later
		// collector.
		SharedFlow statefulRewardAdUnitIdFlow = FlowKt.shareIn(
                ((com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl)adRepository).getStepNativeAdUnitIdFlow(),
                getScope(),
				SharingStarted.Companion.getEagerly(),
				1
		);
		this.rewardAdAvailable = statefulRewardAdUnitIdFlow;
		MutableStateFlow rewardAdState = StateFlowKt.MutableStateFlow(null);
		this.nativeAdState = rewardAdState;
		StateFlow rewardAdFlow = FlowKt.asStateFlow(rewardAdState);
		this.nativeAd = rewardAdFlow;
		// No buffer and no replay: ticket events reach the screen only while it collects, and emit
		// waits until every collector has taken the event.
		MutableSharedFlow stepSensorEnableRequestEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
		MutableSharedFlow stepOnRequests = stepSensorEnableRequestEvents;
		this.stepOnRequests = stepOnRequests;
		this.stepOnRequestsFlow = FlowKt.asSharedFlow(stepOnRequests);

		// Runs for the whole view model scope whether or not anyone subscribes; because the target
		// has no buffer, this pipeline suspends on each event until collectors take it.
		FlowKt.launchIn(
				FlowKt.onEach(
						((com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl)inventorySource.b).getTicketQuantityEventsFlow(),
						(quantity, continuation) -> stepOnRequests.emit(quantity, continuation)
				),
				getScope()
		);
	}
	@Override
	public final void onCleared()
	{
		// Passing null destroys any held native ad and empties the state.
		replaceNativeAd(null);
	}
	
	/**
	 * 네이티브 광고 상태 변경
	 * (이전 상태값 있으면 제거)
	 */
	public final void replaceNativeAd(NativeAdState state)
	{
		// Compare-and-set loop: if another thread changes the state between the read and the swap,
		// the loop rereads and destroys whichever ad is then current before retrying.
		while (true)
		{
			MutableStateFlow previous = nativeAdState;
			Object old = previous.getValue();
			NativeAdState current = (NativeAdState)old;
			if (current != null)
			{
                NativeAd nativeAd = current.nativeAd;
                if (nativeAd != null)
                    nativeAd.destroy();
			}
			if (previous.compareAndSet(old, state))
				return;
		}
	}
}
