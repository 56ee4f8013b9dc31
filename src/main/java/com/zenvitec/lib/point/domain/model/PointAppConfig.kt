/*
 * Immutable value holding the point app's redeem minimum, auto-redeem flag and point rate.
 */
package com.zenvitec.lib.point.domain.model

data class PointAppConfig(val minRedeemAmount: Int, val autoRedeem: Boolean, val pointRate: Int)
