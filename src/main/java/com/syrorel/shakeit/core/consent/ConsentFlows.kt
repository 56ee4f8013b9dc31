/*
 * JvmName and JvmMultifileClass put these functions on the ConsentComposeUtils facade that Java
 * code calls. Both flows start from consentState, and awaitAdAllowed builds on the AD_REQUEST
 * flow. The two plain checks ask isGranted once, without waiting.
 */
@file:JvmName("ConsentComposeUtils")
@file:JvmMultifileClass

package com.syrorel.shakeit.core.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * Whether one consent category is granted, following the manager's snapshots; repeats of the same
 * answer are dropped.
 */
fun consentStatusFlow(consent: ConsentDependent, category: ConsentCategory): Flow<Boolean> {
    val snapshots = consent.consentState
    return object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Each collector starts its own collection of consentState through
            // PermissionMappingCollector. The distinctUntilChanged after it turns true, true,
            // false into true, false.
            snapshots.collect(PermissionMappingCollector(collector, category))
        }
    }.distinctUntilChanged()
}

/**
 * Suspends until consent allows ad requests (AD_REQUEST granted or not required); returns as soon
 * as a snapshot that allows them is published.
 */
suspend fun ConsentDependent.awaitAdAllowed() {
    val adRequestFlow = consentStatusFlow(this, ConsentCategory.AD_REQUEST)
    object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // first() ends the wait at the first value that reaches it through FilteringCollector
            // and cancels the upstream collection.
            adRequestFlow.collect(FilteringCollector(collector))
        }
    }.first()
}

/**
 * Whether analytics may be collected now.
 */
fun ConsentDependent.isAnalyticsGranted(): Boolean = isGranted(ConsentCategory.ANALYTICS)

/**
 * Whether crashes may be reported now.
 */
fun ConsentDependent.isCrashReportingGranted(): Boolean = isGranted(ConsentCategory.CRASH_REPORTING)
