/*
 * Holds one popup entry; every field, including its display type, may be null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item

import com.zenrovel.sdk.cashbutton.core.entity.base.PopupNoticeType

data class PopupItemEntity(
    val popupID: String?,
    val title: String?,
    val imageUrl: String?,
    val landing: String?,
    val displayType: PopupNoticeType?
)
