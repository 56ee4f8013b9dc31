/*
 * Holds one support notice entry; its ID, subject and both timestamps may be null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item

import org.joda.time.DateTime

data class NoticeItemEntity(
    val noticeID: String?,
    val subject: String?,
    val readCount: Int,
    val displayTop: Boolean,
    val noticeDateTime: DateTime?,
    val lastUpdateDateTime: DateTime?
)
