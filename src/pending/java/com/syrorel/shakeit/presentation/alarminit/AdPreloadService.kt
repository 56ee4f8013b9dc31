/*
 * Runs as queued background work: it initializes ads, subscribes to the preload stream from
 * AdPreloadHelper with the injected AdPreloader, ignores any exception thrown while subscribing,
 * and then calls stopSelf.
 */
package com.syrorel.shakeit.presentation.alarminit

import android.annotation.SuppressLint
import android.content.Intent
import androidx.core.app.JobIntentService
import app.shake.core.data.ad.preload.AdPreloader
import app.shake.core.helper.ad.AdPreloadHelper
import app.shake.core.init.AdInitializer
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class AdPreloadService : JobIntentService(), KoinComponent {

    private val adPreloader: AdPreloader by inject()

    @SuppressLint("CheckResult")
    override fun onHandleWork(intent: Intent) {
        AdInitializer.init()
        try {
            AdPreloadHelper.preload(this, adPreloader).subscribe()
        } catch (e: Exception) { }

        stopSelf()
    }
}
