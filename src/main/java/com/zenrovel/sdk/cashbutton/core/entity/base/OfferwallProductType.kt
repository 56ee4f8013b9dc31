/*
 * from ignores case, so "cpfl" gives CPFL. A null code matches no name and gives ETC, as does "".
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * An offerwall campaign's product code as the server sends it ("CPI", "CPFL", ...): install, install
 * and first launch, execution and the like. An unknown code is ETC.
 */
enum class OfferwallProductType {
    CPI, CPIF, CPFL, CPC, CPV, CPE, CPYS, CPNS, CPNB, CPNC, CPKP, ETC;

    companion object {
        fun from(value: String?): OfferwallProductType = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ETC
    }
}
