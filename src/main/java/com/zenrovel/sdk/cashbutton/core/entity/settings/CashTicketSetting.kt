package com.zenrovel.sdk.cashbutton.core.entity.settings

/**
 * Plain value holder for ticket settings; as a data class, equality compares all four fields.
 */
data class CashTicketSetting(
    val period: Int, //보유 기간
    val limitCount: Int, //한도
    val position: Float, //위치
    val interval: Int //간격
)
