/*
 * Carries a Context plus notification settings: whether to notify, a name and two icon resource
 * IDs.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.content.Context

data class CashNotifyModel(
    val context: Context?,
    val allowNotify: Boolean = true,
    val name: String? = null,
    val appIconResourceId: Int = 0,
    val statusIconResourceId: Int = 0,
)
