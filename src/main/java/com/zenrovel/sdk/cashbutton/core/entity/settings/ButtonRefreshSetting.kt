/*
 * Three required integers, with no defaults and no range checks on construction.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

data class ButtonRefreshSetting(
    val term: Int,
    val cash: Int,
    val maximumCash: Int,
)
