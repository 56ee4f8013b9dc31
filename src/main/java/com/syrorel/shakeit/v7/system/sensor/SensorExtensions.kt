/*
 * Wraps power-connection and per-minute time-tick broadcasts as Unit flows that carry no data with
 * each event. Each collection registers its own receiver, which stays registered until the
 * collector cancels.
 */
package com.syrorel.shakeit.v7.system.sensor

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.AdErrorLogger

/**
 * Shares its name with the Boolean version in the receiver package, so the import decides which
 * one a caller gets; here both actions reach one receiver, and the flow's type leaves only Unit to
 * send.
 */
fun Context.getPowerConnectedFlow(): Flow<Unit> = callbackFlow {
    val receiver = SensorPowerReceiver(this)
    IntentFilter().apply {
        addAction(Intent.ACTION_POWER_CONNECTED)
        addAction(Intent.ACTION_POWER_DISCONNECTED)
    }.also { intentFilter ->
        registerReceiver(receiver, intentFilter)
    }

    awaitClose {
        AdErrorLogger.debug("unregister power connected receiver")
        unregisterReceiver(receiver)
    }
}

fun Context.getTimeTickFlow(): Flow<Unit> = callbackFlow {
    val receiver = TimeTickReceiver(this)
    IntentFilter().apply {
        addAction(Intent.ACTION_TIME_TICK)
    }.also { intentFilter ->
        registerReceiver(receiver, intentFilter)
    }

    awaitClose {
        AdErrorLogger.debug("unregister time tick receiver")
        unregisterReceiver(receiver)
    }
}
