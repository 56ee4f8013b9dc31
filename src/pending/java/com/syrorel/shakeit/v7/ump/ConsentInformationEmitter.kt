/*
 * Fetches the current consent information from the User Messaging Platform using the manager's
 * context, at the moment the flow is collected, and emits it downstream.
 */
package com.syrorel.shakeit.v7.ump

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.FlowCollector

/**
 * @see ConsentManager.consentInformationFlow */
internal suspend fun FlowCollector<ConsentInformation>.emitConsentInformation(consentManager: ConsentManager) {
    UserMessagingPlatform.getConsentInformation(consentManager.context).let { consentInformation ->
        emit(consentInformation)
    }
}
