package com.zenrovel.sdk.cashbutton.core.entity.settings

/**
 * Withdrawal settings; no range checks here, so callers must validate rate and limits.
 */
data class CashWithdrawSetting(
    val exchangeRate: Float, //캐시 단위
    val commission: Int, //수수료
    val onetimeLimit: Int //최소 계좌이체 금액
)
