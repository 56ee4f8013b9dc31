/*
 * Applies one enabled flag to the client's analytics and crashlytics settings, saves it under the
 * collection key in SharedPreferences, then completes or resets a TaskCompletionSource according
 * to settings.h().
 */
package com.syrorel.shakeit.v7.analytics

import android.content.SharedPreferences
import androidx.constraintlayout.core.widgets.analyzer.e_2
import com.google.android.gms.tasks.TaskCompletionSource

internal class ShakeItAnalyticsClient1(
    private val client: ShakeItAnalyticsClient,
) {
    suspend operator fun invoke(enabled: Boolean) {
        client.analytics.a.zzq(enabled)
        val settings: e_2 = client.crashlytics.a.b
        // Nested locks keep the flag, preference and task updates together for code locking the
        // same objects.
        synchronized(settings) {
            settings.c = false
            settings.h = enabled

            val editor = (settings.d as SharedPreferences).edit()
            editor.putBoolean(
                "firebase_crashlytics_collection_enabled",
                enabled
            )
            editor.apply()

            synchronized(settings.f) {
                // b marks the source as completed: a check passing twice completes it only once,
                // and a check failing after completion swaps in a new pending source.
                if (settings.h()) {
                    if (!settings.b) {
                        (settings.g as TaskCompletionSource<Void?>).trySetResult(null)
                        settings.b = true
                    }
                } else {
                    if (settings.b) {
                        settings.g = TaskCompletionSource<Void>()
                        settings.b = false
                    }
                }
            }
        }
    }
}
