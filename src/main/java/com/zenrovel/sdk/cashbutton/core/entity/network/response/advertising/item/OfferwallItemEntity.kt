/*
 * Holds one offerwall item as a data class in which every field has a default, so callers may omit
 * any argument; only the four journey and section fields can be reassigned after creation.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallSectionType

/**
 * Text fields default to an empty string rather than null, though each still accepts null; the
 * numeric fields default to zero.
 */
data class OfferwallItemEntity(
    val advertiseID: String? = "",
    val productID: String? = "",
    val title: String? = "",
    val iconUrl: String? = "",
    val state: Int = 0,
    val userGuide: String? = "",
    val actionName: String? = "",
    val reward: Int = 0,
    val packageName: String? = "",
    var journeyState: OfferwallJourneyType? = OfferwallJourneyType.NONE,
    var sectionCode: OfferwallSectionType? = OfferwallSectionType.SECTION_ETC,
    var sectionName: String? = "",
    var sectionOfferwallCount: Int = 0
)
