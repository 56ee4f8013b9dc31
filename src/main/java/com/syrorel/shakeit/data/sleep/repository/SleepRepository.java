/*
 * Serves sleep data as flows and writes sleep segments and the sleep activation flag. Each read
 * method derives a start and an end date-time from a LocalDate. It turns a DAO query into a Room
 * flow that re-emits when sleep_segments changes, transforms the results, and moves the upstream
 * work onto the dispatcher picked at construction. Writes run in the injected scope's coroutine
 * context and suspend the caller until they complete.
 */
package com.syrorel.shakeit.data.sleep.repository;

import android.os.Looper;

import androidx.room.coroutines.FlowUtil;

import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.database.dao.HealthRecordQuery;
import com.syrorel.shakeit.data.database.dao.StepCountDao;
import com.syrorel.shakeit.data.drink.repository.DrinkSourceFlow;
import com.syrorel.shakeit.data.sleep.local.SleepActivationStore;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase;

import dates.AttributeUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;

import sleep.SleepLogRepository;

public final class SleepRepository implements SleepLogRepository {
    public final StepCountDao dao;
    public final CoroutineScope scope;
    public final SleepActivationStore activationStore;
    public final AlarmUpdateUseCase alarmUseCase;
    public final CoroutineDispatcher dispatcher;

    /**
     * The dispatcher is fixed once here from the thread that constructs the repository. Every flow
     * this instance returns uses it.
     */
    public SleepRepository(StepCountDao dao, CoroutineScope scope, SleepActivationStore activationStore, AlarmUpdateUseCase alarmUseCase, CoroutineDispatcher ioDispatcher) {
        this.dao = dao;
        this.scope = scope;
        this.activationStore = activationStore;
        this.alarmUseCase = alarmUseCase;
        // The injected dispatcher is only used when constructed on the main thread.
        CoroutineDispatcher m = Looper.getMainLooper().getThread() != Thread.currentThread() ? Dispatchers.getIO() : ioDispatcher;
        this.dispatcher = m;
    }

    /**
     * Each change to the sleep preferences passes through SourceFlow kind 8. flowOn moves only the
     * upstream DataStore reads to the dispatcher, so collectors keep their own context.
     */
    public final Flow getActivationFlow() {
        Flow flow = this.activationStore.dataStore.getData();
        SourceFlow sourceFlow;
        sourceFlow = new SourceFlow(flow, 8);
        return FlowKt.flowOn(sourceFlow, this.dispatcher);
    }

    public final Flow getMonthAverageSleepDurationFlow(LocalDate localDate) {
        // Subtracting dayOfMonth minus 1 days reaches the first day of the month. For 17 March, 16
        // days back gives 1 March, and startOfDay turns that into midnight.
        LocalDateTime startOfDay = AttributeUtils.startOfDay(AttributeUtils.minusDays(localDate, localDate.getDayOfMonth() - 1));
        // The result of plusMonths is passed to the query as the second bound, after the month's
        // first midnight.
        LocalDateTime start = AttributeUtils.plusMonths(startOfDay);
        StepCountDao stepCountDao = this.dao;
        // The false argument tells Room not to run the query in a transaction. Listing
        // sleep_segments makes the flow run the query again after each write to that table.
        Flow roomFlow = FlowUtil.createFlow(stepCountDao.__db, false, new String[]{"sleep_segments"}, new HealthRecordQuery(stepCountDao, startOfDay, start, 1));

        // mapLatest cancels averaging still in progress for an older result when a newer result
        // arrives, so only the latest snapshot produces a value.
        Flow flow = FlowKt.mapLatest(roomFlow, new SleepRepositoryImpl$getMonthAverageSleepDurationFlow$1(null));
        return FlowKt.flowOn(flow, this.dispatcher);
    }

    public final Flow getDaySleepFlow(LocalDate localDate) {
        LocalDateTime startOfDay = AttributeUtils.startOfDay(localDate);
        // The end bound is midnight of the following day. For 10 May the window is 10 May 00:00 to
        // 11 May 00:00.
        LocalDateTime start = AttributeUtils.startOfDay(AttributeUtils.plusDays(localDate, 1));
        StepCountDao stepCountDao = this.dao;
        // Query mode 2 is used here, while the month query uses mode 1. The two modes feed
        // different result shapes to their flows.
        Flow roomFlow = FlowUtil.createFlow(stepCountDao.__db, false, new String[]{"sleep_segments"}, new HealthRecordQuery(stepCountDao, startOfDay, start, 2));

        DrinkSourceFlow sourceFlow = new DrinkSourceFlow(roomFlow, 2);
        return FlowKt.flowOn(sourceFlow, this.dispatcher);
    }

    /**
     * An empty list returns Unit straight away, without switching context or touching the
     * database.
     */
    public final Object saveSleepSegments(ArrayList arrayList, Continuation continuation) {
        if (!arrayList.isEmpty()) {
            Object result = BuildersKt.withContext(this.scope.getCoroutineContext(), new SleepRepositoryImpl$saveSleepSegments$2(this, arrayList, null), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * withContext suspends the caller until the scope's context has finished the activation
     * update. It then discards the update's result in favour of Unit.
     */
    public final Object setActivation(boolean z, Continuation continuation) {
        Object result = BuildersKt.withContext(this.scope.getCoroutineContext(), new SleepRepositoryImpl$setActivation$2(this, z, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
