/*
 * Drink repository that serves Room drink records and goals, together with preference-store
 * values, as coroutine Flows, and runs every write as a coroutine block in the injected scope's
 * context. The constructor picks the dispatcher, builds three shared preference flows that cache
 * their latest value, and launches an initialization coroutine. Read methods build fresh flows on
 * each call, combine them with the shared goal flow or a goal collector flow, and move upstream
 * work onto the chosen dispatcher. Write methods suspend the caller until their block finishes.
 */
package com.syrorel.shakeit.data.drink.repository;

import android.os.Looper;

import androidx.compose.material3.internal.MappedFlow;
import androidx.datastore.core.DataStore;
import androidx.room.coroutines.FlowUtil;

import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.database.dao.DrinkGoalDao;
import com.syrorel.shakeit.data.database.dao.DrinkRecordDao_Impl;
import com.syrorel.shakeit.data.database.dao.HealthRecordQuery;
import com.syrorel.shakeit.data.dream.repository.RoomFlowMapper;
import com.syrorel.shakeit.data.drink.local.DrinkLocalFlow;
import com.syrorel.shakeit.data.drink.local.DrinkPreferencesStore;
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit;

import model.LiquidVolume;

import startup.DrinkInitializer;

import repositories.DrinkRepository;

import dates.AttributeUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;

public final class DrinkRepositoryImpl implements DrinkRepository {
    public final DrinkRecordDao_Impl drinkRecordDao;
    public final DrinkGoalDao drinkGoalDao;
    public final DrinkPreferencesStore localDataStore;
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public final kotlinx.coroutines.sync.Mutex mutex;
    public final SharedFlow drinkGoalState;
    public final SharedFlow<reminder.ReminderSchedule> drinkUnitState;
    public final SharedFlow<Boolean> oneCupSizeState;

