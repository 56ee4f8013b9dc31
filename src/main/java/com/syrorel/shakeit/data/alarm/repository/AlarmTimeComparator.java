/*
 * Orders alarms by their next trigger time, each computed from one shared reference time with the
 * repository's tick calculator.
 */
package com.syrorel.shakeit.data.alarm.repository;

import java.util.Comparator;

import alarm.Alarm;
import calculator.AlarmTriggerCalculator;
import kotlin.comparisons.ComparisonsKt;

public final class AlarmTimeComparator implements Comparator {
    public final AlarmRepositoryImpl source;
    /**
     * Fixed for the comparator's lifetime, so every comparison within one sort uses the same
     * instant and the ordering stays consistent.
     */
    public final long referenceTime;

    public AlarmTimeComparator(AlarmRepositoryImpl alarmRepositoryImpl, long referenceTime) {
        this.source = alarmRepositoryImpl;
        this.referenceTime = referenceTime;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Alarm alarm = (Alarm) obj;
        AlarmRepositoryImpl alarmRepositoryImpl = this.source;
        // nextTriggerTime returns a nullable Long.
        Long firstTime = ((AlarmTriggerCalculator) alarmRepositoryImpl.tickCalculator).nextTriggerTime(alarm, this.referenceTime);
        Alarm alarm2 = (Alarm) obj2;
        // Kotlin compareValues treats null as less than any value, so alarms with no next trigger
        // sort first.
        return ComparisonsKt.compareValues(firstTime, ((AlarmTriggerCalculator) alarmRepositoryImpl.tickCalculator).nextTriggerTime(alarm2, this.referenceTime));
    }
}
