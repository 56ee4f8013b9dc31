package com.syrorel.shakeit.data.drink.repository;

import android.os.Looper;

import androidx.compose.material3.internal.K_2;
import androidx.datastore.core.DataStore;
import androidx.room.coroutines.FlowUtil;

import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.core.consent.ump.TaggedFlow;
import com.syrorel.shakeit.data.database.dao.DrinkGoalDao;
import com.syrorel.shakeit.data.database.dao.DrinkRecordDao_Impl;
import com.syrorel.shakeit.data.database.dao.HealthRecordQuery;
import com.syrorel.shakeit.data.dream.repository.RoomFlowMapper;
import com.syrorel.shakeit.data.drink.local.DrinkLocalFlow;
import com.syrorel.shakeit.data.drink.local.DrinkPreferencesStore;
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit;

import models.LiquidVolume;

import startup.DrinkInitializer;

import repositories.DrinkRepository;

import dates.AttributeUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.G_2;
import kotlinx.coroutines.P_2;
import kotlinx.coroutines.flow.C0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.coroutines.z_2;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;

/**
 * Drink repository combining Room records and goals with DataStore preferences; writes go through
 * the scope's context, reads are shifted onto the chosen dispatcher.
 */
public final class DrinkRepositoryImpl implements DrinkRepository {
    public final DrinkRecordDao_Impl drinkRecordDao;
    public final DrinkGoalDao drinkGoalDao;
    public final DrinkPreferencesStore localDataStore;
    public final CoroutineScope scope;
    public final z_2 dispatcher;
    public final kotlinx.coroutines.sync.e_2 mutex;
    public final J0_2 drinkGoalState;
    public final J0_2 drinkUnitState;
    public final J0_2 oneCupSizeState;

