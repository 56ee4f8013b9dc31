/*
 * Flow adapter that, on each collect, wraps the downstream collector in a wrapper chosen by kind
 * and collects the source into it. Every value the source emits therefore passes through that
 * wrapper before reaching the caller. Kinds 0 to 22 each have a dedicated wrapper class, and any
 * other kind uses PassThroughCollector. Each branch hands back the coroutine suspension marker
 * unchanged when the source suspends and returns Unit otherwise, which is the plain Java form of a
 * suspend call.
 */
package com.syrorel.shakeit.core.consent;

import com.syrorel.shakeit.data.alarm.repository.BedtimeMapCollector;
import com.syrorel.shakeit.data.alarm.repository.MorningCallMapCollector;
import com.syrorel.shakeit.data.dream.repository.NotBlankFlowMapper;
import com.syrorel.shakeit.data.drink.local.ReminderFlowCollector;
import com.syrorel.shakeit.data.drink.local.ShowReminderMapper;
import com.syrorel.shakeit.data.inventory.repository.ItemListToSetCollector;
import com.syrorel.shakeit.data.inventory.repository.UnexpiredItemsCollector;
import com.syrorel.shakeit.data.sleep.local.ActivationFlowCollector;
import com.syrorel.shakeit.data.step.local.ActivationFlowMapper;
import com.syrorel.shakeit.domain.inventory.usecase.HasAdFreeInventoryMapCollector;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdMobUnitIdMapper;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdropUnitIdMapper;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailCollector;
import com.syrorel.shakeit.frontend.BooleanTrueFilterFlowCollector;
import com.syrorel.shakeit.frontend.BooleanExtractFlowCollector;
import com.syrorel.shakeit.v7.billing.TicketQuantityMapper;
import com.syrorel.shakeit.v7.data.repository.OverlayPermissionShownMapper;
import com.syrorel.shakeit.v7.data.repository.ShowAlarmNotificationMapper;
import com.syrorel.shakeit.v8.feature.myday.MyDayAdIdMapper;
import com.syrorel.shakeit.v8.feature.myday.MyDayAdEnabledMapper;
import com.syrorel.shakeit.v8.feature.sleeplist.main.AdIdMapper;
import com.syrorel.shakeit.v8.feature.sleeplist.main.BooleanStateMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.PassThroughCollector;

/** 원본 flow를 kind에 맞는 collector로 감싸서 수집한다. */
public final class SourceFlow implements Flow {
    /**
     * Upstream flow; each collect call starts a new collection of it with a fresh wrapper
     * instance.
     */
    public final Flow source;
    /**
     * Selects the wrapper; 0 to 22 have their own branch, and every other value, negative
     * included, falls to the pass-through default.
     */
    public final int kind;

