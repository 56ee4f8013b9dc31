package com.syrorel.shakeit.v7.presentation.step;

import android.os.Build;

import androidx.datastore.core.l_2;

import repository.AdRepository;

import base.BaseViewModel;

import com.aallam.openai.client.internal.http.b_2;
import com.facebook.imagepipeline.cache.m_2;
import com.google.android.gms.ads.nativead.NativeAd;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;
import com.syrorel.shakeit.v7.data.repository.MissionRepository;
import com.syrorel.shakeit.util.PermissionUtil;

import datetime.LocalDateCompanion;

import dialog.ConfirmDialogState;

import steps.StepRepository;

import util.AttributeUtils;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.flow.C0;
import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.M_2;
import kotlinx.coroutines.flow.P0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.datetime.LocalDate;

/**
 * Step screen state: today's steps, step missions, activity-recognition permission, sensor use and
 * the native ad, all tied to getScope().
 */
public final class StepViewModel extends BaseViewModel
{
	public final StepRepository stepCounter;
	
	public final RewardRepositoryImpl rewardRepository;
	
	public final PermissionUtil timeUtil;
	
	/**
	 * 오늘 날짜
	 */
	public final X0_2 today;
	
	/**
	 * 오늘 걸음 수
	 */
	public final K0 todaySteps;
	
	/**
	 * 걸음 수 미션 갱신 트리거
	 */
	public final P0_2 stepCountTriggers;
	
	/**
	 * 걸음 수 미션 리스트
	 */
	public final K0 missionList;
	
	/**
	 * 권한이 부여되었는지
	 */
	public final J0_2 activityRecognitionGranted;
	
	/**
	 * 걸음 수 센서 사용 여부
	 */
	public final K0 stepCountEnabled;
	
	/**
	 * 네이티브 광고 단위 ID
	 */
	public final J0_2 rewardAdAvailable;
	
	/**
	 * 네이티브 광고 상태
	 */
	public final X0_2 nativeAdState;
	
	/**
	 * 네이티브 광고 상태
	 */
	public final K0 nativeAd;
	
	public final P0_2 stepOnRequests;
	
	public final J0_2 stepOnRequestsFlow;
	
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
		
		LocalDateCompanion companion = LocalDate.Companion;
		// today is fixed at construction and never written in this class. Both todaySteps and the
		// mission list follow that single date.
		X0_2 today = k_2.c(AttributeUtils.today());
		this.today = today;
		// With flatMapLatest, a new date value replaces the previous step source. The step count
		// starts at 0.
		K0 todaySteps = k_2.A(
				k_2.B(today, new StepViewModel$special$$inlined$flatMapLatest$1(null, this)),
                getScope(),
				R0_2.a(3),
                0
		);
		this.todaySteps = todaySteps;
		
		kotlinx.coroutines.flow.P0_2 _stepCountMissionTriggerFlow = k_2.b(0, 6, null);
		P0_2 stepCountTriggers = _stepCountMissionTriggerFlow;
		// A job on the ViewModel scope receives the trigger flow right after it is created, before
		// the mission list below uses it.
		G_2.B(
				getScope(),
				null,
				null,
				new StepViewModel$_stepCountMissionTriggerFlow$1$1(stepCountTriggers, null),
				3
		);
		this.stepCountTriggers = stepCountTriggers;

		// Missions are built from today and the triggers together, then loaded from
		// missionRepository through flatMapLatest. The list starts empty.
		K0 stepCountMissionListFlow = k_2.A(
                k_2.B(
                        new kotlinx.coroutines.flow.C0(
                                today,
                                this.stepCountTriggers,
                                new StepViewModel$stepCountMissionListFlow$1(null)
                        ),
                        new StepViewModel$special$$inlined$flatMapLatest$2(null, missionRepository, this)
                ),
                getScope(),
                R0_2.a(3),
                EmptyList.INSTANCE
        );
		this.missionList = stepCountMissionListFlow;
		// Before API 29 activity recognition is not a runtime permission, so a fixed true is used.
		// From 29 on, the live permission status is observed.
		kotlinx.coroutines.flow.i_2 activityRecognitionPermissionFlow = Build.VERSION.SDK_INT >= 29 ?
				new b_2(permissionRepository.observePermissionStatus("android.permission.ACTIVITY_RECOGNITION"), 17)
				:
				new l_2(Boolean.TRUE, 6);
		J0_2 activityRecognitionGranted = k_2.y(activityRecognitionPermissionFlow, getScope(), R0_2.a(3));
		this.activityRecognitionGranted = activityRecognitionGranted;

		// Sensor use is re-read whenever the permission result changes, and starts as false.
		kotlinx.coroutines.flow.K0 stepSensorEnabled = k_2.A(
				k_2.B(this.activityRecognitionGranted, new StepViewModel$special$$inlined$flatMapLatest$3(null, this)),
                getScope(),
				R0_2.a(3),
				Boolean.FALSE
		);
		this.stepCountEnabled = stepSensorEnabled;
		// Holds the step native ad unit ID from the ad repository, which must be an
		// AdRepositoryImpl for this cast.
		J0_2 statefulRewardAdUnitIdFlow = k_2.y(
                ((com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl)adRepository).getStepNativeAdUnitIdFlow(),
                getScope(),
				R0_2.a
		);
		this.rewardAdAvailable = statefulRewardAdUnitIdFlow;
		// Starts empty; in this class only replaceNativeAd writes it.
		X0_2 rewardAdState = k_2.c(null);
		this.nativeAdState = rewardAdState;
		K0 rewardAdFlow = new K0(rewardAdState);
		this.nativeAd = rewardAdFlow;
		// stepOnRequestsFlow is built on this same instance, so both refer to one request stream.
		P0_2 stepSensorEnableRequestEvents = k_2.b(0, 7, null);
		P0_2 stepOnRequests = stepSensorEnableRequestEvents;
		this.stepOnRequests = stepOnRequests;
		this.stepOnRequestsFlow = new J0_2(stepOnRequests);

		// Watches ticket quantity events on the ViewModel scope. inventorySource.b must be an
		// InventoryRepositoryImpl for this cast.
		k_2.v(
				new M_2(
						((com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl)inventorySource.b).ticketQuantityEventsFlow,
						new StepViewModel$1(this, null),
						1
				),
				getScope()
		);
	}
	@Override
	public final void onCleared()
	{
		// Passing null destroys any native ad still held, so it is released when the ViewModel is
		// cleared.
		replaceNativeAd(null);
	}
	
	/**
	 * 네이티브 광고 상태 변경
	 * (이전 상태값 있으면 제거)
	 */
	public final void replaceNativeAd(ConfirmDialogState state)
	{
		// Repeats read, destroy and swap until the swap call returns true. The old ad is destroyed
		// before the new state is stored.
		while (true)
		{
			X0_2 previous = nativeAdState;
			Object old = previous.getValue();
			ConfirmDialogState current = (ConfirmDialogState)old;
			if (current != null)
			{
                // Only the ad inside the previous state is destroyed; a state without an ad is
                // swapped out without any destroy call.
                NativeAd nativeAd = current.ad;
                if (nativeAd != null)
                    nativeAd.destroy();
			}
			if (previous.i(old, state))
				return;
		}
	}
}
