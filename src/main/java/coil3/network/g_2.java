/*
 * Static entry points for Java callers. One schedules recurring background work that keeps the
 * step counter service running. The other forwards a composable call, with its composer and change
 * flags, to the touch mission content.
 */
package coil3.network;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.compose.runtime.Composer;

import app.mission.ui.AdViewActions;
import app.mission.ui.AdViewState;
import app.mission.ui.TitleState;
import app.promotion.state.RemainCount;

import com.syrorel.shakeit.v7.work.StepCounterServiceOnWorker;

import java.util.concurrent.TimeUnit;

/**
 * App functions that the optimizer merged into this class (DayNames.kt in this package holds their
 * decompiled bodies under real names). Only the members that built callers use are here.
 */
public final class g_2 {
    private g_2() {
    }

    /**
     * scheduleStepCounterService: the hourly work that starts the step counter service while step
     * counting is on (the same "STEP_COUNTER_SERVICE_ON" request the after-alarm screen and the
     * boot receiver enqueue); KEEP leaves an enqueued request and its schedule as they are.
     */
    public static void S(Context context) {
        // The interval is one hour, which is above WorkManager's fifteen-minute minimum for
        // periodic work, so it is used as given.
        PeriodicWorkRequest workRequest =
                new PeriodicWorkRequest.Builder(StepCounterServiceOnWorker.class, 1L, TimeUnit.HOURS).build();
        // Unique work is matched by name, so this string has to equal the name used at the other
        // enqueue sites exactly; a different name would start a second, independent hourly job.
        // getInstance requires WorkManager to be initialized for the app.
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("STEP_COUNTER_SERVICE_ON", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    /**
     * The touch mission's screen for a caller that passes the composer (ScreenContent kind 0):
     * TouchMissionContent.
     */
    public static void p(TitleState title, RemainCount remaining, AdViewState adView, AdViewActions actions, Composer composer, int changed) {
        // changed is passed through as received, so the callee's skipping decisions use the
        // caller's own flags.
        TouchMissionContentKt.TouchMissionContent(title, remaining, adView, actions, composer, changed);
    }
}