    public DrinkRepositoryImpl(DrinkRecordDao_Impl recordDao, DrinkGoalDao goalDao, DrinkPreferencesStore preferencesStore, CoroutineScope scope, CoroutineDispatcher dispatcher, DrinkInitializer initializer) {
        DataStore dataStore = preferencesStore.dataStore;
        drinkRecordDao = recordDao;
        drinkGoalDao = goalDao;
        localDataStore = preferencesStore;
        this.scope = scope;
        // The given dispatcher is only used when constructed on the main thread
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // Off the main thread the injected dispatcher is replaced by the IO dispatcher, and
            // this replacement is what every flowOn and shareIn below uses.
            dispatcher = Dispatchers.getIO();
        }
        this.dispatcher = dispatcher;
        mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        Flow goalDataFlow = dataStore.getData();
        // Each shared flow maps the same DataStore stream on the chosen dispatcher.
        // WhileSubscribed(0, Long.MAX_VALUE) stops upstream as soon as the last subscriber leaves
        // but never expires the cache, and replay 1 gives late subscribers the last value at once.
        drinkGoalState = FlowKt.shareIn(FlowKt.flowOn(new MappedFlow(3, goalDataFlow, preferencesStore), dispatcher), scope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 1);
        Flow unitDataFlow = dataStore.getData();
        drinkUnitState = FlowKt.shareIn(FlowKt.flowOn(new SourceFlow(unitDataFlow, 4), dispatcher), scope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 1);
        Flow oneCupDataFlow = dataStore.getData();
        oneCupSizeState = FlowKt.shareIn(FlowKt.flowOn(new SourceFlow(oneCupDataFlow, 5), dispatcher), scope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 1);
        // Launched with default start, so the initializer coroutine is scheduled right away and
        // runs concurrently. The constructor returns without waiting for it, and the shared flows
        // above are already assigned when it starts.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DrinkRepositoryImpl$1(this, initializer, null));
    }

    /** The drink reminder's window and interval, as stored. */
    @Override
    public SharedFlow<reminder.ReminderSchedule> getDrinkUnitState() {
        return drinkUnitState;
    }

    /** Whether the drink reminder notification is on. */
    @Override
    public SharedFlow<Boolean> getOneCupSizeState() {
        return oneCupSizeState;
    }

    @Override
    public Flow getCurrentDrinkGoalFlow() {
        // Kind 0 makes DrinkLocalFlow collect the fresh DataStore stream through the goal
        // collector. Combine emits only after both it and the shared goal flow have emitted once,
        // then again on each change of either.
        DrinkLocalFlow localFlow = new DrinkLocalFlow(localDataStore.dataStore.getData(), localDataStore, 0);
        return FlowKt.flowOn(FlowKt.combine(FlowKt.flowOn(localFlow, dispatcher), drinkGoalState, new DrinkRepositoryImpl$getCurrentDrinkGoalFlow$1(null)), dispatcher);
    }

    @Override
    public Flow getDrinkAmountFlow(LocalDate localDate) {
        // The query window runs from the start of the given day to the start of the following day,
        // covering one calendar day of records.
        LocalDateTime dayStart = AttributeUtils.startOfDay(localDate);
        LocalDateTime nextDayStart = AttributeUtils.plusDays(dayStart, 1L);
        Flow drinkRecordsData = drinkRecordDao.observeDrinkRecords(dayStart, nextDayStart);
        RoomFlowMapper drinkRecordMapper = new RoomFlowMapper(drinkRecordsData, 1);
        // Records are mapped by RoomFlowMapper kind 1 and paired with the latest shared goal
        // value, so each new record list or goal value yields a new combined result.
        return FlowKt.flowOn(FlowKt.combine(drinkRecordMapper, drinkGoalState, new DrinkRepositoryImpl$getDrinkAmountFlow$2(null)), dispatcher);
    }

    @Override
    public Flow getDrinkProgressFlow(LocalDate localDate) {
        LocalDateTime dayStart = AttributeUtils.startOfDay(localDate);
        LocalDateTime nextDayStart = AttributeUtils.plusDays(dayStart, 1L);
        // Unlike the amount flow, progress pairs the goal collector flow with the DrinkSourceFlow
        // kind 0 progress mapping over the day's records, and does not use the shared goal flow.
        DrinkLocalFlow localFlow = new DrinkLocalFlow(localDataStore.dataStore.getData(), localDataStore, 0);
        Flow drinkRecordsData = drinkRecordDao.observeDrinkRecords(dayStart, nextDayStart);
        DrinkSourceFlow sourceFlow = new DrinkSourceFlow(drinkRecordsData, 0);
        return FlowKt.flowOn(FlowKt.combine(localFlow, sourceFlow, new DrinkRepositoryImpl$getDrinkProgressFlow$2(null)), dispatcher);
    }

    @Override
    public Flow getMonthRecordsFlow(LocalDate localDate) {
        // Subtracting dayOfMonth - 1 days lands on day 1: for day 15 it subtracts 14, and for day
        // 1 it subtracts 0. plusMonths then gives the start of the next month as the window end.
        LocalDateTime monthStart = AttributeUtils.startOfDay(AttributeUtils.minusDays(localDate, localDate.getDayOfMonth() - 1L));
        LocalDateTime nextMonthStart = AttributeUtils.plusMonths(monthStart);
        Flow drinkRecordsData = drinkRecordDao.observeDrinkRecords(monthStart, nextMonthStart);
        Flow recordsFlow = FlowKt.flowOn(drinkRecordsData, dispatcher);
        DrinkGoalDao goalDao = drinkGoalDao;
        // Room's createFlow re-runs the HealthRecordQuery over this month's window whenever the
        // drink_goals table changes. The false argument means the query runs outside a
        // transaction.
        Flow goalsFlow = FlowKt.flowOn(
                FlowUtil.createFlow(goalDao.__db, false, new String[]{"drink_goals"},
                new HealthRecordQuery(goalDao, monthStart, nextMonthStart, 0)), dispatcher);
        Flow[] inputFlows = new Flow[] { recordsFlow, goalsFlow, drinkGoalState };
        // The array only orders the three inputs. The three-flow combine waits until records,
        // month goals and the shared goal have each emitted, and passes the month bounds to the
        // combining block.
        return FlowKt.flowOn(FlowKt.combine(inputFlows[0], inputFlows[1], inputFlows[2], new DrinkRepositoryImpl$getMonthRecordsFlow$1(monthStart, nextMonthStart, null)), dispatcher);
    }

    @Override
    public Flow getOneCupSizeFlow() {
        // Kind 1 switches DrinkLocalFlow to the one-cup collector; the rest matches
        // getCurrentDrinkGoalFlow.
        DrinkLocalFlow localFlow = new DrinkLocalFlow(localDataStore.dataStore.getData(), localDataStore, 1);
        return FlowKt.flowOn(FlowKt.combine(FlowKt.flowOn(localFlow, dispatcher), drinkGoalState, new DrinkRepositoryImpl$getOneCupSizeFlow$1(null)), dispatcher);
    }

    @Override
    public Object minusOneCup(Continuation continuation) {
        // Runs the block in the repository scope's context rather than the caller's, and suspends
        // the caller until it finishes. The marker is returned while suspended; otherwise the
        // block's result is replaced by Unit. The other write methods follow the same pattern.
        Object result = BuildersKt.withContext(scope.getCoroutineContext(), new DrinkRepositoryImpl$minusOneCup$2(this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object plusOneCup(Continuation continuation) {
        Object result = BuildersKt.withContext(scope.getCoroutineContext(), new DrinkRepositoryImpl$plusOneCup$2(this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object saveDrinkGoal(LiquidVolume liquidVolume, Continuation continuation) {
        Object result = BuildersKt.withContext(scope.getCoroutineContext(), new DrinkRepositoryImpl$saveDrinkGoal$2(this, liquidVolume, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object saveDrinkUnit(LiquidVolumeUnit liquidVolumeUnit, Continuation continuation) {
        Object result = BuildersKt.withContext(scope.getCoroutineContext(), new DrinkRepositoryImpl$saveDrinkUnit$2(this, liquidVolumeUnit, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object saveOneCupSize(LiquidVolume liquidVolume, Continuation continuation) {
        Object result = BuildersKt.withContext(scope.getCoroutineContext(), new DrinkRepositoryImpl$saveOneCupSize$2(this, liquidVolume, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object setDrinkReminderEndTime(int newHour, int newMinute, Continuation continuation) {
        // Hour and minute go to the block unvalidated. DrinkReminderTimeAction with kind 0 calls
        // this same class's withHourAndMinute helper.
        Object result = BuildersKt.withContext(scope.getCoroutineContext(), new DrinkRepositoryImpl$setDrinkReminderEndTime$2(this, newHour, newMinute, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object setDrinkReminderInterval(int newIntervalHours, Continuation continuation) {
        Object result = BuildersKt.withContext(scope.getCoroutineContext(), new DrinkRepositoryImpl$setDrinkReminderInterval$2(this, newIntervalHours, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object setDrinkReminderStartTime(int newHour, int newMinute, Continuation continuation) {
        Object result = BuildersKt.withContext(scope.getCoroutineContext(), new DrinkRepositoryImpl$setDrinkReminderStartTime$2(this, newHour, newMinute, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object setShowDrinkReminderNotification(boolean shouldShow, Continuation continuation) {
        Object result = BuildersKt.withContext(scope.getCoroutineContext(), new DrinkRepositoryImpl$setShowDrinkReminderNotification$2(this, shouldShow, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
