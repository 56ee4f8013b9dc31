// Stand-in for the BuzzAd SDK's revenue types (com.zenvitec.buzzad.benefit.core.ad.AdRevenueType),
// which the tree does not hold: how an ad pays, and the list form an ad request sends them in.
package com.zenvitec.buzzad.benefit.core.ad

enum class AdRevenueType {
    CPA, CPC, CPM, CPI, CPE, CPL, CPQ, CPY, CPS;

    companion object {
        fun getAdRevenueTypeFromName(name: String?): AdRevenueType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }

        fun buildArrayString(vararg types: AdRevenueType): String = types.joinToString(",", "[", "]") { "\"${it.name}\"" }

        fun buildArrayStringExcludingType(vararg excluded: AdRevenueType): String =
            buildArrayString(*values().filter { it !in excluded }.toTypedArray())
    }
}
