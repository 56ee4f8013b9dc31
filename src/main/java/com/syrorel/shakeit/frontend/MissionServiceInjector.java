package com.syrorel.shakeit.frontend;

import com.syrorel.shakeit.v7.presentation.mission.MissionService;

import kotlinx.coroutines.CoroutineScope;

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
     * Every call assigns the service's injected fields: the alarm runtime use case, the sound player
     * (binding 60), the vibration controller and the application-wide coroutine scope. The decompiled
     * injector also filled helpers and use cases that the mission service, as built, does not hold.
     */
    public final void injectMissionService(MissionService service) {
        ApplicationComponent component = appComponent;
        service.alarmRuntimeUseCase = new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeUseCase(
                (com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) component.alarmRuntime.get());
        // The service's coroutine scope is the application-wide one from the component, not a
        // scope created per service.
        service.coroutineScope = (CoroutineScope) component.coroutineScope.get();
        // Binding 23 (the decompiler's "vibrationController" field) is the permission repository's
        // PermissionPreferences; the vibration controller is made from the application context.
        service.vibrationController = new vibration.VibrationController(component.context.a);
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
