/*
 * Builds one of five scheduled WorkManager workers, chosen by the int id fixed at construction.
 * Each worker's dependencies are pulled from the application component at the moment create runs.
 * The component is read from the BindingProvider's component field on every call, and every worker
 * gets the coroutine scope from the same provider. The drink, sleep and step repositories read
 * here come from DoubleCheck providers, so these workers share those instances with every other
 * reader of the component.
 */
package com.syrorel.shakeit.frontend;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.syrorel.shakeit.v7.work.AlarmInitWorker;
import com.syrorel.shakeit.v7.work.DrinkReminderAlarmWorker;
import com.syrorel.shakeit.v7.work.RefreshInactiveCandidatesWorker;
import com.syrorel.shakeit.v7.work.SleepInitWorker;
import com.syrorel.shakeit.v7.work.StepCounterServiceOnWorker;

import kotlinx.coroutines.CoroutineScope;

public final class ScheduledWorkerFactory implements WorkerAssistedFactory {
    public final int id;
    public final BindingProvider appComponent;

    public ScheduledWorkerFactory(BindingProvider appComponent, int id) {
        this.id = id;
        this.appComponent = appComponent;
    }

    // The id chooses which worker this factory builds.
    @Override
    public final ListenableWorker create(Context context, WorkerParameters parameters) {
        // Ids 0 to 3 are matched explicitly, while 4 and any other value, including negatives,
        // build StepCounterServiceOnWorker.
        switch (this.id) {
            case 0:
                {
                    ApplicationComponent component;
                    return new AlarmInitWorker(context, parameters, (CoroutineScope) (component = appComponent.component).coroutineScope.get(),
                            new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeLambdaDispatcher((com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) component.alarmRuntime.get()));
                }
            case 1:
                {
                    ApplicationComponent component;
                    // Besides the drink repository and reminder scheduler that
                    // DrinkReminderAlarmInitWorker also gets, this worker receives a notifier from
                    // binding 33. It also receives a bitmap loader from binding 34.
                    return new DrinkReminderAlarmWorker(context, parameters, (CoroutineScope) (component = appComponent.component).coroutineScope.get(),
                            (repositories.DrinkRepository) component.drinkRepositoryProvider.get(), (alarm.AlarmScheduler) component.reminderScheduler.get(),
                            (notification.Notifier) component.appPreferences.get(),
                            (com.syrorel.shakeit.util.ResourceBitmapLoader) component.appUtils.get());
                }
            case 2:
                {
                    ApplicationComponent component;
                    // Wraps the alarm runtime in AlarmRuntimeStartUseCase, the same type the
                    // application receives as refreshInactiveCandidatesUseCase and
                    // alarmSetUseCase. Each worker gets its own new object.
                    return new RefreshInactiveCandidatesWorker(context, parameters, (CoroutineScope) (component = appComponent.component).coroutineScope.get(),
                            new com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeStartUseCase((com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl) component.alarmRuntime.get()));
                }
            case 3:
                {
                    ApplicationComponent component;
                    return new SleepInitWorker(context, parameters, (CoroutineScope) (component = appComponent.component).coroutineScope.get(),
                            (sleep.SleepLogRepository) component.sleepLogRepositoryProvider.get());
                }
            default:
                {
                    ApplicationComponent component;
                    return new StepCounterServiceOnWorker(context, parameters, (CoroutineScope) (component = appComponent.component).coroutineScope.get(),
                            (step.StepLogRepository) component.stepRepositoryProvider.get(),
                            (com.syrorel.shakeit.util.PermissionUtil) component.serviceStarter.get());
                }
        }
    }
}