    public SourceFlow(Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Branches differ only in the wrapper class and share the same call and return handling,
        // so adding a kind needs only a new case with its wrapper.
        switch (kind) {
            // Kind 0: FilteringCollector has no import, so it resolves from this consent package.
            case 0:
                FilteringCollector wrapped = new FilteringCollector(collector);
                Object collect = source.collect(wrapped, continuation);
                // COROUTINE_SUSPENDED must go back unchanged so the caller suspends as well; any
                // other result means collection ended, and Unit is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            // Kind 1: BedtimeMapCollector, imported from the data alarm repository package.
            case 1:
                BedtimeMapCollector wrapped2 = new BedtimeMapCollector(collector);
                Object collect2 = source.collect(wrapped2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            // Kind 2: MorningCallMapCollector, from the same alarm repository package as kind 1.
            case 2:
                MorningCallMapCollector wrapped3 = new MorningCallMapCollector(collector);
                Object collect3 = source.collect(wrapped3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            // Kind 3: NotBlankFlowMapper from the data dream repository package.
            case 3:
                NotBlankFlowMapper wrapped4 = new NotBlankFlowMapper(collector);
                Object collect4 = source.collect(wrapped4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            // Kind 4: ReminderFlowCollector from the data drink local package.
            case 4:
                ReminderFlowCollector wrapped5 = new ReminderFlowCollector(collector);
                Object collect5 = source.collect(wrapped5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            // Kind 5: ShowReminderMapper, the second wrapper from drink local.
            case 5:
                ShowReminderMapper wrapped6 = new ShowReminderMapper(collector);
                Object collect6 = source.collect(wrapped6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            // Kind 6: ItemListToSetCollector from the data inventory repository package.
            case 6:
                ItemListToSetCollector wrapped7 = new ItemListToSetCollector(collector);
                Object collect7 = source.collect(wrapped7, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            // Kind 7: UnexpiredItemsCollector, also from inventory repository.
            case 7:
                UnexpiredItemsCollector wrapped8 = new UnexpiredItemsCollector(collector);
                Object collect8 = source.collect(wrapped8, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            // Kind 8: ActivationFlowCollector from the data sleep local package.
            case 8:
                ActivationFlowCollector wrapped9 = new ActivationFlowCollector(collector);
                Object collect9 = source.collect(wrapped9, continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
            // Kind 9: ActivationFlowMapper from data step local, a different class from kind 8's
            // similarly named collector.
            case 9:
                ActivationFlowMapper wrapped10 = new ActivationFlowMapper(collector);
                Object collect10 = source.collect(wrapped10, continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : Unit.INSTANCE;
            // Kind 10: HasAdFreeInventoryMapCollector from the domain inventory use case package.
            case 10:
                HasAdFreeInventoryMapCollector wrapped11 = new HasAdFreeInventoryMapCollector(collector);
                Object collect11 = source.collect(wrapped11, continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : Unit.INSTANCE;
            // Kind 11: AdMobUnitIdMapper from the alarm list presentation package.
            case 11:
                AdMobUnitIdMapper wrapped12 = new AdMobUnitIdMapper(collector);
                Object collect12 = source.collect(wrapped12, continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : Unit.INSTANCE;
            // Kind 12: AdropUnitIdMapper, the second alarm list presentation mapper.
            case 12:
                AdropUnitIdMapper wrapped13 = new AdropUnitIdMapper(collector);
                Object collect13 = source.collect(wrapped13, continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : Unit.INSTANCE;
            // Kind 13: AlarmDetailCollector, the third alarm list presentation wrapper.
            case 13:
                AlarmDetailCollector wrapped14 = new AlarmDetailCollector(collector);
                Object collect14 = source.collect(wrapped14, continuation);
                return collect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect14 : Unit.INSTANCE;
            // Kind 14: BooleanTrueFilterFlowCollector from the frontend package.
            case 14:
                BooleanTrueFilterFlowCollector wrapped15 = new BooleanTrueFilterFlowCollector(collector);
                Object collect15 = source.collect(wrapped15, continuation);
                return collect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect15 : Unit.INSTANCE;
            // Kind 15: BooleanExtractFlowCollector, also from the frontend package.
            case 15:
                BooleanExtractFlowCollector wrapped16 = new BooleanExtractFlowCollector(collector);
                Object collect16 = source.collect(wrapped16, continuation);
                return collect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect16 : Unit.INSTANCE;
            // Kind 16: TicketQuantityMapper from the v7.billing package.
            case 16:
                TicketQuantityMapper wrapped17 = new TicketQuantityMapper(collector);
                Object collect17 = source.collect(wrapped17, continuation);
                return collect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect17 : Unit.INSTANCE;
            // Kind 17: OverlayPermissionShownMapper from the v7.data.repository package.
            case 17:
                OverlayPermissionShownMapper wrapped18 = new OverlayPermissionShownMapper(collector);
                Object collect18 = source.collect(wrapped18, continuation);
                return collect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect18 : Unit.INSTANCE;
            // Kind 18: ShowAlarmNotificationMapper, the second v7.data.repository wrapper.
            case 18:
                ShowAlarmNotificationMapper wrapped19 = new ShowAlarmNotificationMapper(collector);
                Object collect19 = source.collect(wrapped19, continuation);
                return collect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect19 : Unit.INSTANCE;
            // Kind 19: MyDayAdIdMapper from the v8.feature.myday package.
            case 19:
                MyDayAdIdMapper wrapped20 = new MyDayAdIdMapper(collector);
                Object collect20 = source.collect(wrapped20, continuation);
                return collect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect20 : Unit.INSTANCE;
            // Kind 20: MyDayAdEnabledMapper, also from v8.feature.myday.
            case 20:
                MyDayAdEnabledMapper wrapped21 = new MyDayAdEnabledMapper(collector);
                Object collect21 = source.collect(wrapped21, continuation);
                return collect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect21 : Unit.INSTANCE;
            // Kind 21: AdIdMapper from the v8.feature.sleeplist.main package.
            case 21:
                AdIdMapper wrapped22 = new AdIdMapper(collector);
                Object collect22 = source.collect(wrapped22, continuation);
                return collect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect22 : Unit.INSTANCE;
            // Kind 22: BooleanStateMapper, the second sleep list main wrapper.
            case 22:
                BooleanStateMapper wrapped23 = new BooleanStateMapper(collector);
                Object collect23 = source.collect(wrapped23, continuation);
                return collect23 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect23 : Unit.INSTANCE;
            // Any other kind, negative included, uses PassThroughCollector from the
            // kotlinx.coroutines.flow import.
            default:
                PassThroughCollector wrapped24 = new PassThroughCollector(collector);
                Object collect24 = source.collect(wrapped24, continuation);
                // Same suspend handling as every numbered case, so the default does not change how
                // the caller resumes.
                return collect24 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect24 : Unit.INSTANCE;
        }
    }
}