    public DrinkRepositoryImpl(DrinkRecordDao_Impl recordDao, DrinkGoalDao goalDao, DrinkPreferencesStore preferencesStore, CoroutineScope scope, z_2 dispatcher, DrinkInitializer initializer) {
        DataStore dataStore = preferencesStore.dataStore;
        drinkRecordDao = recordDao;
        drinkGoalDao = goalDao;
        localDataStore = preferencesStore;
        this.scope = scope;
        // The given dispatcher is only used when constructed on the main thread
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            dispatcher = P_2.b;
        }
        this.dispatcher = dispatcher;
        // Created before the state flows and the startup coroutine, so anything launched from here
        // can already use it.
        mutex = kotlinx.coroutines.sync.f_2.a();
        Flow goalDataFlow = dataStore.getData();
        // Each preference gets its own shared state held in scope, so several collectors reuse one
        // DataStore read rather than each starting its own.
        drinkGoalState = k_2.y(k_2.t(dispatcher, new K_2(3, goalDataFlow, preferencesStore)), scope, R0_2.a(3));
        Flow unitDataFlow = dataStore.getData();
        drinkUnitState = k_2.y(k_2.t(dispatcher, new SourceFlow(unitDataFlow, 4)), scope, R0_2.a(3));
        Flow oneCupDataFlow = dataStore.getData();
        oneCupSizeState = k_2.y(k_2.t(dispatcher, new SourceFlow(oneCupDataFlow, 5)), scope, R0_2.a(3));
        // Started last so the coroutine sees all fields assigned; it runs in scope and is not
        // awaited by the constructor.
        G_2.B(scope, null, null, new DrinkRepositoryImpl$1(this, initializer, null), 3);
    }

    @Override
    public Flow getCurrentDrinkGoalFlow() {
        DrinkLocalFlow localFlow = new DrinkLocalFlow(localDataStore.dataStore.getData(), localDataStore, 0);
        // Pairs the stored goal with the shared goal state; the combined flow emits only after
        // both sources have emitted at least once.
        return k_2.t(dispatcher, new C0(k_2.t(dispatcher, localFlow), drinkGoalState, new DrinkRepositoryImpl$getCurrentDrinkGoalFlow$1(null)));
    }

    @Override
    public Flow getDrinkAmountFlow(LocalDate localDate) {
        // Records are queried over a half-open day, from midnight up to the next midnight, so the
        // lookup covers exactly one calendar day.
        LocalDateTime dayStart = AttributeUtils.startOfDay(localDate);
        LocalDateTime nextDayStart = AttributeUtils.plusDays(dayStart, 1L);
        Flow drinkRecordsData = drinkRecordDao.observeDrinkRecords(dayStart, nextDayStart);
        RoomFlowMapper drinkRecordMapper = new RoomFlowMapper(drinkRecordsData, 1);
        return k_2.t(dispatcher, new C0(drinkRecordMapper, drinkGoalState, new DrinkRepositoryImpl$getDrinkAmountFlow$2(null)));
    }

    @Override
    public Flow getDrinkProgressFlow(LocalDate localDate) {
        LocalDateTime dayStart = AttributeUtils.startOfDay(localDate);
        LocalDateTime nextDayStart = AttributeUtils.plusDays(dayStart, 1L);
        DrinkLocalFlow localFlow = new DrinkLocalFlow(localDataStore.dataStore.getData(), localDataStore, 0);
        Flow drinkRecordsData = drinkRecordDao.observeDrinkRecords(dayStart, nextDayStart);
        DrinkSourceFlow sourceFlow = new DrinkSourceFlow(drinkRecordsData, 0);
        // Progress needs both the preferences and that day's records, so it stays silent until
        // each side has produced a value.
        return k_2.t(dispatcher, new C0(localFlow, sourceFlow, new DrinkRepositoryImpl$getDrinkProgressFlow$2(null)));
    }

    @Override
    public Flow getMonthRecordsFlow(LocalDate localDate) {
        // Moves back to the first of the month by subtracting dayOfMonth - 1 days; for example the
        // 17th goes back 16 days to the 1st, then to that day's midnight.
        LocalDateTime monthStart = AttributeUtils.startOfDay(AttributeUtils.minusDays(localDate, localDate.getDayOfMonth() - 1L));
        // The upper bound is the next month's first midnight, so records on the last day of the
        // month are still included.
        LocalDateTime nextMonthStart = AttributeUtils.plusMonths(monthStart);
        Flow drinkRecordsData = drinkRecordDao.observeDrinkRecords(monthStart, nextMonthStart);
        Flow recordsFlow = k_2.t(dispatcher, drinkRecordsData);
        DrinkGoalDao goalDao = drinkGoalDao;
        Flow goalsFlow = k_2.t(dispatcher,
                FlowUtil.createFlow(goalDao.__db, false, new String[]{"drink_goals"},
                new HealthRecordQuery(goalDao, monthStart, nextMonthStart, 0)));
        // The order of these three flows is the order the combining lambda receives them, so it
        // must not be changed.
        Flow[] inputFlows = new Flow[] { recordsFlow, goalsFlow, drinkGoalState };
        return k_2.t(dispatcher, new TaggedFlow(8, inputFlows, new DrinkRepositoryImpl$getMonthRecordsFlow$1(monthStart, nextMonthStart, null)));
    }

    @Override
    public Flow getOneCupSizeFlow() {
        DrinkLocalFlow localFlow = new DrinkLocalFlow(localDataStore.dataStore.getData(), localDataStore, 1);
        // Same pairing as the goal flow, but kind 1 selects the one-cup-size collector rather than
        // the goal one.
        return k_2.t(dispatcher, new C0(k_2.t(dispatcher, localFlow), drinkGoalState, new DrinkRepositoryImpl$getOneCupSizeFlow$1(null)));
    }

    @Override
    public Object minusOneCup(Continuation continuation) {
        // Runs in the repository scope's context so the write is not bound to the caller's
        // dispatcher.
        Object result = G_2.M(scope.getCoroutineContext(), new DrinkRepositoryImpl$minusOneCup$2(this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object plusOneCup(Continuation continuation) {
        Object result = G_2.M(scope.getCoroutineContext(), new DrinkRepositoryImpl$plusOneCup$2(this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object saveDrinkGoal(LiquidVolume liquidVolume, Continuation continuation) {
        Object result = G_2.M(scope.getCoroutineContext(), new DrinkRepositoryImpl$saveDrinkGoal$2(this, liquidVolume, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object saveDrinkUnit(LiquidVolumeUnit liquidVolumeUnit, Continuation continuation) {
        Object result = G_2.M(scope.getCoroutineContext(), new DrinkRepositoryImpl$saveDrinkUnit$2(this, liquidVolumeUnit, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object saveOneCupSize(LiquidVolume liquidVolume, Continuation continuation) {
        Object result = G_2.M(scope.getCoroutineContext(), new DrinkRepositoryImpl$saveOneCupSize$2(this, liquidVolume, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object setDrinkReminderEndTime(int newHour, int newMinute, Continuation continuation) {
        Object result = G_2.M(scope.getCoroutineContext(), new DrinkRepositoryImpl$setDrinkReminderEndTime$2(this, newHour, newMinute, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object setDrinkReminderInterval(int newIntervalHours, Continuation continuation) {
        Object result = G_2.M(scope.getCoroutineContext(), new DrinkRepositoryImpl$setDrinkReminderInterval$2(this, newIntervalHours, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object setDrinkReminderStartTime(int newHour, int newMinute, Continuation continuation) {
        Object result = G_2.M(scope.getCoroutineContext(), new DrinkRepositoryImpl$setDrinkReminderStartTime$2(this, newHour, newMinute, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object setShowDrinkReminderNotification(boolean shouldShow, Continuation continuation) {
        Object result = G_2.M(scope.getCoroutineContext(), new DrinkRepositoryImpl$setShowDrinkReminderNotification$2(this, shouldShow, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
