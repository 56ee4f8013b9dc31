package com.syrorel.shakeit.alarm.runtime2;

import com.syrorel.shakeit.analytics.AnalyticsLogTask;
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.c_2;

/**
 * Collects an alarm list snapshot and reports to analytics how many alarms have the h flag set.
 */
public final class AlarmCountReporter implements A6.a_2 {
    public final ShakeItAnalyticsClient tracker;

    public AlarmCountReporter(ShakeItAnalyticsClient client) {
        this.tracker = client;
    }

    // Counts the alarms whose flag is set and reports that count.
    @Override
    public final Object a(A6.b_2 snapshot, c_2 continuation) {
        Iterable alarms = (Iterable) snapshot.a;
        boolean isCollection = alarms instanceof Collection;
        int count = 0;
        // An empty collection skips the loop and reports "0".
        if (!isCollection || !((Collection) alarms).isEmpty()) {
            for (v6.a_2 alarm : (Iterable<v6.a_2>) alarms) {
                // The negative-count check catches int overflow; it cannot happen on a real alarm
                // list, and if it did it would throw.
                if (alarm.h && ++count < 0) {
                    f3.a_2.S();
                    throw null;
                }
            }
        }
        String value = String.valueOf(count);
        ShakeItAnalyticsClient client = tracker;
        client.submit(new AnalyticsLogTask(client, value, 1));
        return Unit.INSTANCE;
    }
}
