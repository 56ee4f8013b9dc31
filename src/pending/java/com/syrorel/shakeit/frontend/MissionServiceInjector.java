package com.syrorel.shakeit.frontend;

import android.content.Context;

import com.syrorel.shakeit.v7.presentation.mission.MissionService;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import dagger.internal.Preconditions;

/**
 * Members injector for the mission service. It only reads providers from the application component
 * it was given.
 */
public final class MissionServiceInjector implements com.syrorel.shakeit.v7.presentation.bedtime.BedtimeServiceInjector,
        com.syrorel.shakeit.v7.presentation.mission.MissionServiceMembersInjector,
        com.syrorel.shakeit.v7.presentation.step.StepServiceInjector, com.syrorel.shakeit.v7.presentation.mission.MissionServiceComponent, dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
    public final ApplicationComponent appComponent;

    public MissionServiceInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Every call assigns all the service fields shown here. Use-case and task objects are
     * constructed fresh each time, while other fields come straight from component providers.
     */
    public final void injectMissionService(MissionService service) {
        ApplicationComponent component = appComponent;
        service.serviceStarter = (com.syrorel.shakeit.util.PermissionUtil) component.serviceStarter.get();
        // The second constructor argument, 22, is passed through unchanged and is different from
        // the 25 given to AlarmRuntimeTask below.
        service.alarmRepositoryTask = new com.facebook.imagepipeline.cache.m_2(
                (com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl) component.alarmRepository.get(), 22);
        // PromotionStateProvider is built here from the alarm repository, whereas MapKeyComponent
        // builds it from the remote config repository.
        service.promotionStateProvider = new usecase.PromotionStateProvider(
                (com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl) component.alarmRepository.get());
        service.missionAlarmUseCase = new com.syrorel.shakeit.domain.alarm.usecase.MissionAlarmUseCase(
                (com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl) component.alarmRepository.get());
        service.alarmRuntimeTask = new alarmtask.AlarmRuntimeTask(
                (com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) component.alarmRuntime.get(), 25);
        service.alarmRuntimeUseCase = new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeUseCase(
                (com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) component.alarmRuntime.get());
        service.missionConfig = (resource.ResourceHolder) component.deviceSettings.get();
        service.preferenceRepository = (com.syrorel.shakeit.v7.data.repository.PreferenceRepository) component.preferenceRepository.get();
        service.userDataRepository = (com.syrorel.shakeit.v7.data.repository.BedtimeRepository) component.userDataRepository.get();
        service.rewardRepository = (com.syrorel.shakeit.data.reward.repository.RewardRepository) component.rewardRepositoryImplProvider.get();
        com.syrorel.shakeit.util.ResourceUriBuilder preferenceStore = (com.syrorel.shakeit.util.ResourceUriBuilder) component.preferenceStore.get();
        Context context;
        // The context is captured in this first constructor call so the second helper below can
        // reuse it.
        service.primaryMissionHelper = new helper.MissionHelper(context = component.context.a,
                (notification.Notifier) component.appPreferences.get(),
                (com.syrorel.shakeit.util.ResourceBitmapLoader) component.appUtils.get());
        // The primary and secondary helpers are two separate MissionHelper instances built from
        // the same context and providers, so they do not share state.
        service.secondaryMissionHelper = new helper.MissionHelper(context, (notification.Notifier) component.appPreferences.get(),
                (com.syrorel.shakeit.util.ResourceBitmapLoader) component.appUtils.get());
        service.analyticsClient = (com.syrorel.shakeit.analytics.ShakeItAnalyticsClient) component.analyticsClientProvider.get();
        service.powerHelper = (com.syrorel.shakeit.v7.system.power.PowerMonitor) component.powerHelper.get();
        service.appUtils = (com.syrorel.shakeit.util.ResourceBitmapLoader) component.appUtils.get();
        com.syrorel.shakeit.core.consent.ConsentDependent consentDependent = (com.syrorel.shakeit.core.consent.ConsentDependent) component.consentManager.get();
        // The service's coroutine scope is the application-wide one from the component, not a
        // scope created per service.
        service.coroutineScope = (CoroutineScope) component.coroutineScope.get();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(Dispatchers.getMain().getImmediate());
        alarm.AlarmScheduler reminderScheduler = (alarm.AlarmScheduler) component.reminderScheduler.get();
        service.appPreferences = (notification.Notifier) component.appPreferences.get();
        service.vibrationController = (vibration.VibrationController) component.vibrationController.get();
        service.soundPlayer = (com.syrorel.shakeit.v7.media.SoundPlayer) component.soundPlayer.get();
    }

    /**
     * The step-counting service gets the step repository (binding 51) and the notifier that posts
     * its ongoing notification (binding 33).
     */
    public final void injectStepCounterService(com.syrorel.shakeit.v7.presentation.step.StepCounterService service) {
        service.stepRepository = (step.StepLogRepository) appComponent.stepRepositoryProvider.get();
        service.notificationPoster = (notification.Notifier) appComponent.appPreferences.get();
    }
}
