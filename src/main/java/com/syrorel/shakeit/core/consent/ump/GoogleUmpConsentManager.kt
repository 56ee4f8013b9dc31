/*
 * Turns the User Messaging Platform consent status, together with per-category grants from
 * UmpConsentModeResolver, into ConsentSnapshot values and shares them through a replaying flow.
 * Construction launches a first read on the IO dispatcher. publishSnapshot re-reads and emits
 * again, and getConsentState exposes the resulting stream. isGranted answers synchronously from
 * the latest replayed snapshot, so every category counts as pending until that first read has been
 * emitted.
 */
package com.syrorel.shakeit.core.consent.ump

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.syrorel.shakeit.core.consent.ConsentCategory
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.ConsentSnapshot
import com.syrorel.shakeit.core.consent.ConsentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class UmpConsentManager(
    context: Context,
    scope: CoroutineScope,
) : ConsentDependent {
    val context: Context = context
    /**
     * Both the resolver and its data store get the application context, whatever context was
     * passed in.
     */
    private val resolver: UmpConsentModeResolver = UmpConsentModeResolver(
        context.applicationContext,
        context.applicationContext.umpConsentDataStore,
    )
    /**
     * The caller's context with Dispatchers.IO as its dispatcher; the caller's Job, if any, is
     * kept, so cancelling the caller's scope also cancels work launched here.
     */
    val scope: CoroutineScope = CoroutineScope(scope.coroutineContext + Dispatchers.IO)
    /**
     * A replay of one keeps the latest snapshot for new collectors and for the replayCache read in
     * isGranted. The first read passes refresh as false. It needs scope and resolver to be
     * declared above, because property initializers run in order.
     */
    private val snapshotStateFlow: MutableSharedFlow<ConsentSnapshot> =
        MutableSharedFlow<ConsentSnapshot>(1).also { flow ->
            this.scope.launch {
                flow.emit(readSnapshot(false))
            }
        }
    private val snapshotState: SharedFlow<ConsentSnapshot> = snapshotStateFlow

    /** Reads UMP's current answer to whether the privacy options entry must be offered. */
    val privacyOptionsRequirementStatus: () -> ConsentInformation.PrivacyOptionsRequirementStatus = {
        UserMessagingPlatform.getConsentInformation(this.context).privacyOptionsRequirementStatus
    }

    // Only snapshots in which every category has been decided reach collectors.
    private val resolvedSnapshots: Flow<ConsentSnapshot> = object : Flow<ConsentSnapshot> {
        override suspend fun collect(collector: FlowCollector<ConsentSnapshot>) {
            snapshotState.collect(PendingConsentFilter(collector))
        }
    }

    /**
     * Re-reads the UMP state and emits it to current collectors and the replay cache; refresh goes
     * straight to the resolver.
     */
    internal suspend fun publishSnapshot(refresh: Boolean) {
        snapshotStateFlow.emit(readSnapshot(refresh))
    }

    private fun formatError(error: FormError): String =
        "${error.errorCode}. ${error.message}"

    /**
     * The stream is unfiltered, so collectors can receive snapshots holding UNKNOWN; the most
     * recent one is replayed on subscription.
     */
    override fun getConsentState(): Flow<ConsentSnapshot> = snapshotState

    override fun isGranted(category: ConsentCategory): Boolean {
        // Until a snapshot has been published every category counts as pending.
        val snapshot = snapshotStateFlow.replayCache.lastOrNull() ?: ConsentSnapshot(
            mapOf(
                ConsentCategory.AD_REQUEST to ConsentStatus.PENDING,
                ConsentCategory.AD_STORAGE to ConsentStatus.PENDING,
                ConsentCategory.AD_USER_DATA to ConsentStatus.PENDING,
                ConsentCategory.AD_PERSONALIZATION to ConsentStatus.PENDING,
                ConsentCategory.ANALYTICS to ConsentStatus.PENDING,
                ConsentCategory.CRASH_REPORTING to ConsentStatus.PENDING,
            ),
        )
        return snapshot.isGranted(category)
    }

    /**
     * The resolver is called on every read, even when UMP reports a status other than OBTAINED; in
     * that case its grants are ignored. Example: a status of REQUIRED falls to the else branch,
     * and every category becomes UNKNOWN.
     */
    internal suspend fun readSnapshot(refresh: Boolean): ConsentSnapshot {
        val information = UserMessagingPlatform.getConsentInformation(context)
        val grants = resolver.resolve(
            information.consentStatus == ConsentInformation.ConsentStatus.OBTAINED,
            refresh,
        )
        return when (information.consentStatus) {
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> ConsentSnapshot(
                mapOf(
                    ConsentCategory.AD_REQUEST to ConsentStatus.NOT_REQUIRED,
                    ConsentCategory.AD_STORAGE to ConsentStatus.NOT_REQUIRED,
                    ConsentCategory.AD_USER_DATA to ConsentStatus.NOT_REQUIRED,
                    ConsentCategory.AD_PERSONALIZATION to ConsentStatus.NOT_REQUIRED,
                    ConsentCategory.ANALYTICS to ConsentStatus.NOT_REQUIRED,
                    ConsentCategory.CRASH_REPORTING to ConsentStatus.NOT_REQUIRED,
                ),
            )
            // AD_REQUEST follows canRequestAds from UMP rather than the resolver, and
            // CRASH_REPORTING reuses the analytics grant.
            ConsentInformation.ConsentStatus.OBTAINED -> ConsentSnapshot(
                mapOf(
                    ConsentCategory.AD_REQUEST to fromGranted(information.canRequestAds()),
                    ConsentCategory.AD_STORAGE to fromGranted(grants.adStorageGranted),
                    ConsentCategory.AD_USER_DATA to fromGranted(grants.adUserDataGranted),
                    ConsentCategory.AD_PERSONALIZATION to fromGranted(grants.adPersonalizationGranted),
                    ConsentCategory.ANALYTICS to fromGranted(grants.analyticsGranted),
                    ConsentCategory.CRASH_REPORTING to fromGranted(grants.analyticsGranted),
                ),
            )
            else -> ConsentSnapshot(ConsentCategory.entries.associateWith { ConsentStatus.UNKNOWN })
        }
    }
}

/**
 * GRANTED for true, DENIED for false.
 */
private fun fromGranted(granted: Boolean): ConsentStatus =
    if (granted) ConsentStatus.GRANTED else ConsentStatus.DENIED
