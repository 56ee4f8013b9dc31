/*
 * Turns screen, power-connection and date-change broadcasts into cold flows. Each collection
 * registers a new receiver built with the flow's producer scope, and the registration lasts until
 * the collector stops, when awaitClose unregisters it and logs a debug line.
 */
package com.syrorel.shakeit.v7.system.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.AdErrorLogger

/**
 * Both actions go to one receiver, so screen on and screen off share this flow's single Boolean
 * channel.
 */
fun Context.getScreenOnOffFlow(): Flow<Boolean> = callbackFlow {
    val receiver = ScreenStateReceiver(this)
    IntentFilter().apply {
        addAction(Intent.ACTION_SCREEN_ON)
        addAction(Intent.ACTION_SCREEN_OFF)
    }.also { intentFilter ->
        registerReceiver(receiver, intentFilter)
    }

    // Suspends here until the collector cancels; without it the builder would finish at once and
    // the receiver would stay registered.
    awaitClose {
        AdErrorLogger.debug("unregister screen on off receiver")
        unregisterReceiver(receiver)
    }
}

fun Context.getPowerConnectedFlow(): Flow<Boolean> = callbackFlow {
    val receiver = PowerConnectionReceiver(this)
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

fun Context.getDateChangedFlow(): Flow<Unit> = callbackFlow {
    val receiver = DateChangedReceiver(this)
    IntentFilter().apply {
        addAction(Intent.ACTION_DATE_CHANGED)
    }.also { intentFilter ->
        registerReceiver(receiver, intentFilter)
    }

    awaitClose {
        AdErrorLogger.debug("unregister date changed receiver")
        unregisterReceiver(receiver)
    }
}
