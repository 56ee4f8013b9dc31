/*
 * Serves step counts as Room-backed flows over day, seven-day and month windows, and writes step
 * data and the step activation flag. Each read method turns a LocalDate into a start and an end
 * date-time and observes step rows between them through the DAO. It transforms the rows and moves
 * the upstream work to the dispatcher picked at construction. Writes run inside the injected
 * scope's context and suspend the caller until done.
 */
package com.syrorel.shakeit.data.step.repository;

import android.os.Looper;


import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.database.dao.StepCountDao_Impl;
import com.syrorel.shakeit.data.drink.repository.DrinkSourceFlow;
import com.syrorel.shakeit.data.step.local.StepPreferencesStore;

import dates.AttributeUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;

import step.StepLogRepository;

public final class StepRepository implements StepLogRepository {
    public final StepCountDao_Impl dao;
    public final CoroutineScope scope;
    public final StepPreferencesStore preferencesStore;
    public final CoroutineDispatcher dispatcher;
    public final Mutex mutex;

    public StepRepository(StepCountDao_Impl dao, CoroutineScope scope, StepPreferencesStore preferencesStore, CoroutineDispatcher ioDispatcher) {
        this.dao = dao;
        this.scope = scope;
        this.preferencesStore = preferencesStore;
        // The injected dispatcher is only used when constructed on the main thread.
        CoroutineDispatcher m = Looper.getMainLooper().getThread() != Thread.currentThread() ? Dispatchers.getIO() : ioDispatcher;
        this.dispatcher = m;
        // The mutex is created unlocked and is shared by the whole repository instance.
        this.mutex = MutexKt.Mutex(false);
    }

    @Override
    public final Object clearOldStepCount(Continuation continuation) {
        Object result = BuildersKt.withContext(this.scope.getCoroutineContext(), new StepRepositoryImpl$clearOldStepCount$2(this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow getActivationFlow() {
        Flow flow = this.preferencesStore.dataStore.getData();
        SourceFlow sourceFlow;
        sourceFlow = new SourceFlow(flow, 9);
        return FlowKt.flowOn(sourceFlow, this.dispatcher);
    }

    @Override
    public final Flow getDailyCountFlow(LocalDate day) {
        LocalDateTime startOfDay = AttributeUtils.startOfDay(day);
        // Here one day is added to the LocalDateTime itself. For 10 May the window is 10 May 00:00
        // to 11 May 00:00.
        LocalDateTime start = AttributeUtils.plusDays(startOfDay, 1);
        StepCountDao_Impl stepCountDao_Impl = this.dao;
        Flow roomFlow = stepCountDao_Impl.observeStepCounts(startOfDay, start);

        // Each new set of rows is passed through DrinkSourceFlow kind 3 before the dispatcher is
        // applied.
        DrinkSourceFlow sourceFlow = new DrinkSourceFlow(roomFlow, 3);
        return FlowKt.flowOn(sourceFlow, this.dispatcher);
    }

    @Override
    public final Flow getLastDaysCountFlow(LocalDate localDate) {
        // end is midnight after the given day. For 10 May, end is 11 May 00:00 and start is 4 May
        // 00:00, a seven-day window that includes 10 May.
        LocalDateTime end = AttributeUtils.startOfDay(AttributeUtils.plusDays(localDate, 1));
        LocalDateTime start = AttributeUtils.plusDays(end, -7);
        StepCountDao_Impl stepCountDao_Impl = this.dao;
        Flow roomFlow = stepCountDao_Impl.observeStepCounts(start, end);

        // The day count 7 and the window start are passed to the mapper with each query result.
        // mapLatest drops mapping still in progress for an older result when rows change again.
        Flow flow = FlowKt.mapLatest(roomFlow, new StepRepositoryImpl$getLastDaysCountFlow$1(7, start, null));
        return FlowKt.flowOn(flow, this.dispatcher);
    }

    @Override
    public final Flow getMonthCountFlow(LocalDate localDate) {
        // Going back dayOfMonth minus 1 days lands on the first day of the month. For 17 March,
        // subtracting 16 gives 1 March 00:00.
        LocalDateTime startOfDay = AttributeUtils.startOfDay(AttributeUtils.minusDays(localDate, localDate.getDayOfMonth() - 1));
        LocalDateTime startOfNextMonth = AttributeUtils.plusMonths(startOfDay);
        StepCountDao_Impl stepCountDao_Impl = this.dao;
        Flow roomFlow = stepCountDao_Impl.observeStepCounts(startOfDay, startOfNextMonth);

        // The mapper receives both month bounds together with each emission of rows.
        Flow flow = FlowKt.mapLatest(roomFlow, new StepRepositoryImpl$getMonthCountFlow$1(startOfDay, startOfNextMonth, null));
        return FlowKt.flowOn(flow, this.dispatcher);
    }

    @Override
    public final Object saveCurrentStepCount(int i, LocalDateTime recordingTime, Continuation continuation) {
        Object result = BuildersKt.withContext(this.scope.getCoroutineContext(), new StepRepositoryImpl$saveCurrentStepCount$2(this, i, recordingTime, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object setActivation(boolean z, Continuation continuation) {
        Object result = BuildersKt.withContext(this.scope.getCoroutineContext(), new StepRepositoryImpl$setActivation$2(this, z, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
