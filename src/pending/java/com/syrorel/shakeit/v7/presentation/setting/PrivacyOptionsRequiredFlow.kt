/*
 * Maps each consent snapshot to whether privacy options are required, rereading the UMP status
 * every time.
 */
package com.syrorel.shakeit.v7.presentation.setting

import com.google.android.ump.ConsentInformation
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

internal fun privacyOptionsRequiredFlow(consentManager: ConsentDependent): Flow<Boolean> {
    return consentManager
        .consentSnapshots
        .combine(flow { emit(Unit) }) { _, _ ->
            (consentManager as UmpConsentManager)
                .privacyOptionsRequirementStatus
                .invoke() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        }
}
