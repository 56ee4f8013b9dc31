/*
 * Builds one of three alarm-related WorkManager workers, chosen by the int id fixed at
 * construction. Each worker's dependencies are pulled from the application component at the moment
 * create runs. The BindingProvider passed in is used only for its component field, and that field
 * is read again on every create call, so the factory keeps no worker state of its own. Every
 * worker gets the shared coroutine scope plus its own mix of runtime wrappers, repositories and
 * schedulers.
 */
package com.syrorel.shakeit.frontend;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.syrorel.shakeit.v7.work.AlarmCorrectionWorker;
import com.syrorel.shakeit.v7.work.AppStartAlarmSetWorker;
import com.syrorel.shakeit.v7.work.DrinkReminderAlarmInitWorker;

import kotlinx.coroutines.CoroutineScope;

public final class AlarmWorkerFactory implements WorkerAssistedFactory {
    public final int id;
    public final BindingProvider appComponent;

    public AlarmWorkerFactory(BindingProvider appComponent, int id) {
        this.id = id;
        this.appComponent = appComponent;
    }

    // The id chooses which worker this factory builds.
    @Override
    public final ListenableWorker create(Context context, WorkerParameters parameters) {
        // Only 0 and 1 are matched, so any other id, including a negative one, falls to the
        // default branch and builds DrinkReminderAlarmInitWorker.
        switch (this.id) {
            case 0:
                {
                    ApplicationComponent component;
                    // The component is assigned inside the first argument so the later arguments
                    // can reuse it. Each worker gets a new AlarmRuntimeLambdaDispatcher that wraps
                    // whatever alarmRuntime.get() returns.
                    return new AlarmCorrectionWorker(context, parameters, (CoroutineScope) (component = appComponent.component).coroutineScope.get(),
                            new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeLambdaDispatcher((com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) component.alarmRuntime.get()));
                }
            case 1:
                {
                    ApplicationComponent component;
                    return new AppStartAlarmSetWorker(context, parameters, (CoroutineScope) (component = appComponent.component).coroutineScope.get(),
                            new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeLambdaDispatcher((com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) component.alarmRuntime.get()),
                            new com.facebook.imagepipeline.cache.l_2(),
                            (com.syrorel.shakeit.v7.system.power.PowerMonitor) component.powerHelper.get(),
                            (permission.PermissionChecker) component.appStartHelper.get());
                }
            default:
                {
                    ApplicationComponent component;
                    return new DrinkReminderAlarmInitWorker(context, parameters, (CoroutineScope) (component = appComponent.component).coroutineScope.get(),
                            (repositories.DrinkRepository) component.drinkRepositoryProvider.get(), (alarm.AlarmScheduler) component.reminderScheduler.get());
                }
        }
    }
}
