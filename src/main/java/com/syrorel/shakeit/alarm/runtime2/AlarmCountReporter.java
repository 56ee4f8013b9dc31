/*
 * Counts the alarms in a state snapshot whose on flag is set, turns that count into a decimal
 * string and gives it to the analytics client's runWithConsent inside an AnalyticsLogTask. execute
 * never suspends and returns Unit.
 */
package com.syrorel.shakeit.alarm.runtime2;

import com.syrorel.shakeit.analytics.AnalyticsLogTask;
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AlarmCountReporter implements alarm.state.CoroutineAction {
    public final ShakeItAnalyticsClient tracker;

    public AlarmCountReporter(ShakeItAnalyticsClient client) {
        this.tracker = client;
    }

    // Counts the alarms whose flag is set and reports that count.
    @Override
    public final Object execute(alarm.state.AlarmStateSnapshot snapshot, Continuation continuation) {
        Iterable alarms = (Iterable) snapshot.getAlarms();
        boolean isCollection = alarms instanceof Collection;
        int count = 0;
        // An empty collection skips the loop, so a snapshot with no alarms reports "0"; any other
        // iterable is walked.
        if (!isCollection || !((Collection) alarms).isEmpty()) {
            for (alarm.Alarm alarm : (Iterable<alarm.Alarm>) alarms) {
                // count only goes negative after more than Integer.MAX_VALUE increments, and
                // Kotlin's throwCountOverflow then throws.
                if (alarm.getOn() && ++count < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        String value = String.valueOf(count);
        ShakeItAnalyticsClient client = tracker;
        client.runWithConsent(new AnalyticsLogTask(client, value, 1));
        return Unit.INSTANCE;
    }
}
